package com.raldera.bwsc.profile.view.setting;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.CheckVersion2Bean;
import com.raldera.bwsc.databinding.ActivityAboutUsNormalBinding;
import com.raldera.bwsc.login.widget.DownLoadDialog;
import com.raldera.bwsc.profile.presenter.normal.AboutUsNormalPresenter;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * About screen. It shows the installed version, opens the app market to rate the app, and asks the
 * presenter for an update check. Any download dialog reports its buttons back to this activity.
 */
public class AboutUsNormalActivity extends BaseNormalActivity<AboutUsNormalPresenter> implements DownLoadDialog.OnDownClickListener {
    private static final Logger log = LoggerFactory.getLogger(AboutUsNormalActivity.class);

    private ActivityAboutUsNormalBinding binding;
    private DownLoadDialog dialog;

    @Override
    public View createContentView() {
        binding = ActivityAboutUsNormalBinding.inflate(getLayoutInflater());
        binding.aboutUsReturn.setOnClickListener(this);
        binding.rlAboutScore.setOnClickListener(this);
        binding.rlAboutCheckVersion.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.tvOneTitle.setText(getString(R.string.about_us));
        binding.tvAboutCurrentVersion.setText(getString(R.string.current_version)+HelperUtils.getVerName(mContext));
    }

    @Override
    public void reponseError(String errorMsg) {

    }

    @Override
    public AboutUsNormalPresenter createPresenter() {
        return new AboutUsNormalPresenter();
    }

    @Override
    public void releaseResources() {
        // dialog is only created in dialogShow, so it stays null when no update was offered. The
        // guard keeps dialogCancel from dismissing a dialog that doesn't exist.
        if (dialog != null) {
            dialogCancel();
        }
    }

    public void myToast(String arg) {
        ToastUtil.showShort(mContext, arg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_us_return:
                finish();
                break;

            case R.id.rl_about_score:
                goToMarket();
                break;

            case R.id.rl_about_check_version:
                mPresenter.checkVersion2(mContext);
                break;
        }
    }

    /**
     * 前往应用市场-去评分
     */
    private void goToMarket() {
        // Without a market app there is nothing to open, so a toast is shown before any intent is
        // built.
        if (!HelperUtils.isMarketInstalled(mContext)) {
            myToast(getString(R.string.there_is_no_market_installed));
            return;
        }
        try {
            //去应用商店评论
            Uri uri = Uri.parse("market://details?id="+"com.youyi.heidong");
            // If no activity resolves the intent, nothing happens. Any exception is caught, so a
            // failed attempt shows nothing to the user.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //找出应用市场
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception ex) { }
    }

    public void CheckVersion2Response(CheckVersion2Bean checkBean) {
        // When updateFlag is true, the package URL, isMust and update text go to the dialog.
        // Otherwise only the "already latest" toast appears.
        if (checkBean.getData().getUpdateFlag()) {
            dialogShow(checkBean.getData().getPackageUrl(), checkBean.getData().getIsMust(), checkBean.getData().getUpdateText());
        } else {
            myToast("已是最新版本");
        }
    }

    /**
     * 下载更新弹窗以及取消下载触发
     */
    public void dialogShow(String url, String mMust, String text) {
        // Each call replaces the dialog field. This activity is passed to the constructor and is
        // also set as the down-click listener.
        dialog = new DownLoadDialog(mContext, url, mMust, text,this);
        // Touching outside doesn't close the dialog. Only its own buttons or the back key close
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDownClickListener(this);
        dialog.show();
        // While the dialog is showing, the back key closes the whole activity, not just the
        // dialog. Returning true consumes the key.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK){ //按下返回键，屏蔽dialog
                finish();
                return true;
            } else { return false; }
        });

    }
    public void dialogCancel() {
        dialog.dismiss();
    }
    @Override
    public void OnDownCancel(String mMust) { dialogCancel(); }


    /**
     * 动态申请权限，执行自动下载更新
     */
    @Override
    public void getPermission() {
        // Both paths use dialog, so this only works after dialogShow. If the permission is already
        // held, the download starts at once.
        if (HelperUtils.verifyPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            dialog.toDownLoad();
        } else {
            PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> { })
                .onForwardToSettings((scope, deniedList) -> { })
                .request((allGranted, grantedList, deniedList) -> {
                    // Only one permission is requested, so exactly one of the two lists is
                    // non-empty. Either the download starts or the activity closes.
                    if (grantedList.size() > 0) {
                        dialog.toDownLoad();
                    }
                    if (deniedList.size() > 0) {
                        finish();
                    }
                });
        }
    }
    /**
     * 动态获取权限需要用到的返回启动Activity方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is only handled on Android 11 (R) and later. The dialog is refreshed
        // whether or not the storage-manager permission was granted.
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //先判断有没有权限
                if (Environment.isExternalStorageManager()) {
                    log.error("执行获取权限成功的回调");
                    dialog.refreshDialog();
                } else {
                    dialog.refreshDialog();
                }
            }
        }
    }
}
