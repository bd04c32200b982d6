package com.raldera.bwsc.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import unnamed.BasePresenter;
import unnamed.BaseView;
import unnamed.EventMessage;
import unnamed.sy;

/**
 * Chat variant. It has no initData or status bar setup, and it calls sy.c().o(this) in onCreate
 * and sy.c().q(this) in onDestroy.
 */
public abstract class BaseChatActivity<P extends BasePresenter> extends BaseActivity2 implements BaseView, View.OnClickListener {

    public Context context = this;
    public BasePresenter presenter;

    public abstract View createContentView();
    public abstract BasePresenter createPresenter();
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
        sy.c().k(new EventMessage("1"));
        super.onBackPressed();

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(createContentView());
        // Paired with sy.c().q(this) in onDestroy. Keep both calls together when moving either.
        sy.c().o(this);
        context = this;
        presenter=createPresenter();

        presenter.attachView(this);

        initView(savedInstanceState);
    }




    @Override
    public void onDestroy() {
        releaseResources();
        presenter.detachView();
        // Undoes the sy.c().o(this) call made in onCreate. It runs before super.onDestroy.
        sy.c().q(this);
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
