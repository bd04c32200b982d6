/*
 * Binds the views of the activity_user_setting_normal layout to typed final fields, so callers can
 * reach them without repeated lookups. A caller gets an instance either from inflate, which builds
 * the view tree from the layout and then hands it to bind, or by passing an already inflated tree
 * straight to bind. bind resolves each required id in a fixed sequence and wraps the included
 * header in its own binding. It then either returns a fully populated instance or throws, naming
 * the first id it could not find. The instance holds nothing beyond these view references and the
 * root returned by getRoot.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityUserSettingNormalBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same view given to bind, cast to RelativeLayout, so the
   * layout's top element must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the id of matching name; for example,
   * ivCloseAdvert comes from R.id.iv_close_advert. Every one is checked for null in bind before
   * the constructor runs.
   */
  @NonNull
  public final ImageView ivCloseAdvert;

  @NonNull
  public final RelativeLayout rlClearConversation;

  @NonNull
  public final RelativeLayout rlCloseAdvert;

  @NonNull
  public final RelativeLayout rlProfileBlacklist;

  @NonNull
  public final RelativeLayout rlSettingAboutUs;

  @NonNull
  public final RelativeLayout rlSettingCancelAccount;

  @NonNull
  public final RelativeLayout rlSettingCharges;

  @NonNull
  public final RelativeLayout rlSettingClear;

  @NonNull
  public final RelativeLayout rlSettingCommonProblem;

  @NonNull
  public final RelativeLayout rlSettingHiWord;

  @NonNull
  public final RelativeLayout rlSettingMessagePush;

  @NonNull
  public final RelativeLayout rlSettingPrivacy;

  @NonNull
  public final RelativeLayout rlSettingUpdatePwd;

  @NonNull
  public final RelativeLayout rlSettingUserAgreement;

  @NonNull
  public final RelativeLayout settingLoginOut;

  /**
   * Holds a binding for the included header layout rather than a raw view;
   * IncludeOneTitleHeadNormalBinding.bind fills in the header's own child fields.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding userSettingTop;

  /**
   * Declared last and looked up last in bind, after the header binding has already been built.
   */
  @NonNull
  public final RelativeLayout rlOpenTeenageMode;

  /**
   * Only bind calls this constructor, and only after every argument has passed its null check, so
   * no field ever holds null.
   */
  private ActivityUserSettingNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseAdvert, @NonNull RelativeLayout rlClearConversation,
      @NonNull RelativeLayout rlCloseAdvert, @NonNull RelativeLayout rlProfileBlacklist,
      @NonNull RelativeLayout rlSettingAboutUs, @NonNull RelativeLayout rlSettingCancelAccount,
      @NonNull RelativeLayout rlSettingCharges, @NonNull RelativeLayout rlSettingClear,
      @NonNull RelativeLayout rlSettingCommonProblem, @NonNull RelativeLayout rlSettingHiWord,
      @NonNull RelativeLayout rlSettingMessagePush, @NonNull RelativeLayout rlSettingPrivacy,
      @NonNull RelativeLayout rlSettingUpdatePwd, @NonNull RelativeLayout rlSettingUserAgreement,
      @NonNull RelativeLayout settingLoginOut,
      @NonNull IncludeOneTitleHeadNormalBinding userSettingTop, @NonNull RelativeLayout rlOpenTeenageMode) {
    this.rlOpenTeenageMode = rlOpenTeenageMode;
    this.rootView = rootView;
    this.ivCloseAdvert = ivCloseAdvert;
    this.rlClearConversation = rlClearConversation;
    this.rlCloseAdvert = rlCloseAdvert;
    this.rlProfileBlacklist = rlProfileBlacklist;
    this.rlSettingAboutUs = rlSettingAboutUs;
    this.rlSettingCancelAccount = rlSettingCancelAccount;
    this.rlSettingCharges = rlSettingCharges;
    this.rlSettingClear = rlSettingClear;
    this.rlSettingCommonProblem = rlSettingCommonProblem;
    this.rlSettingHiWord = rlSettingHiWord;
    this.rlSettingMessagePush = rlSettingMessagePush;
    this.rlSettingPrivacy = rlSettingPrivacy;
    this.rlSettingUpdatePwd = rlSettingUpdatePwd;
    this.rlSettingUserAgreement = rlSettingUserAgreement;
    this.settingLoginOut = settingLoginOut;
    this.userSettingTop = userSettingTop;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the result is left detached.
   */
  @NonNull
  public static ActivityUserSettingNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own root rather than parent;
    // here parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_setting_normal, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingNormalBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each lookup, so after a break it still
    // names the view that came back null.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, while full
    // success returns from inside it. The code after the block therefore runs only when a view is
    // missing.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, the exception reports the
      // first one in the sequence, e.g. iv_close_advert before rl_clear_conversation.
      id = R.id.iv_close_advert;
      // findChildViewById searches beneath rootView and returns null when no view there carries
      // the id.
      ImageView ivCloseAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAdvert == null) {
        break missingId;
      }

      id = R.id.rl_clear_conversation;
      RelativeLayout rlClearConversation = ViewBindings.findChildViewById(rootView, id);
      if (rlClearConversation == null) {
        break missingId;
      }

      id = R.id.rl_close_advert;
      RelativeLayout rlCloseAdvert = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseAdvert == null) {
        break missingId;
      }

      id = R.id.rl_profile_blacklist;
      RelativeLayout rlProfileBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileBlacklist == null) {
        break missingId;
      }

      id = R.id.rl_setting_about_us;
      RelativeLayout rlSettingAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_setting_cancel_account;
      RelativeLayout rlSettingCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingCancelAccount == null) {
        break missingId;
      }

      id = R.id.rl_setting_charges;
      RelativeLayout rlSettingCharges = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingCharges == null) {
        break missingId;
      }

      id = R.id.rl_setting_clear;
      RelativeLayout rlSettingClear = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingClear == null) {
        break missingId;
      }

      id = R.id.rl_setting_common_problem;
      RelativeLayout rlSettingCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingCommonProblem == null) {
        break missingId;
      }

      id = R.id.rl_setting_hi_word;
      RelativeLayout rlSettingHiWord = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingHiWord == null) {
        break missingId;
      }

      id = R.id.rl_setting_message_push;
      RelativeLayout rlSettingMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingMessagePush == null) {
        break missingId;
      }

      id = R.id.rl_setting_privacy;
      RelativeLayout rlSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_setting_update_pwd;
      RelativeLayout rlSettingUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingUpdatePwd == null) {
        break missingId;
      }

      id = R.id.rl_setting_user_agreement;
      RelativeLayout rlSettingUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingUserAgreement == null) {
        break missingId;
      }

      id = R.id.setting_login_out;
      RelativeLayout settingLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (settingLoginOut == null) {
        break missingId;
      }

      id = R.id.user_setting_top;
      // The include is fetched as a plain View because only its id is checked here. The nested
      // bind then resolves the include's children and throws its own missing-id error if one is
      // absent.
      View userSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (userSettingTop == null) {
        break missingId;
      }
      // This runs before rl_open_teenage_mode is checked, so a fault inside the header surfaces
      // even when that later view is also missing.
      IncludeOneTitleHeadNormalBinding binding_userSettingTop = IncludeOneTitleHeadNormalBinding.bind(userSettingTop);

      id = R.id.rl_open_teenage_mode;
      RelativeLayout rlOpenTeenageMode = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenTeenageMode == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. The argument order must match the
      // constructor's parameter list exactly, since most parameters share the RelativeLayout type
      // and a swap would still compile.
      return new ActivityUserSettingNormalBinding((RelativeLayout) rootView, ivCloseAdvert,
          rlClearConversation, rlCloseAdvert, rlProfileBlacklist, rlSettingAboutUs,
          rlSettingCancelAccount, rlSettingCharges, rlSettingClear, rlSettingCommonProblem,
          rlSettingHiWord, rlSettingMessagePush, rlSettingPrivacy, rlSettingUpdatePwd,
          rlSettingUserAgreement, settingLoginOut, binding_userSettingTop, rlOpenTeenageMode);
    }
    // Turns the failing integer id into its resource name in package:type/entry form, so the
    // message shows an entry such as id/iv_close_advert.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding here, so a partly filled instance is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
