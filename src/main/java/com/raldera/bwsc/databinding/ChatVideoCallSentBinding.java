/*
 * Holds references to the views of the chat_video_call_sent layout, found once by the private
 * constructor and exposed as final public fields. Both inflate overloads inflate that layout and
 * hand the root to bind, which only runs the constructor. None of the lookups is checked, so any
 * field whose id is not in the inflated tree is null instead of causing an exception. The gift
 * panel's children sit in the nested GiftPanel, which searches only within the panel view.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.raldera.bwsc.R;

/**
 * View binding of layout chat_video_call_sent (the call overlay window).
 */
public final class ChatVideoCallSentBinding implements ViewBinding {
  private final View rootView;
  public final ImageView avatarImage;
  public final TextView callStatusText;
  public final TextView callTimeText;
  public final ImageView callTypeIcon;
  public final View callingLayout;
  public final View cancelCallButton;
  public final View collapseControlsButton;
  public final View connectedLayout;
  public final View extraLayout;
  public final ImageView giftAnimImage;
  public final View giftAnimLayout;
  public final View giftButton;
  public final ImageView handsfreeButton;
  public final View handsfreeLayout;
  public final TextView handsfreeText;
  public final View hangUpButton;
  public final View hideControlsButton;
  public final FrameLayout largeVideoContainer;
  public final View localNetworkTip;
  public final View minimizeButton;
  public final ImageView muteButton;
  public final View muteLayout;
  public final TextView muteText;
  public final TextView nameText;
  public final View remoteNetworkTip;
  public final FrameLayout smallVideoContainer;
  public final View spacerView;
  public final View switchCameraButton;
  public final View topSwitchCameraButton;
  public final View videoControlsLayout;
  public final View videoGiftButton;
  public final View videoOnlyLayout;
  public final View videoToVoiceButton;
  public final ImageView voiceAvatarImage;
  public final View voiceFloatLayout;
  public final View voiceLayout;
  /**
   * Groups the four children of call_sent_gift_panel. Its lookups start at the panel, so
   * same-named ids elsewhere in the window are not picked up.
   */
  public final GiftPanel giftPanel;

  private ChatVideoCallSentBinding(View rootView) {
    this.rootView = rootView;
    avatarImage = rootView.findViewById(R.id.call_sent_avatar_image);
    callStatusText = rootView.findViewById(R.id.call_sent_call_status_text);
    callTimeText = rootView.findViewById(R.id.call_sent_call_time_text);
    callTypeIcon = rootView.findViewById(R.id.call_sent_call_type_icon);
    callingLayout = rootView.findViewById(R.id.call_sent_calling_layout);
    cancelCallButton = rootView.findViewById(R.id.rl_topii_call_reject);
    collapseControlsButton = rootView.findViewById(R.id.call_btn_toanswer);
    connectedLayout = rootView.findViewById(R.id.call_sent_connected_layout);
    extraLayout = rootView.findViewById(R.id.call_sent_extra_layout);
    giftAnimImage = rootView.findViewById(R.id.call_sent_gift_anim_image);
    giftAnimLayout = rootView.findViewById(R.id.call_sent_gift_anim_layout);
    giftButton = rootView.findViewById(R.id.call_btn_toanswer2);
    handsfreeButton = rootView.findViewById(R.id.call_btn_handsfree);
    handsfreeLayout = rootView.findViewById(R.id.call_sent_handsfree_layout);
    handsfreeText = rootView.findViewById(R.id.call_sent_handsfree_text);
    hangUpButton = rootView.findViewById(R.id.rl_topii_hang_up_call);
    hideControlsButton = rootView.findViewById(R.id.topii_hand_free);
    largeVideoContainer = rootView.findViewById(R.id.call_sent_large_video_container);
    localNetworkTip = rootView.findViewById(R.id.call_sent_local_network_tip);
    minimizeButton = rootView.findViewById(R.id.iv_auth_cancel);
    muteButton = rootView.findViewById(R.id.call_btn_mute);
    muteLayout = rootView.findViewById(R.id.call_sent_mute_layout);
    muteText = rootView.findViewById(R.id.call_sent_mute_text);
    nameText = rootView.findViewById(R.id.call_sent_name_text);
    remoteNetworkTip = rootView.findViewById(R.id.call_sent_remote_network_tip);
    smallVideoContainer = rootView.findViewById(R.id.remote_video_view_container);
    spacerView = rootView.findViewById(R.id.call_sent_spacer_view);
    switchCameraButton = rootView.findViewById(R.id.call_btn_cut);
    topSwitchCameraButton = rootView.findViewById(R.id.topii_cut);
    videoControlsLayout = rootView.findViewById(R.id.call_sent_video_controls_layout);
    videoGiftButton = rootView.findViewById(R.id.call_btn_toanswer1);
    videoOnlyLayout = rootView.findViewById(R.id.call_sent_video_only_layout);
    videoToVoiceButton = rootView.findViewById(R.id.call_btn_camera);
    voiceAvatarImage = rootView.findViewById(R.id.call_sent_voice_avatar_image);
    voiceFloatLayout = rootView.findViewById(R.id.call_sent_voice_float_layout);
    voiceLayout = rootView.findViewById(R.id.call_sent_voice_layout);
    // Built after every other field. call_sent_gift_panel must be present, since GiftPanel calls
    // findViewById on the panel and a null one throws NullPointerException.
    giftPanel = new GiftPanel(rootView.findViewById(R.id.call_sent_gift_panel));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static ChatVideoCallSentBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes from the XML are not turned into
    // layout params by a container.
    return inflate(inflater, null, false);
  }

  public static ChatVideoCallSentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a given parent only supplies layout params and the view is
    // added by the next step. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.chat_video_call_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatVideoCallSentBinding bind(View rootView) {
    // Accepts any View without checking its type or its ids. A root from another layout yields
    // null fields for every unmatched id, and the binding fails only if the gift panel is missing.
    return new ChatVideoCallSentBinding(rootView);
  }

  /** The gift panel inside the window. */
  public static final class GiftPanel {
    private final View rootView;
    public final View closeArea;
    public final TextView goldText;
    public final View rechargeButton;
    public final ViewPager giftPager;

    /**
     * Package-private, so only the enclosing binding constructs it. closeArea, goldText,
     * rechargeButton and giftPager are each null when their ids are absent from the panel's
     * subtree.
     */
    GiftPanel(View rootView) {
      this.rootView = rootView;
      closeArea = rootView.findViewById(R.id.gift_pagelayout);
      goldText = rootView.findViewById(R.id.call_sent_gift_gold);
      rechargeButton = rootView.findViewById(R.id.gift_not_golds_recharge_to_vip);
      giftPager = rootView.findViewById(R.id.call_sent_gift_pager);
    }

    public View getRoot() {
      return rootView;
    }
  }
}
