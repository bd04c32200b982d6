/*
 * Binds the activity_user_setting layout: an ImageView, twelve RelativeLayout rows and an included
 * title header under a RelativeLayout root. inflate builds the tree and delegates to bind. bind
 * looks up the fourteen views one after another in field order, wraps the header in
 * IncludeOneTitleHeadBinding and passes all fifteen references to the private constructor. The
 * first id that finds no view ends the lookups and becomes the subject of a NullPointerException,
 * so no partly filled instance is ever returned. Callers use getRoot for the content view and the
 * public final fields to reach each row.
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

/**
 * Every view field is final and assigned once in the constructor, so none can be swapped later.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivCloseAdvert and rlCloseAdvert come from separate ids, so the image and its row are distinct
   * views.
   */
  @NonNull
  public final ImageView ivCloseAdvert;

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
  public final RelativeLayout rlSettingMessagePush;

  @NonNull
  public final RelativeLayout rlSettingPrivacy;

  @NonNull
  public final RelativeLayout rlSettingUpdatePwd;

  @NonNull
  public final RelativeLayout rlSettingUserAgreement;

  /**
   * Unlike the rl-prefixed rows, this one is found by the id setting_login_out; its type is still
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout settingLoginOut;

  @NonNull
  public final IncludeOneTitleHeadBinding userSettingTop;

  /**
   * The parameter order matches the field order and the order of the lookups in bind; adding a
   * view means changing all three together.
   */
  private ActivityUserSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseAdvert, @NonNull RelativeLayout rlCloseAdvert,
      @NonNull RelativeLayout rlProfileBlacklist, @NonNull RelativeLayout rlSettingAboutUs,
      @NonNull RelativeLayout rlSettingCancelAccount, @NonNull RelativeLayout rlSettingCharges,
      @NonNull RelativeLayout rlSettingClear, @NonNull RelativeLayout rlSettingCommonProblem,
      @NonNull RelativeLayout rlSettingMessagePush, @NonNull RelativeLayout rlSettingPrivacy,
      @NonNull RelativeLayout rlSettingUpdatePwd, @NonNull RelativeLayout rlSettingUserAgreement,
      @NonNull RelativeLayout settingLoginOut, @NonNull IncludeOneTitleHeadBinding userSettingTop) {
    this.rootView = rootView;
    this.ivCloseAdvert = ivCloseAdvert;
    this.rlCloseAdvert = rlCloseAdvert;
    this.rlProfileBlacklist = rlProfileBlacklist;
    this.rlSettingAboutUs = rlSettingAboutUs;
    this.rlSettingCancelAccount = rlSettingCancelAccount;
    this.rlSettingCharges = rlSettingCharges;
    this.rlSettingClear = rlSettingClear;
    this.rlSettingCommonProblem = rlSettingCommonProblem;
    this.rlSettingMessagePush = rlSettingMessagePush;
    this.rlSettingPrivacy = rlSettingPrivacy;
    this.rlSettingUpdatePwd = rlSettingUpdatePwd;
    this.rlSettingUserAgreement = rlSettingUserAgreement;
    this.settingLoginOut = settingLoginOut;
    this.userSettingTop = userSettingTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root rather than parent; attachToParent
    // true then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Each step sets id first, so a break leaves id holding the failing lookup; reordering these
    // steps changes which id is reported when several are missing.
    missingId: {
      id = R.id.iv_close_advert;
      ImageView ivCloseAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAdvert == null) {
        break missingId;
      }

      id = R.id.rl_close_advert;
      RelativeLayout rlCloseAdvert = ViewBindings.findChildViewById(rootView, id);
      // A null result from findChildViewById means no view with that id exists below rootView.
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
      // The header is looked up as a plain View, and only its wrapped binding is kept.
      View userSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (userSettingTop == null) {
        break missingId;
      }
      // The wrapping happens after all thirteen other lookups, as the last step before
      // construction.
      IncludeOneTitleHeadBinding binding_userSettingTop = IncludeOneTitleHeadBinding.bind(userSettingTop);

      // The cast requires a RelativeLayout root; with any other type this throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityUserSettingBinding((RelativeLayout) rootView, ivCloseAdvert,
          rlCloseAdvert, rlProfileBlacklist, rlSettingAboutUs, rlSettingCancelAccount,
          rlSettingCharges, rlSettingClear, rlSettingCommonProblem, rlSettingMessagePush,
          rlSettingPrivacy, rlSettingUpdatePwd, rlSettingUserAgreement, settingLoginOut,
          binding_userSettingTop);
    }
    // When several views are missing, only the first in lookup order is named. For example, if
    // both iv_close_advert and setting_login_out are absent, the message names
    // com.raldera.bwsc:id/iv_close_advert.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break; a successful bind always returns from inside the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
