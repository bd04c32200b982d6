/*
 * Binds the views of the activity_popularize_card_normal layout so that callers reach them through
 * typed final fields instead of repeated id lookups. Callers either inflate the layout with one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind finds each required child by id and wraps the card_top child in its own
 * IncludeOneTitleHeadNormalBinding. It then hands everything to the private constructor, so every
 * field is set exactly once and never changes. If a view is missing, bind throws instead of
 * leaving a field null.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

public final class ActivityPopularizeCardNormalBinding implements ViewBinding {
  /**
   * The layout root, reached through getRoot. bind casts the passed view to RelativeLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view, because the card_top child is bound again through
   * IncludeOneTitleHeadNormalBinding; the header's own views are reached through this object.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding cardTop;

  @NonNull
  public final ImageView ivCardCode;

  @NonNull
  public final CircleImageView ivCardHead;

  @NonNull
  public final ImageView ivCardSex;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final RelativeLayout rlSaveCode;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final TextView tvCardAge;

  @NonNull
  public final TextView tvCardCity;

  @NonNull
  public final TextView tvCardName;

  private ActivityPopularizeCardNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding cardTop, @NonNull ImageView ivCardCode,
      @NonNull CircleImageView ivCardHead, @NonNull ImageView ivCardSex,
      @NonNull LinearLayout llCard, @NonNull RelativeLayout rlSaveCode,
      @NonNull RelativeLayout rlSex, @NonNull TextView tvCardAge, @NonNull TextView tvCardCity,
      @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.ivCardCode = ivCardCode;
    this.ivCardHead = ivCardHead;
    this.ivCardSex = ivCardSex;
    this.llCard = llCard;
    this.rlSaveCode = rlSaveCode;
    this.rlSex = rlSex;
    this.tvCardAge = tvCardAge;
    this.tvCardCity = tvCardCity;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularizeCardNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularizeCardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params during inflation
    // and attaching is left to the explicit addView below. When attachToParent is true, parent
    // must be non-null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_popularize_card_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularizeCardNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // id. The lookups run in a fixed order and stop at the first failure. For example, if
    // iv_card_sex is absent, card_top, iv_card_code and iv_card_head are found, the break fires,
    // and the six views after it are never searched.
    missingId: {
      id = R.id.card_top;
      View cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }
      // The child is bound only after its null check, so IncludeOneTitleHeadNormalBinding.bind is
      // never handed a null view.
      IncludeOneTitleHeadNormalBinding binding_cardTop = IncludeOneTitleHeadNormalBinding.bind(cardTop);

      id = R.id.iv_card_code;
      ImageView ivCardCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCode == null) {
        break missingId;
      }

      id = R.id.iv_card_head;
      CircleImageView ivCardHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCardHead == null) {
        break missingId;
      }

      id = R.id.iv_card_sex;
      ImageView ivCardSex = ViewBindings.findChildViewById(rootView, id);
      if (ivCardSex == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.rl_save_code;
      RelativeLayout rlSaveCode = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveCode == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.tv_card_age;
      TextView tvCardAge = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAge == null) {
        break missingId;
      }

      id = R.id.tv_card_city;
      TextView tvCardCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCity == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      return new ActivityPopularizeCardNormalBinding((RelativeLayout) rootView, binding_cardTop,
          ivCardCode, ivCardHead, ivCardSex, llCard, rlSaveCode, rlSex, tvCardAge, tvCardCity,
          tvCardName);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:type/entry, so the message reads like com.raldera.bwsc:id/iv_card_sex rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
