/*
 * Shows and edits the signed-in user's profile: each row opens a picker or another screen, and
 * each chosen value is sent to the presenter as one field through updateUserInfo. On start the
 * waiting dialog is shown and the option lists and tag chips are built. Each onResume asks the
 * presenter for the login user, and the answer arrives in getLoginUserResponse, which fills the
 * rows and stores the bean that onClick needs before it acts. An avatar goes through crop, webp
 * compression, an MD5, ossPreUpload, an optional OSS upload, and finally updateUserInfo with the
 * resulting URL. The fields updateFlag, compressStr and headOssStr carry state between these
 * asynchronous steps, and child screens report back through onActivityResult.
 */
package com.raldera.bwsc.profile.view.update;

import com.raldera.bwsc.profile.view.authentication.BindPhoneNormalActivity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.databinding.ActivityUpdateUserInfoNormalBinding;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.UserInfoTagAdapter;
import com.raldera.bwsc.profile.presenter.normal.UpdateInfoNormalPresenter;
import com.raldera.bwsc.profile.view.UpdateUserInfoAuditingActivity;
import com.raldera.bwsc.utils.CompressUtils;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.PickerViewUtils;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类名称：UpdateUserInfoNormalActivity
 * 类描述：更新用户信息
 */
public class UpdateUserInfoNormalActivity extends BaseNormalActivity<UpdateInfoNormalPresenter> {

    /**
     * Request code for the WeChat-number screen; onActivityResult checks only this code against
     * RESULT_OK, while codes 2, 3 and 4 rely on a non-null result Intent instead.
     */
    private static final int REQUEST_CODE_UPDATE_WECHAT_NUM = 5;
    private ActivityUpdateUserInfoNormalBinding binding;
    private final static Logger log = LoggerFactory.getLogger(UpdateUserInfoNormalActivity.class);

    /**
     * Last values picked or uploaded. compressStr is the compressed avatar path and the lookup key
     * into the maps returned by ossPreUpload; headOssStr is the avatar URL sent to the server.
     */
    private String headOssStr, jobStr, affStr, compressStr, eduStr, moneyStr, heightStr;
    /**
     * Names the last row action ("head", "voice", "nickname", "sign", "mytag"); onResume and
     * updateUserInfoResponse both branch on whether it is "head".
     */
    private String updateFlag;

    private WaitingDialog waitingDialog;
    private String access_token;
    private String mGender;

    /**
     * The same list instance is handed to the tag adapter, so clearing and refilling it and then
     * calling notifyDataSetChanged is how the chips are redrawn.
     */
    private final ArrayList<String> selectList = new ArrayList<>();
    private String ageStr, weightStr;

    private final ArrayList<String> manJobItem = new ArrayList<>();     //男性职业
    private final ArrayList<String> womanJobItem = new ArrayList<>();   //女性职业
    private final ArrayList<String> moneyItem = new ArrayList<>();       //年收入
    private final ArrayList<String> educationItem = new ArrayList<>();   //学历
    private final ArrayList<String> emoItem = new ArrayList<>();         //感情状态
    private final ArrayList<String> heightItem = new ArrayList<>();      //身高
    /**
     * Filled once by addJobData and never cleared, so they must not be filled a second time or
     * entries would repeat.
     */
    private final ArrayList<String> weightItem = new ArrayList<>();      //体重

    private UserInfoTagAdapter adapter;
    /**
     * Stays null until the first getLoginUserResponse; onClick ignores every tap until then.
     */
    private LoginUserInfoBean mUserInfoBean;

    /**
     * Set by an avatar pick and cleared only if that upload fails; for sex 2 it blocks a second
     * pick on this screen.
     */
    private boolean isEditHead = false;

    @Override
    public View createContentView() {
        // The binding is created here and used by every other method, so nothing may touch binding
        // before the base class calls this.
        binding = ActivityUpdateUserInfoNormalBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The dialog is shown before the first load and is dismissed by getLoginUserResponse or
        // reponseError when the presenter answers.
        binding.updateInfoTop.tvOneTitle.setText("我的资料");

        mGender = SharedUtil.getGender();
        access_token = SharedUtil.getAccessToken();

        binding.updateInfoTop.icBack.setOnClickListener(v -> finish());
        binding.rlUpdateHead.setOnClickListener(this);  // 头像
        binding.rlUpdateVoice.setOnClickListener(this);  //语音签名
        binding.rlUpdateNickname.setOnClickListener(this);  //昵称
        binding.rlUpdateSex.setOnClickListener(this);  // 性别
        binding.rlUpdateErcode.setOnClickListener(this);  // 二维码
        binding.rlUpdateAge.setOnClickListener(this);  // 年龄
        binding.rlUpdateJob.setOnClickListener(this);  // 职业
        binding.rlUpdateHeight.setOnClickListener(this);  // 身高
        binding.rlUpdateWeight.setOnClickListener(this);  // 体重
        binding.rlUpdateMoney.setOnClickListener(this);  // 收入
        binding.rlUpdateEducation.setOnClickListener(this);  // 学历
        binding.rlUpdateAffective.setOnClickListener(this);  // 感情状态
        binding.rlUpdateSign.setOnClickListener(this);  // 个性签名
        binding.rlUpdateMytag.setOnClickListener(this);  // 选择标签
        binding.rlUpdateWechatNo.setOnClickListener(this);  // 微信号
        binding.rlUpdateNumber.setOnClickListener(this);  // 手机号

        // onResume runs after this and triggers the actual getLoginUser request whose answer
        // closes this dialog.
        dialogShow();
        addJobData();
        initAdapter();

    }

    /**
     * Builds the fixed picker lists. The weight list has 73 entries: "30kg以下", then 30kg through
     * 100kg (71 values), then "100kg以上". The height list runs from 150cm to 200cm, which is 51
     * entries.
     */
    private void addJobData() {
        manJobItem.add("IT");
        manJobItem.add("高管");
        manJobItem.add("医生");
        manJobItem.add("律师");
        manJobItem.add("金融");
        manJobItem.add("公务员");
        manJobItem.add("健身教练");
        manJobItem.add("建筑师");
        manJobItem.add("游戏");
        manJobItem.add("摄影师");
        manJobItem.add("自由职业");

        womanJobItem.add("护士");
        womanJobItem.add("模特");
        womanJobItem.add("空姐");
        womanJobItem.add("老师");
        womanJobItem.add("秘书");
        womanJobItem.add("舞蹈演员");
        womanJobItem.add("瑜伽教练");
        womanJobItem.add("大学生");
        womanJobItem.add("白领");
        womanJobItem.add("家庭主妇");
        womanJobItem.add("网红主播");
        womanJobItem.add("公务员");
        womanJobItem.add("会计");
        womanJobItem.add("导游");
        womanJobItem.add("设计师");
        womanJobItem.add("自由职业");

        moneyItem.add("5万以下");
        moneyItem.add("5万~10万");
        moneyItem.add("10万~20万");
        moneyItem.add("20万~30万");
        moneyItem.add("30万~50万");
        moneyItem.add("50万~100万");
        moneyItem.add("100万以上");

        educationItem.add("初中");
        educationItem.add("中专");
        educationItem.add("高中");
        educationItem.add("大专");
        educationItem.add("本科");
        educationItem.add("双学士");
        educationItem.add("硕士");
        educationItem.add("博士");

        emoItem.add("单身");
        emoItem.add("恋爱中");
        emoItem.add("离异");
        emoItem.add("丧偶");
        emoItem.add("已婚");
        emoItem.add("保密");


        weightItem.add("30kg以下");
        for (int i = 30; i < 101; i++) {
            weightItem.add(i + "kg");
        }
        weightItem.add("100kg以上");

        for (int i = 150; i < 201; i++) {
            heightItem.add(i + "cm");
        }

    }

    private void initAdapter() {
        // Flexbox in ROW direction with WRAP lets tags of different widths flow onto further lines
        // instead of scrolling sideways.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);   // 横向排列
        manager.setFlexWrap(FlexWrap.WRAP);            // 布局是否可换行
        binding.tagInfoRv.setLayoutManager(manager);
        adapter = new UserInfoTagAdapter(mContext, R.layout.item_release_hot_tag, selectList);
        binding.tagInfoRv.setAdapter(adapter);

        // Opens the same tag screen as the "my tags" row with request code 2, but without setting
        // updateFlag and without the null check onClick makes on mUserInfoBean.
        binding.tagInfoRv.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UpdateUserSelectTagActivity.class);
            intent.putExtra("displayTag", mUserInfoBean.getData().getUserMessage().getDisplayTag());
            startActivityForResult(intent, 2);
        });
    }

    @Override
    public UpdateInfoNormalPresenter createPresenter() {
        return new UpdateInfoNormalPresenter();
    }

    @Override
    public void releaseResources() {
        // Closes the dialog only if it is still showing, then cancels pending presenter calls so
        // no response arrives after the screen is gone.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
        mPresenter.cancelAllRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is reloaded on every resume, including the return from the nickname,
        // signature, tag or voice screens, so the server's copy replaces any local edit. When
        // updateFlag is "head", the reload is skipped: getLoginUserResponse would dismiss the
        // upload dialog and load the server avatar over the freshly picked preview.
        if (TextUtils.isEmpty(updateFlag)) {
            mPresenter.getLoginUser(access_token);
        } else {
            if (!updateFlag.equals("head")) {
                mPresenter.getLoginUser(access_token);
            }
        }
    }

    @Override
    public void reponseError(String data) {
        // Any presenter error closes the waiting dialog first, so a failed request cannot leave
        // the screen blocked behind it.
        dialogCancel();
        myToast(data);
    }

    public void myToast(String data) {
        ToastUtil.showShort(mContext, data);
    }

    /**
     * 添加弹窗操作
     */
    public void dialogShow() {
        // A new dialog is built on every call and the field then points at it. Back while it shows
        // finishes the whole activity, because cancel on touch outside and the normal cancel are
        // both turned off.
        waitingDialog = new WaitingDialog(this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
        waitingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        });
    }

    public void dialogCancel() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    // 年龄
    private void TimePicker() {
        // The picker returns the date already as a string; it is shown as is and sent unchanged as
        // the "birthday" field.
        PickerViewUtils.getInstance().CustomTimePicker(mContext, date -> {
            ageStr = date;
            binding.tvUpdateAge.setText(date);
            binding.tvUpdateAge.setTextColor(ContextCompat.getColor(this, R.color.color_ADADD4));
            mPresenter.updateUserInfo(access_token, "birthday", ageStr);
        });
    }

    /**
     * One picker for six fields. resId tells the callback which row was tapped; that row's text,
     * colour, field and server key are then updated. The option text itself is what is sent, e.g.
     * height "170cm" or weight "100kg以上", not a number.
     */
    private void OptionPicker(String targetStr, List<String> data, int resId) {
        PickerViewUtils.getInstance().CustomOptionPicker(mContext, targetStr, data, option -> {
            if (resId == R.id.rl_update_job) {
                jobStr = option;
                binding.tvUpdateJob.setText(jobStr);
                binding.tvUpdateJob.setTextColor(getResources().getColor(R.color.color_ADADD4));
                mPresenter.updateUserInfo(access_token, "job", jobStr);
            }

            if (resId == R.id.rl_update_money) {
                moneyStr = option;
                binding.tvUpdateMoney.setText(moneyStr);
                binding.tvUpdateMoney.setTextColor(getResources().getColor(R.color.color_ADADD4));
                mPresenter.updateUserInfo(access_token, "income", moneyStr);
            }

            if (resId == R.id.rl_update_affective) {
                affStr = option;
                binding.tvUpdateAffective.setText(affStr);
                binding.tvUpdateAffective.setTextColor(getResources().getColor(R.color.color_ADADD4));
                mPresenter.updateUserInfo(access_token, "emotionState", affStr);
            }

            if (resId == R.id.rl_update_education) {
                eduStr = option;
                binding.tvUpdateEducation.setText(eduStr);
                binding.tvUpdateEducation.setTextColor(getResources().getColor(R.color.color_ADADD4));
                mPresenter.updateUserInfo(access_token, "education", eduStr);
            }

            if (resId == R.id.rl_update_height) {
                heightStr = option;
                binding.tvUpdateHeight.setText(heightStr);
                binding.tvUpdateHeight.setTextColor(getResources().getColor(R.color.color_ADADD4));
                mPresenter.updateUserInfo(access_token, "height", heightStr);
            }

            if (resId == R.id.rl_update_weight) {
                weightStr = option;
                binding.tvUpdateWeight.setText(weightStr);
                binding.tvUpdateWeight.setTextColor(getResources().getColor(R.color.color_ADADD4));
                mPresenter.updateUserInfo(access_token, "weight", weightStr);
            }

        });
    }

    @Override
    public void onClick(View v) {

        // Until the first profile response arrives there is no user data to check review flags
        // against, so every tap is ignored.
        if (mUserInfoBean == null) {
            return;
        }

        LoginUserInfoBean.DataDTO.UserMessageDTO userMessage = mUserInfoBean.getData().getUserMessage();

        int id = v.getId();
        // The avatar is refused while the server's update state is false (under review); after
        // that, the sex-2 rule below may also refuse it.
        if (id == R.id.rl_update_head) {   // 头像
            if (mUserInfoBean != null && !mUserInfoBean.getData().isUpdateState()) {
                myToast("头像正在审核中，暂不能修改~");
                return;
            }

            // For sex 2 the avatar is also blocked after one pick on this screen, unless that
            // pick's upload failed.
            if (mUserInfoBean.getData().getUserMessage().getSex() == 2) {
                if (isEditHead) {
                    myToast("头像正在审核中，暂不能修改~");
                    return;
                }
            }

            // Set before the picker opens so the onResume after the picker returns skips reloading
            // the profile and leaves the preview in place.
            updateFlag = "head";
            PictureSelectorUtils.getInstance().chooseImageCrop(this);

            // A new callback replaces the previous one each time the avatar row is tapped; only
            // the first selected item is used.
            PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
                @Override
                public void onPicSelectorResult(ArrayList<LocalMedia> selectList) {
                    isEditHead = true;
                    // The cropped file, not the original, is what gets previewed, compressed and
                    // uploaded.
                    String checkPath = selectList.get(0).getCutPath(); // 裁剪路径

                    log.error("-------带裁剪的图片-------" + checkPath);

                    // The crop is shown at once as a preview, before any upload has started.
                    Glide.with(UpdateUserInfoNormalActivity.this).load(selectList.get(0).getCutPath()).into(binding.ivUpdateHead);

                    // 获取文件的OSS URL 上传头像
                    String uriStr = HelperUtils.getRealPathFromUri(mContext, Uri.parse(checkPath));

                    // When the crop path can be resolved to a real file path, that path is used
                    // for compression; otherwise the crop path stays as given.
                    if (!TextUtils.isEmpty(uriStr)) {
                        checkPath = uriStr;
                    }

                    // The compressed file path also serves as the key the pre-upload response uses
                    // in its keys and urls maps, so it must stay unchanged until
                    // ossPreUploadResponse runs.
                    compressStr = CompressUtils.compressCutToWebp(checkPath);

                    String hashcode = null;
                    try {
                        // Base64 MD5 of the compressed file, sent with the path in the pre-upload
                        // request. If reading the file fails, the hash stays null and the request
                        // is still sent.
                        hashcode = BinaryUtil.calculateBase64Md5(compressStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    List<OssPreUploadFileBean> fileBeans = new ArrayList<>();
                    fileBeans.add(new OssPreUploadFileBean(compressStr, hashcode));
                    // The dialog is shown again for the upload and is closed by
                    // ossPreUploadResponse, by putFailureResponse, by updateUserInfoResponse or by
                    // reponseError.
                    dialogShow();
                    mPresenter.ossPreUpload(access_token, "avatar", fileBeans);

                }


                @Override
                public void onPicSelectorCancel() {
                }
            });

        } else if (id == R.id.rl_update_voice) { //语音签名
            // A false voice flag means the current recording is under review, so no new recording
            // is allowed.
            if (!userMessage.isVoiceSignaturesFlag()) {
                myToast("语音签名正在审核中，暂不能修改~");
                return;
            }
            updateFlag = "voice";
            navigateTo(UpdateRecordVoiceNormalActivity.class);
        } else if (id == R.id.rl_update_nickname) { // 昵称
            updateFlag = "nickname";
            // Request code 4; onActivityResult shows the returned nickname, and the next onResume
            // then reloads the profile anyway.
            startActivityForResult(new Intent(mContext, UpdateNicknameNormalActivity.class), 4);
        } else if (id == R.id.rl_update_sex) { // 性别
            myToast("性别不可更改");
        } else if (id == R.id.rl_update_ercode) { // 二维码
            navigateTo(PopularizeCardNormalActivity.class);
        } else if (id == R.id.rl_update_age) { // 年龄
            TimePicker();
        } else if (id == R.id.rl_update_job) { // 职业
            List<String> joiItems = new ArrayList<>();
            // The job list depends on the gender stored by SharedUtil: "1" gets the men's list and
            // any other value gets the women's list. A copy is passed, so the stored lists stay as
            // built.
            if (mGender.equals("1")) {
                joiItems.addAll(manJobItem);
            } else {
                joiItems.addAll(womanJobItem);
            }

            OptionPicker("请选择您的职业", joiItems, R.id.rl_update_job);
        } else if (id == R.id.rl_update_money) { // 收入
            OptionPicker("请选择您的年收入", moneyItem, R.id.rl_update_money);
        } else if (id == R.id.rl_update_affective) { // 感情状态
            OptionPicker("请选择您的情感状态", emoItem, R.id.rl_update_affective);
        } else if (id == R.id.rl_update_education) { // 学历
            OptionPicker("请选择您的学历", educationItem, R.id.rl_update_education);
        } else if (id == R.id.rl_update_height) { // 身高
            OptionPicker("请选择您的身高", heightItem, R.id.rl_update_height);
        } else if (id == R.id.rl_update_weight) { // 体重
            OptionPicker("请选择您的体重", weightItem, R.id.rl_update_weight);
        } else if (id == R.id.rl_update_sign) { // 个性签名
            // A false signature flag means the signature is under review and cannot be edited.
            if (!userMessage.isSignatureFlag()) {
                myToast("个性签名正在审核中，暂不能修改~");
                return;
            }
            updateFlag = "sign";
            startActivityForResult(new Intent(mContext, UpdateSignNormalActivity.class), 3);
        } else if (id == R.id.rl_update_mytag) { // 选择标签
            updateFlag = "mytag";
            Intent intent = new Intent(mContext, UpdateUserSelectTagActivity.class);
            // Passes the current comma-separated tags so the tag screen can start from them;
            // results come back under request code 2.
            intent.putExtra("displayTag", userMessage.getDisplayTag());
            startActivityForResult(intent, 2);
        } else if (id == R.id.rl_update_wechat_no) { // 微信号
            // Code 5: on RESULT_OK onActivityResult opens the auditing screen and closes this one.
            UpdateWechatNumNormalActivity.startForResult(this, REQUEST_CODE_UPDATE_WECHAT_NUM);
        } else if (id == R.id.rl_update_number) { // 手机号

            // Same test as in getLoginUserResponse: a stored number longer than 11 characters
            // counts as not yet bound, and only then does the row open the bind-phone screen. An
            // 11-digit number does nothing when tapped.
            if (!TextUtils.isEmpty(mUserInfoBean.getData().getUserMessage().getPhoneNumber())
                    && mUserInfoBean.getData().getUserMessage().getPhoneNumber().length() > 11) {
                startActivity(new Intent(this, BindPhoneNormalActivity.class));
            }

        }
    }

    /**
     * Called by the presenter after getLoginUser. It closes the dialog, keeps the bean for
     * onClick, and redraws every row from the server data, so local edits shown since the last
     * load are replaced.
     */
    public void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean) {

        dialogCancel();
        if (loginUserInfoBean == null) {
            myToast(getString(R.string.content_error));
            return;
        }

        mUserInfoBean = loginUserInfoBean;

        LoginUserInfoBean.DataDTO.UserMessageDTO userMessage = loginUserInfoBean.getData().getUserMessage();

        // Keeps the current server avatar as headOssStr, so an upload whose result has no URL
        // sends this value back unchanged.
        headOssStr = userMessage.getAvatar();

        // 头像
        UploadFileUtil.glideImage(this, userMessage.getAvatar(),
                R.mipmap.page_default_woman_head,
                R.mipmap.page_default_woman_head,
                binding.ivUpdateHead);

        // 昵称
        binding.tvUpdateNickname.setText(userMessage.getNickName());

        binding.tvUpdateAge.setText(userMessage.getBron());

        // 性别
        if (userMessage.getSex() == 1) {
            // Only sex 1 is shown as male; every other value is shown as female, and only then is
            // the WeChat number filled in.
            binding.tvUpdateSex.setText("男");

        } else {
            binding.tvUpdateSex.setText("女");
            // 微信号
            binding.tvUpdateWechatNo.setText(userMessage.getWxNum());
        }

        // 城市
        binding.tvUpdateLoc.setText(userMessage.getLastCity());

        // 电话
        if (!TextUtils.isEmpty(userMessage.getPhoneNumber()) && userMessage.getPhoneNumber().length() > 11) {
            // More than 11 characters is treated as no real phone number: the row shows "待完善" in
            // the highlight colour with its arrow. Otherwise the number is shown in grey without
            // the arrow.
            binding.tvUpdateNumber.setText("待完善");
            binding.tvUpdateNumber.setTextColor(getResources().getColor(R.color.color_8262FF));
            binding.imgUpdateNumber.setVisibility(View.VISIBLE);
        } else {
            binding.tvUpdateNumber.setTextColor(getResources().getColor(R.color.color_ADADD4));
            binding.tvUpdateNumber.setText(userMessage.getPhoneNumber());
            binding.imgUpdateNumber.setVisibility(View.INVISIBLE);
        }

        // Three states: flag false shows "审核中"; flag true with a recording shows "已录制"; flag true
        // without one shows "去录制".
        if (!userMessage.isVoiceSignaturesFlag()) {
            binding.tvUpdateVoice.setTextColor(getResources().getColor(R.color.color_8262FF));
            binding.tvUpdateVoice.setText("审核中");
        } else {

            if (!TextUtils.isEmpty(userMessage.getVoiceSignatures())) {
                binding.tvUpdateVoice.setTextColor(getResources().getColor(R.color.color_ADADD4));
                binding.tvUpdateVoice.setText("已录制");
            } else {
                binding.tvUpdateVoice.setTextColor(getResources().getColor(R.color.color_8262FF));
                binding.tvUpdateVoice.setText("去录制");
            }
        }

        if (userMessage.getHeight() != null) {    // 身高
            // The height and weight getters are null-checked as objects and shown with +"" string
            // conversion; null shows the to_be_improved text in the highlight colour.
            binding.tvUpdateHeight.setText(userMessage.getHeight() + "");
            binding.tvUpdateHeight.setTextColor(getResources().getColor(R.color.color_ADADD4));
        } else {
            binding.tvUpdateHeight.setText(getString(R.string.to_be_improved));
            binding.tvUpdateHeight.setTextColor(getResources().getColor(R.color.color_8262FF));
        }

        if (userMessage.getWeight() != null) {     // 体重
            binding.tvUpdateWeight.setText(userMessage.getWeight() + "");
            binding.tvUpdateWeight.setTextColor(getResources().getColor(R.color.color_ADADD4));
        } else {
            binding.tvUpdateWeight.setText(getString(R.string.to_be_improved));
            binding.tvUpdateWeight.setTextColor(getResources().getColor(R.color.color_8262FF));
        }

        if (!TextUtils.isEmpty(userMessage.getEmotionState())) {     // 感情状态
            binding.tvUpdateAffective.setText(userMessage.getEmotionState());
            binding.tvUpdateAffective.setTextColor(getResources().getColor(R.color.color_ADADD4));
        } else {
            binding.tvUpdateAffective.setText(getString(R.string.to_be_improved));
            binding.tvUpdateAffective.setTextColor(getResources().getColor(R.color.color_8262FF));
        }

        if (!TextUtils.isEmpty(userMessage.getEducation())) {     // 学历
            binding.tvUpdateEducation.setText(userMessage.getEducation());
            binding.tvUpdateEducation.setTextColor(getResources().getColor(R.color.color_ADADD4));
        } else {
            binding.tvUpdateEducation.setText(getString(R.string.to_be_improved));
            binding.tvUpdateEducation.setTextColor(getResources().getColor(R.color.color_8262FF));
        }

        if (!TextUtils.isEmpty(userMessage.getIncome())) {     // 收入
            binding.tvUpdateMoney.setText(userMessage.getIncome());
            binding.tvUpdateMoney.setTextColor(getResources().getColor(R.color.color_ADADD4));
        } else {
            binding.tvUpdateMoney.setText(getString(R.string.to_be_improved));
            binding.tvUpdateMoney.setTextColor(getResources().getColor(R.color.color_8262FF));
        }

        // 职业
        if (!TextUtils.isEmpty(userMessage.getJob())) {
            binding.tvUpdateJob.setText(userMessage.getJob());
            binding.tvUpdateJob.setTextColor(getResources().getColor(R.color.color_ADADD4));
        } else {
            binding.tvUpdateJob.setText(getString(R.string.to_be_improved));
            binding.tvUpdateJob.setTextColor(getResources().getColor(R.color.color_8262FF));
        }

        // 个性签名
        if (!userMessage.isSignatureFlag()) {
            // Under review: the label shows "审核中" and the pending text is shown below it if there
            // is any. When not under review, a non-empty signature hides the label and an empty
            // one shows to_be_improved.
            binding.tvUpdateSign.setVisibility(View.VISIBLE);
            binding.tvUpdateSign.setText("审核中");
            if (!TextUtils.isEmpty(userMessage.getSignature())) {
                binding.tvUpdateSignContent.setVisibility(View.VISIBLE);
                binding.tvUpdateSignContent.setText(userMessage.getSignature());
            } else {
                binding.tvUpdateSignContent.setVisibility(View.GONE);
            }

        } else {
            if (!TextUtils.isEmpty(userMessage.getSignature())) {
                binding.tvUpdateSign.setVisibility(View.GONE);
                binding.tvUpdateSignContent.setVisibility(View.VISIBLE);
                binding.tvUpdateSignContent.setText(userMessage.getSignature());
            } else {
                binding.tvUpdateSign.setVisibility(View.VISIBLE);
                binding.tvUpdateSign.setTextColor(getResources().getColor(R.color.color_8262FF));
                binding.tvUpdateSignContent.setVisibility(View.GONE);
                binding.tvUpdateSign.setText(getString(R.string.to_be_improved));
            }
        }

        // 个人标签
        if (!TextUtils.isEmpty(userMessage.getDisplayTag())) {
            // The tags are one comma-separated string; "a,b" becomes two chips. The old chips are
            // cleared first so a reload never adds them twice.
            binding.tvUpdateMytag.setVisibility(View.GONE);
            binding.tvUpdateMytag2.setVisibility(View.GONE);
            binding.tagInfoRv.setVisibility(View.VISIBLE);
            selectList.clear();
            String[] split = userMessage.getDisplayTag().split(",");
            Collections.addAll(selectList, split);
            adapter.notifyDataSetChanged();  // 通知更新
        } else {
            binding.tvUpdateMytag.setVisibility(View.VISIBLE);
            binding.tvUpdateMytag.setTextColor(getResources().getColor(R.color.color_8262FF));
            binding.tagInfoRv.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the presenter after ossPreUpload. Empty or null keys mean nothing is left to
     * upload, and the URL for compressStr is saved directly. Otherwise the file is put to OSS
     * under the key for compressStr.
     */
    public void ossPreUploadResponse(OssPreUploadResultBean bean) {

        Map<String, String> keys = bean.getKeys();
        Map<String, String> urls = bean.getUrls();

        if (keys == null || keys.isEmpty()) {
            dialogCancel();
            // The dialog is closed here, but updateUserInfoResponse closes it again when the save
            // returns, and that call is harmless.
            headOssStr = urls.get(compressStr);

            mPresenter.updateUserInfo(access_token, "avatar", headOssStr);

            return;
        }

        String filePath = keys.get(compressStr);
        // 上传oss 中
        UploadFileUtil.updateImage(compressStr, filePath, bean, new UploadFileUtil.PutObjectCallBack() {
            @Override
            public void putSuccessResponse(String result) {
                // The upload result is parsed as a flat string-to-string JSON map; a "url" entry
                // replaces headOssStr, and "warn", "error", "message" and "code" drive the toasts.
                Map<String, String> map = new Gson().fromJson(result, new TypeToken<Map<String, String>>() {
                }.getType());

                String url = map.get("url");

                String warnStr = map.get("warn");
                String errorStr = map.get("error");
                String messageStr = map.get("message");
                String codeStr = map.get("code");
                if (!TextUtils.isEmpty(url)) {
                    headOssStr = url;
                    log.error("-------url----------" + headOssStr);
                }

                // The presenter call and the toasts run on the UI thread. The avatar is saved even
                // when warn or error is set, using the new URL if one came back, otherwise the
                // previous avatar.
                runOnUiThread(() -> {
                    mPresenter.updateUserInfo(access_token, "avatar", headOssStr);

                    if (!TextUtils.isEmpty(warnStr)) {
                        myToast(getString(R.string.male_failed_tips));
                    }

                    if (!TextUtils.isEmpty(errorStr)) {
                        myToast(getString(R.string.male_failed_tips));
                    }

                    // Only a code of exactly 500 shows the server message, or "未知错误" when the
                    // message is empty.
                    if (!TextUtils.isEmpty(codeStr) && Integer.parseInt(codeStr) == 500) {
                        if (!TextUtils.isEmpty(messageStr)) {
                            myToast(messageStr);
                        } else {
                            myToast("未知错误");
                        }
                    }
                });

            }

            @Override
            public void putFailureResponse() {
                // Clearing isEditHead lets a sex-2 user pick the avatar again after this failed
                // upload.
                runOnUiThread(() -> {
                    dialogCancel();
                    isEditHead = false;
                    myToast("图片上传失败！");
                });

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tags: the shown list is replaced by the returned one and redrawn. If the screen returns
        // no tags, the list is cleared but the adapter is not notified here.
        if (requestCode == 2 && data != null) {
            ArrayList<String> tagSelect = data.getStringArrayListExtra("tag");

            selectList.clear();
            if (tagSelect != null && tagSelect.size() > 0) {
                binding.tvUpdateMytag.setVisibility(View.GONE);
                binding.tvUpdateMytag2.setVisibility(View.GONE);
                binding.tagInfoRv.setVisibility(View.VISIBLE);
                selectList.addAll(tagSelect);
                adapter.notifyDataSetChanged();  // 通知更新
            }
        }

        // Signature: a non-empty result hides the status label and shows the new text until the
        // next profile reload.
        if (requestCode == 3 && data != null) {  // 个性签名
            String sign = data.getStringExtra("sign");
            if (!TextUtils.isEmpty(sign)) {
                binding.tvUpdateSign.setVisibility(View.GONE);
                binding.tvUpdateSignContent.setText(sign);
            }
        }

        if (requestCode == 4 && data != null) {  // 昵称
            String nickname = data.getStringExtra("nickname");
            if (!TextUtils.isEmpty(nickname)) {
                binding.tvUpdateNickname.setText(nickname);
            }
        }
        // A saved WeChat number leads straight to the auditing screen, and this screen is closed
        // rather than reloaded.
        if (requestCode == REQUEST_CODE_UPDATE_WECHAT_NUM) { // 更新微信号
            if (resultCode == RESULT_OK) {
                UpdateUserInfoAuditingActivity.start(UpdateUserInfoNormalActivity.this);
                finish();
            }
        }
    }

    /**
     * Called after any updateUserInfo save. The dialog is closed, and while updateFlag is still
     * "head" the compressed local file is loaded into the avatar view, with the load-failure image
     * as placeholder and error image.
     */
    public void updateUserInfoResponse(BaseResponseBean baseResponseBean) {
        dialogCancel();

        if (!TextUtils.isEmpty(updateFlag) && updateFlag.equals("head")) {
            // Glide cannot load into a destroyed activity, and the save response can arrive after
            // the screen has closed.
            if (!isDestroyed()) {
                UploadFileUtil.glideImage(this, compressStr,
                        R.mipmap.ic_load_photo_fial,
                        R.mipmap.ic_load_photo_fial,
                        binding.ivUpdateHead);
            }
        }
    }
}
