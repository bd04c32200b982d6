package com.raldera.bwsc.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.raldera.bwsc.event.EventMessage;
import org.greenrobot.eventbus.EventBus;

/**
 * Chat variant. It has no initData or status bar setup, and it calls EventBus.getDefault().register(this) in onCreate
 * and EventBus.getDefault().unregister(this) in onDestroy.
 */
public abstract class BaseChatActivity<P extends BasePresenter> extends BaseActivity2 implements BaseView, View.OnClickListener {

    public Context context = this;
    public Context mContext = this;
    public P presenter;
    public P mPresenter;

    public abstract View createContentView();
    public abstract P createPresenter();
    public abstract void initView(Bundle savedInstanceState);
    public abstract void releaseResources();


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 跳转页面
     *
     * @param clz
     */
    public void navigateTo(Class clz) {
        startActivity(new Intent(this, clz));
    }

    @Override
    public void onBackPressed() {
        // This runs before super, while the activity is still alive.
        EventBus.getDefault().post(new EventMessage("1"));
        super.onBackPressed();

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(createContentView());
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Keep both calls together when moving either.
        EventBus.getDefault().register(this);
        context = this;
        mContext = this;
        presenter=createPresenter();
        mPresenter = presenter;

        presenter.attachView(this);

        initView(savedInstanceState);
    }




    @Override
    public void onDestroy() {
        releaseResources();
        presenter.detachView();
        // Undoes the EventBus.getDefault().register(this) call made in onCreate. It runs before super.onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
