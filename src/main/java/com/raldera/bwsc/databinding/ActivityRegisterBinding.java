package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * Holds the views of activity_register (phone, SMS code and invite code registration).
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final EditText inviteCodeEdit;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final ImageView agreementCheck;

  @NonNull
  public final TextView agreementText;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleText, @NonNull EditText phoneEdit, @NonNull EditText codeEdit,
      @NonNull TextView sendCodeButton, @NonNull EditText inviteCodeEdit,
      @NonNull TextView loginButton, @NonNull LinearLayout agreementLayout,
      @NonNull ImageView agreementCheck, @NonNull TextView agreementText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.sendCodeButton = sendCodeButton;
    this.inviteCodeEdit = inviteCodeEdit;
    this.loginButton = loginButton;
    this.agreementLayout = agreementLayout;
    this.agreementCheck = agreementCheck;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.backBtn, R.id.register_title, R.id.register_phone, R.id.register_code,
        R.id.getVerifyCodeBtn, R.id.register_invite_code, R.id.loginBtn, R.id.register_agreement,
        R.id.checkImgBtn, R.id.register_agreement_text};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new ActivityRegisterBinding((LinearLayout) rootView, (ImageView) views[0],
        (TextView) views[1], (EditText) views[2], (EditText) views[3], (TextView) views[4],
        (EditText) views[5], (TextView) views[6], (LinearLayout) views[7], (ImageView) views[8],
        (TextView) views[9]);
  }
}
