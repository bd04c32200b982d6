/*
 * Gives typed access to the views of the dialog_bind_alipay layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up seven child views by ID in a fixed order,
 * then either wraps them with the root in a new instance or throws. An instance holds no other
 * state: its public final fields are set once by the private constructor and are read directly by
 * callers.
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

public final class DialogBindAlipayBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout only after all seven lookups
   * succeed, so a root of another type fails with ClassCastException rather than with the
   * missing-view exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bindAlipayCancel;

  @NonNull
  public final TextView bindAlipaySure;

  /**
   * The two EditText fields are the only input views here; the binding never reads or writes their
   * text.
   */
  @NonNull
  public final EditText edBindaliName;

  @NonNull
  public final EditText edBindaliNumber;

  @NonNull
  public final TextView tvBindAllScore;

  @NonNull
  public final TextView tvBindCash;

  @NonNull
  public final TextView tvBindScore;

  private DialogBindAlipayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bindAlipayCancel, @NonNull TextView bindAlipaySure,
      @NonNull EditText edBindaliName, @NonNull EditText edBindaliNumber,
      @NonNull TextView tvBindAllScore, @NonNull TextView tvBindCash,
      @NonNull TextView tvBindScore) {
    this.rootView = rootView;
    this.bindAlipayCancel = bindAlipayCancel;
    this.bindAlipaySure = bindAlipaySure;
    this.edBindaliName = edBindaliName;
    this.edBindaliNumber = edBindaliNumber;
    this.tvBindAllScore = tvBindAllScore;
    this.tvBindCash = tvBindCash;
    this.tvBindScore = tvBindScore;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the method returns
    // the layout root rather than parent. Attaching is done separately below, so attachToParent
    // true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bind_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindAlipayBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A break jumps past the constructor to the throw with id still set to the failed lookup; e.g.
    // a missing ed_bindali_name leaves id equal to R.id.ed_bindali_name even if later views are
    // present too.
    missingId: {
      id = R.id.bind_alipay_cancel;
      TextView bindAlipayCancel = ViewBindings.findChildViewById(rootView, id);
      if (bindAlipayCancel == null) {
        break missingId;
      }

      id = R.id.bind_alipay_sure;
      TextView bindAlipaySure = ViewBindings.findChildViewById(rootView, id);
      if (bindAlipaySure == null) {
        break missingId;
      }

      id = R.id.ed_bindali_name;
      EditText edBindaliName = ViewBindings.findChildViewById(rootView, id);
      if (edBindaliName == null) {
        break missingId;
      }

      id = R.id.ed_bindali_number;
      EditText edBindaliNumber = ViewBindings.findChildViewById(rootView, id);
      if (edBindaliNumber == null) {
        break missingId;
      }

      id = R.id.tv_bind_all_score;
      TextView tvBindAllScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAllScore == null) {
        break missingId;
      }

      id = R.id.tv_bind_cash;
      TextView tvBindCash = ViewBindings.findChildViewById(rootView, id);
      if (tvBindCash == null) {
        break missingId;
      }

      id = R.id.tv_bind_score;
      TextView tvBindScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBindScore == null) {
        break missingId;
      }

      return new DialogBindAlipayBinding((RelativeLayout) rootView, bindAlipayCancel,
          bindAlipaySure, edBindaliName, edBindaliNumber, tvBindAllScore, tvBindCash, tvBindScore);
    }
    // getResourceName returns the full "package:id/name" form, so a missing tv_bind_cash produces
    // a message ending in ":id/tv_bind_cash".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
