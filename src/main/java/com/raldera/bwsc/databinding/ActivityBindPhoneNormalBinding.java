/*
 * Binds the views of the activity_bind_phone_normal layout to typed fields, including a nested
 * binding for an included header. The inflate overloads inflate the layout, optionally attach it
 * to a parent, and pass the root to bind. bind checks ten IDs in a fixed order and constructs the
 * instance only when all are present. For the include, it hands the found view to
 * IncludeOneTitleHeadNormalBinding.bind and stores that nested binding instead of the raw view.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityBindPhoneNormalBinding implements ViewBinding {
  /**
   * The layout root given to bind, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edUpdatePwdCode;

  @NonNull
  public final EditText edUpdatePwdMumber;

  @NonNull
  public final EditText edUpdatePwdPwd;

  @NonNull
  public final TextView rlUpdatePwdBtn;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvUpdatePwdSendCode;

  /**
   * A nested binding, not a view; the header's own widgets are reached through it.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding updatePwdTop;

  /**
   * view1, view2 and view4 are typed as plain View, so any widget class under these IDs satisfies
   * the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  private ActivityBindPhoneNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edUpdatePwdCode, @NonNull EditText edUpdatePwdMumber,
      @NonNull EditText edUpdatePwdPwd, @NonNull TextView rlUpdatePwdBtn, @NonNull TextView tv86,
      @NonNull TextView tvUpdatePwdSendCode, @NonNull IncludeOneTitleHeadNormalBinding updatePwdTop,
      @NonNull View view1, @NonNull View view2, @NonNull View view4) {
    this.rootView = rootView;
    this.edUpdatePwdCode = edUpdatePwdCode;
    this.edUpdatePwdMumber = edUpdatePwdMumber;
    this.edUpdatePwdPwd = edUpdatePwdPwd;
    this.rlUpdatePwdBtn = rlUpdatePwdBtn;
    this.tv86 = tv86;
    this.tvUpdatePwdSendCode = tvUpdatePwdSendCode;
    this.updatePwdTop = updatePwdTop;
    this.view1 = view1;
    this.view2 = view2;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachment happens below, and only if asked. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bind_phone_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the error path, with id still set to the ID that failed.
    missingId: {
      id = R.id.ed_update_pwd_code;
      EditText edUpdatePwdCode = ViewBindings.findChildViewById(rootView, id);
      if (edUpdatePwdCode == null) {
        break missingId;
      }

      id = R.id.ed_update_pwd_mumber;
      EditText edUpdatePwdMumber = ViewBindings.findChildViewById(rootView, id);
      if (edUpdatePwdMumber == null) {
        break missingId;
      }

      id = R.id.ed_update_pwd_pwd;
      EditText edUpdatePwdPwd = ViewBindings.findChildViewById(rootView, id);
      if (edUpdatePwdPwd == null) {
        break missingId;
      }

      id = R.id.rl_update_pwd_btn;
      TextView rlUpdatePwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdatePwdBtn == null) {
        break missingId;
      }

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tv_update_pwd_send_code;
      TextView tvUpdatePwdSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePwdSendCode == null) {
        break missingId;
      }

      // update_pwd_top marks an included layout, so it is fetched as a plain View before being
      // wrapped.
      id = R.id.update_pwd_top;
      View updatePwdTop = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdTop == null) {
      break missingId;
    }
    // The include's view is bound by IncludeOneTitleHeadNormalBinding.bind. Any exception thrown
    // inside that call leaves this method directly, not through the missingId error path below.
    IncludeOneTitleHeadNormalBinding binding_updatePwdTop = IncludeOneTitleHeadNormalBinding.bind(updatePwdTop);

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityBindPhoneNormalBinding((RelativeLayout) rootView, edUpdatePwdCode,
          edUpdatePwdMumber, edUpdatePwdPwd, rlUpdatePwdBtn, tv86, tvUpdatePwdSendCode,
          binding_updatePwdTop, view1, view2, view4);
    }
    // Lookup order decides the message. If both tv_86 and view4 are absent, the exception names
    // tv_86, since it is checked first and the break stops further lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
