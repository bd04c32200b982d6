/*
 * Binds activity_authentication_center_normal, which pairs an included header with three
 * RelativeLayout rows and three text views. bind wraps the include root in
 * IncludeOneTitleHeadNormalBinding, then checks the six remaining ids in a fixed order. The
 * instance is built only when every one of them resolves; the first absent id becomes a
 * NullPointerException carrying its resource name.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityAuthenticationCenterNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included header, not a view; its own children are reached through it.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding authTop;

  @NonNull
  public final RelativeLayout rlAuthCard;

  @NonNull
  public final RelativeLayout rlAuthPeople;

  @NonNull
  public final RelativeLayout rlPhoneNum;

  @NonNull
  public final TextView tvAuthCard;

  @NonNull
  public final TextView tvAuthPeople;

  @NonNull
  public final TextView tvPhoneNum;

  private ActivityAuthenticationCenterNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding authTop, @NonNull RelativeLayout rlAuthCard,
      @NonNull RelativeLayout rlAuthPeople, @NonNull RelativeLayout rlPhoneNum,
      @NonNull TextView tvAuthCard, @NonNull TextView tvAuthPeople, @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.authTop = authTop;
    this.rlAuthCard = rlAuthCard;
    this.rlAuthPeople = rlAuthPeople;
    this.rlPhoneNum = rlPhoneNum;
    this.tvAuthCard = tvAuthCard;
    this.tvAuthPeople = tvAuthPeople;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationCenterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the addView branch below never runs from this entry
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationCenterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so inflate returns this layout's own root. Passing true
    // would return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_authentication_center_normal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationCenterNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is written before each search, breaking out of this block leaves it set to the
    // lookup that failed; later ids are not checked.
    missingId: {
      id = R.id.auth_top;
      // Fetched as a plain View, since only the nested bind needs it.
      View authTop = ViewBindings.findChildViewById(rootView, id);
      if (authTop == null) {
        break missingId;
      }
      // Runs before the six other lookups, so an exception from the header's own bind is raised
      // first and passes out unchanged.
      IncludeOneTitleHeadNormalBinding binding_authTop = IncludeOneTitleHeadNormalBinding.bind(authTop);

      id = R.id.rl_auth_card;
      RelativeLayout rlAuthCard = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthCard == null) {
        break missingId;
      }

      id = R.id.rl_auth_people;
      RelativeLayout rlAuthPeople = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthPeople == null) {
        break missingId;
      }

      id = R.id.rl_phone_num;
      RelativeLayout rlPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_auth_card;
      TextView tvAuthCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCard == null) {
        break missingId;
      }

      id = R.id.tv_auth_people;
      TextView tvAuthPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPeople == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityAuthenticationCenterNormalBinding((RelativeLayout) rootView,
          binding_authTop, rlAuthCard, rlAuthPeople, rlPhoneNum, tvAuthCard, tvAuthPeople,
          tvPhoneNum);
    }
    // Resolves the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
