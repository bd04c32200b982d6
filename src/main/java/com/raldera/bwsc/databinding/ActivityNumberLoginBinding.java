/*
 * Binds the activity_number_login layout: thirteen required child views, including two EditTexts,
 * three RelativeLayouts, four TextViews, a FrameLayout and the app's own SrcScrollFrameLayout.
 * Callers inflate it through an inflate overload, which always hands the root to bind, or call
 * bind on an existing tree. bind resolves the ids one by one in declaration order and calls the
 * private constructor only when all thirteen are found, so every public field is non-null. The
 * first missing id raises a NullPointerException carrying its resource name.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityNumberLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlayVideo;

  @NonNull
  public final LinearLayout llLoginTips;

  @NonNull
  public final EditText numberInputCode;

  @NonNull
  public final EditText numberInputNumber;

  @NonNull
  public final RelativeLayout numberLoginBtn;

  @NonNull
  public final ImageView numberLoginCheck;

  @NonNull
  public final TextView numberLoginPrivacy;

  @NonNull
  public final RelativeLayout numberLoginReturn;

  @NonNull
  public final TextView numberLoginTopwd;

  @NonNull
  public final TextView numberSendCode;

  @NonNull
  public final RelativeLayout rlCheckClick;

  /**
   * Declared with the app's SrcScrollFrameLayout type. The generic findChildViewById result is
   * cast on assignment in bind, so a layout that puts a different view class on scroll_framelayout
   * fails there with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SrcScrollFrameLayout scrollFramelayout;

  @NonNull
  public final TextView tvNumberLoginTips;

  /**
   * Takes thirteen views plus the root. Four TextView and three RelativeLayout parameters share
   * types, so a reordered argument in bind would still compile and bind the wrong view; keep both
   * lists aligned.
   */
  private ActivityNumberLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPlayVideo, @NonNull LinearLayout llLoginTips,
      @NonNull EditText numberInputCode, @NonNull EditText numberInputNumber,
      @NonNull RelativeLayout numberLoginBtn, @NonNull ImageView numberLoginCheck,
      @NonNull TextView numberLoginPrivacy, @NonNull RelativeLayout numberLoginReturn,
      @NonNull TextView numberLoginTopwd, @NonNull TextView numberSendCode,
      @NonNull RelativeLayout rlCheckClick, @NonNull SrcScrollFrameLayout scrollFramelayout,
      @NonNull TextView tvNumberLoginTips) {
    this.rootView = rootView;
    this.flPlayVideo = flPlayVideo;
    this.llLoginTips = llLoginTips;
    this.numberInputCode = numberInputCode;
    this.numberInputNumber = numberInputNumber;
    this.numberLoginBtn = numberLoginBtn;
    this.numberLoginCheck = numberLoginCheck;
    this.numberLoginPrivacy = numberLoginPrivacy;
    this.numberLoginReturn = numberLoginReturn;
    this.numberLoginTopwd = numberLoginTopwd;
    this.numberSendCode = numberSendCode;
    this.rlCheckClick = rlCheckClick;
    this.scrollFramelayout = scrollFramelayout;
    this.tvNumberLoginTips = tvNumberLoginTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies layout
    // params, and LayoutInflater returns the new root instead of the parent; attaching is done
    // below.
    View root = inflater.inflate(R.layout.activity_number_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing id. For example,
    // if the first ten ids resolve but rl_check_click is missing, id equals R.id.rl_check_click.
    // scroll_framelayout and tv_number_login_tips are never looked up, and the exception names
    // rl_check_click.
    missingId: {
      id = R.id.fl_play_video;
      FrameLayout flPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (flPlayVideo == null) {
        break missingId;
      }

      id = R.id.ll_login_tips;
      LinearLayout llLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTips == null) {
        break missingId;
      }

      id = R.id.number_input_code;
      EditText numberInputCode = ViewBindings.findChildViewById(rootView, id);
      if (numberInputCode == null) {
        break missingId;
      }

      id = R.id.number_input_number;
      EditText numberInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (numberInputNumber == null) {
        break missingId;
      }

      id = R.id.number_login_btn;
      RelativeLayout numberLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginBtn == null) {
        break missingId;
      }

      id = R.id.number_login_check;
      ImageView numberLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginCheck == null) {
        break missingId;
      }

      id = R.id.number_login_privacy;
      TextView numberLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.number_login_return;
      RelativeLayout numberLoginReturn = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginReturn == null) {
        break missingId;
      }

      id = R.id.number_login_topwd;
      TextView numberLoginTopwd = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginTopwd == null) {
        break missingId;
      }

      id = R.id.number_send_code;
      TextView numberSendCode = ViewBindings.findChildViewById(rootView, id);
      if (numberSendCode == null) {
        break missingId;
      }

      id = R.id.rl_check_click;
      RelativeLayout rlCheckClick = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckClick == null) {
        break missingId;
      }

      id = R.id.scroll_framelayout;
      SrcScrollFrameLayout scrollFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollFramelayout == null) {
        break missingId;
      }

      id = R.id.tv_number_login_tips;
      TextView tvNumberLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLoginTips == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded. The root cast is the last check, so
      // a root that is not a RelativeLayout fails here.
      return new ActivityNumberLoginBinding((RelativeLayout) rootView, flPlayVideo, llLoginTips,
          numberInputCode, numberInputNumber, numberLoginBtn, numberLoginCheck, numberLoginPrivacy,
          numberLoginReturn, numberLoginTopwd, numberSendCode, rlCheckClick, scrollFramelayout,
          tvNumberLoginTips);
    }
    // getResourceName converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
