/*
 * Asks for storage, microphone and camera runtime permissions, then for the draw-over-other-apps
 * permission, and once all are held hands the caller's extras to ChatVideoCallReceiverActivity.
 * Callers use start, which copies a bundle into the intent. onCreate passes those extras to
 * requestPermissions, whose result callback calls launchReceiver. If the overlay permission is
 * missing, the bundle is kept in pendingArguments and the system settings page opens with request
 * code 0, and onActivityResult resumes the launch. A refusal of the runtime permissions, or any
 * point where PermissionX would explain or redirect to settings, closes the page.
 */
package com.raldera.bwsc.message.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.raldera.bwsc.base.BaseActivity2;

import java.util.List;

import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.ExplainScope;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.permissionx.guolindev.PermissionX;

/**
 * 权限申请中转 Activity。
 * 申请存储读写、录音、摄像头权限，并检查悬浮窗权限，
 * 权限具备后启动 ChatVideoCallReceiverActivity。
 */
public class SetPermissionActivity extends BaseActivity2 {

    public static final Logger LOG = LoggerFactory.getLogger(SetPermissionActivity.class);
    /** 需要申请的权限列表。 */
    public static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    /** 待启动的接收器参数，悬浮窗权限缺失时暂时缓存。 */
    public Bundle pendingArguments = null;

    /**
     * 权限构建器的解释回调，直接关闭页面。
     *
     * @param scope                解释作用域
     * @param permissions          权限列表
     * @param beforeRequest        回调附带的标志
     */
    private void onExplainRequired(ExplainScope scope, List<String> permissions, boolean beforeRequest) {
        // No explanation is shown; the page just closes.
        finish();
    }

    /**
     * 权限构建器的拒绝回调，直接关闭页面。
     *
     * @param callback             回调作用域
     * @param permissions          权限列表
     */
    private void onPermissionsRationale(ForwardScope callback, List<String> permissions) {
        finish();
    }

    /**
     * 权限申请结果回调。
     * 全部授予时启动接收器；否则关闭页面。
     *
     * @param arguments            待启动的接收器参数
     * @param allGranted           是否全部授予
     * @param granted              已授予的权限列表
     * @param denied               被拒绝的权限列表
     */
    private void onPermissionsResult(Bundle arguments, boolean allGranted, List<String> granted, List<String> denied) {
        if (allGranted) {
            launchReceiver(arguments);
        } else {
            finish();
        }
    }

    /**
     * 静态启动入口，从外部启动此 Activity。
     *
     * @param context 上下文对象
     * @param bundle  接收器参数
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, SetPermissionActivity.class);
        starter.putExtras(bundle);
        // NEW_TASK allows this to be started from a non-Activity context, such as a service or a
        // receiver.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * 启动视频通话接收器。
     * 先检查悬浮窗权限，缺失时引导用户到系统设置页面授予；
     * 已具备权限时启动 ChatVideoCallReceiverActivity 后关闭当前页面。
     *
     * @param bundle 接收器参数
     */
    public void launchReceiver(Bundle bundle) {
        if (!Settings.canDrawOverlays(this)) {
            pendingArguments = bundle;
            // The arguments are cached because the settings screen returns only through
            // onActivityResult, which has no access to the original bundle.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), 0);
        } else {
            // The original extras are passed to startService, and this page then finishes.
            Intent intent = new Intent(getApplicationContext(), ChatVideoCallReceiverActivity.class);
            intent.putExtras(bundle);
            startService(intent);
            finish();
        }
    }

    /**
     * 通过权限构建器申请存储、录音、摄像头权限。
     * 申请结果由回调处理，全部授予后启动接收器。
     *
     * @param arguments 待启动的接收器参数
     */
    public void requestPermissions(Bundle arguments) {
        PermissionX.init(this).permissions(REQUIRED_PERMISSIONS)
                .onExplainRequestReason(this::onExplainRequired)
                .onForwardToSettings(this::onPermissionsRationale)
                .request((allGranted, granted, denied)
                        -> onPermissionsResult(arguments, allGranted, granted, denied));
    }

    /**
     * 处理悬浮窗权限授权页面返回结果。
     * 授权成功后使用暂存的接收器参数启动接收器并关闭当前页面。
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的意图
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass: request code 0 from launchReceiver, the overlay permission
        // now granted, and cached arguments present. Otherwise the page stays open and nothing is
        // launched.
        if (requestCode == 0 && Settings.canDrawOverlays(this) && pendingArguments != null) {
            Intent intent = new Intent(getApplicationContext(), ChatVideoCallReceiverActivity.class);
            intent.putExtras(pendingArguments);
            startService(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launch extras are used unchanged as the receiver arguments.
        requestPermissions(getIntent().getExtras());
    }

}
