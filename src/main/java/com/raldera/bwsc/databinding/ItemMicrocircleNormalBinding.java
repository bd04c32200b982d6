/*
 * Gives typed access to ten child views of the item_microcircle_normal layout, whose root must be
 * a RelativeLayout. The children are five ImageViews, two TextViews, two LinearLayouts and one
 * RelativeLayout. The inflate overloads produce a root view and pass it to bind, which builds the
 * binding only after every child is found. If a child is missing, bind throws a
 * NullPointerException naming the first id it could not find. The caller owns the returned object
 * and reaches the root through getRoot.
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

public final class ItemMicrocircleNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeUserHead;

  @NonNull
  public final TextView homeUserName;

  @NonNull
  public final ImageView ivDiscoverSex;

  @NonNull
  public final ImageView ivHomeUserName;

  @NonNull
  public final ImageView ivHomeUserReality;

  @NonNull
  public final ImageView ivPersonalWx;

  @NonNull
  public final LinearLayout lineAge;

  @NonNull
  public final LinearLayout lineOnline;

  @NonNull
  public final RelativeLayout rlDiscoverAge;

  @NonNull
  public final TextView tvDiscoverAge;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already been
   * checked for null there.
   */
  private ItemMicrocircleNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeUserHead, @NonNull TextView homeUserName,
      @NonNull ImageView ivDiscoverSex, @NonNull ImageView ivHomeUserName,
      @NonNull ImageView ivHomeUserReality, @NonNull ImageView ivPersonalWx,
      @NonNull LinearLayout lineAge, @NonNull LinearLayout lineOnline,
      @NonNull RelativeLayout rlDiscoverAge, @NonNull TextView tvDiscoverAge) {
    this.rootView = rootView;
    this.homeUserHead = homeUserHead;
    this.homeUserName = homeUserName;
    this.ivDiscoverSex = ivDiscoverSex;
    this.ivHomeUserName = ivHomeUserName;
    this.ivHomeUserReality = ivHomeUserReality;
    this.ivPersonalWx = ivPersonalWx;
    this.lineAge = lineAge;
    this.lineOnline = lineOnline;
    this.rlDiscoverAge = rlDiscoverAge;
    this.tvDiscoverAge = tvDiscoverAge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicrocircleNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root has no parent LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrocircleNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this call, so the inflater returns the layout root itself
    // and bind can cast it. When attaching is asked for, it is done by hand next, and it throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_microcircle_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicrocircleNormalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in the order of the id assignments, and id is updated before each one.
    // Example: if line_online is missing, the first seven lookups succeed, id equals
    // R.id.line_online at the break, and rl_discover_age and tv_discover_age are never looked up.
    missingId: {
      id = R.id.home_user_head;
      // The generic result is cast to ImageView by this assignment. If the view under this id has
      // a different class, a ClassCastException is thrown instead of the missing-view error. The
      // search does not look at the root view itself.
      ImageView homeUserHead = ViewBindings.findChildViewById(rootView, id);
      if (homeUserHead == null) {
        break missingId;
      }

      id = R.id.home_user_name;
      TextView homeUserName = ViewBindings.findChildViewById(rootView, id);
      if (homeUserName == null) {
        break missingId;
      }

      id = R.id.iv_discover_sex;
      ImageView ivDiscoverSex = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoverSex == null) {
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

      id = R.id.iv_personal_wx;
      ImageView ivPersonalWx = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalWx == null) {
        break missingId;
      }

      id = R.id.line_age;
      LinearLayout lineAge = ViewBindings.findChildViewById(rootView, id);
      if (lineAge == null) {
        break missingId;
      }

      id = R.id.line_online;
      LinearLayout lineOnline = ViewBindings.findChildViewById(rootView, id);
      if (lineOnline == null) {
        break missingId;
      }

      id = R.id.rl_discover_age;
      RelativeLayout rlDiscoverAge = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscoverAge == null) {
        break missingId;
      }

      id = R.id.tv_discover_age;
      TextView tvDiscoverAge = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverAge == null) {
        break missingId;
      }

      // All ten lookups passed. The root must still be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ItemMicrocircleNormalBinding((RelativeLayout) rootView, homeUserHead, homeUserName,
          ivDiscoverSex, ivHomeUserName, ivHomeUserReality, ivPersonalWx, lineAge, lineOnline,
          rlDiscoverAge, tvDiscoverAge);
    }
    // getResourceName gives a package:type/entry string, so the message reads, for example,
    // "Missing required view with ID: " followed by a name ending in id/line_online.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
