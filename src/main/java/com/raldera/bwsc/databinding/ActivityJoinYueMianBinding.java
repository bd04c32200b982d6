/*
 * Connects the activity_join_yue_mian layout to seven typed child views, including the app's own
 * SrcScrollFrameLayout. inflate loads the layout and passes its root to bind. bind finds each view
 * by id and stops at the first that is absent, throwing a NullPointerException that names it.
 * Otherwise it builds the instance with the root cast to RelativeLayout.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.login.widget.SrcScrollFrameLayout;

public final class ActivityJoinYueMianBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlayVideoJoin;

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

  /**
   * Typed as the app's SrcScrollFrameLayout, so the view under scroll_framelayout must be that
   * class or a subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final SrcScrollFrameLayout scrollFramelayout;

  private ActivityJoinYueMianBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPlayVideoJoin, @NonNull RelativeLayout joinBtn,
      @NonNull ImageView joinCheck, @NonNull TextView joinPrivacy, @NonNull LinearLayout llLoginTips,
      @NonNull RelativeLayout rlCheckClick, @NonNull SrcScrollFrameLayout scrollFramelayout) {
    this.rootView = rootView;
    this.flPlayVideoJoin = flPlayVideoJoin;
    this.joinBtn = joinBtn;
    this.joinCheck = joinCheck;
    this.joinPrivacy = joinPrivacy;
    this.llLoginTips = llLoginTips;
    this.rlCheckClick = rlCheckClick;
    this.scrollFramelayout = scrollFramelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinYueMianBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so no parent is available
    // to turn the root's layout attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinYueMianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_join_yue_mian, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinYueMianBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_play_video_join;
      FrameLayout flPlayVideoJoin = ViewBindings.findChildViewById(rootView, id);
      if (flPlayVideoJoin == null) {
        break missingId;
      }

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

      id = R.id.scroll_framelayout;
      // Last lookup; if only this one returns null, the exception names scroll_framelayout even
      // though the six before it were found.
      SrcScrollFrameLayout scrollFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollFramelayout == null) {
        break missingId;
      }

      // Every local passed here is non-null, so each public field of the instance is non-null, as
      // its annotation says.
      return new ActivityJoinYueMianBinding((RelativeLayout) rootView, flPlayVideoJoin, joinBtn,
          joinCheck, joinPrivacy, llLoginTips, rlCheckClick, scrollFramelayout);
    }
    // The id left by the failed step is turned into its resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
