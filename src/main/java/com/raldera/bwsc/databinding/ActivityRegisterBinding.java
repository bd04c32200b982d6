/*
 * Ties the child views of activity_register to typed fields. bind resolves each required id in
 * declaration order, stops at the first one not found and throws with that id's resource name, and
 * otherwise returns the filled binding. Both inflate overloads end in bind, so every instance has
 * all fields non-null. Several field names differ from their layout ids, as noted at each lookup.
 */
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
 * Holds the ten views of activity_register (phone, SMS code and invite code registration) under a
 * LinearLayout root.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type fails there with
   * ClassCastException.
   */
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

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView titleText,
      @NonNull EditText phoneEdit,
      @NonNull EditText codeEdit,
      @NonNull TextView sendCodeButton,
      @NonNull EditText inviteCodeEdit,
      @NonNull TextView loginButton,
      @NonNull LinearLayout agreementLayout,
      @NonNull ImageView agreementCheck,
      @NonNull TextView agreementText) {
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

  /**
   * The parent only supplies layout params during inflation. addView runs here when attachToParent
   * is true, and that needs a non-null parent.
   */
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
    // Holds the id of the current lookup, so the code after the labelled block can report which
    // view was absent.
    int id;
    missingId: {
      // The field backButton reads the id backBtn, so renaming the id in the layout means changing
      // this constant, not the field.
      id = R.id.backBtn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.register_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.register_phone;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.register_code;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      // sendCodeButton reads getVerifyCodeBtn and loginButton below reads loginBtn. Both are typed
      // TextView, so the layout must declare a TextView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.getVerifyCodeBtn;
      TextView sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.register_invite_code;
      EditText inviteCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeEdit == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.register_agreement;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      // agreementCheck comes from checkImgBtn. Like every view here it is looked up from the root,
      // not inside agreementLayout, so it is found wherever it sits in the tree.
      id = R.id.checkImgBtn;
      ImageView agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.register_agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, backButton, titleText, phoneEdit, codeEdit, sendCodeButton, inviteCodeEdit, loginButton, agreementLayout, agreementCheck, agreementText);
    }
    // getResourceName turns the int id into its package:type/entry form for the message, so an
    // absent register_code appears under that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
