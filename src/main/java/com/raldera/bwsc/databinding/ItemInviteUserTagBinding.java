/*
 * Binds the item_invite_user_tag layout, whose RelativeLayout root must contain a single text
 * view, tv_invote_tip. inflate creates the tree and bind looks that one id up, returning a binding
 * or throwing a NullPointerException that names it.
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

public final class ItemInviteUserTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view bound, so it is the only child callers can reach without searching the
   * tree themselves.
   */
  @NonNull
  public final TextView tvInvoteTip;

  private ItemInviteUserTagBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvInvoteTip) {
    this.rootView = rootView;
    this.tvInvoteTip = tvInvoteTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens via addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invite_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteUserTagBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With a single lookup, a break here always leaves id as R.id.tv_invote_tip, so the error can
    // name no other view.
    missingId: {
      id = R.id.tv_invote_tip;
      TextView tvInvoteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoteTip == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ItemInviteUserTagBinding((RelativeLayout) rootView, tvInvoteTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
