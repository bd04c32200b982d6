/*
 * Wraps the activity_join_yue_mian_normal layout so callers get its RelativeLayout root and five
 * child views as typed, non-null fields. Both inflate overloads end in bind, and a view that is
 * already inflated can be passed straight to bind. bind looks up each required id in a fixed order
 * and builds the object only when all five are found; otherwise it throws, naming the first id in
 * that order that was absent.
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

public final class ActivityJoinYueMianNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout joinBtn;

  @NonNull
  public final ImageView joinCheck;

  @NonNull
  public final TextView joinPrivacy;

  @NonNull
  public final LinearLayout llLoginTips;

  @NonNull
  public final RelativeLayout rlCheckClick;

  private ActivityJoinYueMianNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout joinBtn, @NonNull ImageView joinCheck,
      @NonNull TextView joinPrivacy, @NonNull LinearLayout llLoginTips,
      @NonNull RelativeLayout rlCheckClick) {
    this.rootView = rootView;
    this.joinBtn = joinBtn;
    this.joinCheck = joinCheck;
    this.joinPrivacy = joinPrivacy;
    this.llLoginTips = llLoginTips;
    this.rlCheckClick = rlCheckClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinYueMianNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinYueMianNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than parent, while
    // parent still supplies the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_join_yue_mian_normal, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinYueMianNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.join_btn;
      RelativeLayout joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.join_check;
      ImageView joinCheck = ViewBindings.findChildViewById(rootView, id);
      if (joinCheck == null) {
        break missingId;
      }

      id = R.id.join_privacy;
      TextView joinPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (joinPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_login_tips;
      LinearLayout llLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTips == null) {
        break missingId;
      }

      id = R.id.rl_check_click;
      RelativeLayout rlCheckClick = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckClick == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout; any other type fails this cast with
      // ClassCastException instead of the missing-id error.
      return new ActivityJoinYueMianNormalBinding((RelativeLayout) rootView, joinBtn, joinCheck,
          joinPrivacy, llLoginTips, rlCheckClick);
    }
    // getResourceName gives the package:type/entry form, so a missing join_check ends the message
    // with id/join_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
