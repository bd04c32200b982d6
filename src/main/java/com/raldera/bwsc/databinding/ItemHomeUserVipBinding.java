/*
 * Binds one inflated item_home_user_vip tree and exposes ten of its child views as final fields.
 * The fields are the same as the plain home-user item's plus ivHomeUserVip. Both inflate overloads
 * end in bind, which finds each child by id in a fixed order and throws on the first absent one. A
 * binding therefore exists only when every field can be filled.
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

public final class ItemHomeUserVipBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns. bind requires it to be a RelativeLayout.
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
  public final ImageView ivHomeUserVip;

  @NonNull
  public final RelativeLayout rlHomeUserHellomsg;

  @NonNull
  public final TextView tvHomeUserHellomsg;

  private ItemHomeUserVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView homeUserHead,
      @NonNull TextView homeUserName, @NonNull TextView homeUserSign,
      @NonNull TextView homeUserSplicing, @NonNull ImageView ivHomeUserHellomsg,
      @NonNull ImageView ivHomeUserName, @NonNull ImageView ivHomeUserReality,
      @NonNull ImageView ivHomeUserVip, @NonNull RelativeLayout rlHomeUserHellomsg,
      @NonNull TextView tvHomeUserHellomsg) {
    this.rootView = rootView;
    this.homeUserHead = homeUserHead;
    this.homeUserName = homeUserName;
    this.homeUserSign = homeUserSign;
    this.homeUserSplicing = homeUserSplicing;
    this.ivHomeUserHellomsg = ivHomeUserHellomsg;
    this.ivHomeUserName = ivHomeUserName;
    this.ivHomeUserReality = ivHomeUserReality;
    this.ivHomeUserVip = ivHomeUserVip;
    this.rlHomeUserHellomsg = rlHomeUserHellomsg;
    this.tvHomeUserHellomsg = tvHomeUserHellomsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUserVipBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attaching, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUserVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters match that container. Because
    // attachToRoot is false, the returned view is the layout's root, which bind needs, and not the
    // parent.
    View root = inflater.inflate(R.layout.item_home_user_vip, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUserVipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the exception can name it.
    int id;
    // Each lookup writes its id into id before searching. Leaving the block early therefore
    // carries the id of the first view that was not found.
    missingId: {
      id = R.id.home_user_head;
      // findChildViewById is generic, so a view that has this id but is of a different class fails
      // here with a ClassCastException rather than being reported as missing.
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

      // This check sits between iv_home_user_reality and rl_home_user_hellomsg. If several views
      // are absent, that position decides which id the exception names.
      id = R.id.iv_home_user_vip;
      ImageView ivHomeUserVip = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserVip == null) {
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

      // All ten views are present at this point. The cast throws a ClassCastException if the
      // passed root is not a RelativeLayout.
      return new ItemHomeUserVipBinding((RelativeLayout) rootView, homeUserHead, homeUserName,
          homeUserSign, homeUserSplicing, ivHomeUserHellomsg, ivHomeUserName, ivHomeUserReality,
          ivHomeUserVip, rlHomeUserHellomsg, tvHomeUserHellomsg);
    }
    // This line is reached only by breaking out of the block, with id set to the first unresolved
    // view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
