/*
 * Binds the item_invite_money_list layout, a RelativeLayout root with three text views, to typed
 * fields. inflate builds the tree and hands it to bind, which looks the three ids up in order.
 * bind returns a binding when all three exist and otherwise throws a NullPointerException naming
 * the first missing one.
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

public final class ItemInviteMoneyListBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so binding a view of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvListPoints;

  @NonNull
  public final TextView tvListTime;

  @NonNull
  public final TextView tvListTip;

  private ItemInviteMoneyListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvListPoints, @NonNull TextView tvListTime, @NonNull TextView tvListTip) {
    this.rootView = rootView;
    this.tvListPoints = tvListPoints;
    this.tvListTime = tvListTime;
    this.tvListTip = tvListTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteMoneyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteMoneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invite_money_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteMoneyListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Order matters only for the error. If tv_list_points and tv_list_tip are both missing, the
    // message names tv_list_points, because the first break ends the search.
    missingId: {
      id = R.id.tv_list_points;
      TextView tvListPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvListPoints == null) {
        break missingId;
      }

      id = R.id.tv_list_time;
      TextView tvListTime = ViewBindings.findChildViewById(rootView, id);
      if (tvListTime == null) {
        break missingId;
      }

      id = R.id.tv_list_tip;
      TextView tvListTip = ViewBindings.findChildViewById(rootView, id);
      if (tvListTip == null) {
        break missingId;
      }

      return new ItemInviteMoneyListBinding((RelativeLayout) rootView, tvListPoints, tvListTime,
          tvListTip);
    }
    // Turns the id of the last lookup tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
