/*
 * Gives typed access to the item_score_detail layout: a RelativeLayout root and the TextViews
 * tvScorePoints, tvScoreTime and tvScoreTip. inflate turns the layout resource into views and
 * calls bind. bind resolves the three ids in order and returns a holder only when each is found.
 * Otherwise it throws with the resource name of the first missing id.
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

public final class ItemScoreDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvScorePoints;

  @NonNull
  public final TextView tvScoreTime;

  @NonNull
  public final TextView tvScoreTip;

  private ItemScoreDetailBinding(@NonNull RelativeLayout rootView,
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
  public static ItemScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never true keeps the inflater's return value the layout root. Attachment
    // is handled below, so bind sees the right view.
    View root = inflater.inflate(R.layout.item_score_detail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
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

      // The root is cast to RelativeLayout; any other root class fails with ClassCastException.
      return new ItemScoreDetailBinding((RelativeLayout) rootView, tvScorePoints, tvScoreTime,
          tvScoreTip);
    }
    // getResourceName gives the package-qualified name, for example one ending in id/tv_score_time
    // when only the points view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
