package com.raldera.bwsc.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import unnamed.ActivityUtils;
import unnamed.BasePresenter;
import unnamed.BaseView;
import unnamed.EventMessage;
import unnamed.StatusBarUtils;
import unnamed.UserPrefs;
import unnamed.fl;
import unnamed.sy;

/**
 * Base activity with a presenter that also sets the status bar colour and calls
 * ActivityUtils.setup after initData.
 */
public abstract class BaseNormalActivity<P extends BasePresenter> extends BaseActivity2 implements BaseView, View.OnClickListener {

    public Context context = this;
    public BasePresenter presenter;

    public abstract View createContentView();
    public abstract BasePresenter createPresenter();
    public void initView(Bundle savedInstanceState) {
    }
    public abstract void initData();
    public abstract void releaseResources();

    /**
     * Density times dp, rounded down. For example, density 2.75 with 10 dp gives 27.5, which
     * becomes 27.0.
     */
    public double dpToPx(double dp) {
        return Math.floor(getResources().getDisplayMetrics().density * dp);
    }


    /**
     * 检查状态并提示
     *
     * @return 已提示时返回true
     */
    public boolean checkNetworkState() {
        // Blocked is checked before limited, so only one message is shown.
        if (UserPrefs.isBlocked()) {
            Toast.makeText(this, 2131886534, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (UserPrefs.isLimited()) {
            Toast.makeText(this, 2131886535, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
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
        context = this;
        presenter=createPresenter();

        // The presenter is attached before initView and initData, so both may use it.
        presenter.attachView(this);

        initView(savedInstanceState);

        initData();
        // The status bar colour is applied after initData. The colour comes from fl.b with a
        // resource id.
        StatusBarUtils.setColor(this, fl.b(this, 2131100600));
        ActivityUtils.setup(this);
    }




    @Override
    public void onDestroy() {
        // Subclass cleanup runs while the presenter is still attached. Release follows detach.
        releaseResources();
        presenter.detachView();
        presenter.release();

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
