/*
 * Binds the views of the activity_popularize_card layout to typed final fields. The inflate
 * overloads inflate the layout and hand the root to bind. bind finds each required child in a
 * fixed order and throws at the first one missing; otherwise it builds the binding through the
 * private constructor. getRoot returns the top RelativeLayout.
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

public final class ActivityPopularizeCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardTop;

  @NonNull
  public final ImageView ivCardCode;

  @NonNull
  public final ImageView ivCardHead;

  @NonNull
  public final ImageView ivCardSex;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final RelativeLayout rlSaveCode;

  @NonNull
  public final RelativeLayout titleBtnReturn;

  @NonNull
  public final TextView titleBtnTitle;

  @NonNull
  public final TextView tvCardCity;

  @NonNull
  public final TextView tvCardName;

  /**
   * bind is the only caller. Several parameters share a type (RelativeLayout, ImageView,
   * TextView), so the positional argument order in bind must match this list exactly.
   */
  private ActivityPopularizeCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardTop, @NonNull ImageView ivCardCode, @NonNull ImageView ivCardHead,
      @NonNull ImageView ivCardSex, @NonNull LinearLayout llCard,
      @NonNull RelativeLayout rlSaveCode, @NonNull RelativeLayout titleBtnReturn,
      @NonNull TextView titleBtnTitle, @NonNull TextView tvCardCity, @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.ivCardCode = ivCardCode;
    this.ivCardHead = ivCardHead;
    this.ivCardSex = ivCardSex;
    this.llCard = llCard;
    this.rlSaveCode = rlSaveCode;
    this.titleBtnReturn = titleBtnReturn;
    this.titleBtnTitle = titleBtnTitle;
    this.tvCardCity = tvCardCity;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularizeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularizeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false yields LayoutParams from the parent while leaving
    // the view detached. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_popularize_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularizeCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each break skips the return at the end of the block. The code after the block runs only when
    // a lookup came back null.
    missingId: {
      id = R.id.card_top;
      RelativeLayout cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.iv_card_code;
      ImageView ivCardCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCode == null) {
        break missingId;
      }

      id = R.id.iv_card_head;
      ImageView ivCardHead = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title_btn_return;
      RelativeLayout titleBtnReturn = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnReturn == null) {
        break missingId;
      }

      // The field types must match the layout's elements. For example, title_btn_title must be a
      // TextView, or this assignment throws ClassCastException.
      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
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

      // The root is cast to RelativeLayout only after all child lookups succeed. A root of another
      // type throws ClassCastException here.
      return new ActivityPopularizeCardBinding((RelativeLayout) rootView, cardTop, ivCardCode,
          ivCardHead, ivCardSex, llCard, rlSaveCode, titleBtnReturn, titleBtnTitle, tvCardCity,
          tvCardName);
    }
    // For example, a missing ll_card gives "com.raldera.bwsc:id/ll_card".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. It either returns a complete binding or throws, naming the first id
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
