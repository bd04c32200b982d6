/*
 * onCreate runs a fixed order: portrait lock, content view, presenter creation and attach,
 * initView, then initData. onDestroy calls releaseResources, detachView and release before super.
 * context/mContext and presenter/mPresenter are alias pairs set to the same objects.
 * checkNetworkState and navigateTo match BaseActivity.
 */
package com.raldera.bwsc.base;

import com.raldera.bwsc.R;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.raldera.bwsc.utils.AndroidBug5497Workaround;
import com.raldera.bwsc.event.EventMessage;
import com.raldera.bwsc.utils.StatusBarUtil;
import com.raldera.bwsc.utils.SharedUtil;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;

/**
 * Base activity with a presenter that also sets the status bar colour and calls
 * fits the content to the keyboard (AndroidBug5497Workaround) after initData.
 */
public abstract class BaseNormalActivity<P extends BasePresenter> extends BaseActivity2 implements BaseView, View.OnClickListener {

    /**
     * Set to this here and again in onCreate, like mContext.
     */
    public Context context = this;
    public Context mContext = this;
    public P presenter;
    public P mPresenter;

    public abstract View createContentView();
    public abstract P createPresenter();
    public void initView(Bundle savedInstanceState) {
    }
    public abstract void initData();
    public abstract void releaseResources();

    /**
     * Multiplies dp by the display density and floors: at density 2.75, 10 dp gives 27.5, returned
     * as 27.0.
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
        // Blocked wins over limited: with both set, only the review-pending toast shows and true
        // is returned.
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
     * 跳转页面
     *
     * @param clz
     */
    public void navigateTo(Class clz) {
        startActivity(new Intent(this, clz));
    }

    @Override
    public void onBackPressed() {
        // The post happens before super.onBackPressed, as in BaseActivity.
        EventBus.getDefault().post(new EventMessage("1"));
        super.onBackPressed();

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content view is set before createPresenter, so createContentView cannot use
        // presenter.
        setContentView(createContentView());
        context = this;
        mContext = this;
        presenter=createPresenter();
        mPresenter = presenter;

        // Attach precedes initView and initData, which may call the presenter.
        presenter.attachView(this);

        initView(savedInstanceState);

        initData();
        // The status bar colour is applied after initData. The colour comes from a colour
        // resource.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        // Runs last, once content and data are set up, on the android.R.id.content container.
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
    }




    @Override
    public void onDestroy() {
        releaseResources();
        // Unlike BaseActivity, no ToastUtil.cancel call follows.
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
