/*
 * Gives typed access to the views of the activity_update_sign layout: an input field, a counter
 * text and a title bar with return and complete controls. inflate creates the layout and passes
 * the root to bind, which looks up seven IDs in order. It throws at the first missing ID and names
 * it; otherwise it builds the instance. Unlike ActivityUpdateSignNormalBinding, which wraps the
 * header in a nested binding, this class binds the header container and its title controls as
 * direct fields.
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

public final class ActivityUpdateSignBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etUpdateSignInput;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView titleBtnComplete;

  @NonNull
  public final RelativeLayout titleBtnReturn;

  @NonNull
  public final TextView titleBtnTitle;

  @NonNull
  public final TextView tvSignNumber;

  /**
   * Here the header is a plain RelativeLayout field. Its title controls are separate fields of
   * this class.
   */
  @NonNull
  public final RelativeLayout updateNicknameTop;

  /**
   * Private; bind is the only caller, so every argument is a non-null view found under rootView.
   */
  private ActivityUpdateSignBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etUpdateSignInput, @NonNull RelativeLayout rlName,
      @NonNull TextView titleBtnComplete, @NonNull RelativeLayout titleBtnReturn,
      @NonNull TextView titleBtnTitle, @NonNull TextView tvSignNumber,
      @NonNull RelativeLayout updateNicknameTop) {
    this.rootView = rootView;
    this.etUpdateSignInput = etUpdateSignInput;
    this.rlName = rlName;
    this.titleBtnComplete = titleBtnComplete;
    this.titleBtnReturn = titleBtnReturn;
    this.titleBtnTitle = titleBtnTitle;
    this.tvSignNumber = tvSignNumber;
    this.updateNicknameTop = updateNicknameTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false supplies layout params while keeping the layout root as
    // the returned view. bind needs that root rather than the parent.
    View root = inflater.inflate(R.layout.activity_update_sign, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateSignBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, leaving its ID in id for the message below.
    missingId: {
      id = R.id.et_update_sign_input;
      EditText etUpdateSignInput = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateSignInput == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.title_btn_complete;
      TextView titleBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnComplete == null) {
        break missingId;
      }

      id = R.id.title_btn_return;
      RelativeLayout titleBtnReturn = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnReturn == null) {
        break missingId;
      }

      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_number;
      TextView tvSignNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNumber == null) {
        break missingId;
      }

      id = R.id.update_nickname_top;
      RelativeLayout updateNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (updateNicknameTop == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // once all seven lookups have passed.
      return new ActivityUpdateSignBinding((RelativeLayout) rootView, etUpdateSignInput, rlName,
          titleBtnComplete, titleBtnReturn, titleBtnTitle, tvSignNumber, updateNicknameTop);
    }
    // For example, if title_btn_complete is absent, the lookups for et_update_sign_input and
    // rl_name succeed. id is R.id.title_btn_complete at the break, and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
