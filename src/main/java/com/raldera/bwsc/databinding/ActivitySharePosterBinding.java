/*
 * Binds the activity_share_poster layout: three RelativeLayout containers and a ViewPager2. The
 * inflate overloads create the layout and pass its root to bind. bind finds the four ids in order,
 * throws naming the first missing one, and otherwise builds the binding around the root cast to
 * RelativeLayout.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;

public final class ActivitySharePosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSavePic;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout sharePosterReturn;

  /**
   * A ViewPager2 found only by id. It gets no adapter here, so a caller must supply one before it
   * shows pages.
   */
  @NonNull
  public final ViewPager2 sharePosterVp;

  private ActivitySharePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSavePic, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout sharePosterReturn, @NonNull ViewPager2 sharePosterVp) {
    this.rootView = rootView;
    this.rlSavePic = rlSavePic;
    this.rlShare = rlShare;
    this.sharePosterReturn = sharePosterReturn;
    this.sharePosterVp = sharePosterVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true it must be non-null, since
    // addView is called on it before bind.
    View root = inflater.inflate(R.layout.activity_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePosterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked as rl_save_pic, rl_share, share_poster_return, share_poster_vp. If rl_share is
      // missing, id stays R.id.rl_share and the lookup stops there.
      id = R.id.rl_save_pic;
      RelativeLayout rlSavePic = ViewBindings.findChildViewById(rootView, id);
      if (rlSavePic == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.share_poster_return;
      RelativeLayout sharePosterReturn = ViewBindings.findChildViewById(rootView, id);
      if (sharePosterReturn == null) {
        break missingId;
      }

      id = R.id.share_poster_vp;
      ViewPager2 sharePosterVp = ViewBindings.findChildViewById(rootView, id);
      if (sharePosterVp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivitySharePosterBinding((RelativeLayout) rootView, rlSavePic, rlShare,
          sharePosterReturn, sharePosterVp);
    }
    // Names the id left by the failed check, for example the full resource name ending in
    // id/rl_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
