/*
 * Binds the password-change layout, a RelativeLayout root, to three EditTexts, two TextViews, a
 * button container and an included header. The inflate overloads build the tree and pass its root
 * to bind. bind looks up each child in a fixed order, ending with the header, which it wraps in
 * its own binding. It constructs the instance only when all seven are found, and otherwise throws
 * naming the first missing id.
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

public final class ActivityUpdatePwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edUpdatePwdCode;

  /**
   * A TextView rather than an EditText, unlike its neighbours, so EditText-specific calls need a
   * check against the layout first.
   */
  @NonNull
  public final TextView edUpdatePwdMumber;

  @NonNull
  public final EditText edUpdatePwdNewPwd;

  @NonNull
  public final EditText edUpdatePwdSurePwd;

  /**
   * A RelativeLayout here; the normal variant types the same id as a TextView, so code shared
   * between the two bindings must not assume one type.
   */
  @NonNull
  public final RelativeLayout rlUpdatePwdBtn;

  @NonNull
  public final TextView tvUpdatePwdSendCode;

  /**
   * A nested binding for the included header, so its children are reached through this object.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding updatePwdTop;

  private ActivityUpdatePwdBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edUpdatePwdCode, @NonNull TextView edUpdatePwdMumber,
      @NonNull EditText edUpdatePwdNewPwd, @NonNull EditText edUpdatePwdSurePwd,
      @NonNull RelativeLayout rlUpdatePwdBtn, @NonNull TextView tvUpdatePwdSendCode,
      @NonNull IncludeOneTitleHeadBinding updatePwdTop) {
    this.rootView = rootView;
    this.edUpdatePwdCode = edUpdatePwdCode;
    this.edUpdatePwdMumber = edUpdatePwdMumber;
    this.edUpdatePwdNewPwd = edUpdatePwdNewPwd;
    this.edUpdatePwdSurePwd = edUpdatePwdSurePwd;
    this.rlUpdatePwdBtn = rlUpdatePwdBtn;
    this.tvUpdatePwdSendCode = tvUpdatePwdSendCode;
    this.updatePwdTop = updatePwdTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the caller sets it as content or adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root. Attaching is done afterwards by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the rest of the block, including the return, and lands on the
    // throw below.
    missingId: {
      id = R.id.ed_update_pwd_code;
      EditText edUpdatePwdCode = ViewBindings.findChildViewById(rootView, id);
      if (edUpdatePwdCode == null) {
        break missingId;
      }

      id = R.id.ed_update_pwd_mumber;
      TextView edUpdatePwdMumber = ViewBindings.findChildViewById(rootView, id);
      if (edUpdatePwdMumber == null) {
        break missingId;
      }

      id = R.id.ed_update_pwd_new_pwd;
      EditText edUpdatePwdNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (edUpdatePwdNewPwd == null) {
        break missingId;
      }

      id = R.id.ed_update_pwd_sure_pwd;
      EditText edUpdatePwdSurePwd = ViewBindings.findChildViewById(rootView, id);
      if (edUpdatePwdSurePwd == null) {
        break missingId;
      }

      id = R.id.rl_update_pwd_btn;
      RelativeLayout rlUpdatePwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdatePwdBtn == null) {
        break missingId;
      }

      id = R.id.tv_update_pwd_send_code;
      TextView tvUpdatePwdSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePwdSendCode == null) {
        break missingId;
      }

      id = R.id.update_pwd_top;
      // The header's root is fetched as a plain View because it is handed to the nested binding
      // rather than stored directly.
      View updatePwdTop = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_updatePwdTop = IncludeOneTitleHeadBinding.bind(updatePwdTop);

      // Argument order must match the private constructor; several parameters share a type, so
      // swapping two would still compile.
      return new ActivityUpdatePwdBinding((RelativeLayout) rootView, edUpdatePwdCode,
          edUpdatePwdMumber, edUpdatePwdNewPwd, edUpdatePwdSurePwd, rlUpdatePwdBtn,
          tvUpdatePwdSendCode, binding_updatePwdTop);
    }
    // For example, if ed_update_pwd_sure_pwd is missing, id holds that id and the remaining three
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
