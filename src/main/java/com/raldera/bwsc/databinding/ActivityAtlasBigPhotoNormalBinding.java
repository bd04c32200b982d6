/*
 * Binds activity_atlas_big_photo_normal, whose header is an included layout wrapped in its own
 * nested binding rather than a plain view. bind finds the include root, delegates it to
 * IncludeOneTitleHeadNormalBinding.bind, then finds the caption text and ViewPager2. A missing id
 * raises a NullPointerException naming it.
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

public final class ActivityAtlasBigPhotoNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a view; the header's child views are reached through this object.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding bigPhotoTop;

  @NonNull
  public final TextView bigPhotoTv;

  @NonNull
  public final ViewPager2 bigPhotoVp;

  private ActivityAtlasBigPhotoNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding bigPhotoTop, @NonNull TextView bigPhotoTv,
      @NonNull ViewPager2 bigPhotoVp) {
    this.rootView = rootView;
    this.bigPhotoTop = bigPhotoTop;
    this.bigPhotoTv = bigPhotoTv;
    this.bigPhotoVp = bigPhotoVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtlasBigPhotoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtlasBigPhotoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the returned view is this layout's root, which bind searches.
    View root = inflater.inflate(R.layout.activity_atlas_big_photo_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtlasBigPhotoNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.big_photo_top;
      // The include root is fetched as a plain View, since it only needs to be handed to the
      // nested bind. The null check covers only the include itself.
      View bigPhotoTop = ViewBindings.findChildViewById(rootView, id);
      if (bigPhotoTop == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, bypassing the
      // missing-id message below. It also runs before the remaining lookups, so its failure
      // surfaces first.
      IncludeOneTitleHeadNormalBinding binding_bigPhotoTop = IncludeOneTitleHeadNormalBinding.bind(bigPhotoTop);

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

      // Constructed only after every lookup and the nested bind succeed; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityAtlasBigPhotoNormalBinding((RelativeLayout) rootView, binding_bigPhotoTop,
          bigPhotoTv, bigPhotoVp);
    }
    // Reports the first missing id by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
