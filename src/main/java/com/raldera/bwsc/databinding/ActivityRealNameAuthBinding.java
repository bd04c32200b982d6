/*
 * Binds the activity_real_name_auth layout, whose root is a LinearLayout, into seven final fields.
 * Six of the fields are views, and realNameTop is a nested IncludeOneTitleHeadBinding over the
 * real_name_top child. Both inflate paths end in bind, which looks up the children in a fixed
 * order. It builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityRealNameAuthBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCard;

  @NonNull
  public final FrameLayout idCardContainer;

  /**
   * Typed TextView, as is numberInput, so only TextView methods are reachable through these
   * fields, and bind accepts any TextView subclass with this id.
   */
  @NonNull
  public final TextView nameInput;

  @NonNull
  public final TextView numberInput;

  /**
   * A nested binding, so the header's views are reached through realNameTop rather than through
   * fields here.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding realNameTop;

  @NonNull
  public final Button rlNameBtn;

  @NonNull
  public final TextView uploadIdCardTip;

  private ActivityRealNameAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView idCard,
      @NonNull FrameLayout idCardContainer, @NonNull TextView nameInput,
      @NonNull TextView numberInput, @NonNull IncludeOneTitleHeadBinding realNameTop,
      @NonNull Button rlNameBtn, @NonNull TextView uploadIdCardTip) {
    this.rootView = rootView;
    this.idCard = idCard;
    this.idCardContainer = idCardContainer;
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.realNameTop = realNameTop;
    this.rlNameBtn = rlNameBtn;
    this.uploadIdCardTip = uploadIdCardTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. With attachToParent true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The header is fifth in the lookup order. If name_input is missing, id_card and
    // id_card_container are found, the block breaks, and real_name_top is never searched or bound.
    missingId: {
      id = R.id.id_card;
      ImageView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.id_card_container;
      FrameLayout idCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (idCardContainer == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.number_input;
      TextView numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.real_name_top;
      View realNameTop = ViewBindings.findChildViewById(rootView, id);
      if (realNameTop == null) {
        break missingId;
      }
      // Binding happens after the null check, so IncludeOneTitleHeadBinding.bind always gets a
      // non-null view.
      IncludeOneTitleHeadBinding binding_realNameTop = IncludeOneTitleHeadBinding.bind(realNameTop);

      id = R.id.rl_name_btn;
      Button rlNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlNameBtn == null) {
        break missingId;
      }

      id = R.id.upload_id_card_tip;
      TextView uploadIdCardTip = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdCardTip == null) {
        break missingId;
      }

      return new ActivityRealNameAuthBinding((LinearLayout) rootView, idCard, idCardContainer,
          nameInput, numberInput, binding_realNameTop, rlNameBtn, uploadIdCardTip);
    }
    // id names the lookup that broke the block. getResourceName renders it as package:id/entry,
    // for example com.raldera.bwsc:id/name_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
