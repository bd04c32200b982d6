/*
 * Wraps the personal center layout in a binding object that holds direct references to forty child
 * views plus the RelativeLayout root. Callers get one from inflate, which inflates the layout,
 * optionally attaches it to a parent and then delegates to bind, or by calling bind on a view tree
 * they already have. bind resolves every id in a fixed order and checks each result before moving
 * on. Only when all forty are present does it pass them positionally to the private constructor;
 * the first absent id instead ends in a NullPointerException carrying its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

/**
 * Instances are immutable: every field is final and set once by the private constructor, so the
 * only ways to get one are the static inflate and bind methods.
 */
public final class ActivityPersonalCenter2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of seven plain ImageView fields; like every field here it is public and final, so
   * callers read it directly but cannot reassign it.
   */
  @NonNull
  public final ImageView ivPersonalAuth;

  /**
   * The only field typed with the project's CircleImageView; the view in the layout with this id
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final CircleImageView ivPersonalHead;

  @NonNull
  public final ImageView ivPersonalHeadBig;

  @NonNull
  public final ImageView ivPersonalHellomsg;

  @NonNull
  public final ImageView ivPersonalPhone;

  @NonNull
  public final ImageView ivPersonalRealname;

  @NonNull
  public final ImageView ivPersonalVoice;

  @NonNull
  public final LinearLayout llPersonalCall;

  /**
   * Typed as RelativeLayout despite its ll prefix, unlike llPersonalCall and llPersonalChat, which
   * are LinearLayout; changing the element type in the layout means changing this field, the
   * constructor parameter and the local in bind together.
   */
  @NonNull
  public final RelativeLayout llPersonalCenterHead;

  @NonNull
  public final LinearLayout llPersonalChat;

  @NonNull
  public final RelativeLayout oneTitleReturn;

  @NonNull
  public final RecyclerView personalCenterDyRv;

  @NonNull
  public final TextView personalCenterDyTv;

  @NonNull
  public final RecyclerView personalCenterGiftRv;

  @NonNull
  public final RecyclerView personalCenterInfoRv;

  @NonNull
  public final ImageView personalCenterMore;

  @NonNull
  public final RecyclerView personalCenterTagRv;

  @NonNull
  public final TextView personalCenterTagTip;

  @NonNull
  public final RelativeLayout personalCenterTop;

  @NonNull
  public final RecyclerView personalVideoRv;

  @NonNull
  public final TextView personalVideoTv;

  @NonNull
  public final RelativeLayout rlCharmTitle;

  @NonNull
  public final RelativeLayout rlPersonalBottom;

  @NonNull
  public final RelativeLayout rlPersonalCenterDy;

  @NonNull
  public final RelativeLayout rlPersonalHellomsg;

  @NonNull
  public final RelativeLayout rlPersonalVoice;

  @NonNull
  public final RelativeLayout rlWealthTitle;

  @NonNull
  public final RelativeLayout top1;

  @NonNull
  public final TextView tvCharmTitle;

  @NonNull
  public final TextView tvOneTitle;

  @NonNull
  public final TextView tvPersonalAuth;

  @NonNull
  public final TextView tvPersonalCenterGift;

  @NonNull
  public final TextView tvPersonalDistance;

  @NonNull
  public final TextView tvPersonalHellomsg;

  @NonNull
  public final TextView tvPersonalPhone;

  @NonNull
  public final TextView tvPersonalRealname;

  @NonNull
  public final TextView tvPersonalSign;

  @NonNull
  public final TextView tvPersonalSignTips;

  @NonNull
  public final TextView tvPersonalVoice;

  @NonNull
  public final TextView tvWealthTitle;

  /**
   * Takes all forty-one views positionally in field order. Many neighbouring parameters share a
   * type, so swapping two TextView or RelativeLayout arguments would still compile yet wire fields
   * to the wrong views; any edit here must keep the call in bind in the same order.
   */
  private ActivityPersonalCenter2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPersonalAuth, @NonNull CircleImageView ivPersonalHead,
      @NonNull ImageView ivPersonalHeadBig, @NonNull ImageView ivPersonalHellomsg,
      @NonNull ImageView ivPersonalPhone, @NonNull ImageView ivPersonalRealname,
      @NonNull ImageView ivPersonalVoice, @NonNull LinearLayout llPersonalCall,
      @NonNull RelativeLayout llPersonalCenterHead, @NonNull LinearLayout llPersonalChat,
      @NonNull RelativeLayout oneTitleReturn, @NonNull RecyclerView personalCenterDyRv,
      @NonNull TextView personalCenterDyTv, @NonNull RecyclerView personalCenterGiftRv,
      @NonNull RecyclerView personalCenterInfoRv, @NonNull ImageView personalCenterMore,
      @NonNull RecyclerView personalCenterTagRv, @NonNull TextView personalCenterTagTip,
      @NonNull RelativeLayout personalCenterTop, @NonNull RecyclerView personalVideoRv,
      @NonNull TextView personalVideoTv, @NonNull RelativeLayout rlCharmTitle,
      @NonNull RelativeLayout rlPersonalBottom, @NonNull RelativeLayout rlPersonalCenterDy,
      @NonNull RelativeLayout rlPersonalHellomsg, @NonNull RelativeLayout rlPersonalVoice,
      @NonNull RelativeLayout rlWealthTitle, @NonNull RelativeLayout top1,
      @NonNull TextView tvCharmTitle, @NonNull TextView tvOneTitle,
      @NonNull TextView tvPersonalAuth, @NonNull TextView tvPersonalCenterGift,
      @NonNull TextView tvPersonalDistance, @NonNull TextView tvPersonalHellomsg,
      @NonNull TextView tvPersonalPhone, @NonNull TextView tvPersonalRealname,
      @NonNull TextView tvPersonalSign, @NonNull TextView tvPersonalSignTips,
      @NonNull TextView tvPersonalVoice, @NonNull TextView tvWealthTitle) {
    // Plain assignments with no null checks of their own; the non-null guarantee comes from bind
    // having checked every lookup before calling.
    this.rootView = rootView;
    this.ivPersonalAuth = ivPersonalAuth;
    this.ivPersonalHead = ivPersonalHead;
    this.ivPersonalHeadBig = ivPersonalHeadBig;
    this.ivPersonalHellomsg = ivPersonalHellomsg;
    this.ivPersonalPhone = ivPersonalPhone;
    this.ivPersonalRealname = ivPersonalRealname;
    this.ivPersonalVoice = ivPersonalVoice;
    this.llPersonalCall = llPersonalCall;
    this.llPersonalCenterHead = llPersonalCenterHead;
    this.llPersonalChat = llPersonalChat;
    this.oneTitleReturn = oneTitleReturn;
    this.personalCenterDyRv = personalCenterDyRv;
    this.personalCenterDyTv = personalCenterDyTv;
    this.personalCenterGiftRv = personalCenterGiftRv;
    this.personalCenterInfoRv = personalCenterInfoRv;
    this.personalCenterMore = personalCenterMore;
    this.personalCenterTagRv = personalCenterTagRv;
    this.personalCenterTagTip = personalCenterTagTip;
    this.personalCenterTop = personalCenterTop;
    this.personalVideoRv = personalVideoRv;
    this.personalVideoTv = personalVideoTv;
    this.rlCharmTitle = rlCharmTitle;
    this.rlPersonalBottom = rlPersonalBottom;
    this.rlPersonalCenterDy = rlPersonalCenterDy;
    this.rlPersonalHellomsg = rlPersonalHellomsg;
    this.rlPersonalVoice = rlPersonalVoice;
    this.rlWealthTitle = rlWealthTitle;
    this.top1 = top1;
    this.tvCharmTitle = tvCharmTitle;
    this.tvOneTitle = tvOneTitle;
    this.tvPersonalAuth = tvPersonalAuth;
    this.tvPersonalCenterGift = tvPersonalCenterGift;
    this.tvPersonalDistance = tvPersonalDistance;
    this.tvPersonalHellomsg = tvPersonalHellomsg;
    this.tvPersonalPhone = tvPersonalPhone;
    this.tvPersonalRealname = tvPersonalRealname;
    this.tvPersonalSign = tvPersonalSign;
    this.tvPersonalSignTips = tvPersonalSignTips;
    this.tvPersonalVoice = tvPersonalVoice;
    this.tvWealthTitle = tvWealthTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated views get no layout parameters from a parent and stay
   * detached until the caller adds the root.
   */
  @NonNull
  public static ActivityPersonalCenter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
   * directly at addView.
   */
  @NonNull
  public static ActivityPersonalCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that the parent, if given, only supplies layout
    // parameters. Attachment happens on the next lines, which keeps root as the returned view for
    // bind rather than the parent.
    View root = inflater.inflate(R.layout.activity_personal_center2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a layout missing any required id fails here just as a direct bind call
    // would.
    return bind(root);
  }

  /**
   * Works on any view tree containing these ids, such as one inflated elsewhere; rootView itself
   * must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static ActivityPersonalCenter2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // The labelled block replaces forty nested ifs: each null result breaks straight to the error
    // path below, skipping the constructor call.
    missingId: {
      id = R.id.iv_personal_auth;
      // findChildViewById is generic, so the assignment inserts a cast to the local's type; a view
      // with this id but a different class throws ClassCastException rather than returning null.
      ImageView ivPersonalAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalAuth == null) {
        break missingId;
      }

      id = R.id.iv_personal_head;
      // Same lookup, checked against CircleImageView; a plain ImageView at iv_personal_head would
      // be found but would then fail the cast.
      CircleImageView ivPersonalHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalHead == null) {
        break missingId;
      }

      id = R.id.iv_personal_head_big;
      ImageView ivPersonalHeadBig = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalHeadBig == null) {
        break missingId;
      }

      id = R.id.iv_personal_hellomsg;
      ImageView ivPersonalHellomsg = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalHellomsg == null) {
        break missingId;
      }

      id = R.id.iv_personal_phone;
      ImageView ivPersonalPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalPhone == null) {
        break missingId;
      }

      id = R.id.iv_personal_realname;
      ImageView ivPersonalRealname = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalRealname == null) {
        break missingId;
      }

      id = R.id.iv_personal_voice;
      ImageView ivPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalVoice == null) {
        break missingId;
      }

      id = R.id.ll_personal_call;
      LinearLayout llPersonalCall = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalCall == null) {
        break missingId;
      }

      id = R.id.ll_personal_center_head;
      // Requires a RelativeLayout at ll_personal_center_head, matching the field type rather than
      // the prefix.
      RelativeLayout llPersonalCenterHead = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalCenterHead == null) {
        break missingId;
      }

      id = R.id.ll_personal_chat;
      LinearLayout llPersonalChat = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalChat == null) {
        break missingId;
      }

      id = R.id.one_title_return;
      RelativeLayout oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.personal_center_dy_rv;
      RecyclerView personalCenterDyRv = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterDyRv == null) {
        break missingId;
      }

      id = R.id.personal_center_dy_tv;
      TextView personalCenterDyTv = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterDyTv == null) {
        break missingId;
      }

      id = R.id.personal_center_gift_rv;
      RecyclerView personalCenterGiftRv = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterGiftRv == null) {
        break missingId;
      }

      id = R.id.personal_center_info_rv;
      RecyclerView personalCenterInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterInfoRv == null) {
        break missingId;
      }

      id = R.id.personal_center_more;
      ImageView personalCenterMore = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterMore == null) {
        break missingId;
      }

      id = R.id.personal_center_tag_rv;
      RecyclerView personalCenterTagRv = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterTagRv == null) {
        break missingId;
      }

      id = R.id.personal_center_tag_tip;
      TextView personalCenterTagTip = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterTagTip == null) {
        break missingId;
      }

      id = R.id.personal_center_top;
      RelativeLayout personalCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterTop == null) {
        break missingId;
      }

      id = R.id.personal_video_rv;
      // The fifth and last RecyclerView lookup; this class sets no adapter or layout manager on
      // any of them, leaving that to whoever holds the binding.
      RecyclerView personalVideoRv = ViewBindings.findChildViewById(rootView, id);
      if (personalVideoRv == null) {
        break missingId;
      }

      id = R.id.personal_video_tv;
      TextView personalVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (personalVideoTv == null) {
        break missingId;
      }

      id = R.id.rl_charm_title;
      RelativeLayout rlCharmTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCharmTitle == null) {
        break missingId;
      }

      id = R.id.rl_personal_bottom;
      RelativeLayout rlPersonalBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalBottom == null) {
        break missingId;
      }

      id = R.id.rl_personal_center_dy;
      RelativeLayout rlPersonalCenterDy = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalCenterDy == null) {
        break missingId;
      }

      id = R.id.rl_personal_hellomsg;
      RelativeLayout rlPersonalHellomsg = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalHellomsg == null) {
        break missingId;
      }

      id = R.id.rl_personal_voice;
      RelativeLayout rlPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalVoice == null) {
        break missingId;
      }

      id = R.id.rl_wealth_title;
      RelativeLayout rlWealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWealthTitle == null) {
        break missingId;
      }

      id = R.id.top1;
      // Order matters for reporting: if both top1 and tv_one_title are absent, top1 is checked
      // first, so the exception names top1.
      RelativeLayout top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.tv_charm_title;
      TextView tvCharmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmTitle == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_personal_auth;
      TextView tvPersonalAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAuth == null) {
        break missingId;
      }

      id = R.id.tv_personal_center_gift;
      TextView tvPersonalCenterGift = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCenterGift == null) {
        break missingId;
      }

      id = R.id.tv_personal_distance;
      TextView tvPersonalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDistance == null) {
        break missingId;
      }

      id = R.id.tv_personal_hellomsg;
      TextView tvPersonalHellomsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalHellomsg == null) {
        break missingId;
      }

      id = R.id.tv_personal_phone;
      TextView tvPersonalPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPhone == null) {
        break missingId;
      }

      id = R.id.tv_personal_realname;
      TextView tvPersonalRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalRealname == null) {
        break missingId;
      }

      id = R.id.tv_personal_sign;
      TextView tvPersonalSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSign == null) {
        break missingId;
      }

      id = R.id.tv_personal_sign_tips;
      TextView tvPersonalSignTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSignTips == null) {
        break missingId;
      }

      id = R.id.tv_personal_voice;
      TextView tvPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalVoice == null) {
        break missingId;
      }

      id = R.id.tv_wealth_title;
      // Last check; passing it means every id resolved, so all forty locals below are non-null.
      TextView tvWealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthTitle == null) {
        break missingId;
      }

      // Besides the children, the root view must be a RelativeLayout. If bind is given a tree
      // whose root is a LinearLayout, it finds all children but throws ClassCastException here.
      return new ActivityPersonalCenter2Binding((RelativeLayout) rootView, ivPersonalAuth,
          ivPersonalHead, ivPersonalHeadBig, ivPersonalHellomsg, ivPersonalPhone, ivPersonalRealname,
          ivPersonalVoice, llPersonalCall, llPersonalCenterHead, llPersonalChat, oneTitleReturn,
          personalCenterDyRv, personalCenterDyTv, personalCenterGiftRv, personalCenterInfoRv,
          personalCenterMore, personalCenterTagRv, personalCenterTagTip, personalCenterTop,
          personalVideoRv, personalVideoTv, rlCharmTitle, rlPersonalBottom, rlPersonalCenterDy,
          rlPersonalHellomsg, rlPersonalVoice, rlWealthTitle, top1, tvCharmTitle, tvOneTitle,
          tvPersonalAuth, tvPersonalCenterGift, tvPersonalDistance, tvPersonalHellomsg,
          tvPersonalPhone, tvPersonalRealname, tvPersonalSign, tvPersonalSignTips, tvPersonalVoice,
          tvWealthTitle);
    }
    // Reached only via break, so id still holds the failing lookup; a missing personal_video_tv
    // leaves id at R.id.personal_video_tv, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException whichever view is missing; only the message tells
    // them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
