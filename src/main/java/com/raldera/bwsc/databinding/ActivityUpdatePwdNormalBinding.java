/*
 * Binds the normal variant of the password-change layout, a RelativeLayout root, to three
 * EditTexts, several TextViews, an included header and four plain Views. The inflate overloads
 * create the tree and delegate to bind. bind resolves twelve children in a fixed order, with the
 * header wrapped in its nested binding partway through. It constructs the instance only when every
 * lookup succeeds, and otherwise throws with the resource name of the first missing id.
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

public final class ActivityUpdatePwdNormalBinding implements ViewBinding {
  /**
   * The root View handed to bind, kept with its RelativeLayout type for getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edUpdatePwdCode;

  @NonNull
  public final TextView edUpdatePwdMumber;

  @NonNull
  public final EditText edUpdatePwdNewPwd;

  @NonNull
  public final EditText edUpdatePwdSurePwd;

  /**
   * A TextView here but a RelativeLayout in ActivityUpdatePwdBinding, even though both use the
   * same id.
   */
  @NonNull
  public final TextView rlUpdatePwdBtn;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvUpdatePwdSendCode;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding updatePwdTop;

  /**
   * view1 to view4 are typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Twelve child parameters, several of the same type, so a reordering at the call site in bind
   * would still compile.
   */
  private ActivityUpdatePwdNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edUpdatePwdCode, @NonNull TextView edUpdatePwdMumber,
      @NonNull EditText edUpdatePwdNewPwd, @NonNull EditText edUpdatePwdSurePwd,
      @NonNull TextView rlUpdatePwdBtn, @NonNull TextView tv86,
      @NonNull TextView tvUpdatePwdSendCode,
      @NonNull IncludeOneTitleHeadNormalBinding updatePwdTop, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.edUpdatePwdCode = edUpdatePwdCode;
    this.edUpdatePwdMumber = edUpdatePwdMumber;
    this.edUpdatePwdNewPwd = edUpdatePwdNewPwd;
    this.edUpdatePwdSurePwd = edUpdatePwdSurePwd;
    this.rlUpdatePwdBtn = rlUpdatePwdBtn;
    this.tv86 = tv86;
    this.tvUpdatePwdSendCode = tvUpdatePwdSendCode;
    this.updatePwdTop = updatePwdTop;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves attaching to the caller, who must add getRoot() somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root. A true attachToParent then uses
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_pwd_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block is left either by the return at its end or by a break; every break falls
    // through to the throw.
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

      id = R.id.update_pwd_top;
      View updatePwdTop = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdTop == null) {
        break missingId;
      }
      // Wrapping happens before view1 is looked up, so the nested binding is already built when a
      // later lookup fails; that object is then discarded with the exception.
      IncludeOneTitleHeadNormalBinding binding_updatePwdTop = IncludeOneTitleHeadNormalBinding.bind(updatePwdTop);

      // The four Views are looked up last, in numeric order, so their failures are reported only
      // after every earlier child was found.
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

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      // If view3 is missing, id holds view3 when the block is left and view4 is never checked.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // All twelve children are non-null here; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityUpdatePwdNormalBinding((RelativeLayout) rootView, edUpdatePwdCode,
          edUpdatePwdMumber, edUpdatePwdNewPwd, edUpdatePwdSurePwd, rlUpdatePwdBtn, tv86,
          tvUpdatePwdSendCode, binding_updatePwdTop, view1, view2, view3, view4);
    }
    // getResourceName turns the stored id into a package:type/entry string, such as
    // package:id/view3, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
