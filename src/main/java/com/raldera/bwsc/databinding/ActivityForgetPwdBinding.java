/*
 * Binds the views of the activity_forget_pwd layout, a RelativeLayout-rooted screen, to typed
 * final fields. The inflate overloads inflate the layout without letting the inflater attach it,
 * optionally add it to the parent, and pass the root to bind. bind resolves twelve required ids in
 * a fixed order. It builds the instance only when all twelve are found; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing one. No nested bindings are
 * involved here, unlike the dynamic detail binding above.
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

public final class ActivityForgetPwdBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as RelativeLayout, the same object that bind cast
   * from its argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlayVideoForget;

  /**
   * forgetConfirm, forgetPwdReturn and rlCheckClick are bound as plain RelativeLayout containers.
   * Anything attached to them, such as click handling, goes on the container itself.
   */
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

  @NonNull
  public final RelativeLayout forgetPwdReturn;

  @NonNull
  public final TextView forgetSendCode;

  @NonNull
  public final LinearLayout llLoginTips;

  @NonNull
  public final RelativeLayout rlCheckClick;

  /**
   * Typed as the app's SrcScrollFrameLayout. findChildViewById casts to the requested type at the
   * assignment in bind, so a view of another class under R.id.scroll_framelayout fails there with
   * ClassCastException.
   */
  @NonNull
  public final SrcScrollFrameLayout scrollFramelayout;

  /**
   * Private; bind is the only caller and passes twelve non-null views plus the root.
   */
  private ActivityForgetPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPlayVideoForget, @NonNull RelativeLayout forgetConfirm,
      @NonNull EditText forgetInputCode, @NonNull EditText forgetInputNumber,
      @NonNull EditText forgetNewPwd, @NonNull ImageView forgetPwdCheck,
      @NonNull TextView forgetPwdPrivacy, @NonNull RelativeLayout forgetPwdReturn,
      @NonNull TextView forgetSendCode, @NonNull LinearLayout llLoginTips,
      @NonNull RelativeLayout rlCheckClick, @NonNull SrcScrollFrameLayout scrollFramelayout) {
    this.rootView = rootView;
    this.flPlayVideoForget = flPlayVideoForget;
    this.forgetConfirm = forgetConfirm;
    this.forgetInputCode = forgetInputCode;
    this.forgetInputNumber = forgetInputNumber;
    this.forgetNewPwd = forgetNewPwd;
    this.forgetPwdCheck = forgetPwdCheck;
    this.forgetPwdPrivacy = forgetPwdPrivacy;
    this.forgetPwdReturn = forgetPwdReturn;
    this.forgetSendCode = forgetSendCode;
    this.llLoginTips = llLoginTips;
    this.rlCheckClick = rlCheckClick;
    this.scrollFramelayout = scrollFramelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params are applied to the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout's root, not the parent. Attaching,
    // when requested, happens on the next lines, and bind always sees the correct root.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Twelve lookups follow, each overwriting id before searching. A break therefore leaves id
    // naming exactly the view that was not found.
    missingId: {
      id = R.id.fl_play_video_forget;
      FrameLayout flPlayVideoForget = ViewBindings.findChildViewById(rootView, id);
      if (flPlayVideoForget == null) {
        break missingId;
      }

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
      RelativeLayout forgetPwdReturn = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdReturn == null) {
        break missingId;
      }

      id = R.id.forget_send_code;
      TextView forgetSendCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetSendCode == null) {
        break missingId;
      }

      id = R.id.ll_login_tips;
      LinearLayout llLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTips == null) {
        break missingId;
      }

      id = R.id.rl_check_click;
      RelativeLayout rlCheckClick = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckClick == null) {
        break missingId;
      }

      id = R.id.scroll_framelayout;
      // Last lookup. Reaching the constructor call below proves that all twelve views exist with
      // the requested types.
      SrcScrollFrameLayout scrollFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollFramelayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails if the layout's top element is of another type,
      // even when every child lookup succeeded.
      return new ActivityForgetPwdBinding((RelativeLayout) rootView, flPlayVideoForget, forgetConfirm,
          forgetInputCode, forgetInputNumber, forgetNewPwd, forgetPwdCheck, forgetPwdPrivacy,
          forgetPwdReturn, forgetSendCode, llLoginTips, rlCheckClick, scrollFramelayout);
    }
    // Converts the numeric id into a readable name such as com.raldera.bwsc:id/forget_send_code,
    // so the exception points at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
