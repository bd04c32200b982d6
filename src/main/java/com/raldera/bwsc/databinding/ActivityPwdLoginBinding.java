/*
 * Binds the activity_pwd_login layout, exposing its thirteen child views as typed final fields on
 * a RelativeLayout root. The fields include two EditText inputs, three RelativeLayout views and a
 * SrcScrollFrameLayout. No child is wrapped in a nested binding, so each field is the view itself.
 * The two inflate methods both route through bind, which finds all thirteen views in a fixed
 * order. It passes them to the private constructor, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.login.widget.SrcScrollFrameLayout;

public final class ActivityPwdLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlayVideoPwd;

  @NonNull
  public final LinearLayout llPwdLoginTips;

  /**
   * Typed as RelativeLayout rather than Button, and bind requires the found view to be one;
   * pwdLoginReturn and rlCheckClick are typed the same way.
   */
  @NonNull
  public final RelativeLayout pwdLoginBtn;

  @NonNull
  public final ImageView pwdLoginCheck;

  @NonNull
  public final ImageView pwdLoginEyes;

  @NonNull
  public final TextView pwdLoginForgetpwd;

  @NonNull
  public final EditText pwdLoginInputNumber;

  @NonNull
  public final EditText pwdLoginInputPwd;

  @NonNull
  public final TextView pwdLoginNotpwd;

  @NonNull
  public final TextView pwdLoginPrivacy;

  @NonNull
  public final RelativeLayout pwdLoginReturn;

  @NonNull
  public final RelativeLayout rlCheckClick;

  /**
   * bind only checks that this view is present and is a SrcScrollFrameLayout; it calls nothing on
   * it.
   */
  @NonNull
  public final SrcScrollFrameLayout scrollFramelayout;

  private ActivityPwdLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPlayVideoPwd, @NonNull LinearLayout llPwdLoginTips,
      @NonNull RelativeLayout pwdLoginBtn, @NonNull ImageView pwdLoginCheck,
      @NonNull ImageView pwdLoginEyes, @NonNull TextView pwdLoginForgetpwd,
      @NonNull EditText pwdLoginInputNumber, @NonNull EditText pwdLoginInputPwd,
      @NonNull TextView pwdLoginNotpwd, @NonNull TextView pwdLoginPrivacy,
      @NonNull RelativeLayout pwdLoginReturn, @NonNull RelativeLayout rlCheckClick,
      @NonNull SrcScrollFrameLayout scrollFramelayout) {
    this.rootView = rootView;
    this.flPlayVideoPwd = flPlayVideoPwd;
    this.llPwdLoginTips = llPwdLoginTips;
    this.pwdLoginBtn = pwdLoginBtn;
    this.pwdLoginCheck = pwdLoginCheck;
    this.pwdLoginEyes = pwdLoginEyes;
    this.pwdLoginForgetpwd = pwdLoginForgetpwd;
    this.pwdLoginInputNumber = pwdLoginInputNumber;
    this.pwdLoginInputPwd = pwdLoginInputPwd;
    this.pwdLoginNotpwd = pwdLoginNotpwd;
    this.pwdLoginPrivacy = pwdLoginPrivacy;
    this.pwdLoginReturn = pwdLoginReturn;
    this.rlCheckClick = rlCheckClick;
    this.scrollFramelayout = scrollFramelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only provides layout params. With
    // attachToParent true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The thirteen lookups run in the order below, and id is set before each one, so a break
    // reports the first gap. For example, if pwd_login_eyes is missing, the four views before it
    // are found, the fifth lookup breaks, and the remaining eight are never searched.
    missingId: {
      id = R.id.fl_play_video_pwd;
      // findChildViewById returns whatever type the assignment asks for. A view with this id but a
      // different class therefore fails with a ClassCastException, not with the missing-view
      // exception.
      FrameLayout flPlayVideoPwd = ViewBindings.findChildViewById(rootView, id);
      if (flPlayVideoPwd == null) {
        break missingId;
      }

      id = R.id.ll_pwd_login_tips;
      LinearLayout llPwdLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llPwdLoginTips == null) {
        break missingId;
      }

      id = R.id.pwd_login_btn;
      RelativeLayout pwdLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginBtn == null) {
        break missingId;
      }

      id = R.id.pwd_login_check;
      ImageView pwdLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginCheck == null) {
        break missingId;
      }

      id = R.id.pwd_login_eyes;
      ImageView pwdLoginEyes = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginEyes == null) {
        break missingId;
      }

      id = R.id.pwd_login_forgetpwd;
      TextView pwdLoginForgetpwd = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginForgetpwd == null) {
        break missingId;
      }

      id = R.id.pwd_login_input_number;
      EditText pwdLoginInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginInputNumber == null) {
        break missingId;
      }

      id = R.id.pwd_login_input_pwd;
      EditText pwdLoginInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginInputPwd == null) {
        break missingId;
      }

      id = R.id.pwd_login_notpwd;
      TextView pwdLoginNotpwd = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginNotpwd == null) {
        break missingId;
      }

      id = R.id.pwd_login_privacy;
      TextView pwdLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.pwd_login_return;
      RelativeLayout pwdLoginReturn = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginReturn == null) {
        break missingId;
      }

      id = R.id.rl_check_click;
      RelativeLayout rlCheckClick = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckClick == null) {
        break missingId;
      }

      id = R.id.scroll_framelayout;
      SrcScrollFrameLayout scrollFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollFramelayout == null) {
        break missingId;
      }

      // Cast the root only after every child is found, so a missing child is reported before a
      // root of the wrong type would be.
      return new ActivityPwdLoginBinding((RelativeLayout) rootView, flPlayVideoPwd, llPwdLoginTips,
          pwdLoginBtn, pwdLoginCheck, pwdLoginEyes, pwdLoginForgetpwd, pwdLoginInputNumber,
          pwdLoginInputPwd, pwdLoginNotpwd, pwdLoginPrivacy, pwdLoginReturn, rlCheckClick,
          scrollFramelayout);
    }
    // Reached only through a break, and turns id into its resource name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
