/*
 * Runs a two-page profile-completion screen: page one collects sex, nickname and an avatar, page
 * two collects birthday, invite code, a personality tag and a city, and a completed profile ends
 * in a chat login and local persistence. onClick validates input and hands requests to the
 * presenter. The public methods that take beans (showInfoPage, uploadAvatar,
 * onRandomNicknameLoaded, onInfoSubmitted, loginWithUserInfo) are entry points for results and are
 * never called inside the class. Fields such as male, avatarUrl, birthday, inviteCode,
 * uploadFileName, longitude and latitude carry state between clicks and callbacks. Location is
 * requested at creation and again when page two opens; it fills the city field and the
 * coordinates. After chat login, saveLoginInfo writes profile values to SharedUtil and updates or
 * inserts the local user row.
 */
package com.raldera.bwsc.login.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.RandomNicknameBean;
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.login.presenter.ImproveInfoPresenter;
import com.luck.picture.lib.entity.LocalMedia;
import com.snail.antifake.jni.EmulatorDetectUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.raldera.bwsc.databinding.ActivityImproveInfoNormalBinding;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.room.rxjava3.EmptyResultSetException;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.raldera.bwsc.dao.EMMUser;
import com.raldera.bwsc.login.widget.UploadFailedTipDialog;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.message.widget.MyUserProvider;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.CompressUtils;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.KeyboardUtils;
import com.raldera.bwsc.utils.PickerViewUtils;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Both form pages live in one binding: linearLayout1 and linearLayout2 are switched between
 * VISIBLE and GONE rather than being separate screens, so back navigation is handled by hand in
 * onBackPressed and the improve_return branch.
 */
public class ImproveInfoActivity extends BaseNormalActivity<ImproveInfoPresenter> {


    /**
     * Inflated in createContentView; initData and every handler read views through it, so it has
     * to exist before either runs.
     */
    private ActivityImproveInfoNormalBinding binding;
    /**
     * Replaced by a new WaitingDialog on each showLoadingDialog call. dismissLoadingDialog calls
     * it directly, so a dialog must have been shown at least once before any dismissal path runs.
     */
    private WaitingDialog loadingDialog;

    private static final Logger logger = LoggerFactory.getLogger(ImproveInfoActivity.class);
    /**
     * Set to "warn" or "error" by handleUploadResult. If a response carries both, "error" wins
     * because it is assigned second. Passed to UploadFailedTipDialog when the status icon is
     * clicked, and null until then.
     */
    private String uploadStatus;
    /**
     * Boxed so that null can mean no sex chosen: true is male, false is female. initData clicks
     * the male button, so it becomes true as soon as data is initialised.
     */
    private Boolean male;
    /**
     * Local cropped-image path. It is read only to decide whether a sex switch may replace the
     * avatar view with the default placeholder.
     */
    private String avatarPath;
    /**
     * Remote avatar address, set only after an upload reports a url or the server already holds
     * the file. Both tv_next and submit require it when male is false.
     */
    private String avatarUrl;
    /**
     * Output of CompressUtils.getUploadPath. It is the lookup key into the keys and urls maps of
     * the pre-upload result, so it must not change between the pre-upload request and
     * uploadAvatar.
     */
    private String uploadFileName;
    /**
     * Read once in initData and reused by most requests; the nickname check reads
     * SharedUtil.getToken() again instead.
     */
    private String accessToken;

    private UploadFailedTipDialog uploadDialog;
    /**
     * Both coordinates stay 0.0 until updateLocation runs. Submit still sends them, turned into
     * text such as "0.0".
     */
    private double longitude;
    private double latitude;
    @Override
    public ImproveInfoPresenter createPresenter() {
        return new ImproveInfoPresenter();
    }

    /**
     * Runs the DAO update on the IO scheduler and observes on main; both callbacks are empty, so
     * the result is ignored. The subscription joins the presenter's composite disposable, and when
     * that composite is null the update is skipped entirely.
     */
    public void updateUser(EMMUser user) {
        if (mPresenter.getCompositeDisposable() != null) {
            mPresenter.getCompositeDisposable().add(DaoManager.getInstance(ImproveInfoActivity.this).updateUser(user)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                    }, throwable -> {
                        // 异常回调
                    }));
        }
    }

    /**
     * Same pattern as updateUser, but a null user is also skipped, so no insert subscription is
     * created for it.
     */
    public void insertUser(EMMUser user) {
        if (mPresenter.getCompositeDisposable() != null && user != null) {
            mPresenter.getCompositeDisposable().add(DaoManager.getInstance(ImproveInfoActivity.this).saveUser(user)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // 4. 数据库插入成功回调
                    }, throwable -> {
                        // 5. 异常回调
                    }));
        }
    }
    /**
     * Removes the shared listener so no further location callbacks write to the binding after
     * release. The waiting dialog is dismissed only if it is still showing.
     */
    @Override
    public void releaseResources() {
        if(this.locationManager!=null){
            this.locationManager.removeUpdates(locationListener);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissLoadingDialog();
        }
    }

    @Override
    public View createContentView() {
        binding = ActivityImproveInfoNormalBinding.inflate(getLayoutInflater());

        // Every interactive view reports to this activity's onClick, which dispatches by view id.
        binding.improveReturn.setOnClickListener(this);
        binding.linearLayout1.rlImproveMan.setOnClickListener(this);
        binding.linearLayout1.rlImproveWoman.setOnClickListener(this);
        binding.linearLayout1.improveUserHead.setOnClickListener(this);
        binding.linearLayout1.imgRandomNickname.setOnClickListener(this);
        binding.linearLayout1.improveUserState.setOnClickListener(this);
        binding.linearLayout1.tvNext.setOnClickListener(this);
        binding.linearLayout1.tvRandomNickname.setOnClickListener(this);
        binding.linearLayout2.rlImproveAge.setOnClickListener(this);
        binding.linearLayout2.rlImproveBtn.setOnClickListener(this);
        binding.linearLayout2.etImproveCity.setOnClickListener(this);


        // With fine permission already granted, location starts at once. Otherwise PermissionX
        // asks, and its result callback calls requestLocation when anything was granted.
        if (HelperUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocation();
        } else {
            this.requestLocationPermission();
        }

        return binding.getRoot();
    }

    /**
     * Uses the hxId as the chat user name and passes it on with the user message block.
     */
    public void loginWithUserInfo(LoginUserInfoBean bean) {
        LoginUserInfoBean.DataDTO.UserMessageDTO userMessageDTO = bean.getData().getUserMessage();
        String userName = bean.getData().getHxId();
        loginChat(userName, userMessageDTO);
    }

    /**
     * Success and error code 200 (already logged in) take the same path: dismiss the dialog,
     * saveLoginInfo, then open MainActivity2 on page 0 with the stored page mode. Any other error
     * shows "登录失败" followed by the error text.
     */
    public final void loginChat(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO userMessageDTO) {
        // 3. 执行登录操作
        logger.error( "登录环信的userName " + userName);
        EMClient.getInstance().login(userName, "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                // Dismissed before the profile is saved and the next screen opens, so the blocking
                // dialog doesn't outlive this screen.
                dismissLoadingDialog();
                // 4. 登录成功回调
                saveLoginInfo(userName, userMessageDTO);
                Intent intent = MainActivity2.createIntentForPageAndMode(context, 0, SharedUtil.getPageMode());
                startActivity(intent);
            }

            @Override
            public void onProgress(int progress, String status) {
                // 登录进度回调（可选）
            }

            @Override
            public void onError(int code, String error) {
                dismissLoadingDialog();
                // 5. 登录失败回调
                logger.error("登录聊天服务器失败！" + error);
                /*错误码200表示用户已经登录*/
                if (code == 200) {
                    logger.error( "用户已经登录了 --登录聊天服务器成功！");
                    saveLoginInfo(userName, userMessageDTO);
                    Intent intent = MainActivity2.createIntentForPageAndMode(context, 0, SharedUtil.getPageMode());
                    startActivity(intent);

                } else {
                    // The dialog was already dismissed above, so reponseError only shows the toast
                    // here; its isShowing check skips a second dismissal.
                    reponseError("登录失败" + error);
                }
            }
        });
    }

    /**
     * Shows the message first, then dismisses the loading dialog only when one is visible. This
     * makes it usable from paths that may or may not have shown a dialog.
     */
    public void reponseError(String msg) {
        showMessage(msg);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissLoadingDialog();
        }
    }

    /**
     * Under the InputFilter contract, returning "" replaces the inserted text with nothing and
     * returning null keeps it. Only a source that is exactly one space is blocked; a paste such as
     * "a b" passes because its source is the whole string.
     */
    private final InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> {
        if (source.equals(" ")) { // 阻止空格输入
            return "";
        }
        return null;
    };
    @Override
    public void initData() {
        accessToken=SharedUtil.getToken();
        // Both typed fields start non-focusable; the sex click handlers enable them, so nothing
        // can be typed before a sex is chosen.
        binding.linearLayout1.etImproveNameInput.setFocusableInTouchMode(false);
        binding.linearLayout2.etImproveInvoteCode.setFocusableInTouchMode(false);

        // 从Intent获取邀请码参数
        // 获取从Activity启动时传入的邀请码参数
        Intent intent = getIntent();
        // When the launching intent carries an invite code, the field is filled and the sex
        // handlers leave it non-focusable, so it stays read-only. Submit then uses this value
        // rather than the field text.
        inviteCode = intent.getStringExtra("inviteCode");
        if (!TextUtils.isEmpty(inviteCode)) {
            // 邀请码不为空，设置到输入框并禁用手动输入
            binding.linearLayout2.etImproveInvoteCode.setText(inviteCode);
            binding.linearLayout2.etImproveInvoteCode.setFocusableInTouchMode(false); // 禁用焦点
        }
        /*编辑框请先选择性别*/
        binding.linearLayout1.etImproveNameInput.setOnTouchListener((v, event) -> {
            // Returning true consumes the touch so the field never gains focus; once male is set,
            // false lets normal handling run.
            if (male == null) {
                showMessage("请先选择性别");
                return true;
            }
            return false;
        });
        binding.linearLayout2.etImproveInvoteCode.setOnTouchListener((v, event) -> {
            if (male == null) {
                showMessage("请先选择性别");
                return true;
            }
            return false;
        });
        // setFilters replaces the view's whole filter list with just the space filter.
        binding.linearLayout2.etImproveInvoteCode.setFilters(new InputFilter[]{spaceFilter});

        binding.linearLayout2.etImproveInvoteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filter out CJK ideographs
                if (s.length() > 0) {
                    // Each match is deleted from the Editable in place. Changing the text inside
                    // afterTextChanged calls the watcher again, so ideographs that shift into an
                    // already visited index are removed by that nested call. For example, "a中文"
                    // loses 中 here and 文 in the nested pass.
                    for (int i = 0; i < s.length(); i++) {
                        char ch = s.charAt(i);
                        // Check for CJK unified ideographs (U+4E00 - U+9FFF)
                        if ((ch >= 0x4E00 && ch <= 0x9FFF)) {
                            s.delete(i, i + 1);
                        }
                    }
                }

            }
        });
        // callOnClick runs the male branch of onClick as if tapped. This sets male to true, shows
        // the male placeholder and makes the fields focusable.
        binding.linearLayout1.rlImproveMan.callOnClick();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On page two, back returns to page one instead of closing; this mirrors the improve_return
     * branch of onClick.
     */
    @Override
    public void onBackPressed() {
        /*判断是否是第二页，如果是则返回第一页，否则退出当前的activity*/
        if (binding.linearLayout2.getRoot().getVisibility() == View.VISIBLE) {
            /*调转到第一页的代码*/
            binding.linearLayout1.getRoot().setVisibility(View.VISIBLE);
            binding.linearLayout2.getRoot().setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set only through setBirthday from the date picker; while null, submit stops with
     * "请选择您的出生日期".
     */
    private String birthday;
    /**
     * Comes from the intent in initData. When non-empty, it locks the invite field and overrides
     * any typed code on submit.
     */
    private String inviteCode;
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Turned into "male" or "female" from the male flag in each branch that sends it to the
        // presenter.
        String sex;
        if (id == R.id.improve_return) {
            if (binding.linearLayout2.getRoot().getVisibility() == View.VISIBLE) {
                binding.linearLayout1.getRoot().setVisibility(View.VISIBLE);
                binding.linearLayout2.getRoot().setVisibility(View.GONE);
            } else {
                this.finish();
            }
        } else if (id == R.id.rl_improve_man) {
            /*点击的是男*/

            male = true;
            binding.linearLayout1.rlImproveMan.setBackground(getDrawable(R.drawable.personal_information_male_selected_button_background));
            binding.linearLayout1.tvImproveMan.setTextColor(getColor(R.color.color_3E3D66));
            binding.linearLayout1.rlImproveWoman.setBackground(getDrawable(R.drawable.personal_information_female_button_background));
            binding.linearLayout1.tvImproveWoman.setTextColor(getColor(R.color.color_5C5D6F));

            binding.linearLayout1.etImproveNameInput.setFocusableInTouchMode(true);
            // The invite field is unlocked only when no code came from the intent, so a preset
            // code stays fixed.
            if (TextUtils.isEmpty(inviteCode)) {
                // 邀请码为空时允许手动输入
                binding.linearLayout2.etImproveInvoteCode.setFocusableInTouchMode(true);
            }
            // The placeholder changes only when no photo was picked, so a chosen avatar survives
            // switching sex.
            if (TextUtils.isEmpty(avatarPath)) {
                binding.linearLayout1.improveUserHead.setImageResource(R.drawable.person_information_male_avatar);
            }
        } else if (id == R.id.rl_improve_woman) {
            /*点击的是女*/

            male = false;
            binding.linearLayout1.rlImproveWoman.setBackground(getDrawable(R.drawable.personal_information_female_selected_button_background));
            binding.linearLayout1.tvImproveWoman.setTextColor(getColor(R.color.color_FF487C));
            binding.linearLayout1.rlImproveMan.setBackground(getDrawable(R.drawable.personal_information_female_button_background));
            binding.linearLayout1.tvImproveMan.setTextColor(getColor(R.color.color_5C5D6F));
            binding.linearLayout1.etImproveNameInput.setFocusableInTouchMode(true);
            if (TextUtils.isEmpty(inviteCode)) {
                // 邀请码为空时允许手动输入
                binding.linearLayout2.etImproveInvoteCode.setFocusableInTouchMode(true);
            }
            if (TextUtils.isEmpty(avatarPath)) {
                binding.linearLayout1.improveUserHead.setImageResource(R.drawable.img_personal_information_header_female);
            }
        } else if (id == R.id.improve_user_head) {
            /*上传图片*/
            PictureSelectorUtils.getInstance().open(this);
            PictureSelectorUtils.getInstance().setListener
                    (new PictureSelectorUtils.PicSelectorListener() {
                        @Override
                        public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                String realPath = "";
                                //这个cutPath就是剪裁压缩后的地址

                                String cutPath = result.get(0).getCutPath();
                                avatarPath = result.get(0).getCutPath();
                                /*加载图片缩略图*/
                                UploadFileUtil.loadImage(ImproveInfoActivity.this,
                                        cutPath,
                                        R.drawable.img_temp_photo_small,
                                        R.drawable.img_temp_photo_small,
                                        binding.linearLayout1.improveUserHead
                                );
                                // The crop path is resolved as a Uri to a real file path; when
                                // that comes back empty, the crop path itself is passed to
                                // CompressUtils.
                                realPath = HelperUtils.getPath(context, Uri.parse(cutPath));
                                if (!TextUtils.isEmpty(realPath)) {
                                    /*文件路径 Path*/
                                    uploadFileName = CompressUtils.getUploadPath(realPath);
                                } else {
                                    /*文件路径 Path*/
                                    uploadFileName = CompressUtils.getUploadPath(cutPath);
                                }
                                // If reading the file fails, md5 stays null and the bean is still
                                // sent with a null signature.
                                String md5 = null;
                                try {
                                    /*文件签名 MD5*/
                                    md5 = BinaryUtil.calculateBase64Md5(uploadFileName);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // A one-file pre-upload under the "avatar" category; uploadAvatar
                                // handles the keys and urls that answer it.
                                List<OssPreUploadFileBean> files = new ArrayList<>();
                                files.add(new OssPreUploadFileBean(uploadFileName, md5));

                                // The dialog is non-cancelable and stays up until a dismissal path
                                // such as uploadAvatar or its callbacks runs.
                                showLoadingDialog();
                                mPresenter.uploadOssFiles(accessToken, "avatar", files);
                            }
                        }

                        @Override
                        public void onPicSelectorCancel() {
                            /*无操作*/
                        }
                    });
        } else if (id == R.id.tv_next) {
            // Page-one checks run in order: sex, nickname, then an avatar for female users. Only
            // then does the server nickname check run; showInfoPage reveals page two when its
            // response code is 200.
            if(male==null){
                showMessage("请先选择性别");
                return;
            }
            if(male){
                sex ="male";
            }else{
                sex ="female";
            }
            Editable text = binding.linearLayout1.etImproveNameInput.getText();
            if (TextUtils.isEmpty(text)) {
                showMessage("请输入您的昵称");
                return;
            }
            String nickName = text.toString();
            // avatarUrl is set only after a successful upload or a server-side match, so a female
            // user whose picked photo failed to upload is still blocked.
            if (!male && TextUtils.isEmpty(avatarUrl)) {
                /*当性别是女的时候头像地址是必填的*/
                showMessage("请上传您的头像");
                return;
            }
            mPresenter.verifyNickname(sex, SharedUtil.getToken(), nickName);
        } else if (id == R.id.rl_improve_age) {
            if (this.male == null) {
                showMessage("请先选择性别");
                return;
            }
            /*选择时间*/
            showDatePicker();

        } else if (id == R.id.rl_improve_btn) {
            // The emulator check runs before any field validation, so on an emulator nothing else
            // is checked or sent.
            if (EmulatorDetectUtil.isEmulatorFromAll(this.getApplicationContext())) {
                ToastUtil.show(this.getApplicationContext(),"不能在模拟器上使用！");
                return;
            }
            if (male == null) {
                showMessage("请先选择性别");
                return;
            }
            if (male) {
                sex = "male";
            } else {
                sex = "female";
            }
            if (TextUtils.isEmpty(birthday)) {
                showMessage("请选择您的出生日期");
                return;
            }
            Editable text = binding.linearLayout1.etImproveNameInput.getText();
            if (TextUtils.isEmpty(text)) {
                showMessage("请输入您的昵称");
                return;
            }
            String nickName = text.toString();
            if (!male) {
                /*当性别是女的时候头像地址是必填的*/
                if (TextUtils.isEmpty(avatarUrl)) {
                    showMessage("请上传您的头像");
                    return;
                }
            }


            // Choosing the invite code, for example: intent code "ABC" gives "ABC"; no intent code
            // and typed "  x1 " gives "x1"; an empty field gives "".
            String code;
            if (TextUtils.isEmpty(inviteCode)) {
                Editable editable = binding.linearLayout2.etImproveInvoteCode.getText();
                if (TextUtils.isEmpty(editable)) {
                    code = "";
                } else {
                    code = editable.toString().trim();
                }
            } else {
                code = inviteCode;
            }

            // The etImproveWechatNo field supplies the personality tag; a null Editable becomes
            // "".
            Editable personalityText = binding.linearLayout2.etImproveWechatNo.getText();
            String personalityTag;
            if (personalityText == null) {
                personalityTag = "";
            } else {
                personalityTag = personalityText.toString();
            }

            // The city is required. It is filled either by the city picker or by updateLocation
            // from a geocoded address.
            String city = binding.linearLayout2.etImproveCity.getText().toString();
            if (TextUtils.isEmpty(city)) {
                showMessage("请选择城市");
                return;
            }
            // Concatenating a double gives its decimal text, e.g. 116.4 becomes "116.4"; with no
            // fix this sends "0.0".
            String longitudeText = longitude + "";//经度
            String latitudeText = latitude + "";

            showLoadingDialog();
            mPresenter.completeUserInfo(accessToken, sex, avatarUrl, nickName, birthday, code, personalityTag, city, longitudeText, latitudeText);
        } else if (id == R.id.improve_user_state) {
            // Opens the tip dialog with the current upload status, which is null if no warn or
            // error was recorded.
            showUploadDialog(uploadStatus);
        } else if (id == R.id.img_random_nickname || id == R.id.tv_random_nickname) {
            /*随机昵称*/
            if (male == null) {
                showMessage("请先选择性别");
                return;
            }
            if (male) {
                sex = "male";
            } else {
                sex = "female";
            }
            // onRandomNicknameLoaded fills the nickname field with the result.
            mPresenter.fetchRandomNickname(sex, accessToken);

        }else if (id == R.id.et_improve_city) {
            // The picked value overwrites any city text that location lookup filled in earlier.
            PickerViewUtils.getInstance().showCityPicker(context, new PickerViewUtils.PickerCallback() {
                @Override
                public void onPicked(String selected) {
                    binding.linearLayout2.etImproveCity.setText(selected);
                }
            });
        }


    }

    public final void showDatePicker() {

        PickerViewUtils.getInstance().showDatePicker(
                context,
                selectedDate -> {
                    setBirthday(selectedDate);
                });
    }

    /**
     * Keeps the picked string for submit and shows it in the age row, which takes text here.
     */
    private void setBirthday(String selectedDate) {
        this.birthday = selectedDate;
        binding.linearLayout2.rlImproveAge.setText(selectedDate);
    }

    /**
     * Only code 200 moves to page two; any other code leaves page one as is, with no message.
     * Location is requested again, so the city can be filled once page two is visible.
     */
    public void showInfoPage(BaseResponseBean bean) {
        if (bean.getCode()==200){
            binding.linearLayout1.getRoot().setVisibility(View.GONE);
            binding.linearLayout2.getRoot().setVisibility(View.VISIBLE);
            if (HelperUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestLocation();
            } else {
                this.requestLocationPermission();
            }

        }
    }

    /**
     * Any non-null bean, whatever its code, triggers loading the logged-in user, which leads
     * toward loginWithUserInfo.
     */
    public void onInfoSubmitted(BaseResponseBean bean) {
        if (bean != null) {
            mPresenter.loadLoginUser(accessToken);
        }
    }


    /**
     * Only ACTION_DOWN is checked for hiding the keyboard; every event still goes to super, so
     * views keep receiving touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboardOnTouchOutside(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Empty or missing keys mean the server already has this file, so its url is taken from urls
     * by uploadFileName. Otherwise the key for that name and the whole result bean go to
     * UploadFileUtil.upload.
     */
    public void uploadAvatar(OssPreUploadResultBean ossPreUploadResultBean) {
        Map<String, String> keys = ossPreUploadResultBean.getKeys();
        Map<String, String> urls = ossPreUploadResultBean.getUrls();
        if (keys == null || keys.isEmpty()) {
            //服务器已有该文件，直接取地址
            this.dismissLoadingDialog();
            // If urls lacks the name, avatarUrl becomes null and a female submit stays blocked.
            avatarUrl = urls.get(this.uploadFileName);
        } else {
            //未上传过该图片，执行OSS上传逻辑
            String key = keys.get(this.uploadFileName);
            UploadFileUtil.upload(
                    this.uploadFileName,
                    key,
                    ossPreUploadResultBean,
                    new UploadFileUtil.ImageUploadCallback() {

                        @Override
                        public void onSuccess(String result) {
                            // Parsing with a raw HashMap class gives a map of JSON values in which
                            // numbers come back as Double, which is why code is read as Object.
                            // For example, {"code":500} yields 500.0, which becomes "500".
                            Map<String, String> response = new Gson().fromJson(result, new HashMap<String, String>().getClass());
                            String url = response.get("url");
                            String warn = response.get("warn");
                            String error = response.get("error");
                            String msg = response.get("message");
                            Object codeValue = ((Map<?, ?>) response).get("code");
                            // A string code such as "500" is used as it is; a numeric code is cut
                            // to its int value before becoming text.
                            String code = codeValue instanceof Number ? String.valueOf(((Number) codeValue).intValue()) : (String) codeValue;
                            // The toast goes through runOnUiThread, which runs it directly when
                            // already on the main thread. avatarUrl is assigned only when a url is
                            // present.
                            if(!TextUtils.isEmpty(url)){
                                runOnUiThread(() -> showUploadSuccess());
                                avatarUrl = url;
                                logger.error("-------url----------"+url);
                            }
                            // Runs after every success response, including one with a url, so the
                            // dialog is always dismissed and any warn or error flag is shown.
                            runOnUiThread(() -> handleUploadResult(warn, error,code,msg));
                        }

                        // Warn and error are checked separately; when both are present, the error
                        // icon and status replace the warn ones. Only code 500 produces a toast:
                        // the server message, or "未知错误" when it is empty.
                        private void handleUploadResult(String warnMsg, String errorMsg,String code,String errMsg) {
                            dismissLoadingDialog();
                            if (!TextUtils.isEmpty(warnMsg)) {
                                binding.linearLayout1.improveUserState.setVisibility(View.VISIBLE);
                                binding.linearLayout1.improveUserState.setImageResource(R.drawable.info_warn);
                                uploadStatus="warn";

                            }
                            if (!TextUtils.isEmpty(errorMsg)) {
                                binding.linearLayout1.improveUserState.setVisibility(View.VISIBLE);
                                binding.linearLayout1.improveUserState.setImageResource(R.drawable.info_error);
                                uploadStatus="error";
                            }
                                /*上传失败触发*/
                            if(!TextUtils.isEmpty(code)){
                                if(Integer.parseInt(code)==500){
                                    if (!TextUtils.isEmpty(errMsg)) {
                                        //提示错误原因
                                        showMessage(errMsg);
                                    }else{
                                        showMessage("未知错误");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure() {
                            // Dismisses the dialog on the callback's own thread, then posts the
                            // failure toast to the UI thread.
                            dismissLoadingDialog();
                            runOnUiThread(() -> showUploadFailed());
                        }

                        private void showUploadSuccess() {
                            showMessage("头像上传成功！");
                        }

                        private void showUploadFailed() {
                            showMessage("图片上传失败！ 请重新上传");
                        }
                    });
        }
    }

    /**
     * Dismisses only the most recently created dialog, since showLoadingDialog replaces the field
     * each time.
     */
    public void dismissLoadingDialog() {
        loadingDialog.dismiss();
    }

    /**
     * Non-cancelable, so back or an outside touch can't close it; only a dismissal path can.
     */
    public void showLoadingDialog() {
        loadingDialog = new WaitingDialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public final void showMessage(String msg) {
        ToastUtil.show(context,msg);
    }

    /**
     * Assigned inside requestLocationUpdates and null until then; releaseResources checks for that
     * before removing updates.
     */
    private LocationManager locationManager;
    /**
     * 位置变化监听
     */
    private GpsLocationListener locationListener = new GpsLocationListener();

    /**
     * Picks an enabled provider through Criteria (fine accuracy, low power, no speed, altitude or
     * cost), falling back to the first enabled provider. It needs both fine and coarse permission;
     * otherwise it asks with request code 301 and returns. It then registers updates every 3000 ms
     * or 1 m and applies the last known fix at once. Any exception is swallowed.
     */
    public void requestLocationUpdates(Context context,LocationListener listener) {
        try {

            this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            //获取更好的服务
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            //设置是否要求速度
            criteria.setSpeedRequired(false);
            //设置省电模式
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            //设置是否需要海拔信息
            criteria.setAltitudeRequired(false);
            //设置是否允许产生费用
            criteria.setCostAllowed(false);
            //获取最佳的定位方式
            String provider = locationManager.getBestProvider(criteria, true);
            //没有最佳方式时取第一个可用的定位方式
            if (provider == null) {
                List<String> list = locationManager.getProviders(true);
                if (list != null && list.size() > 0) {
                    provider = list.get(0);
                }
            }
            // With no enabled provider at all, nothing is registered and the coordinates stay at
            // 0.0.
            if (TextUtils.isEmpty(provider)) {
                return;
            }

            // 检查定位权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 动态请求定位权限
                ActivityCompat.requestPermissions(ImproveInfoActivity.this,
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        },
                        301);
                // The permission result arrives in onRequestPermissionsResult, which calls this
                // method again once both permissions are granted.
                return;
            }

            // 设置LocationListener
            locationManager.requestLocationUpdates(provider, 3000L, 1f, listener);
            // 获取最后一次的位置信息
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                // 显示位置信息
                updateLocation(location);
            } else {
                // 位置为空，请求周期位置监听
                locationManager.requestLocationUpdates(provider, 3000L, 1f, listener);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles only request code 301. Both permissions granted restarts location updates. Any other
     * result, including an empty array from a cancelled prompt, toasts "缺少权限" and closes the
     * activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 301) {
            if (grantResults.length > 0) {
                int fineResult = grantResults[0];
                getPackageManager();
                // Index 0 is fine and index 1 is coarse, matching the order of the array in the
                // request.
                if (fineResult == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "申请权限", Toast.LENGTH_LONG).show();
                    try {
                        requestLocationUpdates(getApplicationContext(), locationListener);
                        return;
                    } catch (SecurityException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
            Toast.makeText(this, "缺少权限", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * An inner class so its callback can reach updateLocation on this activity; only
     * onLocationChanged acts, and the provider and status callbacks do nothing.
     */
    public class GpsLocationListener implements LocationListener {
        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onLocationChanged(Location location) {
            // 获取最新的位置信息，并更新到UI显示
            updateLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    /**
     * Coordinates are always stored. The city field changes only when the geocoded address is
     * non-empty, and then its compound drawables are cleared.
     */
    public void updateLocation(Location location) {
        this.longitude = location.getLongitude();
        this.latitude = location.getLatitude();
        String address = HelperUtils.getAddress(getApplicationContext(), location);
        logger.error("定位地址：" + address);
        if (!TextUtils.isEmpty(address)) {
            binding.linearLayout2.etImproveCity.setText(address);
            binding.linearLayout2.etImproveCity.setCompoundDrawables(null,null,null,null);
        }
    }

    /**
     * Asks only for fine location. The explain and forward-to-settings handlers do nothing with
     * their scope; the final callback decides whether location starts.
     */
    public final void requestLocationPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .onExplainRequestReason((scope, grantedList, isAllGranted) ->
                        onPermissionsGranted(scope, grantedList, isAllGranted)
                )
                .onForwardToSettings((scope, deniedList) ->
                        onPermissionsDenied(scope, deniedList)
                )
                .request((allGranted, grantedList, deniedList) ->
                        onPermissionsChecked(allGranted, grantedList, deniedList)
                );
    }

    private static void onPermissionsDenied(ForwardScope scope, List<String> deniedList) {

    }

    private static void onPermissionsGranted(ExplainScope scope, List<String> grantedList, boolean isAllGranted) {

    }

    /**
     * Any granted entry starts location. With a single requested permission, this matches
     * allGranted.
     */
    private void onPermissionsChecked(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (grantedList.size() > 0) {
            this.requestLocation();
        }
    }

    /**
     * Requires both the permission and an enabled location service; when the service is off, it
     * quietly does nothing and the city must be picked by hand.
     */
    public void requestLocation() {

        //判断是否已有定位权限
        if (HelperUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

            //判断定位服务是否开启
            if (HelperUtils.isLocationEnabled(this)) {
                //调用位置监听

                requestLocationUpdates(getApplicationContext(), locationListener);
            }
        }
    }

    /**
     * Builds a new dialog on each call and blocks dismissal by back or an outside touch, so the
     * dialog itself must offer a way to close.
     */
    public void showUploadDialog(String warn) {
        uploadDialog = new UploadFailedTipDialog(ImproveInfoActivity.this,warn);
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setCancelable(false);
        uploadDialog.show();
    }
    /**
     * An empty nickname leaves whatever is already typed in place.
     */
    public void onRandomNicknameLoaded(RandomNicknameBean bean) {
        String nickName=bean.getData().getNickname();
        logger.error( "-------nickName----------"+nickName);
        if (!TextUtils.isEmpty(nickName)) {
            binding.linearLayout1.etImproveNameInput.setText(nickName);
        }
    }

    /**
     * Loads chat conversations, then writes the profile to SharedUtil and registers the nickname
     * and avatar with MyUserProvider under the chat name. Sex 1 is saved as "1" and any other
     * value as "2". A query for the local user then decides between updating and inserting.
     */
    public final void saveLoginInfo(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO userMessageDTO) {
        EMClient.getInstance().chatManager().loadAllConversations();
        logger.error( "登录聊天服务器成功！");

        logger.error("{出生日期}---------" + userMessageDTO.getBron());
        logger.error("{会员}---------" + userMessageDTO.getVipTime());
        SharedUtil.saveUserId(userMessageDTO.getUserId() + "");/*保存用户数字id*/
        SharedUtil.saveAvatarThumbnail(userMessageDTO.getAvatarThumbnail());/*头像缩略图*/
        SharedUtil.saveNickName(userMessageDTO.getNickName());/*保存用户昵称*/
        SharedUtil.saveBirthday(userMessageDTO.getBron());/*出生时间*/

        SharedUtil.saveCity(userMessageDTO.getUserCity());/*地址*/
        SharedUtil.saveJob(userMessageDTO.getJob());/*职业*/
        SharedUtil.saveVipTime(userMessageDTO.getVipTime());/*会员到期时间*/
        SharedUtil.saveAuthenticationType(userMessageDTO.getAuthenticationType() + "");/*身份认证类型*/
        SharedUtil.savePhoneNumber(userMessageDTO.getPhoneNumber());/*手机号*/
        SharedUtil.saveMessageFlag(userMessageDTO.getMessageFlag());
        if (userMessageDTO.getSex() == 1) {
            SharedUtil.saveSex("1");
        } else {
            SharedUtil.saveSex("2");
        }/*当前用户性别*/
        SharedUtil.saveChannel(userMessageDTO.getChannel());
        SharedUtil.saveHxUserName(userName); /* 环信用户名 */
        MyUserProvider.getInstance().put(userName, userMessageDTO.getNickName(), userMessageDTO.getAvatar());

        if (mPresenter.getCompositeDisposable() != null) {
            // EmptyResultSetException is turned into a value instead of an error. Every other
            // error reaches the error consumer, which inserts a row built from the login data.
            mPresenter.getCompositeDisposable().add(DaoManager.getInstance(context).queryUser(userName)
                    .onErrorResumeNext(throwable -> {
                        // 查询出错时，EmptyResultSetException 返回一个 null 元素
                        if (throwable instanceof EmptyResultSetException) {
                            return Single.just(null);
                        }
                        return Single.error(throwable); // 其他异常不吞掉
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                        // 查询到用户后的处理
                        onLocalUserSaved(userName, userMessageDTO, user);
                    }, throwable -> {
                        // 查询失败时插入用户
                        onLocalUserSaveFailed(userName, userMessageDTO, throwable);
                    }));
        }
    }

    /**
     * An existing row is updated with fresh nickname, avatar and city; a null user leads to no
     * write here.
     */
    private void onLocalUserSaved(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO userMessageDTO,EMMUser user) {
        if (user != null) {
            updateUser(new EMMUser(userName, userMessageDTO.getNickName(),
                    userMessageDTO.getAvatar(), userMessageDTO.getUserCity()));
        }
    }

    /**
     * Every query failure except EmptyResultSetException ends here, so a failed lookup always leads to
     * inserting a new entity built from the login data.
     */
    private void onLocalUserSaveFailed(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO userMessageDTO,Throwable throwable) {
        insertUser(new EMMUser(userName, userMessageDTO.getNickName(),
                userMessageDTO.getAvatar(), userMessageDTO.getUserCity()));
    }
}
