/*
 * Binds the views of the activity_big_photo_delete_normal layout to typed fields. It follows the
 * same inflate-then-bind flow as the other bindings. Both inflate overloads delegate to bind,
 * which looks up six IDs in order and either returns a filled instance or throws for the first ID
 * not found. The ID names match ActivityBigPhotoDeleteBinding, but two of them are bound to
 * different widget types.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;

public final class ActivityBigPhotoDeleteNormalBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bigPhotoTop;

  @NonNull
  public final TextView bigPhotoTv;

  @NonNull
  public final ViewPager2 bigPhotoVp;

  @NonNull
  public final ImageView oneTitleReturn;

  @NonNull
  public final TextView rlOneDelete;

  @NonNull
  public final TextView titleBtnTitle;

  private ActivityBigPhotoDeleteNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bigPhotoTop, @NonNull TextView bigPhotoTv,
      @NonNull ViewPager2 bigPhotoVp, @NonNull ImageView oneTitleReturn,
      @NonNull TextView rlOneDelete, @NonNull TextView titleBtnTitle) {
    this.rootView = rootView;
    this.bigPhotoTop = bigPhotoTop;
    this.bigPhotoTv = bigPhotoTv;
    this.bigPhotoVp = bigPhotoVp;
    this.oneTitleReturn = oneTitleReturn;
    this.rlOneDelete = rlOneDelete;
    this.titleBtnTitle = titleBtnTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigPhotoDeleteNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigPhotoDeleteNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; it is added only below, when
    // attachToParent is true. In that case parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_big_photo_delete_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigPhotoDeleteNormalBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up, so after a break it still identifies the missing
    // view.
    missingId: {
      id = R.id.big_photo_top;
      RelativeLayout bigPhotoTop = ViewBindings.findChildViewById(rootView, id);
      if (bigPhotoTop == null) {
        break missingId;
      }

      id = R.id.big_photo_tv;
      TextView bigPhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (bigPhotoTv == null) {
        break missingId;
      }

      id = R.id.big_photo_vp;
      ViewPager2 bigPhotoVp = ViewBindings.findChildViewById(rootView, id);
      if (bigPhotoVp == null) {
        break missingId;
      }

      id = R.id.one_title_return;
      // In this layout, one_title_return must be an ImageView and rl_one_delete a TextView; in
      // ActivityBigPhotoDeleteBinding both are RelativeLayouts. The generic lookup is cast to the
      // declared type on assignment, so a layout with a different widget class fails with
      // ClassCastException.
      ImageView oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.rl_one_delete;
      TextView rlOneDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlOneDelete == null) {
        break missingId;
      }

      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityBigPhotoDeleteNormalBinding((RelativeLayout) rootView, bigPhotoTop,
          bigPhotoTv, bigPhotoVp, oneTitleReturn, rlOneDelete, titleBtnTitle);
    }
    // Only the first missing ID is reported. If both big_photo_vp and title_btn_title are absent,
    // the message names big_photo_vp, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
