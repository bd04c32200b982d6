/*
 * Connects the activity_invote_user layout to fourteen typed references, one of which is a nested
 * binding for a header layout. Either inflate overload loads the layout and passes the root to
 * bind. bind looks each view up by id in field-name order, stops at the first one absent, and
 * reports it by resource name in a NullPointerException. When all are found, the private
 * constructor stores them with the root, which bind casts to RelativeLayout.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityInvoteUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView inviteRv;

  @NonNull
  public final FrameLayout invoteContainer;

  /**
   * A binding for the header, built by IncludeOneTitleHeadBinding.bind from the view under
   * invote_top; the header's children are reached through this object.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding invoteTop;

  @NonNull
  public final LinearLayout llInvoteChoose;

  @NonNull
  public final RelativeLayout rlInvoteCopy;

  @NonNull
  public final RelativeLayout rlInvoteList;

  @NonNull
  public final RelativeLayout rlInvoteNumber;

  @NonNull
  public final RelativeLayout rlInvoteRules;

  @NonNull
  public final RelativeLayout rlInvoteShare;

  @NonNull
  public final RelativeLayout rlPorpleBtn;

  @NonNull
  public final TextView tvDetailRules;

  @NonNull
  public final TextView tvInvoteCode;

  @NonNull
  public final TextView tvInvoteList;

  @NonNull
  public final TextView tvInvoteNumber;

  /**
   * Private; bind is the only caller, and it passes references it has already checked for null.
   */
  private ActivityInvoteUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView inviteRv, @NonNull FrameLayout invoteContainer,
      @NonNull IncludeOneTitleHeadBinding invoteTop, @NonNull LinearLayout llInvoteChoose,
      @NonNull RelativeLayout rlInvoteCopy, @NonNull RelativeLayout rlInvoteList,
      @NonNull RelativeLayout rlInvoteNumber, @NonNull RelativeLayout rlInvoteRules,
      @NonNull RelativeLayout rlInvoteShare, @NonNull RelativeLayout rlPorpleBtn,
      @NonNull TextView tvDetailRules, @NonNull TextView tvInvoteCode,
      @NonNull TextView tvInvoteList, @NonNull TextView tvInvoteNumber) {
    this.rootView = rootView;
    this.inviteRv = inviteRv;
    this.invoteContainer = invoteContainer;
    this.invoteTop = invoteTop;
    this.llInvoteChoose = llInvoteChoose;
    this.rlInvoteCopy = rlInvoteCopy;
    this.rlInvoteList = rlInvoteList;
    this.rlInvoteNumber = rlInvoteNumber;
    this.rlInvoteRules = rlInvoteRules;
    this.rlInvoteShare = rlInvoteShare;
    this.rlPorpleBtn = rlPorpleBtn;
    this.tvDetailRules = tvDetailRules;
    this.tvInvoteCode = tvInvoteCode;
    this.tvInvoteList = tvInvoteList;
    this.tvInvoteNumber = tvInvoteNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root bind expects.
    // With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_invote_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must hold every id below among its descendants. The first id not found decides the
   * exception message.
   */
  @NonNull
  public static ActivityInvoteUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.invite_rv;
      RecyclerView inviteRv = ViewBindings.findChildViewById(rootView, id);
      if (inviteRv == null) {
        break missingId;
      }

      id = R.id.invote_container;
      FrameLayout invoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoteContainer == null) {
        break missingId;
      }

      id = R.id.invote_top;
      // The view under invote_top is fetched untyped and bound by IncludeOneTitleHeadBinding.bind
      // before the remaining lookups. Any exception from that call escapes bind unchanged.
      View invoteTop = ViewBindings.findChildViewById(rootView, id);
      if (invoteTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_invoteTop = IncludeOneTitleHeadBinding.bind(invoteTop);

      id = R.id.ll_invote_choose;
      LinearLayout llInvoteChoose = ViewBindings.findChildViewById(rootView, id);
      if (llInvoteChoose == null) {
        break missingId;
      }

      id = R.id.rl_invote_copy;
      RelativeLayout rlInvoteCopy = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoteCopy == null) {
        break missingId;
      }

      id = R.id.rl_invote_list;
      RelativeLayout rlInvoteList = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoteList == null) {
        break missingId;
      }

      id = R.id.rl_invote_number;
      RelativeLayout rlInvoteNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoteNumber == null) {
        break missingId;
      }

      id = R.id.rl_invote_rules;
      RelativeLayout rlInvoteRules = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoteRules == null) {
        break missingId;
      }

      id = R.id.rl_invote_share;
      RelativeLayout rlInvoteShare = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoteShare == null) {
        break missingId;
      }

      id = R.id.rl_porple_btn;
      RelativeLayout rlPorpleBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlPorpleBtn == null) {
        break missingId;
      }

      id = R.id.tv_detail_rules;
      TextView tvDetailRules = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRules == null) {
        break missingId;
      }

      id = R.id.tv_invote_code;
      TextView tvInvoteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoteCode == null) {
        break missingId;
      }

      id = R.id.tv_invote_list;
      TextView tvInvoteList = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoteList == null) {
        break missingId;
      }

      id = R.id.tv_invote_number;
      TextView tvInvoteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoteNumber == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. The six RelativeLayout
      // arguments share a type, so swapping two of them would still compile.
      return new ActivityInvoteUserBinding((RelativeLayout) rootView, inviteRv, invoteContainer,
          binding_invoteTop, llInvoteChoose, rlInvoteCopy, rlInvoteList, rlInvoteNumber,
          rlInvoteRules, rlInvoteShare, rlPorpleBtn, tvDetailRules, tvInvoteCode, tvInvoteList,
          tvInvoteNumber);
    }
    // Reached only through a break, with id holding the last id tried. For example, it holds
    // R.id.rl_porple_btn if every lookup before it succeeded and that one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
