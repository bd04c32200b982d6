/*
 * Shows and edits the signed-in user's profile. Each resume asks the presenter for the current
 * user, and getLoginUserResponse caches that bean, which onClick needs, and repaints the rows.
 * Picker rows (birthday, job, income, emotion state, education, height, weight) save one field at
 * a time through the presenter's updateUserInfo. Nickname, signature and tag rows open child
 * screens whose results return through onActivityResult. The avatar goes through several steps:
 * crop and compress the image, request a pre-upload, either take the returned address or put the
 * file, then save the avatar field; updateFlag remembers the last chosen row so onResume and
 * updateUserInfoResponse can treat an avatar change differently.
 */
package com.raldera.bwsc.profile.view;

import com.raldera.bwsc.profile.view.update.UpdateUserSelectTagActivity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.databinding.ActivityUpdateUserInfoNormalBinding;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.UserInfoTagAdapter;
import com.raldera.bwsc.profile.presenter.UpdateInfoPresenter;
import com.raldera.bwsc.utils.CompressUtils;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.PickerViewUtils;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateUserInfoActivity extends BaseActivity<UpdateInfoPresenter> {
    /**
     * Request code for the account-number screen, checked on RESULT_OK in onActivityResult; the
     * tag, signature and nickname screens use the literal codes 2, 3 and 4.
     */
    private static final int REQUEST_CODE_UPDATE_WECHAT_NUM = 5;
    private static final Logger log = LoggerFactory.getLogger(UpdateUserInfoActivity.class);
    /**
     * updateFlag holds the last chosen row ("head", "voice", "nickname", "sign", "mytag") and is
     * never cleared here, so it keeps steering onResume and updateUserInfoResponse. headOssStr is
     * the avatar address to save. compressStr is the local path of the compressed avatar and is
     * also the key into the pre-upload result maps.
     */
    private String updateFlag, headOssStr, compressStr;
    /**
     * Backing list of the tag adapter, which is built over this same instance; it is cleared and
     * refilled in place, then notifyDataSetChanged is called, rather than being replaced.
     */
    private final ArrayList<String> selectList = new ArrayList<>();
    private ActivityUpdateUserInfoNormalBinding binding;
    /**
     * Token and gender are read once in initData; the other strings keep the last value picked for
     * each option row.
     */
    private String access_token, mGender, jobStr, moneyStr, affStr, eduStr, heightStr, weightStr;
    private WaitingDialog waitingDialog;
    private UserInfoTagAdapter adapter;
    /**
     * Last fetched profile; onClick ignores every tap until it is set, because several branches
     * read its review flags and tags.
     */
    private LoginUserInfoBean mUserInfoBean;
    private String ageStr;

    /**
     * Option lists filled once by addJobData; onClick chooses between the two job lists by gender.
     */
    private final ArrayList<String> manJobItem = new ArrayList<>();
    private final ArrayList<String> womanJobItem = new ArrayList<>();
    private final ArrayList<String> moneyItem = new ArrayList<>();
    private final ArrayList<String> educationItem = new ArrayList<>();
    private final ArrayList<String> emoItem = new ArrayList<>();
    private final ArrayList<String> heightItem = new ArrayList<>();
    private final ArrayList<String> weightItem = new ArrayList<>();

    @Override
    public View createContentView() {
        binding = ActivityUpdateUserInfoNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.updateInfoTop.tvOneTitle.setText("我的资料");
        // A gender value of "1" selects the male job list in onClick; any other value gets the
        // female list.
        mGender = SharedUtil.getGender();
        access_token = SharedUtil.getAccessToken();
        binding.updateInfoTop.icBack.setOnClickListener(view -> finish());

        // All rows share onClick, which dispatches on the view id.
        binding.rlUpdateHead.setOnClickListener(this);
        binding.rlUpdateVoice.setOnClickListener(this);
        binding.rlUpdateNickname.setOnClickListener(this);
        binding.rlUpdateSex.setOnClickListener(this);
        binding.rlUpdateErcode.setOnClickListener(this);
        binding.rlUpdateAge.setOnClickListener(this);
        binding.rlUpdateJob.setOnClickListener(this);
        binding.rlUpdateHeight.setOnClickListener(this);
        binding.rlUpdateWeight.setOnClickListener(this);
        binding.rlUpdateMoney.setOnClickListener(this);
        binding.rlUpdateEducation.setOnClickListener(this);
        binding.rlUpdateAffective.setOnClickListener(this);
        binding.rlUpdateSign.setOnClickListener(this);
        binding.rlUpdateMytag.setOnClickListener(this);
        //更新微信
        binding.rlUpdateWechatNo.setOnClickListener(this);

        // The wait dialog covers the first profile fetch started in onResume and is dismissed by
        // getLoginUserResponse or reponseError.
        dialogShow();
        addJobData();
        // The adapter must exist before a profile response arrives, since getLoginUserResponse
        // calls notifyDataSetChanged on it.
        initAdapter();
    }

    /**
     * Appends to the lists in place; it is called once from initData, so a second call would
     * duplicate every entry.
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
        // Weight choices are the below-30 bucket, then 30kg to 100kg inclusive (i from 30 to 100,
        // 71 entries), then the above-100 bucket: 73 items in all.
        for (int i = 30; i < 101; i++) {
            weightItem.add(i + "kg");
        }
        weightItem.add("100kg以上");

        // Height choices are 150cm to 200cm inclusive, 51 entries, with no buckets at either end.
        for (int i = 150; i < 201; i++) {
            heightItem.add(i + "cm");
        }
    }

    private void initAdapter() {
        // Tags flow left to right and wrap onto new lines when a line fills.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        binding.tagInfoRv.setLayoutManager(manager);

        adapter = new UserInfoTagAdapter(mContext, R.layout.item_release_hot_tag, selectList);
        binding.tagInfoRv.setAdapter(adapter);
        // Tapping the list opens the tag screen with the current comma-joined tags under request
        // code 2, like the tag row, but it leaves updateFlag as it was.
        binding.tagInfoRv.setOnClickListener((view) -> {
            Intent intent = new Intent(mContext, UpdateUserSelectTagActivity.class);
            intent.putExtra("displayTag", mUserInfoBean.getData().getUserMessage().getDisplayTag());
            startActivityForResult(intent, 2);
        });
    }

    @Override
    public UpdateInfoPresenter createPresenter() {
        return new UpdateInfoPresenter();
    }

    @Override
    public void releaseResources() {
        // Dismisses the wait dialog only if it is showing, then drops the presenter's pending
        // requests.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
        mPresenter.cancelAllRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the profile on each resume unless the last chosen row was the avatar, so the
        // cropped image stays on screen while its upload runs. Example: after the nickname screen
        // returns, updateFlag is "nickname" and the profile reloads; after a head tap the flag
        // stays "head", and every later resume skips the fetch.
        if (TextUtils.isEmpty(updateFlag)) {
            mPresenter.getLoginUser(access_token);
        } else if (!updateFlag.equals("head"))
            mPresenter.getLoginUser(access_token);
    }

    @Override
    public void reponseError(String error) {
        // Any presenter failure closes the wait dialog and shows the message as a short toast.
        dialogCancel();
        myToast(error);
    }

    public void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    public void dialogShow() {
        // Builds a new dialog on each call and replaces the field, so dialogCancel dismisses only
        // the latest one. It cannot be dismissed by touch or cancel, and Back while it shows
        // closes the whole screen instead.
        waitingDialog = new WaitingDialog(UpdateUserInfoActivity.this);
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
        waitingDialog.dismiss();
    }

    private void TimePicker() {
        // The picked date string is shown in the age row and saved at once as the birthday field.
        PickerViewUtils.getInstance().CustomTimePicker(mContext, time -> {
            ageStr = time;
            binding.tvUpdateAge.setText(ageStr);
            binding.tvUpdateAge.setTextColor(ContextCompat.getColor(UpdateUserInfoActivity.this,
                    R.color.white));
            mPresenter.updateUserInfo(access_token, "birthday", ageStr);
        });
    }

    private void OptionPicker(String title, List<String> list, int viewId) {
        // viewId tells which row opened the picker. The matching branch keeps the choice, shows it
        // in white and saves it under that row's server field name. For example, picking "170cm"
        // from the height row sets heightStr and sends height = "170cm".
        PickerViewUtils.getInstance().CustomOptionPicker(mContext, title, list, option -> {
            if (viewId == R.id.rl_update_job) {
                jobStr = option;
                binding.tvUpdateJob.setText(jobStr);
                binding.tvUpdateJob.setTextColor(getResources().getColor(R.color.white));
                mPresenter.updateUserInfo(access_token, "job", jobStr);
            }
            if (viewId == R.id.rl_update_money) {
                moneyStr = option;
                binding.tvUpdateMoney.setText(moneyStr);
                binding.tvUpdateMoney.setTextColor(getResources().getColor(R.color.white));
                mPresenter.updateUserInfo(access_token, "income", moneyStr);
            }
            if (viewId == R.id.rl_update_affective) {
                affStr = option;
                binding.tvUpdateAffective.setText(affStr);
                binding.tvUpdateAffective.setTextColor(getResources().getColor(R.color.white));
                mPresenter.updateUserInfo(access_token, "emotionState", affStr);
            }
            if (viewId == R.id.rl_update_education) {
                eduStr = option;
                binding.tvUpdateEducation.setText(eduStr);
                binding.tvUpdateEducation.setTextColor(getResources().getColor(R.color.white));
                mPresenter.updateUserInfo(access_token, "education", eduStr);
            }
            if (viewId == R.id.rl_update_height) {
                heightStr = option;
                binding.tvUpdateHeight.setText(heightStr);
                binding.tvUpdateHeight.setTextColor(getResources().getColor(R.color.white));
                mPresenter.updateUserInfo(access_token, "height", heightStr);
            }
            if (viewId == R.id.rl_update_weight) {
                weightStr = option;
                binding.tvUpdateWeight.setText(weightStr);
                binding.tvUpdateWeight.setTextColor(getResources().getColor(R.color.white));
                mPresenter.updateUserInfo(access_token, "weight", weightStr);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive before the first profile response are ignored.
        if (mUserInfoBean == null) return;
        LoginUserInfoBean.DataDTO.UserMessageDTO mUserInfoData = mUserInfoBean.getData().getUserMessage();
        if (view.getId() == R.id.rl_update_head) {//头像
            // The flag is set before picking, so onResume skips its refetch when the picker
            // returns.
            updateFlag = "head";
            PictureSelectorUtils.getInstance().chooseImageCrop(this);
            // The callback is registered after chooseImageCrop starts the picker; it uses only the
            // first selected image.
            PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
                @Override
                public void onPicSelectorResult(ArrayList<LocalMedia> images) {
                    String cutPath = images.get(0).getCutPath();
                    log.error("-------带裁剪的图片-------" + cutPath);
                    // The cropped file is shown at once, before any upload.
                    UploadFileUtil.glideImage(UpdateUserInfoActivity.this, images.get(0).getCutPath(), R.mipmap.page_iv_head_placeholder,
                            R.mipmap.page_iv_head_placeholder, binding.ivUpdateHead);

                    // The cropped path may be a URI string; a resolved real path is preferred, and
                    // the raw string is used when none resolves.
                    String path = HelperUtils.getRealPathFromUri(mContext, Uri.parse(cutPath));
                    if (TextUtils.isEmpty(path)) {
                        path = cutPath;
                    }
                    // The compressed path becomes compressStr; it keys the pre-upload maps later,
                    // and updateUserInfoResponse reloads it into the avatar view.
                    compressStr = CompressUtils.compressCutToWebp(path);
                    //计算base64_md5值
                    String base64Md5 = null;
                    // The Base64 MD5 of the compressed file goes with the pre-upload request; if
                    // reading the file fails it stays null and the request is still sent.
                    try {
                        base64Md5 = BinaryUtil.calculateBase64Md5(compressStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    List<OssPreUploadFileBean> ossPreUploadFileBeans = new ArrayList<>();
                    ossPreUploadFileBeans.add(new OssPreUploadFileBean(compressStr, base64Md5));
                    // This dialog stays up until updateUserInfoResponse, reponseError or an upload
                    // failure dismisses it.
                    dialogShow();
                    mPresenter.ossPreUpload(access_token, "avatar", ossPreUploadFileBeans);
                }

                @Override
                public void onPicSelectorCancel() {
                }
            });
        } else if (view.getId() == R.id.rl_update_voice) {//语音
            // While the voice signature is under review it cannot be re-recorded;
            // getLoginUserResponse uses the same flag to show the under-review label.
            if (!mUserInfoData.isVoiceSignaturesFlag()) {
                myToast("语音签名正在审核中，暂不能修改~");
                return;
            }
            updateFlag = "voice";
            navigateTo(UpdateRecordVoiceActivity.class);
        } else if (view.getId() == R.id.rl_update_nickname) {//昵称
            updateFlag = "nickname";
            // The nickname screen replies under request code 4.
            startActivityForResult(new Intent(mContext, UpdateNicknameActivity.class), 4);
        } else if (view.getId() == R.id.rl_update_sex) {//性别
            // Gender cannot be edited here; the row only shows a toast.
            myToast("性别不可更改");
        } else if (view.getId() == R.id.rl_update_ercode) {//推广二维码
            navigateTo(PopularizeCardActivity.class);
        } else if (view.getId() == R.id.rl_update_age) {//年龄
            TimePicker();
        } else if (view.getId() == R.id.rl_update_job) {//职业
            List<String> list = new ArrayList<>();
            // The chosen gender's job list is copied into a new list before it is shown.
            if (mGender.equals("1")) {
                list.addAll(manJobItem);
            } else {
                list.addAll(womanJobItem);
            }
            OptionPicker("请选择您的职业", list, R.id.rl_update_job);
        } else if (view.getId() == R.id.rl_update_money) {//收入
            OptionPicker("请选择您的年收入", moneyItem, R.id.rl_update_money);
        } else if (view.getId() == R.id.rl_update_affective) {//情感
            OptionPicker("请选择您的情感状态", emoItem, R.id.rl_update_affective);
        } else if (view.getId() == R.id.rl_update_education) {//学历
            OptionPicker("请选择您的学历", educationItem, R.id.rl_update_education);
        } else if (view.getId() == R.id.rl_update_height) {//身高
            OptionPicker("请选择您的身高", heightItem, R.id.rl_update_height);
        } else if (view.getId() == R.id.rl_update_weight) {//体重
            OptionPicker("请选择您的体重", weightItem, R.id.rl_update_weight);
        } else if (view.getId() == R.id.rl_update_sign) {//个性签名
            // While the signature is under review it cannot be edited; otherwise the signature
            // screen replies under request code 3.
            if (!mUserInfoData.isSignatureFlag()) {
                myToast("个性签名正在审核中，暂不能修改~");
                return;
            }
            updateFlag = "sign";
            startActivityForResult(new Intent(mContext, UpdateSignActivity.class), 3);
        } else if (view.getId() == R.id.rl_update_mytag) {//更改标签
            updateFlag = "mytag";
            // Passes the current comma-joined tags so the tag screen can preselect them; the
            // result returns under request code 2.
            Intent intent = new Intent(mContext, UpdateUserSelectTagActivity.class);
            intent.putExtra("displayTag", mUserInfoData.getDisplayTag());
            startActivityForResult(intent, 2);
        } else if (view.getId() == R.id.rl_update_wechat_no) {//更改微信号
            // The reply comes back through onActivityResult and is acted on only with RESULT_OK.
            UpdateWechatNumActivity.startForResult(this, REQUEST_CODE_UPDATE_WECHAT_NUM);
        }
    }

    public void getLoginUserResponse(LoginUserInfoBean bean) {
        // The dialog is closed first. A null bean only shows an error toast and keeps the previous
        // profile; otherwise the bean is cached for onClick and the rows are repainted from it.
        dialogCancel();
        if (bean == null) {
            myToast(getString(R.string.content_error));
            return;
        }
        mUserInfoBean = bean;
        LoginUserInfoBean.DataDTO.UserMessageDTO mUserInfoData = bean.getData().getUserMessage();
        // The server avatar is kept as headOssStr, so an avatar save whose upload returns no url
        // saves this value.
        headOssStr = mUserInfoData.getAvatar();
        UploadFileUtil.glideImage(UpdateUserInfoActivity.this, mUserInfoData.getAvatar(), R.mipmap.page_iv_head_placeholder,
                R.mipmap.page_iv_head_placeholder, binding.ivUpdateHead);
        binding.tvUpdateNickname.setText(mUserInfoData.getNickName());
        binding.tvUpdateAge.setText(mUserInfoData.getBron());
        // Sex 1 hides the account-number row; any other value shows it, filled with the stored
        // number.
        if (mUserInfoData.getSex() == 1) {
            binding.tvUpdateSex.setText("男");
            binding.rlUpdateWechatNo.setVisibility(View.GONE);
        } else {
            binding.tvUpdateSex.setText("女");
            //更新微信号
            binding.tvUpdateWechatNo.setText(mUserInfoData.getWxNum());
            binding.rlUpdateWechatNo.setVisibility(View.VISIBLE);
        }
        binding.tvUpdateLoc.setText(mUserInfoData.getLastCity());
        binding.tvUpdateNumber.setText(mUserInfoData.getPhoneNumber());
        // The voice row has three states, checked in order: under review (flag false) wins even
        // when a recording exists, then recorded, then not yet recorded.
        if (!mUserInfoData.isVoiceSignaturesFlag()) {
            binding.tvUpdateVoice.setTextColor(getResources().getColor(R.color.color_7F5FFA));
            binding.tvUpdateVoice.setText("审核中");
        } else if (!TextUtils.isEmpty(mUserInfoData.getVoiceSignatures())) {
            binding.tvUpdateVoice.setTextColor(getResources().getColor(R.color.white));
            binding.tvUpdateVoice.setText("已录制");
        } else {
            binding.tvUpdateVoice.setTextColor(getResources().getColor(R.color.color_7F5FFA));
            binding.tvUpdateVoice.setText("去录制");
        }
        // 设置 身高
        if (mUserInfoData.getHeight() != null) {
            // Height is a nullable object turned into text by concatenation; null falls through to
            // the to-be-improved text in the accent color.
            binding.tvUpdateHeight.setText("" + mUserInfoData.getHeight());
            binding.tvUpdateHeight.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.tvUpdateHeight.setText(getString(R.string.to_be_improved));
            binding.tvUpdateHeight.setTextColor(getResources().getColor(R.color.color_7F5FFA));
        }
        // 设置 体重
        if (mUserInfoData.getWeight() != null) {
            binding.tvUpdateWeight.setText("" + mUserInfoData.getWeight());
            binding.tvUpdateWeight.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.tvUpdateWeight.setText(getString(R.string.to_be_improved));
            binding.tvUpdateWeight.setTextColor(getResources().getColor(R.color.color_7F5FFA));
        }
        // 情感状态
        if (!TextUtils.isEmpty(mUserInfoData.getEmotionState())) {
            // These text rows share one rule: non-empty text shows in white, while empty or null
            // shows the to-be-improved text in the accent color.
            binding.tvUpdateAffective.setText(mUserInfoData.getEmotionState());
            binding.tvUpdateAffective.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.tvUpdateAffective.setText(getString(R.string.to_be_improved));
            binding.tvUpdateAffective.setTextColor(getResources().getColor(R.color.color_7F5FFA));
        }
        // 教育学历
        if (!TextUtils.isEmpty(mUserInfoData.getEducation())) {
            binding.tvUpdateEducation.setText(mUserInfoData.getEducation());
            binding.tvUpdateEducation.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.tvUpdateEducation.setText(getString(R.string.to_be_improved));
            binding.tvUpdateEducation.setTextColor(getResources().getColor(R.color.color_7F5FFA));
        }
        // 年收入
        if (!TextUtils.isEmpty(mUserInfoData.getIncome())) {
            binding.tvUpdateMoney.setText(mUserInfoData.getIncome());
            binding.tvUpdateMoney.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.tvUpdateMoney.setText(getString(R.string.to_be_improved));
            binding.tvUpdateMoney.setTextColor(getResources().getColor(R.color.color_7F5FFA));
        }
        // 职业
        if (!TextUtils.isEmpty(mUserInfoData.getJob())) {
            binding.tvUpdateJob.setText(mUserInfoData.getJob());
            binding.tvUpdateJob.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.tvUpdateJob.setText(getString(R.string.to_be_improved));
            binding.tvUpdateJob.setTextColor(getResources().getColor(R.color.color_7F5FFA));
        }
        // 个性签名
        if (!mUserInfoData.isSignatureFlag()) {
            // While under review the status label says so, and any pending signature text is still
            // shown beneath it.
            binding.tvUpdateSign.setVisibility(View.VISIBLE);
            binding.tvUpdateSign.setText("审核中");
            if (!TextUtils.isEmpty(mUserInfoData.getSignature())) {
                binding.tvUpdateSignContent.setVisibility(View.VISIBLE);
                binding.tvUpdateSignContent.setText(mUserInfoData.getSignature());
            } else {
                binding.tvUpdateSignContent.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(mUserInfoData.getSignature())) {
                // Approved with text: the status label is hidden and the text shown. Approved but
                // empty: the accent to-be-improved label is shown with no text.
                binding.tvUpdateSign.setVisibility(View.GONE);
                binding.tvUpdateSignContent.setVisibility(View.VISIBLE);
                binding.tvUpdateSignContent.setText(mUserInfoData.getSignature());
            } else {
                binding.tvUpdateSign.setVisibility(View.VISIBLE);
                binding.tvUpdateSign.setTextColor(getResources().getColor(R.color.color_7F5FFA));
                binding.tvUpdateSignContent.setVisibility(View.GONE);
                binding.tvUpdateSign.setText(getString(R.string.to_be_improved));
            }
        }
        // 标签
        if (!TextUtils.isEmpty(mUserInfoData.getDisplayTag())) {
            // Tags arrive as one comma-joined string; for example "a,b" splits into two entries
            // that refill selectList, and both placeholder labels are hidden.
            binding.tvUpdateMytag.setVisibility(View.GONE);
            binding.tvUpdateMytag2.setVisibility(View.GONE);
            binding.tagInfoRv.setVisibility(View.VISIBLE);
            selectList.clear();
            String[] tags = mUserInfoData.getDisplayTag().split(",");
            Collections.addAll(selectList, tags);
            adapter.notifyDataSetChanged();
        } else {
            // With no tags the placeholders show and the list hides; selectList keeps whatever
            // entries it already held.
            binding.tvUpdateMytag.setVisibility(View.VISIBLE);
            binding.tvUpdateMytag2.setVisibility(View.VISIBLE);
            binding.tvUpdateMytag.setTextColor(getResources().getColor(R.color.color_7F5FFA));
            binding.tagInfoRv.setVisibility(View.GONE);
        }
    }

    public void ossPreUploadResponse(OssPreUploadResultBean bean) {
        // Handles the presenter's pre-upload reply, whose maps are keyed by the local compressed
        // path. A null or empty keys map means no put is needed: the address in urls is saved
        // directly. Otherwise the file is put under its key, and the address comes from the put
        // result.
        Map<String, String> keys = bean.getKeys();
        Map<String, String> urls = bean.getUrls();
        if (keys == null || keys.isEmpty()) {
            headOssStr = urls.get(compressStr);
            mPresenter.updateUserInfo(access_token, "avatar", headOssStr);
        } else {
            String key = keys.get(compressStr);
            // Both callbacks pass their UI and presenter work to runOnUiThread.
            UploadFileUtil.updateImage(compressStr, key, bean, new UploadFileUtil.PutObjectCallBack() {
                @Override
                public void putSuccessResponse(String result) {

                    // The put result is parsed as a flat JSON object of strings; only url, warn,
                    // error, message and code are read.
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    Map<String, String> map = gson.fromJson(result, type);
                    String url = map.get("url");
                    String warn = map.get("warn");
                    String error = map.get("error");
                    String message = map.get("message");
                    String code = map.get("code");
                    // Without a url, headOssStr keeps its earlier value (the avatar from the last
                    // profile fetch), and that value is what gets saved.
                    if (!TextUtils.isEmpty(url)) {
                        headOssStr = url;
                        log.error("-------url----------" + url);
                    }
                    runOnUiThread(() -> {
                        // The avatar is saved first. Then warn or error shows the failure tip, and
                        // code 500 shows the server message or a generic text; more than one toast
                        // can appear.
                        mPresenter.updateUserInfo(access_token, "avatar", headOssStr);
                        if (!TextUtils.isEmpty(warn)) {
                            myToast(getString(R.string.male_failed_tips));
                        }
                        if (!TextUtils.isEmpty(error)) {
                            myToast(getString(R.string.male_failed_tips));
                        }
                        if (!TextUtils.isEmpty(code) && Integer.parseInt(code) == 500) {
                            if (!TextUtils.isEmpty(message)) {
                                myToast(message);
                            } else {
                                myToast("未知错误");
                            }
                        }
                    });
                }

                @Override
                public void putFailureResponse() {
                    runOnUiThread(() -> {
                        // A failed put saves nothing, so no updateUserInfoResponse follows and the
                        // dialog is closed here.
                        dialogCancel();
                        myToast("图片上传失败！");
                    });
                }
            });
        }
    }

    /**
     * Child screens reply here. Codes 2 (tags), 3 (signature) and 4 (nickname) are read only when
     * data is present; the account-number code is checked on resultCode instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //个性标签
        if (requestCode == 2 && data != null) {
            ArrayList<String> tags = data.getStringArrayListExtra("tag");
            // selectList is cleared for any reply that has data; the views and adapter are updated
            // only when at least one tag came back.
            selectList.clear();
            if (tags != null && tags.size() > 0) {
                binding.tvUpdateMytag.setVisibility(View.GONE);
                binding.tvUpdateMytag2.setVisibility(View.GONE);
                binding.tagInfoRv.setVisibility(View.VISIBLE);
                selectList.addAll(tags);
                adapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 3 && data != null) {
            String sign = data.getStringExtra("sign");
            // Only the text is replaced here; the refetch on the next resume repaints the whole
            // signature row.
            if (!TextUtils.isEmpty(sign)) {
                binding.tvUpdateSign.setVisibility(View.GONE);
                binding.tvUpdateSignContent.setText(sign);
            }
        }
        if (requestCode == 4 && data != null) {
            String nickname = data.getStringExtra("nickname");
            if (!TextUtils.isEmpty(nickname)) {
                binding.tvUpdateNickname.setText(nickname);
            }
        }
        // A saved account number moves the user to the auditing screen and closes this one.
        if (requestCode == REQUEST_CODE_UPDATE_WECHAT_NUM && resultCode == RESULT_OK) {
            UpdateUserInfoAuditingActivity.start(this);
            finish();
        }
    }

    public void updateUserInfoResponse(BaseResponseBean bean) {
        // Closes the dialog after any field save. While updateFlag is "head" it reloads the local
        // compressed file into the avatar view, and since the flag stays "head", later picker
        // saves reload it too; the isDestroyed check skips loading into a destroyed activity.
        dialogCancel();
        if (!TextUtils.isEmpty(updateFlag) && updateFlag.equals("head") && !isDestroyed()) {
            UploadFileUtil.glideImage(UpdateUserInfoActivity.this, compressStr, R.mipmap.page_iv_head_placeholder,
                    R.mipmap.page_iv_head_placeholder, binding.ivUpdateHead);
        }
    }
}
