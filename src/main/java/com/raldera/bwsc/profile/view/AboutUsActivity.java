/*
 * Shows the about screen with the installed version name, and lets the user open the store listing
 * or ask the presenter for a version check. The presenter answers through CheckVersion2Response.
 * If the update flag is set, a DownLoadDialog opens, and this activity serves as the dialog's
 * OnDownClickListener. The dialog calls getPermission before it downloads and OnDownCancel to
 * close. The single dialog field is shared by those callbacks, releaseResources and
 * onActivityResult, so they rely on dialogShow having run first.
 */
package com.raldera.bwsc.profile.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.CheckVersion2Bean;
import com.raldera.bwsc.databinding.ActivityAboutUsBinding;
import com.raldera.bwsc.login.widget.DownLoadDialog;
import com.raldera.bwsc.profile.presenter.AboutUsPresenter;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements DownLoadDialog.OnDownClickListener {
    private static final Logger log = LoggerFactory.getLogger(AboutUsActivity.class);

    private ActivityAboutUsBinding binding;
    /**
     * Null until dialogShow runs, and each later call replaces it with a new dialog.
     */
    private DownLoadDialog dialog;

    @Override
    public View createContentView() {
        // All three listeners lead into onClick, which dispatches on the view id.
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        binding.aboutUsReturn.setOnClickListener(this);
        binding.rlAboutScore.setOnClickListener(this);
        binding.rlAboutCheckVersion.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.aboutUsTitle.setText(getString(R.string.about_us));


        // The localized prefix and the version name from HelperUtils are joined directly, with no
        // separator added here.
        binding.tvAboutCurrentVersion.setText(getString(R.string.current_version) + HelperUtils.getVerName(mContext));
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }


    @Override
    public void releaseResources() {
        // The guard is needed because dialogCancel dereferences the field unchecked, and a dialog
        // exists only once an update has been offered.
        if (dialog != null) {
            dialogCancel();
        }
    }

    @Override
    public void reponseError(String errorMassage) {

    }

    public void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.about_us_return) {
            finish();
        } else if (id == R.id.rl_about_score) {
            goToMarket();
        } else if (id == R.id.rl_about_check_version) {
            // The result comes back asynchronously in CheckVersion2Response.
            mPresenter.checkVersion2(mContext);
        }
    }

    private void goToMarket() {
        // With no store app found, only a toast is shown and no intent is built.
        if (!HelperUtils.isMarketInstalled(mContext)) {
            myToast(getString(R.string.there_is_no_market_installed));
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=" + "com.youyi.heidong");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The resolveActivity check skips the launch when nothing handles the URI, and any
            // exception from parsing or starting is swallowed, so the user then sees nothing.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            // Ignore
        }
    }


    public void CheckVersion2Response(CheckVersion2Bean data) {
        // Only the update flag decides the branch, and the URL, must flag and text are passed to
        // the dialog unchanged; otherwise a short toast reports that the version is already
        // current.
        if (data.getData().getUpdateFlag()) {
            dialogShow(data.getData().getPackageUrl(), data.getData().getIsMust(), data.getData().getUpdateText());
        } else {
            myToast("已是最新版本");
        }
    }

    public void dialogShow(String packageUrl, String isMust, String updateText) {
        // The listener is given both to the constructor and through setDownClickListener.
        dialog = new DownLoadDialog(mContext, packageUrl, isMust, updateText, this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDownClickListener(this);
        dialog.show();
        // Back finishes the whole activity and returns true to consume the key, so the dialog
        // cannot be dismissed alone with back; any other key returns false for default handling.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {//防止返回键关闭对话框
                finish();
                return true;
            } else {
                return false; // 默认返回 false
            }
        });
    }

    public void dialogCancel() {
        dialog.dismiss();
    }

    @Override
    public void OnDownCancel(String isMust) {
        dialogCancel();
    }

    @Override
    public void getPermission() {
        // When the permission is already held the download starts at once; otherwise PermissionX
        // asks, with empty explain and settings callbacks.
        if (HelperUtils.verifyPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            dialog.toDownLoad();
        } else {
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    })
                    .onForwardToSettings((scope, deniedList) -> {
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        // Only one permission is requested, so a non-empty grantedList means it
                        // was granted and the download starts, while a denial finishes the
                        // activity.
                        if (grantedList.size() > 0) {
                            dialog.toDownLoad();
                        }
                        if (deniedList.size() > 0) {
                            finish();
                        }
                    });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and only on API 30 and above. There the dialog is
        // refreshed whether or not all-files access was granted; the two branches differ only in
        // logging.
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= 30) {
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
