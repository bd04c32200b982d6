/*
 * Gives typed access to the fragment_my_infomation layout: a RelativeLayout holding four image
 * views, three lists, a tip text and five further text views. inflate builds the tree and passes
 * its root to bind. bind resolves all thirteen children by ID in declaration order and throws on
 * the first one it cannot find. A holder only comes out of bind with every field set, so callers
 * can use the fields without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * Fields are final once built, and the private constructor leaves bind as the only way to get an
 * instance.
 */
public final class FragmentMyInfomationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four ImageViews sit beside four TextViews of matching names (auth, phone, realname, wx),
   * and each view is found by its own ID.
   */
  @NonNull
  public final ImageView ivPersonalAuth;

  @NonNull
  public final ImageView ivPersonalPhone;

  @NonNull
  public final ImageView ivPersonalRealname;

  @NonNull
  public final ImageView ivPersonalWx;

  /**
   * Three separate RecyclerViews, each found by its own ID, so a layout that lacks any one of them
   * fails in bind.
   */
  @NonNull
  public final RecyclerView personalCenterGiftRv;

  @NonNull
  public final RecyclerView personalCenterInfoRv;

  @NonNull
  public final RecyclerView personalCenterTagRv;

  @NonNull
  public final TextView personalCenterTagTip;

  @NonNull
  public final TextView tvPersonalAuth;

  @NonNull
  public final TextView tvPersonalCenterGift;

  @NonNull
  public final TextView tvPersonalPhone;

  @NonNull
  public final TextView tvPersonalRealname;

  @NonNull
  public final TextView tvPersonalWx;

  private FragmentMyInfomationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPersonalAuth, @NonNull ImageView ivPersonalPhone,
      @NonNull ImageView ivPersonalRealname, @NonNull ImageView ivPersonalWx,
      @NonNull RecyclerView personalCenterGiftRv, @NonNull RecyclerView personalCenterInfoRv,
      @NonNull RecyclerView personalCenterTagRv, @NonNull TextView personalCenterTagTip,
      @NonNull TextView tvPersonalAuth, @NonNull TextView tvPersonalCenterGift,
      @NonNull TextView tvPersonalPhone, @NonNull TextView tvPersonalRealname,
      @NonNull TextView tvPersonalWx) {
    this.rootView = rootView;
    this.ivPersonalAuth = ivPersonalAuth;
    this.ivPersonalPhone = ivPersonalPhone;
    this.ivPersonalRealname = ivPersonalRealname;
    this.ivPersonalWx = ivPersonalWx;
    this.personalCenterGiftRv = personalCenterGiftRv;
    this.personalCenterInfoRv = personalCenterInfoRv;
    this.personalCenterTagRv = personalCenterTagRv;
    this.personalCenterTagTip = personalCenterTagTip;
    this.tvPersonalAuth = tvPersonalAuth;
    this.tvPersonalCenterGift = tvPersonalCenterGift;
    this.tvPersonalPhone = tvPersonalPhone;
    this.tvPersonalRealname = tvPersonalRealname;
    this.tvPersonalWx = tvPersonalWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate: the root gets no container layout params and is left detached.
   */
  @NonNull
  public static FragmentMyInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the layout root, not the parent. The parent, if any,
    // only supplies layout params, and addView below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInfomationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the exception below.
    int id;
    missingId: {
      // Image views are looked up first, then lists, then text views. A layout missing both
      // iv_personal_wx and tv_personal_wx therefore reports only iv_personal_wx.
      id = R.id.iv_personal_auth;
      ImageView ivPersonalAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalAuth == null) {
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

      id = R.id.iv_personal_wx;
      ImageView ivPersonalWx = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalWx == null) {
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

      id = R.id.personal_center_tag_rv;
      RecyclerView personalCenterTagRv = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterTagRv == null) {
        break missingId;
      }

      // personal_center_tag_tip is resolved after the three lists and before the five text views,
      // which fixes which ID is reported when several are absent.
      id = R.id.personal_center_tag_tip;
      TextView personalCenterTagTip = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterTagTip == null) {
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

      id = R.id.tv_personal_wx;
      TextView tvPersonalWx = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalWx == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new FragmentMyInfomationBinding((RelativeLayout) rootView, ivPersonalAuth,
          ivPersonalPhone, ivPersonalRealname, ivPersonalWx, personalCenterGiftRv,
          personalCenterInfoRv, personalCenterTagRv, personalCenterTagTip, tvPersonalAuth,
          tvPersonalCenterGift, tvPersonalPhone, tvPersonalRealname, tvPersonalWx);
    }
    // id holds the ID of the lookup that failed, and getResourceName turns it into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
