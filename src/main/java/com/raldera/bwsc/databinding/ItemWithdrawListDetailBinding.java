/*
 * Gives typed access to the three TextViews of one item_withdraw_list_detail row under a
 * RelativeLayout root. inflate builds the row from its layout and forwards it to bind. bind finds
 * tv_score_points, tv_score_time and tv_score_tip in that order and returns a binding only if all
 * three exist.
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

/**
 * A view binding class for the layout item_withdraw_list_detail.xml
 */
public final class ItemWithdrawListDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same View that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvScorePoints;

  @NonNull
  public final TextView tvScoreTime;

  @NonNull
  public final TextView tvScoreTip;

  private ItemWithdrawListDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvScorePoints, @NonNull TextView tvScoreTime,
      @NonNull TextView tvScoreTip) {
    this.rootView = rootView;
    this.tvScorePoints = tvScorePoints;
    this.tvScoreTime = tvScoreTime;
    this.tvScoreTip = tvScoreTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false for attaching, so it returns the row root itself rather than
    // parent. Attaching happens next if requested.
    View root = inflater.inflate(R.layout.item_withdraw_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawListDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the three lookups breaks straight to the throw. With tv_score_points
    // missing, the other two are never searched.
    missingId: {
      id = R.id.tv_score_points;
      TextView tvScorePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePoints == null) {
        break missingId;
      }

      id = R.id.tv_score_time;
      TextView tvScoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTime == null) {
        break missingId;
      }

      id = R.id.tv_score_tip;
      TextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTip == null) {
        break missingId;
      }

      return new ItemWithdrawListDetailBinding((RelativeLayout) rootView, tvScorePoints,
          tvScoreTime, tvScoreTip);
    }
    // For example "com.raldera.bwsc:id/tv_score_tip" if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
