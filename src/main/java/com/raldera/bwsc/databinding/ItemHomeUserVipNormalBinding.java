/*
 * Binds one inflated item_home_user_vip_normal tree and keeps typed references to nine child
 * views. The head view is the project's own CircleImageView. Either inflate overload inflates the
 * layout and calls bind. bind resolves the children by id in a fixed order and fails with a
 * NullPointerException naming the first one not found. The binding's fields are final, so a
 * binding always refers to the tree it was created from.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

public final class ItemHomeUserVipNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView instead of ImageView, so callers get that class's own methods without
   * casting.
   */
  @NonNull
  public final CircleImageView homeUserHead;

  @NonNull
  public final TextView homeUserName;

  @NonNull
  public final TextView homeUserSign;

  @NonNull
  public final TextView homeUserSplicing;

  @NonNull
  public final ImageView ivHomeUserName;

  @NonNull
  public final ImageView ivHomeUserReality;

  @NonNull
  public final ImageView ivHomeUserVip;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final LinearLayout lineOnline;

  /**
   * The constructor is reachable only from bind, which passes it non-null views only.
   */
  private ItemHomeUserVipNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView homeUserHead, @NonNull TextView homeUserName,
      @NonNull TextView homeUserSign, @NonNull TextView homeUserSplicing,
      @NonNull ImageView ivHomeUserName, @NonNull ImageView ivHomeUserReality,
      @NonNull ImageView ivHomeUserVip, @NonNull ImageView ivSayHi,
      @NonNull LinearLayout lineOnline) {
    this.rootView = rootView;
    this.homeUserHead = homeUserHead;
    this.homeUserName = homeUserName;
    this.homeUserSign = homeUserSign;
    this.homeUserSplicing = homeUserSplicing;
    this.ivHomeUserName = ivHomeUserName;
    this.ivHomeUserReality = ivHomeUserReality;
    this.ivHomeUserVip = ivHomeUserVip;
    this.ivSayHi = ivSayHi;
    this.lineOnline = lineOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUserVipNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root has no parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUserVipNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout parameters for the root, while attachToRoot false keeps
    // inflate returning the root that bind expects. Attaching with addView just after requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_user_vip_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUserVipNormalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the exception can name it.
    int id;
    // When a lookup fails, the block is exited with id still naming that view, and the code below
    // builds the error from it.
    missingId: {
      id = R.id.home_user_head;
      // The result is assigned to CircleImageView, so a view with this id of a different class
      // causes a ClassCastException rather than a missing-view error.
      CircleImageView homeUserHead = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_home_user_vip;
      ImageView ivHomeUserVip = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserVip == null) {
        break missingId;
      }

      id = R.id.iv_say_hi;
      ImageView ivSayHi = ViewBindings.findChildViewById(rootView, id);
      if (ivSayHi == null) {
        break missingId;
      }

      id = R.id.line_online;
      LinearLayout lineOnline = ViewBindings.findChildViewById(rootView, id);
      if (lineOnline == null) {
        break missingId;
      }

      // Built only after all nine views were found. The root cast fails with a ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemHomeUserVipNormalBinding((RelativeLayout) rootView, homeUserHead, homeUserName,
          homeUserSign, homeUserSplicing, ivHomeUserName, ivHomeUserReality, ivHomeUserVip,
          ivSayHi, lineOnline);
    }
    // The full resource name, including package and type, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
