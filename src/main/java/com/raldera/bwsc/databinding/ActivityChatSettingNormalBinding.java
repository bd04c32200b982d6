/*
 * Wraps the view tree of the activity_chat_setting_normal layout and keeps typed references to its
 * header binding, two ImageViews, a CircleImageView, four RelativeLayouts and a name TextView.
 * Each inflate overload turns the layout resource into views and hands the root to bind. bind
 * finds every child by id in a fixed sequence and then builds the binding through the private
 * constructor. If a lookup comes back empty, bind stops and throws naming that id, so callers
 * either get a complete binding or an exception and never a partly filled one.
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
import com.raldera.bwsc.profile.widget.CircleImageView;

public final class ActivityChatSettingNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding chatSettingTop;

  @NonNull
  public final ImageView ivMessageImmunity;

  @NonNull
  public final ImageView ivSettingTopping;

  @NonNull
  public final RelativeLayout rlSettingBlock;

  @NonNull
  public final RelativeLayout rlSettingClear;

  @NonNull
  public final RelativeLayout rlSettingInfo;

  @NonNull
  public final RelativeLayout rlSettingReport;

  @NonNull
  public final CircleImageView settingHead;

  @NonNull
  public final TextView settingName;

  /**
   * Called only from bind once all ten references are known to be non-null.
   */
  private ActivityChatSettingNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding chatSettingTop, @NonNull ImageView ivMessageImmunity,
      @NonNull ImageView ivSettingTopping,
      @NonNull RelativeLayout rlSettingBlock, @NonNull RelativeLayout rlSettingClear,
      @NonNull RelativeLayout rlSettingInfo, @NonNull RelativeLayout rlSettingReport,
      @NonNull CircleImageView settingHead, @NonNull TextView settingName) {
    this.rootView = rootView;
    this.chatSettingTop = chatSettingTop;
    this.ivMessageImmunity = ivMessageImmunity;
    this.ivSettingTopping = ivSettingTopping;
    this.rlSettingBlock = rlSettingBlock;
    this.rlSettingClear = rlSettingClear;
    this.rlSettingInfo = rlSettingInfo;
    this.rlSettingReport = rlSettingReport;
    this.settingHead = settingHead;
    this.settingName = settingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root free for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets inflate return the layout root itself;
    // attachment, when asked for, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_setting_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chat_setting_top;
      // Order matters for errors: the id reported is the first absent one in this sequence, so a
      // layout lacking both iv_message_immunity and rl_setting_report reports iv_message_immunity.
      View chatSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (chatSettingTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadNormalBinding binding_chatSettingTop = IncludeOneTitleHeadNormalBinding.bind(chatSettingTop);

      id = R.id.iv_message_immunity;
      // Checked second, right after the header; its absence stops bind before any row layout is
      // looked up.
      ImageView ivMessageImmunity = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImmunity == null) {
        break missingId;
      }

      id = R.id.iv_setting_topping;
      ImageView ivSettingTopping = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingTopping == null) {
        break missingId;
      }

      id = R.id.rl_setting_block;
      RelativeLayout rlSettingBlock = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingBlock == null) {
        break missingId;
      }

      id = R.id.rl_setting_clear;
      RelativeLayout rlSettingClear = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingClear == null) {
        break missingId;
      }

      id = R.id.rl_setting_info;
      RelativeLayout rlSettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingInfo == null) {
        break missingId;
      }

      id = R.id.rl_setting_report;
      RelativeLayout rlSettingReport = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingReport == null) {
        break missingId;
      }

      id = R.id.setting_head;
      // Assignment casts the found view to CircleImageView; a plain ImageView with this id throws
      // ClassCastException rather than taking the missing-view path.
      CircleImageView settingHead = ViewBindings.findChildViewById(rootView, id);
      if (settingHead == null) {
        break missingId;
      }

      id = R.id.setting_name;
      TextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a non-RelativeLayout root surfaces as
      // ClassCastException here.
      return new ActivityChatSettingNormalBinding((RelativeLayout) rootView, binding_chatSettingTop,
          ivMessageImmunity, ivSettingTopping, rlSettingBlock, rlSettingClear, rlSettingInfo, rlSettingReport,
          settingHead, settingName);
    }
    // Only reached by a break, with id still set to the view that was not found; its resource
    // name, in package:type/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
