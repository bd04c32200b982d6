/*
 * Binds the profile-background layout, a RelativeLayout root, to an image, a container and a
 * button label. The inflate overloads create the tree and delegate to bind. bind looks up the
 * three children in order and constructs the instance only if all exist. Otherwise it throws,
 * naming the first missing id.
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

import com.raldera.bwsc.R;

public final class ActivityUpdateProfileBgBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, so callers can use it without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProBg;

  @NonNull
  public final RelativeLayout turnProBg;

  @NonNull
  public final TextView updateProBgBtn;

  private ActivityUpdateProfileBgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProBg, @NonNull RelativeLayout turnProBg,
      @NonNull TextView updateProBgBtn) {
    this.rootView = rootView;
    this.ivProBg = ivProBg;
    this.turnProBg = turnProBg;
    this.updateProBgBtn = updateProBgBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProfileBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself. A true attachToParent then
    // calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_profile_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProfileBgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_pro_bg;
      // A view with this id but of another class makes the generic assignment throw
      // ClassCastException rather than break.
      ImageView ivProBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProBg == null) {
        break missingId;
      }

      id = R.id.turn_pro_bg;
      RelativeLayout turnProBg = ViewBindings.findChildViewById(rootView, id);
      if (turnProBg == null) {
        break missingId;
      }

      id = R.id.update_pro_bg_btn;
      TextView updateProBgBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateProBgBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new ActivityUpdateProfileBgBinding((RelativeLayout) rootView, ivProBg, turnProBg,
          updateProBgBtn);
    }
    // For example, with iv_pro_bg present but turn_pro_bg missing, id holds turn_pro_bg and
    // update_pro_bg_btn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
