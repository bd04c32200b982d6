/*
 * Builds a shareable promotion card from profile fields saved in SharedUtil. It then asks
 * PopularizeCardPresenter for the user's invite code, and inviteCodeResponse draws a QR code for a
 * sign-up link that carries that code. Tapping save renders the card layout to a bitmap and writes
 * it to a file. Before saving it checks storage permission, requests it through PermissionX if it
 * is missing, and offers a settings dialog when the request is forwarded there.
 */
package com.raldera.bwsc.profile.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.InviteCodeBean;
import com.raldera.bwsc.databinding.ActivityPopularizeCardBinding;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.presenter.PopularizeCardPresenter;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.QRCodeUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;

import java.io.File;

public class PopularizeCardActivity extends BaseActivity<PopularizeCardPresenter> implements RequestPermissionDialog.OnClickListener {

    private ActivityPopularizeCardBinding binding;
    private RequestPermissionDialog permissionDialog;

    @Override
    public View createContentView() {
        binding = ActivityPopularizeCardBinding.inflate(getLayoutInflater());
        binding.titleBtnReturn.setOnClickListener(this);
        binding.rlSaveCode.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        String sexCode = SharedUtil.getGender();
        String headUrl = SharedUtil.getHeadImage();
        String city = SharedUtil.getCity();
        String nickname = SharedUtil.getNickname();
        String access_token = SharedUtil.getAccessToken();

        UploadFileUtil.glideImage(this, headUrl, R.mipmap.page_iv_head_placeholder,
                R.mipmap.page_iv_head_placeholder, binding.ivCardHead);

        binding.tvCardName.setText(nickname);

        // A code of "1" shows the male icon and any other non-empty value the female one; an empty
        // code leaves the layout's default image.
        if (!TextUtils.isEmpty(sexCode)) {
            if (sexCode.equals("1"))
                binding.ivCardSex.setImageResource(R.mipmap.page_profile_man);
            else binding.ivCardSex.setImageResource(R.mipmap.page_profile_woman);
        }

        if (!TextUtils.isEmpty(city)) {
            binding.tvCardCity.setText(city);
        }

        mPresenter.inviteCode(access_token);
    }

    private void createQRCode(String code) {
        String QRCodeUrl = "https://www.signup.example/sign-up/?code=" + code;
        // The invite code is appended as the "code" query parameter. The QR code is 600×600 with
        // the app logo passed in for the centre.
        Bitmap codeBitmap = QRCodeUtils.createQRCode(QRCodeUrl, 600, 600,
                BitmapFactory.decodeResource(getResources(), R.mipmap.page_jpush_logo));
        binding.ivCardCode.setImageBitmap(codeBitmap);
    }

    @Override
    public PopularizeCardPresenter createPresenter() {
        return new PopularizeCardPresenter();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void reponseError(String errorMsg) {
        ToastUtil.showShort(mContext, errorMsg);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_btn_return)
            finish();

        // A separate if rather than else: the return and save ids are distinct, so only one branch
        // can match.
        if (id == R.id.rl_save_code) {
            if (HelperUtils.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveImageFile();
            } else checkPermission();
        }
    }

    private void saveImageFile() {
        // The image is taken from the card layout as currently drawn, so the QR code appears in it
        // only if the invite code response has already arrived.
        Bitmap bitmap = HelperUtils.createBitmap(binding.llCard);
        File file = HelperUtils.saveBitmap(bitmap);
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The media scanner broadcast lets the gallery list the new file.
        intent.setData(Uri.fromFile(file));
        mContext.sendBroadcast(intent);
        ToastUtil.showShort(mContext, "保存成功");
    }

    private void checkPermission() {
        // Saving goes ahead only when every requested permission is granted. When the library
        // forwards to settings, a dialog offers the app details page.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                })
                .onForwardToSettings((scope, deniedList) -> initPermissionDialog())
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        saveImageFile();
                    }
                });
    }

    public void initPermissionDialog() {
        permissionDialog = new RequestPermissionDialog(mContext, "读取内存卡权限被拒绝");
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(true);
    }

    public void permissionDialogCancel() {
        permissionDialog.dismiss();
    }

    @Override
    public void onPermissionSure() {
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
    }

    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
    }

    public void inviteCodeResponse(InviteCodeBean bean) {
        // Without data no QR code is drawn and the card image stays empty.
        if (bean.getData() == null) return;
        createQRCode(bean.getData().getCode());
    }

}
