/*
 * Holds typed references to nine child views of one inflated item_home_user tree, so callers use
 * fields instead of repeated lookups. The two-argument inflate builds the tree from the layout and
 * passes it to bind. Callers that already have a tree call bind directly. bind looks up each child
 * by id and creates the instance only when all nine are found, so every field of a built binding
 * is non-null and stays tied to that one tree.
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

public final class ItemHomeUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to RelativeLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeUserHead;

  @NonNull
  public final TextView homeUserName;

  @NonNull
  public final TextView homeUserSign;

  @NonNull
  public final TextView homeUserSplicing;

  @NonNull
  public final ImageView ivHomeUserHellomsg;

  @NonNull
  public final ImageView ivHomeUserName;

  @NonNull
  public final ImageView ivHomeUserReality;

  @NonNull
  public final RelativeLayout rlHomeUserHellomsg;

  @NonNull
  public final TextView tvHomeUserHellomsg;

  private ItemHomeUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView homeUserHead,
      @NonNull TextView homeUserName, @NonNull TextView homeUserSign,
      @NonNull TextView homeUserSplicing, @NonNull ImageView ivHomeUserHellomsg,
      @NonNull ImageView ivHomeUserName, @NonNull ImageView ivHomeUserReality,
      @NonNull RelativeLayout rlHomeUserHellomsg, @NonNull TextView tvHomeUserHellomsg) {
    this.rootView = rootView;
    this.homeUserHead = homeUserHead;
    this.homeUserName = homeUserName;
    this.homeUserSign = homeUserSign;
    this.homeUserSplicing = homeUserSplicing;
    this.ivHomeUserHellomsg = ivHomeUserHellomsg;
    this.ivHomeUserName = ivHomeUserName;
    this.ivHomeUserReality = ivHomeUserReality;
    this.rlHomeUserHellomsg = rlHomeUserHellomsg;
    this.tvHomeUserHellomsg = tvHomeUserHellomsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // tree is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for that container.
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_home_user, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the exception can name it.
    int id;
    // The lookups run in a fixed order and stop at the first absent view. For example, if head and
    // name are found but home_user_sign is not, id still holds R.id.home_user_sign when the block
    // exits, and that id is the one reported.
    missingId: {
      id = R.id.home_user_head;
      ImageView homeUserHead = ViewBindings.findChildViewById(rootView, id);
      if (homeUserHead == null) {
        break missingId;
      }

      id = R.id.home_user_name;
      TextView homeUserName = ViewBindings.findChildViewById(rootView, id);
      if (homeUserName == null) {
        break missingId;
      }

      id = R.id.home_user_sign;
      TextView homeUserSign = ViewBindings.findChildViewById(rootView, id);
      if (homeUserSign == null) {
        break missingId;
      }

      id = R.id.home_user_splicing;
      TextView homeUserSplicing = ViewBindings.findChildViewById(rootView, id);
      if (homeUserSplicing == null) {
        break missingId;
      }

      id = R.id.iv_home_user_hellomsg;
      ImageView ivHomeUserHellomsg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserHellomsg == null) {
        break missingId;
      }

      id = R.id.iv_home_user_name;
      ImageView ivHomeUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserName == null) {
        break missingId;
      }

      id = R.id.iv_home_user_reality;
      ImageView ivHomeUserReality = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserReality == null) {
        break missingId;
      }

      id = R.id.rl_home_user_hellomsg;
      RelativeLayout rlHomeUserHellomsg = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeUserHellomsg == null) {
        break missingId;
      }

      id = R.id.tv_home_user_hellomsg;
      TextView tvHomeUserHellomsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeUserHellomsg == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The cast requires the root
      // itself to be a RelativeLayout, otherwise a ClassCastException is thrown here.
      return new ItemHomeUserBinding((RelativeLayout) rootView, homeUserHead, homeUserName,
          homeUserSign, homeUserSplicing, ivHomeUserHellomsg, ivHomeUserName, ivHomeUserReality,
          rlHomeUserHellomsg, tvHomeUserHellomsg);
    }
    // getResourceName returns the full package, type and entry name, so the message identifies the
    // exact absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
