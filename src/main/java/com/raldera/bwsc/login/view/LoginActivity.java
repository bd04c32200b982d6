/*
 * Runs the login screen: two tabbed fragments for phone and password login, an agreement checkbox,
 * a guest login, and the steps that follow a successful server login. The pager adapter built in
 * the constructor reads titles and fragmentClasses, which initView fills after createContentView
 * has bound the views. onAuthTokenReceived saves the token and asks the presenter for the user.
 * handleLoginResult either sends a new user to ImproveInfoActivity or signs into the chat service.
 * A successful chat login copies the profile into SharedUtil, updates or inserts a local user row,
 * and opens MainActivity2.
 */
package com.raldera.bwsc.login.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.login.presenter.LoginPresenter;
import com.raldera.bwsc.profile.view.PrivacyPolicyActivity;
import com.raldera.bwsc.profile.view.UserAgreementActivity;
import com.snail.antifake.jni.EmulatorDetectUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import com.raldera.bwsc.databinding.ActivityLoginNormalBinding;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.room.rxjava3.EmptyResultSetException;
import com.raldera.bwsc.dao.EMMUser;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.message.widget.MyUserProvider;
import com.raldera.bwsc.utils.DeviceUUIDUtils;
import com.raldera.bwsc.utils.DeviceUtil;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.KeyboardUtils;
import com.raldera.bwsc.utils.PrivacyUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginActivity extends BaseActivity<LoginPresenter> {

    public static final Logger logger = LoggerFactory.getLogger(LoginActivity.class);

    /**
     * Set in createContentView and read by nearly every other method, so those methods all require
     * that call to have run first.
     */
    public ActivityLoginNormalBinding binding;

    /**
     * Holds the dialog from the latest showProgress call. dismissProgress closes only this
     * reference and does nothing when it is null.
     */
    public WaitingDialog progressDialog;

    /**
     * Tab titles in page order. Index i labels the fragment at fragmentClasses index i, and both
     * the pager adapter and the navigator take their page count from this list.
     */
    public ArrayList<String> titles = new ArrayList();

    /**
     * Classes that the pager adapter instantiates by reflection. releaseResources sets this field
     * to null, so that call must come only after the pager has stopped creating pages.
     */
    public ArrayList<Class<?>> fragmentClasses = new ArrayList<>();

    public FragmentPagerAdapter pagerAdapter;

    @Override
    public void releaseResources() {
        ArrayList<Class<?>> arrayList = this.fragmentClasses;
        if (arrayList != null) {
            arrayList.clear();
            this.fragmentClasses = null;
        }
    }

    @Override
    public View createContentView() {
        this.binding = ActivityLoginNormalBinding.inflate(this.getLayoutInflater());
        View root = binding.getRoot();
        ActivityLoginNormalBinding loginBinding = this.binding;

        // The activity handles all five clicks itself in onClick. Any other view id falls through
        // to the default branch.
        loginBinding.numberLoginCheck.setOnClickListener(this);
        loginBinding.imgLogoWx.setOnClickListener(this);
        loginBinding.numberLoginReturn.setOnClickListener(this);
        loginBinding.tvLoginGuest.setOnClickListener(this);
        loginBinding.tvRegister.setOnClickListener(this);

        return root;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard check runs once per gesture. The event is
        // always passed on to super, so child views still get it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboardOnTouchOutside(ev, this.getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void showToast(String msg) {
        ToastUtil.show(this.context, msg);
    }

    /**
     * Shows a toast and plays a 700 ms shake, repeated once, on the tips row. onClick repeats the
     * same steps inline for the logo tap.
     */
    public void showLoginNotAllowed() {
        this.showToast(this.getString(R.string.please_agreement));
        YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(this.binding.llLoginTips);
    }

    /**
     * The checkbox's selected state serves as the agreement flag. It is set by the tap toggle in
     * onClick and by initWechatCheck.
     */
    public boolean isLoginAllowed() {
        return this.binding.numberLoginCheck.isSelected();
    }

    @Override
    public void initData() {
        // initView needs the binding from createContentView. The keyboard listener reacts only
        // when the keyboard becomes visible and ignores its height.
        this.initView();
        this.initAgreementText();
        this.initWechatCheck();
        this.binding.keyboardLayout.setKeyboardListener((isVisible, keyboardHeight) -> {
            this.onKeyboardVisibilityChanged(isVisible, keyboardHeight);
        });
    }

    public void initView() {
        new LoginPwdFragment();
        // Titles are appended without clearing, unlike fragmentClasses below. initView should
        // therefore run only once per activity, or tabs would repeat.
        this.titles.add("手机号登录");
        this.titles.add("密码登录");

        // After clearing, the list holds exactly the two entries added below, in page order: phone
        // login at index 0 and password login at index 1.
        if (this.fragmentClasses != null) {
            this.fragmentClasses.clear();
        }
        this.fragmentClasses.add(LoginPhoneFragment.class);
        this.fragmentClasses.add( LoginPwdFragment.class);

        // The adapter is attached after both lists are filled, so its first getCount already sees
        // two pages.
        this.binding.myViewPager.setAdapter(this.pagerAdapter);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list by reporting zero tabs.
                if (titles == null) return 0;
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(HelperUtils.dp2px(context, 32.0f));
                indicator.setLineHeight(HelperUtils.dp2px(context, 3.0f));
                indicator.setColors(LoginActivity.this.getResources().getColor(R.color.color_673AB7));
                indicator.setRoundRadius(HelperUtils.dp2px(context, 3.0f));
                indicator.setMode(2);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(LoginActivity.this.getResources().getColor(R.color.white));
                titleView.setSelectedColor(LoginActivity.this.getResources().getColor(R.color.black));
                titleView.setText(titles.get(index));
                titleView.setTextSize(18.0f);
                // Tapping a title moves the pager to that index. ViewPagerHelper.bind below keeps
                // the indicator in step when the user swipes as well.
                titleView.setOnClickListener(v -> this.selectPage(index, v));
                return titleView;
            }

            private void selectPage(int index, View v) {
                LoginActivity.this.binding.myViewPager.setCurrentItem(index);
            }
        });
        this.binding.magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(this.binding.magicIndicator, this.binding.myViewPager);
    }

    /**
     * The token is saved through SharedUtil before loadLoginUser runs. getData must not be null,
     * or the first line throws.
     */
    public void onAuthTokenReceived(AuthTokenBean authTokenBean) {
        String accessToken = authTokenBean.getData().getAccess_token();
        SharedUtil.saveAuthToken(authTokenBean);

        presenter.loadLoginUser(accessToken);
    }

    private void onKeyboardVisibilityChanged(boolean isVisible, int keyboardHeight) {
        if (isVisible) {
            // Only the keyboard appearing triggers a scroll; hiding it leaves the scroll position
            // as it is.
            this.scrollToBottom();
        }
    }

    /**
     * Smoothly scrolls to the bottom of the scroll view once the keyboard is shown.
     */
    public final void scrollToBottom() {
        // The 100 ms post delays reading getBottom until after the current layout pass has run.
        binding.getRoot().postDelayed(new Runnable() {
            public final void run() {
                binding.getRoot().smoothScrollTo(0, binding.getRoot().getBottom());
            }
        }, 100L);
    }

    /**
     * Builds the sentence from R.string.agree_text with fixed offsets: characters 20 to 25 open
     * UserAgreementActivity, and characters 27 to 32 open PrivacyPolicyActivity, both coloured
     * #8262FF and not underlined. Editing the string resource without moving these offsets
     * misplaces the links.
     */
    public final void initAgreementText() {
        SpannableString agree = new SpannableString(this.getString(R.string.agree_text));
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openUserAgreement(LoginActivity.this, UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8262FF"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan serviceAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openPrivacyPolicy(LoginActivity.this, PrivacyPolicyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8262FF"));
                ds.setUnderlineText(false);
            }
        };
        // As in the join screen, flag 33 keeps each span from taking in text inserted at its
        // edges.
        agree.setSpan(privacyPolicySpan, 20, 26, 33);
        agree.setSpan(serviceAgreementSpan, 27, 33, 33);
        this.binding.numberLoginPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.numberLoginPrivacy.setText(agree);
    }

    /**
     * Selects the agreement checkbox numberLoginCheck when PrivacyUtils reports an earlier
     * agreement. It never clears the checkbox.
     */
    public void initWechatCheck() {
        if (PrivacyUtils.isAgreed(this)) {
            ImageView ivWechat = binding.numberLoginCheck;
            ivWechat.setSelected(true);
        }
    }

    /**
     * In this class it is reached through applyLoginInfo from the chat login callbacks. It loads
     * the local conversations, copies the profile into SharedUtil, and registers the contact with
     * MyUserProvider. It then queries the local user row, and the outcome of that query decides
     * between onUserLoaded and onUserLoadError.
     */
    public final void saveLoginInfo(String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage) {
        EMClient.getInstance().chatManager().loadAllConversations();
        logger.error("登录聊天服务器成功！");

        // Numbers are stored as strings by concatenating them with an empty string, so a userId of
        // 42 is stored as "42".
        SharedUtil.setUserId("" + userMessage.getUserId());
        SharedUtil.setAvatar(userMessage.getAvatar());
        SharedUtil.setNickName(userMessage.getNickName());
        SharedUtil.setBirthday(userMessage.getBron());
        SharedUtil.setUserCity(userMessage.getUserCity());
        SharedUtil.setJob(userMessage.getJob());
        SharedUtil.setHeight("" + userMessage.getHeight());
        SharedUtil.setWeight("" + userMessage.getWeight());
        SharedUtil.setVipTime(userMessage.getVipTime());
        SharedUtil.setGuest(userMessage.isGuest());
        SharedUtil.setAuthenticationType("" + userMessage.getAuthenticationType());

        // A sex value of 1 is stored as "1". Every other value, including 0, is stored as "2".
        if (userMessage.getSex() == 1) {
            SharedUtil.setSex("1");
        } else {
            SharedUtil.setSex("2");
        }

        SharedUtil.setChannel(userMessage.getChannel());
        SharedUtil.setHxId(hxId);

        MyUserProvider.getInstance().saveContact(hxId, userMessage.getNickName(), userMessage.getAvatar());

        // Without a composite disposable the local row is not queried or written at all. Adding
        // the subscription to it ties its disposal to the presenter's other subscriptions.
        if (presenter.getCompositeDisposable() != null) {
            final LoginActivity self = this;
            // The query runs on the io scheduler, and results are delivered on the main thread. An
            // EmptyResultSetException is routed through resumeOnEmpty, and any other error reaches
            // onUserLoadError.
            presenter.getCompositeDisposable().add(
                    DaoManager.getInstance(this.context)
                            .queryUser(hxId)
                            .onErrorResumeNext(throwable -> this.resumeOnEmpty(throwable))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    (Consumer<EMMUser>) user -> self.onUserLoaded(hxId, userMessage, user),
                                    (Consumer<Throwable>) throwable -> self.onUserLoadError(hxId, userMessage, throwable)
                            )
            );
        }
    }

    /**
     * Only a non-null row leads to a write. The fresh name, avatar and city are passed to
     * saveUserToDb, which runs DaoManager.updateUser.
     */
    private void onUserLoaded(String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage, EMMUser existingUser) {
        if (existingUser != null) {
            EMMUser updateUser = new EMMUser(hxId, userMessage.getNickName(), userMessage.getAvatar(), userMessage.getUserCity());
            this.saveUserToDb(updateUser);
        }
    }

    /**
     * Any error from the query ends here. A row is built from the same four values and passed to
     * updateUserInDb, which runs DaoManager.saveUser.
     */
    private void onUserLoadError(String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage, Throwable throwable) {
        EMMUser newUser = new EMMUser(hxId, userMessage.getNickName(), userMessage.getAvatar(), userMessage.getUserCity());
        this.updateUserInDb(newUser);
    }

    /**
     * Updates the cached row with the given entity. The completion callbacks are empty.
     */
    public void saveUserToDb(EMMUser user) {
        // With no composite disposable this call is skipped. A failed update goes only to the
        // empty onJoinSaveError and is not reported anywhere.
        if (presenter.getCompositeDisposable() != null) {
            presenter.getCompositeDisposable().add(DaoManager.getInstance(this).updateUser(user)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> LoginActivity.onJoinSaved(), (throwable) -> LoginActivity.onJoinSaveError(throwable))
            );
        }
    }

    /**
     * Runs DaoManager.saveUser on the io scheduler. A null user or a missing composite disposable
     * makes the call a no-op, and both outcomes end in empty handlers.
     */
    public void updateUserInDb(EMMUser user) {
        if (presenter.getCompositeDisposable() != null && user != null) {
            presenter.getCompositeDisposable().add(DaoManager.getInstance(this).saveUser(user).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> LoginActivity.onUpdateSuccess(), throwable -> LoginActivity.onUpdateError(throwable))
            );
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_logo_wx:
                logger.info("img_logo_wx:", "img_logo_wx");
                // Only the refusal is handled. With the checkbox selected, this tap does nothing
                // further.
                if (!this.binding.numberLoginCheck.isSelected()) {
                    this.showToast(this.getString(R.string.please_agreement));
                    YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(this.binding.llLoginTips);
                }
                break;
            case R.id.number_login_check: {
                ImageView ivAgreement = binding.numberLoginCheck;
                ivAgreement.setSelected(!ivAgreement.isSelected());
                break;
            }
            case R.id.number_login_return:
                this.finish();
                break;
            case R.id.tv_login_guest: {
                // The emulator check runs before showProgress, so a refused attempt never leaves a
                // dialog open.
                if (EmulatorDetectUtil.isEmulatorFromAll(this.getApplicationContext())) {
                    ToastUtil.show(this, "不能在模拟器上使用！");
                    return;
                }
                // This dialog is closed by dismissProgress in handleLoginResult for flag 0, or in
                // the chat login callbacks.
                this.showProgress();
                // deviceId carries a "jg_" prefix, while uniqueId comes from DeviceUUIDUtils. Both
                // are passed to guestLogin along with the fixed arguments "password", "guest" and
                // "android".
                String deviceId = "jg_" + DeviceUtil.getDeviceId(context);
                String uniqueId = DeviceUUIDUtils.getInstance().getUniqueId(context);
                DeviceUtil.getDeviceId(context);
                DeviceUtil.getImei(context);
                long versionCode = DeviceUtil.getAppVersionCode(context);
                String versionName = DeviceUtil.getAppVersionName(context);
                String brand = DeviceUtil.getDeviceBrand();
                String model = DeviceUtil.getDeviceModel();
                String systemVersion = DeviceUtil.getSystemVersion();
                String clientId = HelperUtils.getClientId(this);
                presenter.guestLogin("password", "guest", uniqueId, deviceId, "android", brand, model, systemVersion,
                        versionName, versionCode, clientId);
                break;
            }
            case R.id.tv_register:
                // Unlike the other navigation, registration opens on top of this screen, which
                // stays in the back stack.
                this.startActivity(new Intent(this, RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Sends the message to AccountCloseActivity as the "msg" extra. This screen is not finished.
     */
    public void openAccountClose(String msg) {
        Intent intent = new Intent(context, AccountCloseActivity.class);
        intent.putExtra("msg", msg);
        this.startActivity(intent);
    }

    public void showProgress() {
        // Each call creates a new dialog and replaces the stored reference.
        this.progressDialog = new WaitingDialog(context, true);
        progressDialog.show();
    }

    public void dismissProgress() {
        WaitingDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Posting to runOnUiThread lets this be called from any thread, such as the chat login's
     * onError callback.
     */
    public void reponseError(String error) {
        this.runOnUiThread(new Runnable() {
            public final void run() {
                ToastUtil.show(getViewContext(LoginActivity.this), error);
            }
        });
    }

    /**
     * messageFlag 0 stores only the user id and opens ImproveInfoActivity with the invite code.
     * Flags 1, 2 and 3 go on to the chat login. Any other value does nothing and leaves the
     * progress dialog showing.
     */
    public void handleLoginResult(LoginUserInfoBean loginUserInfoBean) {
        LoginUserInfoBean.DataDTO.UserMessageDTO userMessage = loginUserInfoBean.getData().getUserMessage();
        if (userMessage.getMessageFlag() == 0) {
            this.dismissProgress();
            SharedUtil.setUserId("" + userMessage.getUserId());
            String inviteCode = loginUserInfoBean.getData().getInviteCode();
            Intent intent = new Intent(this.context, ImproveInfoActivity.class);
            intent.putExtra("inviteCode", inviteCode);
            this.startActivity(intent);
            this.finish();
        } else if (userMessage.getMessageFlag() == 1 || userMessage.getMessageFlag() == 2 || userMessage.getMessageFlag() == 3) {
            // The id is concatenated with an empty string, so whatever type getHxId returns is
            // passed on in its string form.
            this.loginEasemob("" + loginUserInfoBean.getData().getHxId(), userMessage);
        }
    }

    /**
     * Signs into the chat service with hxId. Success and error code 200 both store the profile
     * through applyLoginInfo, open MainActivity2 on page 0 with the saved mode, and finish. Any
     * other code shows "登录失败" plus the error through reponseError.
     */
    public final void loginEasemob(String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage) {
        EMClient.getInstance().login(hxId, "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {
            public void onSuccess() {
                // The dialog is dismissed before the activity finishes, so it does not outlive the
                // window it was shown in.
                dismissProgress();
                applyLoginInfo(LoginActivity.this, hxId, userMessage);
                Intent intent = MainActivity2.createIntentForPageAndMode
                        (LoginActivity.getActivityContext(LoginActivity.this), 0, SharedUtil.getMode());
                LoginActivity.this.startActivity(intent);
                LoginActivity.this.finish();
            }

            public void onProgress(int progress, String status) {
            }

            public void onError(int code, String error) {
                logger.error("登录聊天服务器失败！" + error);
                dismissProgress();
                // Code 200 is handled like success, as the log line in the else branch reports.
                if (code != 200) {
                    reponseError("登录失败" + error);
                } else {
                    logger.error("用户已经登录了 --登录聊天服务器成功！");
                    applyLoginInfo(LoginActivity.this, hxId, userMessage);
                    Intent intent = MainActivity2.createIntentForPageAndMode(LoginActivity.this, 0, SharedUtil.getMode());
                    LoginActivity.this.startActivity(intent);
                    LoginActivity.this.finish();
                }
            }
        });
    }

    /**
     * The adapter is created here so it already exists when initView sets it on the pager. getItem
     * builds a fresh fragment from fragmentClasses through its no-argument constructor and wraps
     * the two checked exceptions in RuntimeException. getCount and getPageTitle read titles, so
     * both lists must stay the same length.
     */
    public LoginActivity() {
        super();
        this.pagerAdapter = new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                try {
                    return (Fragment) fragmentClasses.get(position).newInstance();
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InstantiationException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

        };
    }


    /**
     * Empty completion and error handlers for the two database writes, so neither outcome triggers
     * any further action.
     */
    public static void onJoinSaveError(Throwable throwable) {
    }

    public static void onJoinSaved() {
    }

    public static void onUpdateError(Throwable throwable) {
    }

    public static void onUpdateSuccess() {
    }

    /**
     * Only an EmptyResultSetException is turned into a null result. Any other error is passed on unchanged to
     * the subscriber's error callback.
     */
    public static SingleSource resumeOnEmpty(Throwable throwable) {
        return throwable instanceof EmptyResultSetException ? Single.just((Object) null) : Single.error(throwable);
    }


    /**
     * getViewContext and getActivityContext both return the inherited context field unchanged.
     */
    public static Context getViewContext(LoginActivity loginActivity) {
        return loginActivity.context;
    }

    /**
     * Both helpers are used by the span click handlers and only delegate to navigateTo with the
     * given screen class.
     */
    public static void openUserAgreement(LoginActivity loginActivity, Class<?> activityClass) {
        loginActivity.navigateTo(activityClass);
    }

    public static void openPrivacyPolicy(LoginActivity loginActivity, Class<?> activityClass) {
        loginActivity.navigateTo(activityClass);
    }

    /**
     * Forwards to saveLoginInfo, which lets the anonymous EMCallBack reach it through the activity
     * instance.
     */
    public static void applyLoginInfo(LoginActivity loginActivity, String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage) {
        loginActivity.saveLoginInfo(hxId, userMessage);
    }

    public static Context getActivityContext(LoginActivity loginActivity) {
        return loginActivity.context;
    }

    public static Logger getLogger() {
        return logger;
    }

    /**
     * Each accessor returns the field of the given instance directly, so the lists returned are
     * the live ones and changes to them affect the pager.
     */
    public static ActivityLoginNormalBinding getBinding(LoginActivity loginActivity) {
        return loginActivity.binding;
    }

    public static ArrayList<String> getTitles(LoginActivity loginActivity) {
        return loginActivity.titles;
    }

    public static ArrayList<Class<?>> getFragmentClasses(LoginActivity loginActivity) {
        return loginActivity.fragmentClasses;
    }

}
