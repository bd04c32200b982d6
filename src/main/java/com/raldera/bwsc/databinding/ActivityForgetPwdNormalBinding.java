/*
 * Binds the views of the activity_forget_pwd_normal layout, whose root is a ScrollView, to typed
 * final fields. inflate inflates the layout without letting the inflater attach it, optionally
 * attaches it to a parent by hand, and passes the root to bind. bind resolves sixteen required ids
 * in a fixed order and builds the instance only when all of them are present. Several ids match
 * those in ActivityForgetPwdBinding, but their view types and the root type differ. Code written
 * against one of these bindings therefore cannot be used on the other without change.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.login.widget.KeyboardLayout;

public final class ActivityForgetPwdNormalBinding implements ViewBinding {
  /**
   * Typed ScrollView here, unlike the RelativeLayout root of ActivityForgetPwdBinding, and
   * returned as such by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout forgetConfirm;

  @NonNull
  public final EditText forgetInputCode;

  @NonNull
  public final EditText forgetInputNumber;

  @NonNull
  public final EditText forgetNewPwd;

  @NonNull
  public final ImageView forgetPwdCheck;

  @NonNull
  public final TextView forgetPwdPrivacy;

  /**
   * Typed ImageView, while ActivityForgetPwdBinding binds the same forget_pwd_return id as a
   * RelativeLayout. Handlers written for one screen's type do not compile against the other.
   */
  @NonNull
  public final ImageView forgetPwdReturn;

  @NonNull
  public final TextView forgetSendCode;

  /**
   * line1, line2 and line3 are required like every other field. Removing any of them from the
   * layout makes bind throw instead of leaving the field empty.
   */
  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final RelativeLayout line3;

  @NonNull
  public final LinearLayout llLoginTips;

  @NonNull
  public final ImageView pwdLoginEyes;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvForget;

  /**
   * Bound from R.id.keyboard rather than an id matching the field name, and typed as the app's
   * KeyboardLayout.
   */
  @NonNull
  public final KeyboardLayout keyboardLayout;

  private ActivityForgetPwdNormalBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout forgetConfirm, @NonNull EditText forgetInputCode,
      @NonNull EditText forgetInputNumber, @NonNull EditText forgetNewPwd,
      @NonNull ImageView forgetPwdCheck, @NonNull TextView forgetPwdPrivacy,
      @NonNull ImageView forgetPwdReturn, @NonNull TextView forgetSendCode,
      @NonNull RelativeLayout line1, @NonNull RelativeLayout line2, @NonNull RelativeLayout line3,
      @NonNull LinearLayout llLoginTips, @NonNull ImageView pwdLoginEyes, @NonNull TextView tv86,
      @NonNull TextView tvForget, @NonNull KeyboardLayout keyboardLayout) {
    // Assignment order has no effect: every final field is set before the constructor returns, and
    // nothing reads them in between.
    this.keyboardLayout = keyboardLayout;
    this.rootView = rootView;
    this.forgetConfirm = forgetConfirm;
    this.forgetInputCode = forgetInputCode;
    this.forgetInputNumber = forgetInputNumber;
    this.forgetNewPwd = forgetNewPwd;
    this.forgetPwdCheck = forgetPwdCheck;
    this.forgetPwdPrivacy = forgetPwdPrivacy;
    this.forgetPwdReturn = forgetPwdReturn;
    this.forgetSendCode = forgetSendCode;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llLoginTips = llLoginTips;
    this.pwdLoginEyes = pwdLoginEyes;
    this.tv86 = tv86;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the ScrollView root rather than the parent, which bind
    // requires for its cast.
    View root = inflater.inflate(R.layout.activity_forget_pwd_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Sixteen views are required. The first one not found ends the block with id still naming it,
    // so a layout missing several views reports only the earliest in this order.
    missingId: {
      // Lookups run in declaration order, starting with forget_confirm and ending with keyboard.
      // That order decides which id the exception names when several views are absent.
      id = R.id.forget_confirm;
      RelativeLayout forgetConfirm = ViewBindings.findChildViewById(rootView, id);
      if (forgetConfirm == null) {
        break missingId;
      }

      id = R.id.forget_input_code;
      EditText forgetInputCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetInputCode == null) {
        break missingId;
      }

      id = R.id.forget_input_number;
      EditText forgetInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (forgetInputNumber == null) {
        break missingId;
      }

      id = R.id.forget_new_pwd;
      EditText forgetNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetNewPwd == null) {
        break missingId;
      }

      id = R.id.forget_pwd_check;
      ImageView forgetPwdCheck = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdCheck == null) {
        break missingId;
      }

      id = R.id.forget_pwd_privacy;
      TextView forgetPwdPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdPrivacy == null) {
        break missingId;
      }

      id = R.id.forget_pwd_return;
      ImageView forgetPwdReturn = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdReturn == null) {
        break missingId;
      }

      id = R.id.forget_send_code;
      TextView forgetSendCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetSendCode == null) {
        break missingId;
      }

      id = R.id.line1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      RelativeLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_login_tips;
      LinearLayout llLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTips == null) {
        break missingId;
      }

      id = R.id.pwd_login_eyes;
      ImageView pwdLoginEyes = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginEyes == null) {
        break missingId;
      }

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // The requested type is KeyboardLayout, so a plain view under R.id.keyboard fails the cast
      // at this assignment.
      KeyboardLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ScrollView, after all
      // sixteen child lookups have succeeded.
      return new ActivityForgetPwdNormalBinding((ScrollView) rootView, forgetConfirm, forgetInputCode,
          forgetInputNumber, forgetNewPwd, forgetPwdCheck, forgetPwdPrivacy, forgetPwdReturn,
          forgetSendCode, line1, line2, line3, llLoginTips, pwdLoginEyes, tv86, tvForget, keyboardLayout);
    }
    // For example, a layout lacking tv_86 yields com.raldera.bwsc:id/tv_86 in the message,
    // provided every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
