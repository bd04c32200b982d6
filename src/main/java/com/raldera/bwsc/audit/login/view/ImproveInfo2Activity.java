/*
 * Collects profile details after sign-up (gender, birth date, nickname, an optional invite code
 * and an avatar) and submits them through the presenter. Gender gates the other inputs, and
 * initData taps the male option at start so one is always set. The avatar path crops, compresses
 * to WebP, hashes the file, asks for pre-signed OSS upload data, uploads, and shows a moderation
 * badge from the upload reply. Once the profile is saved, the screen fetches the logged-in user,
 * signs into the chat server, copies the user fields into SharedUtil and restarts into the main
 * screen on a fresh task.
 */
package com.raldera.bwsc.audit.login.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.login.presenter.ImproveInfo2Presenter;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.RandomNicknameBean;
import com.raldera.bwsc.databinding.ActivityImproveInfoBinding;
import com.raldera.bwsc.easeim.DemoHelper;
import com.raldera.bwsc.login.widget.UploadFailedTipDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.CompressUtils;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.KeyboardUtils;
import com.raldera.bwsc.utils.PickerViewUtils;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.snail.antifake.jni.EmulatorDetectUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 完善资料
public class ImproveInfo2Activity extends BaseActivity<ImproveInfo2Presenter> {
    private static final Logger log = LoggerFactory.getLogger(ImproveInfo2Activity.class);


    /**
     * Text form of mGender, either "male" or "female". It is recomputed just before each request
     * that sends it.
     */
    private String genderStr;   // 性别
    private String ageStr;      // 出生日期
    /**
     * Null means no gender has been chosen yet. The touch guards and several onClick branches stop
     * on that state.
     */
    private Boolean mGender;     // 性别
    /**
     * Local path of the compressed avatar. It is both the upload source and the map key used to
     * find this file in the pre-upload response.
     */
    private String compressStr;     // 压缩图片的本地路径
    /**
     * Stays null until an upload reply or an existing pre-signed URL supplies it, so finishing
     * without an avatar sends null.
     */
    private String headOssStr;      // 返回的头像地址
    private String access_token;

    /**
     * Moderation level of the last avatar upload: "warn", "error" or null. It is passed to the tip
     * dialog when the badge is tapped.
     */
    private String mLevel;

    private ActivityImproveInfoBinding binding;


    @Override
    public View createContentView() {
        binding = ActivityImproveInfoBinding.inflate(getLayoutInflater());
        binding.improveReturn.setOnClickListener(this);
        binding.rlImproveMan.setOnClickListener(this);
        binding.rlImproveWoman.setOnClickListener(this);
        binding.rlImproveHead.setOnClickListener(this);
        binding.rlImproveRandomName.setOnClickListener(this);
        binding.rlImproveAge.setOnClickListener(this);
        binding.rlImproveBtn.setOnClickListener(this);
        binding.improveUserState.setOnClickListener(this);

        // The female-only tips and two input fields start hidden, and nothing in this class shows
        // them again.
        binding.femaleAvatarTip.setVisibility(View.GONE);
        binding.femaleWechatNoTip.setVisibility(View.GONE);
        binding.etImproveWechatNo.setVisibility(View.GONE);


        binding.etImproveCity.setVisibility(View.GONE);


        return binding.getRoot();
    }

    /**
     * Reads the access token once and reuses it for every presenter request from this screen. It
     * locks touch focus on the nickname and invite-code fields, then calls callOnClick on the male
     * option. That runs onClick's male branch, so mGender is true and both fields are unlocked
     * before the user touches anything.
     */
    @Override
    public void initData() {
        // token
        access_token = SharedUtil.getAccessToken();

        //禁止 adjustResize 弹出时 再次触发 获取焦点事件
        binding.etImproveNameInput.setFocusableInTouchMode(false);
        binding.etImproveInvoteCode.setFocusableInTouchMode(false);

        // 若点击性别前 点击了 昵称 软键盘也不可弹出 需要添加以下两句代码
        binding.etImproveNameInput.setOnTouchListener((view, motionEvent) -> {
            // Returning true consumes the touch, so while no gender is set the field neither gains
            // focus nor opens the keyboard. Returning false lets the touch through.
            if (mGender == null) {
                myToast("请先选择性别");
                return true;
            }
            return false;
        });
        binding.etImproveInvoteCode.setOnTouchListener((view, motionEvent) -> {
            if (mGender == null) {
                myToast("请先选择性别");
                return true;
            }
            return false;
        });

        // 默认选择男性
        binding.rlImproveMan.callOnClick();

    }


    @Override
    public ImproveInfo2Presenter createPresenter() {
        return new ImproveInfo2Presenter();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }


    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.improve_return) {
            finish();
        } else if (id == R.id.rl_improve_man) {
            // Choosing a gender restyles both halves of the switch and unlocks touch focus on the
            // two text fields that initData locked. The female branch below mirrors this.
            mGender = true;
            binding.rlImproveMan.setBackground(getDrawable(R.drawable.rightangle_68c7fc_ra24));
            binding.ivImproveMan.setImageResource(R.mipmap.page_improve_man_off);
            binding.tvImproveMan.setTextColor(getColor(R.color.white));

            binding.rlImproveWoman.setBackground(getDrawable(R.drawable.rightangle_434343_right_ra24));
            binding.ivImproveWoman.setImageResource(R.mipmap.page_improve_woman_on);
            binding.tvImproveWoman.setTextColor(getColor(R.color.color_ADADAD));

            binding.etImproveNameInput.setFocusableInTouchMode(true);
            binding.etImproveInvoteCode.setFocusableInTouchMode(true);

        } else if (id == R.id.rl_improve_woman) {
            mGender = false;
            binding.rlImproveWoman.setBackground(getDrawable(R.drawable.rightangle_f99ec7_right_ra24));
            binding.ivImproveWoman.setImageResource(R.mipmap.page_improve_woman_off);
            binding.tvImproveWoman.setTextColor(getColor(R.color.white));

            binding.rlImproveMan.setBackground(getDrawable(R.drawable.rightangle_434343_ra24));
            binding.ivImproveMan.setImageResource(R.mipmap.page_improve_man_on);
            binding.tvImproveMan.setTextColor(getColor(R.color.color_ADADAD));

            binding.etImproveNameInput.setFocusableInTouchMode(true);
            binding.etImproveInvoteCode.setFocusableInTouchMode(true);
        } else if (id == R.id.rl_improve_head) {
            /** 选择头像 */
            PictureSelectorUtils.getInstance().chooseImageCrop(this);
            // 获取裁剪后的头像 进行压缩 上传
            PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
                // Registered right after chooseImageCrop and called later with the crop result.
                // Only the first item is used, and its crop path is shown in the avatar view
                // before any upload starts.
                @Override
                public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                    // 确定回调
                    String cutPath = result.get(0).getCutPath();

                    // 显示选择的图
                    UploadFileUtil.glideImage(ImproveInfo2Activity.this, cutPath, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.improveUserHead);


                    // 获取上传的图片本地路径
                    String localPath = cutPath;
                    // 获取图片的真实路径
                    String realPathFromUri = HelperUtils.getRealPathFromUri(mContext, Uri.parse(localPath));
                    // If the URI resolves to a real file path, that path replaces the crop path.
                    // Otherwise the crop path is compressed as is.
                    if (!TextUtils.isEmpty(realPathFromUri)) {
                        localPath = realPathFromUri;
                    }
                    // 压缩图片
                    compressStr = CompressUtils.compressCutToWebp(localPath);

                    String md5 = null;
                    try {
                        // The Base64 MD5 of the compressed file goes with its path into the
                        // pre-upload request. If the file can't be read, a toast is shown and
                        // nothing is requested.
                        md5 = BinaryUtil.calculateBase64Md5(compressStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                        myToast("图片上传失败！");
                        return;
                    }

                    // 上传到oss
                    List<OssPreUploadFileBean> list = new ArrayList<>();
                    // The single-file list is sent under the "avatar" category, and the reply
                    // arrives in ossPreUploadResponse.
                    OssPreUploadFileBean ossPreUploadFileBean = new OssPreUploadFileBean(compressStr, md5);
                    list.add(ossPreUploadFileBean);

                    // 发起上传请求
                    mPresenter.ossPreUpload(access_token, "avatar", list);
                }

                @Override
                public void onPicSelectorCancel() {

                }
            });
        } else if (id == R.id.rl_improve_random_name) {
            // 随机昵称
            if (mGender == null) {
                myToast("请先选择性别");
                return;
            }

            // The nickname request carries the gender string, so a random name matches the current
            // gender choice.
            if (mGender) {
                genderStr = "male";
            } else {
                genderStr = "female";
            }

            mPresenter.randomNickname(genderStr, access_token);
        } else if (id == R.id.rl_improve_age) {
            // 出生日期
            if (mGender == null) {
                myToast("请先选择性别");
                return;
            }

            TimePicker();
        } else if (id == R.id.rl_improve_btn) {
            if (EmulatorDetectUtil.isEmulatorFromAll(getApplicationContext())) {
                ToastUtil.showShort(getApplicationContext(), "不能在模拟器上使用！");
                return;
            }

            // 完成按钮
            if (mGender == null) {
                myToast("请先选择性别");
                return;
            }

            if (mGender) {
                genderStr = "male";
            } else {
                genderStr = "female";
            }


            // Birth date and nickname are required; the nickname is not trimmed. The invite code
            // is trimmed and may be empty, and headOssStr may be null if no avatar was uploaded.
            if (TextUtils.isEmpty(ageStr)) {
                myToast("请选择您的出生日期");
                return;
            }
            String nickName = binding.etImproveNameInput.getText().toString();
            if (TextUtils.isEmpty(nickName)) {
                myToast("请输入您的昵称");
                return;
            }


            String invoteCode = binding.etImproveInvoteCode.getText().toString().trim();

            mPresenter.completeUserInfo(access_token, genderStr, headOssStr, nickName, ageStr, invoteCode);
        } else if (id == R.id.improve_user_state) {

            // Opens the tip for the current moderation level. mLevel is null if the last upload
            // passed.
            failedTipShow(mLevel);
        }
    }


    private UploadFailedTipDialog tipDialog;

    /**
     * 审核未通过时的提示
     */
    public void failedTipShow(String level) {
        // Touching outside and pressing back can't dismiss this dialog, so it closes only through
        // failedTipCancel.
        tipDialog = new UploadFailedTipDialog(this, level);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    /**
     * 关闭审核未通过时的提示
     */
    public void failedTipCancel() {
        // Dismisses the dialog created by the latest failedTipShow call.
        tipDialog.dismiss();
    }


    // ***************************************** 下方方法为具体实现 ************************************************//

    // 时间选择器
    private void TimePicker() {
        // The picked date string is kept for submission and also shown in the label, which
        // switches to the filled-in colour.
        PickerViewUtils.getInstance().CustomTimePicker(mContext, tiem -> {
            // 点击确定后 回调的时间
            ageStr = tiem;
            binding.tvImproveAge.setText(tiem);
            binding.tvImproveAge.setTextColor(getResources().getColor(R.color.color_333333));
        });
    }


    /**
     * 随机昵称
     *
     * @param nicknameBean bean
     */
    public void randomNicknameResponse(RandomNicknameBean nicknameBean) {
        String nickName = nicknameBean.getData().getNickname();
        log.error("-------nickName----------" + nickName);
        // An empty nickname in the reply leaves the field as the user left it.
        if (!TextUtils.isEmpty(nickName)) {
            binding.etImproveNameInput.setText(nickName);
        }
    }

    /**
     * 完善用户信息
     */
    public void completeUserInfoResponse(BaseResponseBean baseResponseBean) {
        // A non-null reply is enough to move on. The next step reads the full user record needed
        // for the chat login.
        if (baseResponseBean != null) {
            // 获取登录用户信息
            mPresenter.getLoginUser(access_token);
        }
    }

    public void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean) {
        // The chat login runs before anything is stored locally. The user fields are saved only in
        // its success callback, using the hxId as the chat user name.
        LoginUserInfoBean.DataDTO.UserMessageDTO usermsg = loginUserInfoBean.getData().getUserMessage();

        //*************** 先把聊天服务器登录  再进行其他操作 ***************
        /* 使用环信ID 作为聊天的用户Id */
        loginIM(loginUserInfoBean.getData().getHxId(), usermsg);

    }

    /**
     * oss预签名 上传头像
     */
    public void ossPreUploadResponse(OssPreUploadResultBean ossRes) {
        // 原图转 webp 上传到 oss
        Map<String, String> keys = ossRes.getKeys();
        Map<String, String> urls = ossRes.getUrls();

        // Non-empty keys mean the file still has to be uploaded under the key mapped to
        // compressStr. A missing or empty keys map takes the else branch, which reads an existing
        // URL for compressStr from urls instead.
        if (keys != null && !keys.isEmpty()) {
            String key = keys.get(compressStr);
            //上传原图 保存原图路径
            UploadFileUtil.updateImage(compressStr, key, ossRes, new UploadFileUtil.PutObjectCallBack() {
                @Override
                public void putSuccessResponse(String json) {
                    // 图片上传内容审核的返回值
                    Map<String, String> resultMap = new Gson().fromJson(json, new HashMap<String, String>().getClass());
                    // The upload reply is JSON parsed into a flat string map, and each of these
                    // fields may be absent.
                    String url = resultMap.get("url");              // 在此检测请求的图片url
                    String warn = resultMap.get("warn");            // 疑似的检测结果
                    String error = resultMap.get("error");          // 不合规的检测结果
                    String message = resultMap.get("message");      // 错误消息
                    String code = resultMap.get("code");            // 主要是 500 错误...

                    if (!TextUtils.isEmpty(url)) {
                        headOssStr = url;

                        log.error("-------url----------" + url);
                    }

                    // UI updates move to the UI thread. The badge is reset first, then warn sets
                    // yellow, and error, checked second, overrides it with red. For example, a
                    // reply with both warn and error ends with the red badge and mLevel "error".
                    ImproveInfo2Activity.this.runOnUiThread(() -> {
                        binding.improveUserState.setVisibility(View.GONE);
                        mLevel = null;

                        if (!TextUtils.isEmpty(warn)) {
                            binding.improveUserState.setVisibility(View.VISIBLE);
                            binding.improveUserState.setImageResource(R.mipmap.page_failed_pass_yellow_small); // 审核疑似
                            mLevel = "warn";
                        }

                        if (!TextUtils.isEmpty(error)) {
                            binding.improveUserState.setVisibility(View.VISIBLE);
                            binding.improveUserState.setImageResource(R.mipmap.page_failed_pass_red_small); // 审核不通过
                            mLevel = "error";
                        }

                        // Only a code of "500" shows a toast, using the server message or a
                        // generic fallback.
                        if (!TextUtils.isEmpty(code) && (Integer.parseInt(code) == 500)) {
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
                    // The upload callback runs off the UI thread, so the failure toast is posted
                    // back to it. headOssStr and the badge are left unchanged.
                    ImproveInfo2Activity.this.runOnUiThread(() -> myToast("图片上传失败！"));
                }
            });

        } else {
            // 已有预签名资源
            headOssStr = urls.get(compressStr);
        }
    }


    // 登录环信 并将用户信息存储本地
    private void loginIM(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO usermsg) {
        log.error("登录环信的userName " + userName);
        // The chat user name is the hxId from the user record.
        EMClient.getInstance().login(userName, "<IM_PASSWORD>", new EMCallBack() {

            @Override
            public void onSuccess() {
                // All conversations are loaded into memory right after login, before the user
                // fields are stored and the main screen starts.
                EMClient.getInstance().chatManager().loadAllConversations();
                log.error("登录聊天服务器成功！");
                log.error("{出生日期}---------" + usermsg.getBron());
                log.error("{会员}---------" + usermsg.getVipTime());

                // *************** 在 进行其他操作 ***************
                SharedUtil.setUserId(usermsg.getUserId() + "");
                SharedUtil.setHeadImage(usermsg.getAvatarThumbnail());
                SharedUtil.setNickname(usermsg.getNickName());
                SharedUtil.setAge(usermsg.getBron());
                SharedUtil.setCity(usermsg.getUserCity());
                SharedUtil.setJob(usermsg.getJob());
                SharedUtil.setVipTime(usermsg.getVipTime());
                SharedUtil.setAuthenticationtype(usermsg.getAuthenticationType() + "");
                SharedUtil.setPhoneNumber(usermsg.getPhoneNumber());
                SharedUtil.setMessageFlag(usermsg.getMessageFlag());
                // A sex value of 1 stores "1", and every other value stores "2".
                if (usermsg.getSex() == 1) {//1男2女
                    SharedUtil.setGender("1");
                } else {
                    SharedUtil.setGender("2");
                }

                SharedUtil.setImId(userName);

                // NEW_TASK combined with CLEAR_TASK clears the back stack, so neither this screen
                // nor the earlier login screens can be returned to.
                ImproveInfo2Activity.this.startActivity(MainActivity2.starter(mContext, 0, false).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }

            @Override
            public void onError(int code, String error) {
                log.error("登录聊天服务器失败！" + error);
                // On failure the error is shown and DemoHelper logout is called. The user stays on
                // this screen and nothing is written to SharedUtil.
                reponseError("登录失败 " + error);
                DemoHelper.getInstance().logout();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }


    // 点击软键盘外部时 收起软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers hiding the keyboard. The event still goes to super, so the
        // touch guards and clicks keep working.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(ev, getCurrentFocus(), this);
        }

        return super.dispatchTouchEvent(ev);
    }
}
