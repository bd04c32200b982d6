/*
 * Gives typed access to twelve child views of the dialog_chat_unlock_wx layout: one ImageView,
 * three LinearLayout containers, four Buttons, three TextViews, and a nested RelativeLayout.
 * inflate builds the tree and passes the root to bind. bind looks up each view by ID in a fixed
 * order and either returns an immutable holder or throws an exception naming the first ID not
 * found. The binding holds references only and changes no visibility, text, or listeners.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class DialogChatUnlockWxBinding implements ViewBinding {
  /**
   * Root of the tree, cast to RelativeLayout in bind only after all twelve lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUnlockWechatCancel;

  /**
   * All three LinearLayout containers are bound unconditionally, and the binding sets no
   * visibility. Which of them shows depends on the layout XML and on callers.
   */
  @NonNull
  public final LinearLayout llNotVip;

  @NonNull
  public final LinearLayout llVipHave;

  @NonNull
  public final LinearLayout llVipRunOut;

  /**
   * The four Button fields must be Button or a subclass at their IDs; any other view type fails in
   * bind with ClassCastException at the assignment.
   */
  @NonNull
  public final Button notVipBtn;

  @NonNull
  public final Button notVipGold;

  @NonNull
  public final TextView notVipTips;

  @NonNull
  public final Button runOutBtn;

  @NonNull
  public final TextView tvVipRunOutSmallTitle;

  /**
   * Found below the root by its own ID, so it is a different view from rootView even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout unlockLayout;

  @NonNull
  public final Button vipHaveBtn;

  @NonNull
  public final TextView vipHaveTips;

  private DialogChatUnlockWxBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUnlockWechatCancel, @NonNull LinearLayout llNotVip,
      @NonNull LinearLayout llVipHave, @NonNull LinearLayout llVipRunOut,
      @NonNull Button notVipBtn, @NonNull Button notVipGold, @NonNull TextView notVipTips,
      @NonNull Button runOutBtn, @NonNull TextView tvVipRunOutSmallTitle,
      @NonNull RelativeLayout unlockLayout, @NonNull Button vipHaveBtn,
      @NonNull TextView vipHaveTips) {
    this.rootView = rootView;
    this.ivUnlockWechatCancel = ivUnlockWechatCancel;
    this.llNotVip = llNotVip;
    this.llVipHave = llVipHave;
    this.llVipRunOut = llVipRunOut;
    this.notVipBtn = notVipBtn;
    this.notVipGold = notVipGold;
    this.notVipTips = notVipTips;
    this.runOutBtn = runOutBtn;
    this.tvVipRunOutSmallTitle = tvVipRunOutSmallTitle;
    this.unlockLayout = unlockLayout;
    this.vipHaveBtn = vipHaveBtn;
    this.vipHaveTips = vipHaveTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root itself, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DialogChatUnlockWxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatUnlockWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the result, so the return value is always the layout root. With
    // attachToParent true, the separate addView below needs a non-null parent or throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_chat_unlock_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatUnlockWxBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the failed lookup. For example, if run_out_btn and vip_have_btn are
    // both missing, id stays R.id.run_out_btn because that lookup comes first and later ones never
    // run.
    missingId: {
      id = R.id.iv_unlock_wechat_cancel;
      ImageView ivUnlockWechatCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockWechatCancel == null) {
        break missingId;
      }

      id = R.id.ll_not_vip;
      LinearLayout llNotVip = ViewBindings.findChildViewById(rootView, id);
      if (llNotVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_have;
      LinearLayout llVipHave = ViewBindings.findChildViewById(rootView, id);
      if (llVipHave == null) {
        break missingId;
      }

      id = R.id.ll_vip_run_out;
      LinearLayout llVipRunOut = ViewBindings.findChildViewById(rootView, id);
      if (llVipRunOut == null) {
        break missingId;
      }

      id = R.id.not_vip_btn;
      Button notVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (notVipBtn == null) {
        break missingId;
      }

      id = R.id.not_vip_gold;
      Button notVipGold = ViewBindings.findChildViewById(rootView, id);
      if (notVipGold == null) {
        break missingId;
      }

      id = R.id.not_vip_tips;
      TextView notVipTips = ViewBindings.findChildViewById(rootView, id);
      if (notVipTips == null) {
        break missingId;
      }

      id = R.id.run_out_btn;
      Button runOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (runOutBtn == null) {
        break missingId;
      }

      id = R.id.tv_vip_run_out_small_title;
      TextView tvVipRunOutSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRunOutSmallTitle == null) {
        break missingId;
      }

      id = R.id.unlock_layout;
      // This lookup, like the others, searches only below rootView, so the root itself can never
      // be returned here.
      RelativeLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.vip_have_btn;
      Button vipHaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipHaveBtn == null) {
        break missingId;
      }

      id = R.id.vip_have_tips;
      TextView vipHaveTips = ViewBindings.findChildViewById(rootView, id);
      if (vipHaveTips == null) {
        break missingId;
      }

      // The root cast is the last step that can fail: a non-RelativeLayout root throws
      // ClassCastException here once all twelve children are found.
      return new DialogChatUnlockWxBinding((RelativeLayout) rootView, ivUnlockWechatCancel,
          llNotVip, llVipHave, llVipRunOut, notVipBtn, notVipGold, notVipTips, runOutBtn,
          tvVipRunOutSmallTitle, unlockLayout, vipHaveBtn, vipHaveTips);
    }
    // The message uses the full "package:id/name" resource name, e.g. ending ":id/vip_have_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
