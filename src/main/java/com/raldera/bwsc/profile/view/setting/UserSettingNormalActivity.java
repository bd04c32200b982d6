/*
 * Settings screen that routes each tapped row to one of four kinds of target: another screen, a
 * web page shown in ShowHtmlActivity, a local action (cache clearing or the notification toggle),
 * or one of three dialogs. initData must run first. It loads the access token that both the logout
 * and the account-deletion requests send, and it makes this activity the click listener for every
 * row. Logout goes through LoginOutDialog, and guests see BindPhoneDialog first. Account deletion
 * goes through CancelAccountDialog. Both logout and deletion end by clearing stored user info,
 * calling DemoHelper's logout and restarting at JoinYueMianActivity in a fresh task.
 */
package com.raldera.bwsc.profile.view.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.easeim.DemoHelper;
import com.raldera.bwsc.login.view.JoinYueMianActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.profile.presenter.UserSettingNormalPresenter;
import com.raldera.bwsc.profile.view.ShowHtmlActivity;
import com.raldera.bwsc.profile.view.authentication.BindPhoneNormalActivity;
import com.raldera.bwsc.profile.view.personal.TeenagerModeActivity;

import com.raldera.bwsc.databinding.ActivityUserSettingNormalBinding;
import com.raldera.bwsc.home.weidget.BindPhoneDialog;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.profile.widget.LoginOutDialog;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.profile.widget.CancelAccountDialog;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;

/**
 * description:用户设置
 */
public class UserSettingNormalActivity extends BaseNormalActivity<UserSettingNormalPresenter>
    implements CancelAccountDialog.OnStateClickListener, LoginOutDialog.OnStateClickListener {

  public static final Logger logger = LoggerFactory.getLogger(UserSettingNormalActivity.class);

  /**
   * Read from SharedUtil in initData, then passed to both the logout and the delete-account
   * requests.
   */
  public String access_token;
  /**
   * Created on the first guest logout tap and reused afterwards, so its listener is attached only
   * once.
   */
  public BindPhoneDialog phoneBindDialog;
  /**
   * Holds the cancel-account dialog. A new one is built on each tap of the cancel-account row, and
   * it reports back through onAccountCancel and onAccountSure.
   */
  public CancelAccountDialog progressDialog;
  /**
   * Logout confirmation, replaced on each showConfirmDialog call. It reports back through onCancel
   * and onSure.
   */
  public LoginOutDialog confirmDialog;

  public ActivityUserSettingNormalBinding binding;

  @Override
  public void onAccountCancel() {
    // Confirm callback of the cancel-account dialog: asks the presenter to unsubscribe the
    // account, using the token loaded in initData.
    presenter.unsubscribe(access_token);
  }

  @Override
  public void releaseResources() {
  }

  @Override
  public View createContentView() {
    binding=ActivityUserSettingNormalBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  public void dismissProgress() {
    // The null check covers the case where the cancel-account dialog was never opened.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  public void showProgress() {
    progressDialog = new CancelAccountDialog(context);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setDialogListener(this);
    progressDialog.setCancelable(true);//返回键可以取消
    progressDialog.show();
  }

  public final void showToast(String msg) {
    ToastUtil.show(context, msg);
  }

  @Override
  public UserSettingNormalPresenter createPresenter() {
    return new UserSettingNormalPresenter();
  }

  @Override
  public void onCancel() {
    dismissConfirmDialog();
  }

  @Override
  public void onSure() {
    // Steps run in a fixed order. The guest flag is read before clearUserInfo wipes stored data,
    // and the server logout gets the token held in the field. Then local state is cleared.
    // NEW_TASK together with CLEAR_TASK removes this activity and every earlier one, so back
    // cannot return to the signed-in screens.
    dismissConfirmDialog();
    boolean isGuest = SharedUtil.isGust();
    presenter.logout(access_token, isGuest);

    SharedUtil.clearUserInfo();
    Intent intent = new Intent(context, JoinYueMianActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    long curTime = System.currentTimeMillis() / 1000;

    // The token is nulled in its own call after the navigation intent is issued, while the
    // access_token field still holds the old value.
    SharedUtil.setToken(null);

    DemoHelper.getInstance().logout();

  }
  /**
   * 显示确认弹窗
   *
   * */
  public void showConfirmDialog() {
    confirmDialog = new LoginOutDialog(context);
    confirmDialog.setCanceledOnTouchOutside(false);
    confirmDialog.setDialogListener(this);
    confirmDialog.setCancelable(true);//返回键可以取消
    confirmDialog.show();
  }

  /**
   * 隐藏确认弹窗
   * */
  public void dismissConfirmDialog() {
    // Assumes showConfirmDialog has already created the dialog. It is called only from onCancel
    // and onSure, the callbacks of that dialog.
    confirmDialog.dismiss();
  }

  public void onDeleteAccountSuccess(BaseResponseBean data) {
    // Closes the cancel-account dialog first, then wipes local traces and sends the user to the
    // join screen in a fresh task, like onSure but without the presenter logout or the token
    // reset.
    dismissProgress();

    //清空环信会话显示
    for (String item : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
      // Passing true removes each conversation's messages as well as the conversation entry.
      EMClient.getInstance().chatManager().deleteConversation(item, true);
    }

    SharedUtil.clearUserInfo();

    Intent intent = new Intent(context, JoinYueMianActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    long curTime = System.currentTimeMillis() / 1000;
    DemoHelper.getInstance().logout();
  }


  @Override
  public void initData() {
    // Both the logout and the deletion requests read this field, so it must be loaded here first.
    access_token = SharedUtil.getAccessToken();
    // 头部
    binding.userSettingTop.tvOneTitle.setText(R.string.setting);
    binding.userSettingTop.icBack.setOnClickListener(this);
    binding.rlSettingCharges.setOnClickListener(this);
    binding.rlSettingUpdatePwd.setOnClickListener(this);
    binding.rlSettingMessagePush.setOnClickListener(this);
    binding.rlSettingCommonProblem.setOnClickListener(this);
    binding.rlSettingAboutUs.setOnClickListener(this);
    binding.rlSettingPrivacy.setOnClickListener(this);
    binding.rlSettingClear.setOnClickListener(this);
    binding.rlSettingUserAgreement.setOnClickListener(this);

    binding.rlSettingCancelAccount.setOnClickListener(this);
    binding.rlProfileBlacklist.setOnClickListener(this);
    binding.settingLoginOut.setOnClickListener(this);

    binding.ivCloseAdvert.setOnClickListener(this);
    binding.rlClearConversation.setOnClickListener(this);
    binding.rlOpenTeenageMode.setOnClickListener(this);
    String openNotify = SharedUtil.getOpenNotify();
    // A non-empty stored value means notifications are on, so the icon starts selected. An empty
    // or null value leaves it off.
    binding.ivCloseAdvert.setSelected(!TextUtils.isEmpty(openNotify));
  }


  public void showPhoneBindDialog() {
    // The timestamp is written on every call, even when the dialog is already visible.
    SharedUtil.setBindPhoneDialogTime(System.currentTimeMillis());
    if (phoneBindDialog == null) {
      phoneBindDialog = new BindPhoneDialog(this);
      phoneBindDialog.setCanceledOnTouchOutside(false);
      phoneBindDialog.setDialogListener(new BindPhoneDialog.BindPhoneDialogListener() {
        @Override
        public void onCancelClicked() {
          // Declining to bind still leads to the normal logout confirmation.
          phoneBindDialog.dismiss();
          showConfirmDialog();
        }

        @Override
        public void onBindClicked() {
          phoneBindDialog.dismiss();
          startActivity(new Intent(UserSettingNormalActivity.this, BindPhoneNormalActivity.class));
        }
      });
      phoneBindDialog.setCancelable(true);//返回键可以取消
    }
    // Prevents a second show call while the dialog is already on screen.
    if (!phoneBindDialog.isShowing()) {
      phoneBindDialog.show();
    }
  }

  @Override
  public void onAccountSure() {
    // Cancel side of the cancel-account dialog: it only closes the dialog, and no request is sent.
    dismissProgress();
  }

  public void reponseError(String msg) {

  }

  @Override
  public void onClick(View view) {
    // Dispatches on the tapped view's id. The last three branches have no return, but their ids
    // differ, so at most one runs per click.
    int viewId = view.getId();
    if (viewId == R.id.ic_back) {
      // 点击顶部返回
      finish();
      return;
    }
    if (viewId == R.id.rl_setting_charges) {
        navigateTo(ChargesNormActivity.class);
      return;
    }
    if (viewId == R.id.rl_setting_update_pwd) {
        navigateTo(UpdatePwdNormalActivity.class);
      return;
    }
    if (viewId == R.id.rl_setting_message_push) {
      navigateTo(com.raldera.bwsc.profile.view.setting.MessagePushNormalActivity.class);
      return;
    }

    if (viewId == R.id.rl_setting_common_problem) {
        // 点击常见问题
      Intent intent = new Intent(context, ShowHtmlActivity.class);
      // The page address comes from IHttpClient.page and travels as the strHtml extra, along with
      // a fixed display title.
      intent.putExtra("strHtml", IHttpClient.page("h5/common_problem-mobile.html"));
      intent.putExtra("title", "常见问题");
      startActivity(intent);
      return;
    }
    if (viewId == R.id.rl_setting_about_us) {
        // 关于我们
      navigateTo(AboutUsNormalActivity.class);
      return;
    }

    if (viewId == R.id.rl_setting_privacy) {
      Intent intent = new Intent(context, ShowHtmlActivity.class);
      intent.putExtra("strHtml", IHttpClient.page(getResources().getString(R.string.privacy_policy_html)));
      intent.putExtra("title", "用户隐私政策");
      startActivity(intent);
      return;
    }

    if (viewId == R.id.rl_setting_clear) {
        // 清除缓存
        String cacheSize;
        // On any exception the error toast is shown and the branch returns, so the success toast
        // never shows a null size. Otherwise the returned size string is placed in the message.
        try{
          cacheSize= HelperUtils.clearCache();
        }catch (Exception e){
          e.printStackTrace();
          cacheSize = null;
          showToast(getResources().getString(R.string.content_error));
          return;
        }
        showToast("已经成功清理"+cacheSize+"缓存");
      return;
    }
    if (viewId == R.id.rl_setting_user_agreement) {
      Intent intent = new Intent(context, ShowHtmlActivity.class);
      intent.putExtra("strHtml", IHttpClient.page(getResources().getString(R.string.user_agreement_html)));
      intent.putExtra("title", "用户使用协议");
      startActivity(intent);
      return;
    }
    if (viewId == R.id.rl_setting_cancel_account) {
      showProgress();
      return;
    }
    if (viewId == R.id.rl_profile_blacklist) {
      navigateTo(BlockListNormalActivity.class);
      return;
    }

    if (viewId == R.id.setting_login_out) {
        // Guests are first offered phone binding. Other users go straight to the logout
        // confirmation.
        if (SharedUtil.isGust()) {
            showPhoneBindDialog();
        } else {
            showConfirmDialog();
        }
        return;
    }

    if (viewId == R.id.iv_close_advert) {
      // Flips the stored flag and the icon together. For example, an icon that started selected
      // because "1" was stored now stores "" and becomes unselected, which initData will later
      // read back as off.
      if (binding.ivCloseAdvert.isSelected()) {
        SharedUtil.setOpenNotify("");
      } else {
        SharedUtil.setOpenNotify("1");
      }
      binding.ivCloseAdvert.setSelected(!binding.ivCloseAdvert.isSelected());
    }

    if (viewId == R.id.rl_clear_conversation) {
      startActivity(new Intent(context, ClearConversationActivity.class));
    }

    if (viewId == R.id.rl_open_teenage_mode) {
      startActivity(new Intent(context, TeenagerModeActivity.class));
    }
  }


}
