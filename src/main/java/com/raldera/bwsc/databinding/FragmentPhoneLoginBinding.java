/*
 * Binds the fragment_phone_login layout. inflate builds the tree and passes its root to bind. bind
 * requires seven children (three RelativeLayouts, two EditTexts and two TextViews) and checks them
 * in a fixed order. It returns a holder only when all are present, and otherwise throws
 * NullPointerException naming the first absent id. The fields are final, so a holder always refers
 * to the views of the one tree it was bound to.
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

public final class FragmentPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final EditText numberInputCode;

  @NonNull
  public final EditText numberInputNumber;

  @NonNull
  public final RelativeLayout numberLoginBtn;

  @NonNull
  public final TextView numberSendCode;

  @NonNull
  public final TextView tv86;

  /**
   * Private, so every instance comes from bind after all seven lookups have returned non-null
   * views.
   */
  private FragmentPhoneLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout line1,
      @NonNull RelativeLayout line2, @NonNull EditText numberInputCode,
      @NonNull EditText numberInputNumber, @NonNull RelativeLayout numberLoginBtn,
      @NonNull TextView numberSendCode, @NonNull TextView tv86) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.numberInputCode = numberInputCode;
    this.numberInputNumber = numberInputNumber;
    this.numberLoginBtn = numberLoginBtn;
    this.numberSendCode = numberSendCode;
    this.tv86 = tv86;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attach false, the inflater only derives layout params from parent. The
    // explicit addView below does the attaching and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is kept in step with each lookup, so a break leaves it pointing at the missing view. For
    // example, if line1 and line2 exist but number_input_code does not, the exception names
    // number_input_code.
    missingId: {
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

      id = R.id.number_input_code;
      // The element with this id must be an EditText or a subclass, or this assignment throws
      // ClassCastException instead of the missing-view exception.
      EditText numberInputCode = ViewBindings.findChildViewById(rootView, id);
      if (numberInputCode == null) {
        break missingId;
      }

      id = R.id.number_input_number;
      EditText numberInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (numberInputNumber == null) {
        break missingId;
      }

      id = R.id.number_login_btn;
      RelativeLayout numberLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginBtn == null) {
        break missingId;
      }

      id = R.id.number_send_code;
      TextView numberSendCode = ViewBindings.findChildViewById(rootView, id);
      if (numberSendCode == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every field the constructor takes is non-null.
      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      // The root element of fragment_phone_login must be a RelativeLayout for this cast to
      // succeed.
      return new FragmentPhoneLoginBinding((RelativeLayout) rootView, line1, line2, numberInputCode,
          numberInputNumber, numberLoginBtn, numberSendCode, tv86);
    }
    // Runs only after a break. getResourceName converts the recorded id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
