/*
 * Shows the user's promotion card, built from locally stored profile values: avatar, nickname, an
 * age computed from a stored date, gender styling and city. It also asks the presenter for the
 * invite code, which inviteCodeResponse turns into a QR image on the card. The save button renders
 * the card layout to a bitmap, writes it to a file and broadcasts a media-scan intent, requesting
 * storage permissions first when write access is missing. A permission-denied dialog, with this
 * activity as its listener, can send the user to the app settings page.
 */
package com.raldera.bwsc.profile.view.update;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.InviteCodeBean;
import com.raldera.bwsc.databinding.ActivityPopularizeCardNormalBinding;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.presenter.normal.PopularizeCardNormalPresenter;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.QRCodeUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.Date;
import java.util.List;

public class PopularizeCardNormalActivity extends BaseNormalActivity<PopularizeCardNormalPresenter> implements RequestPermissionDialog.OnClickListener{

    private ActivityPopularizeCardNormalBinding binding;
    /**
     * Created only in initPermissionDialog; the listener callbacks and permissionDialogCancel
     * assume it already exists.
     */
    private RequestPermissionDialog permissionDialog;

    @Override
    public View createContentView() {
        binding = ActivityPopularizeCardNormalBinding.inflate(getLayoutInflater());
        binding.cardTop.icBack.setOnClickListener(this);
        binding.cardTop.tvOneTitle.setText("我的推广码");
        binding.rlSaveCode.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        String sex = SharedUtil.getGender();
        String avatar = SharedUtil.getHeadImage();
        String city = SharedUtil.getCity();
        String nickname = SharedUtil.getNickname();
        // The value read by getAge is parsed as a date below and converted to an age in years.
        String birthday = SharedUtil.getAge();
        String accessToken = SharedUtil.getAccessToken();
        //设置头像
        UploadFileUtil.glideImage(this,avatar,R.mipmap.ic_person_deault_logo,R.mipmap.ic_person_deault_logo,binding.ivCardHead);
        //设置用户的昵称
        binding.tvCardName.setText(nickname);
        //获取用户的生日借助算法获取年龄
        Date birthdayDate = HelperUtils.timeFormatToDate(birthday);
        // The computed age, not the stored date, is what the card displays.
        int userAge = HelperUtils.getAgeFromDate(birthdayDate);
        binding.tvCardAge.setText(String.valueOf(userAge));
        //设置用户性别
        if (!TextUtils.isEmpty(sex)){
            // "1" selects the ic_nan icon with the 4885FF-tone styling; any other non-empty value
            // gets the iv_nv icon with the FF487C-tone styling, and an empty value keeps the
            // layout defaults.
            if (sex.equals("1")){
                binding.ivCardSex.setImageDrawable(this.getDrawable(R.mipmap.ic_nan));
                binding.rlSex.setBackground(this.getDrawable(R.drawable.rectangle_dbe7ff_ra11));
                binding.tvCardAge.setTextColor(this.getColor(R.color.color_4885FF));
            }else {
                binding.ivCardSex.setImageDrawable(this.getDrawable(R.mipmap.iv_nv));
                binding.rlSex.setBackground(this.getDrawable(R.drawable.rectangle_ffd5e0_ra11));
                binding.tvCardAge.setTextColor(this.getColor(R.color.color_FF487C));
            }
        }
        // An empty city leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(city)){
            binding.tvCardCity.setText(city);
        }
        //获取用户的邀请码信息
        mPresenter.inviteCode(accessToken);
    }

    //生成二维码
    private void createQRCode(String text) {
        // The invite code is appended to the sign-up URL as-is, and the result is drawn as a 600
        // by 600 QR bitmap with the app logo overlaid.
        String url = "https://app.example/sign-up/?code="+text;
        Bitmap mBitmap = QRCodeUtils.createQRCode(url, 600, 600,
                BitmapFactory.decodeResource(getResources(), R.mipmap.page_jpush_logo));
        binding.ivCardCode.setImageBitmap(mBitmap);
    }

    @Override
    public PopularizeCardNormalPresenter createPresenter() {
        return new PopularizeCardNormalPresenter();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void reponseError(String error) {
        ToastUtil.showShort(mContext, error);
    }

    @Override
    public void onClick(View v) {
        //返回
        if (v.getId() == R.id.ic_back) {
            finish();
        }
        //保存到本地
        if (v.getId() == R.id.rl_save_code) {
            // Only write permission is checked here. When it is missing, write and read are
            // requested together, and the save runs once both are granted.
            if (HelperUtils.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveImageFile();
            } else {
                checkPermission();
            }
        }
    }

    //保存到本地
    private void saveImageFile() {
        // The card layout is captured as it is currently drawn, so the saved image includes the QR
        // code only if the invite code has already arrived.
        File imageFile = HelperUtils.saveBitmap(HelperUtils.createBitmap(binding.llCard));
        // The media-scan broadcast makes the saved file show up in gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(imageFile);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
        ToastUtil.showShort(mContext, "保存成功");
    }

    //权限判断
    private void checkPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {

                })
                .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                    // Runs when the denied permissions can only be granted from settings; the
                    // dialog routes back through onPermissionSure or onPermissionCancel.
                    initPermissionDialog();
                })
                .request((allGranted, grantedList, deniedList) -> {
                    // A partial grant saves nothing.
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
        // Opens the app's system details page so the user can grant storage access there, then
        // closes the dialog.
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
    }

    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
    }

    /**
     * 获取邀请码
     * @param inviteCodeBean
     */
    public void inviteCodeResponse(InviteCodeBean inviteCodeBean) {
        // With no data in the reply, the QR area stays empty.
        if (inviteCodeBean.getData() != null){
            String code = inviteCodeBean.getData().getCode();
            createQRCode(code);
        }
    }
}
