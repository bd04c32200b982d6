/*
 * Binds the activity_real_name_auth_normal layout onto a LinearLayout root: an id card image and
 * its FrameLayout container, two EditText inputs, a Button and a tip TextView. It also includes a
 * header held as a nested IncludeOneTitleHeadNormalBinding. Both inflate methods funnel into bind,
 * which checks the children one by one in a fixed order. It passes them to the private constructor
 * only when all exist; otherwise it throws a NullPointerException with the missing view's resource
 * name.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityRealNameAuthNormalBinding implements ViewBinding {
  /**
   * getRoot hands this back as a LinearLayout; bind's cast requires the root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCard;

  @NonNull
  public final FrameLayout idCardContainer;

  /**
   * Typed EditText, as is numberInput, so a view with this id that is only a TextView makes bind
   * fail with a ClassCastException.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText numberInput;

  /**
   * Holds the header's IncludeOneTitleHeadNormalBinding, through which the header's own views are
   * reached.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding realNameTop;

  @NonNull
  public final Button rlNameBtn;

  @NonNull
  public final TextView uploadIdCardTip;

  private ActivityRealNameAuthNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idCard, @NonNull FrameLayout idCardContainer, @NonNull EditText nameInput,
      @NonNull EditText numberInput, @NonNull IncludeOneTitleHeadNormalBinding realNameTop,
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
  public static ActivityRealNameAuthNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that attaching happens only through addView below. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_real_name_auth_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first missing view, and the views already found are discarded. For
    // example, if rl_name_btn is missing, the header has already been bound, but that binding is
    // dropped when the exception is thrown.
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
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.number_input;
      EditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.real_name_top;
      View realNameTop = ViewBindings.findChildViewById(rootView, id);
      if (realNameTop == null) {
        break missingId;
      }
      // Runs only after real_name_top was found, so the nested bind never receives null.
      IncludeOneTitleHeadNormalBinding binding_realNameTop = IncludeOneTitleHeadNormalBinding.bind(realNameTop);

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

      return new ActivityRealNameAuthNormalBinding((LinearLayout) rootView, idCard, idCardContainer,
          nameInput, numberInput, binding_realNameTop, rlNameBtn, uploadIdCardTip);
    }
    // Reached only through a break; the message carries the resource name of the id that was being
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
