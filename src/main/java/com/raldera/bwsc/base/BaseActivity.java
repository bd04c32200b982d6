/*
 * Base activity for presenter-backed screens. onCreate locks portrait, sets the subclass's content
 * view, builds the presenter with createPresenter and attaches this activity to it, then runs
 * initView and initData before styling the status bar. context/mContext and presenter/mPresenter
 * are alias pairs set to the same objects. onDestroy undoes setup: releaseResources, then
 * detachView and release, then cancels ToastUtil. onBackPressed posts an EventMessage on the
 * default EventBus before the normal back handling.
 */
package com.raldera.bwsc.base;

import com.raldera.bwsc.R;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.raldera.bwsc.event.EventMessage;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.StatusBarUtil;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<P extends BasePresenter> extends BaseActivity2 implements BaseView, View.OnClickListener {

    /**
     * Set to this at construction and again in onCreate, as is mContext.
     */
    public Context context = this;
    public Context mContext = this;
    /**
     * Null until onCreate calls createPresenter, so field initializers and constructors cannot use
     * it.
     */
    public P presenter;
    public P mPresenter;

    public abstract View createContentView();
    public abstract P createPresenter();
    public void initView(Bundle savedInstanceState) {
    }
    public abstract void initData();
    public abstract void releaseResources();

    /**
     * 检查状态并提示
     *
     * @return 已提示时返回true
     */
    public boolean checkNetworkState() {
        // Blocked is checked before limited, so with both set only the review-pending toast shows.
        if (SharedUtil.isBlocked()) {
            Toast.makeText(this, R.string.toast_plase_wait_until_profile_reviewed, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (SharedUtil.isLimited()) {
            Toast.makeText(this, R.string.toast_please_update_profile, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }




    /**
     * 设置状态栏为亮色模式（深色图标）
     *
     * @param dark true 设置亮色模式 false 不做处理
     */
    public void setStatusBarLightMode(boolean dark) {
        if (dark) {
            // With dark false nothing changes, so an earlier light-status-bar flag is not cleared;
            // with dark true these two flags replace the current system UI flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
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
        // The post happens before super.onBackPressed, so subscribers get it before the activity
        // begins finishing.
        EventBus.getDefault().post(new EventMessage("1"));
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content view is set before the presenter exists, so createContentView must not use
        // presenter.
        setContentView(createContentView());
        context = this;
        mContext = this;
        presenter=createPresenter();
        mPresenter = presenter;

        // Attach comes before initView and initData so presenter calls made there can reach this
        // view.
        presenter.attachView(this);

        initView(savedInstanceState);

        initData();

        // Passes 0 as the colour, then applies light mode only if isLightStatusBar returns true.
        StatusBarUtil.setStatusBarColor(this, 0);
        setStatusBarLightMode(isLightStatusBar());
    }




    @Override
    public void onDestroy() {
        // releaseResources runs while the presenter is still attached.
        releaseResources();
        presenter.detachView();
        presenter.release();

        // BaseNormalActivity's onDestroy has no such call.
        ToastUtil.cancel();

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


    /**
     * Defaults to true; subclasses return false to skip the light-status-bar flags.
     */
    public boolean isLightStatusBar() {
        return true;
    }

}
