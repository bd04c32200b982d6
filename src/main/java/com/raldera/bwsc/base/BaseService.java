/*
 * Base service that pairs a view with a presenter. While floatView is null, each onStartCommand
 * with an intent runs initService. initService records the screen size in pixels, gets the
 * presenter from getmPresenterInstance, attaches it, then calls getLayoutID and initData(intent).
 * A null intent instead clears flag and calls onDestroy directly, which then skips destroy and
 * detachView.
 */
package com.raldera.bwsc.base;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;


public abstract class BaseService<P extends BasePresenter> extends Service implements BaseView, View.OnClickListener {
    /**
     * log_key
     */
    private static final String TAG = "rfDevFloatingService";
    /**
     * 悬浮窗view
     */
    protected View floatView;
    /**
     * 窗口管理器
     */
    protected WindowManager windowManager;
    @SuppressLint("SourceLockedOrientationActivity")
    boolean flag = true;
    /**
     * 屏幕的宽和高
     */
    protected int width;
    protected int height;
    protected Context mContext = this;
    public P mPresenter;


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers get null.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If floatView is still null after init, the next start command runs initService again.
        if (null == floatView) {
            if (intent != null) {
                initService(intent);
            } else {
                flag = false;
                onDestroy();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // flag is cleared only by a start command with a null intent.
        if (flag) {
            destroy();
            mPresenter.detachView();
        }
    }

    /**
     * 初始化服务
     *
     * @param intent
     */
    public final void initService(Intent intent) {

        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        // Unchecked cast: if getmPresenterInstance returns something that is not a P, a later use
        // as P throws ClassCastException.
        mPresenter = (P) getmPresenterInstance();
        mPresenter.attachView(this);
        getLayoutID();
        initData(intent);
    }



    @Override
    public abstract void destroy();

    public abstract void initData(Intent intent);

    public abstract BasePresenter getmPresenterInstance();

    public abstract void getLayoutID();
}
