/*
 * Binds the views of the activity_big_photo_delete layout to typed fields so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and callers holding an already
 * inflated root can call bind directly. bind resolves six required IDs in a fixed order. It builds
 * the instance only when every one is found; otherwise it throws, naming the first absent ID.
 * getRoot returns the RelativeLayout that bind received.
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
import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;

public final class ActivityBigPhotoDeleteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires.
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
  public final RelativeLayout oneTitleReturn;

  @NonNull
  public final RelativeLayout rlOneDelete;

  @NonNull
  public final TextView tvOneTitle;

  private ActivityBigPhotoDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bigPhotoTop, @NonNull TextView bigPhotoTv,
      @NonNull ViewPager2 bigPhotoVp, @NonNull RelativeLayout oneTitleReturn,
      @NonNull RelativeLayout rlOneDelete, @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.bigPhotoTop = bigPhotoTop;
    this.bigPhotoTv = bigPhotoTv;
    this.bigPhotoVp = bigPhotoVp;
    this.oneTitleReturn = oneTitleReturn;
    this.rlOneDelete = rlOneDelete;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigPhotoDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigPhotoDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach forced to false lets the root take layout parameters from
    // parent without being added; the flag is applied by hand below. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_big_photo_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigPhotoDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor. Because id always
    // holds the last ID tried, the error path names exactly the view that was absent.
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
      RelativeLayout oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.rl_one_delete;
      RelativeLayout rlOneDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlOneDelete == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBigPhotoDeleteBinding((RelativeLayout) rootView, bigPhotoTop, bigPhotoTv,
          bigPhotoVp, oneTitleReturn, rlOneDelete, tvOneTitle);
    }
    // This is reached only through a break. For example, if big_photo_top is absent,
    // getResourceName yields a name like com.raldera.bwsc:id/big_photo_top, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
