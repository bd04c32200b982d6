/*
 * Holds references to the views of the chat_video_call_receiver layout, found once by the private
 * constructor and exposed as final public fields. Both inflate overloads inflate that layout and
 * pass the root to bind, which only calls the constructor. No lookup is checked, so a field whose
 * id is absent from the tree holds null, because findViewById returns null rather than throwing.
 * The gift panel is wrapped in the nested GiftDialog, which repeats the same lookup style inside
 * the panel's own subtree.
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
 * View binding of layout chat_video_call_receiver (the call overlay window).
 */
public final class ChatVideoCallReceiverBinding implements ViewBinding {
  private final View rootView;
  public final ImageView acceptButton;
  public final ImageView avatarImage;
  public final FrameLayout bigVideoContainer;
  public final TextView callStatusText;
  public final TextView callTimeText;
  public final ImageView callTypeIcon;
  /**
   * Looked up across the whole window with the same id that GiftDialog.closeButton looks up inside
   * the gift panel. findViewById returns the first match it reaches, so both fields may end up
   * pointing at one view.
   */
  public final View dialogCloseButton;
  public final View floatVoiceLayout;
  public final ImageView giftAnimImage;
  public final View giftAnimLayout;
  public final View giftButton;
  public final ImageView handsFreeButton;
  public final View handsFreeLayout;
  public final TextView handsFreeText;
  public final View hangUpButton;
  public final View inCallLayout;
  public final TextView inCallText;
  public final View incomingCallLayout;
  public final View incomingGiftButton;
  public final View minimizeButton;
  public final View minimizeSmallButton;
  public final ImageView muteButton;
  public final View muteLayout;
  public final TextView muteText;
  public final TextView nickNameText;
  public final View peerNetworkTip;
  public final View rejectButton;
  public final View selfNetworkTip;
  public final View shrinkButton;
  public final FrameLayout smallVideoContainer;
  public final View spacerLayout;
  public final View switchCameraButton;
  public final View videoInCallLayout;
  public final View videoToVoiceButton;
  public final View videoToVoiceLayout;
  public final ImageView voiceAvatarImage;
  public final View voiceLayout;
  /**
   * Gives grouped access to the gift panel's own children; its fields are searched only under
   * call_recv_gift_panel, not across the whole window.
   */
  public final GiftDialog giftDialog;

  private ChatVideoCallReceiverBinding(View rootView) {
    this.rootView = rootView;
    acceptButton = rootView.findViewById(R.id.iv_not_answer_call_accept);
    avatarImage = rootView.findViewById(R.id.call_recv_avatar_image);
    bigVideoContainer = rootView.findViewById(R.id.call_recv_big_video_container);
    callStatusText = rootView.findViewById(R.id.call_recv_call_status_text);
    callTimeText = rootView.findViewById(R.id.call_recv_call_time_text);
    callTypeIcon = rootView.findViewById(R.id.call_recv_call_type_icon);
    dialogCloseButton = rootView.findViewById(R.id.dialog_close_recharge_gold);
    floatVoiceLayout = rootView.findViewById(R.id.call_recv_float_voice_layout);
    giftAnimImage = rootView.findViewById(R.id.call_recv_gift_anim_image);
    giftAnimLayout = rootView.findViewById(R.id.call_recv_gift_anim_layout);
    giftButton = rootView.findViewById(R.id.iv_call_gift);
    handsFreeButton = rootView.findViewById(R.id.iv_call_hands_free);
    handsFreeLayout = rootView.findViewById(R.id.call_recv_hands_free_layout);
    handsFreeText = rootView.findViewById(R.id.call_recv_hands_free_text);
    hangUpButton = rootView.findViewById(R.id.iv_not_answer_call_hang_up);
    inCallLayout = rootView.findViewById(R.id.call_recv_in_call_layout);
    inCallText = rootView.findViewById(R.id.call_recv_in_call_text);
    incomingCallLayout = rootView.findViewById(R.id.call_recv_incoming_call_layout);
    incomingGiftButton = rootView.findViewById(R.id.iv_call_take_photo);
    minimizeButton = rootView.findViewById(R.id.iv_call_small);
    minimizeSmallButton = rootView.findViewById(R.id.iv_call_file);
    muteButton = rootView.findViewById(R.id.iv_call_mute);
    muteLayout = rootView.findViewById(R.id.call_recv_mute_layout);
    muteText = rootView.findViewById(R.id.call_recv_mute_text);
    nickNameText = rootView.findViewById(R.id.call_recv_nick_name_text);
    peerNetworkTip = rootView.findViewById(R.id.call_recv_peer_network_tip);
    rejectButton = rootView.findViewById(R.id.iv_cancel_call_reject);
    selfNetworkTip = rootView.findViewById(R.id.call_recv_self_network_tip);
    shrinkButton = rootView.findViewById(R.id.iv_call_result_exit);
    smallVideoContainer = rootView.findViewById(R.id.rl_call_big);
    spacerLayout = rootView.findViewById(R.id.call_recv_spacer_layout);
    switchCameraButton = rootView.findViewById(R.id.iv_call_switch_camera_small);
    videoInCallLayout = rootView.findViewById(R.id.call_recv_video_in_call_layout);
    videoToVoiceButton = rootView.findViewById(R.id.iv_call_video_to_voice);
    videoToVoiceLayout = rootView.findViewById(R.id.call_recv_video_to_voice_layout);
    voiceAvatarImage = rootView.findViewById(R.id.call_recv_voice_avatar_image);
    voiceLayout = rootView.findViewById(R.id.call_recv_voice_layout);
    // Built last in the constructor. The call_recv_gift_panel view must exist, because GiftDialog
    // calls findViewById on it and a null panel throws NullPointerException.
    giftDialog = new GiftDialog(rootView.findViewById(R.id.call_recv_gift_panel));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static ChatVideoCallReceiverBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML get no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ChatVideoCallReceiverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params and the view is
    // added by the next step. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_video_call_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is no root-type cast and no id check here, so any View is accepted. If it was inflated
   * from another layout, every field whose id is not in that tree is null, except that a missing
   * gift panel throws.
   */
  public static ChatVideoCallReceiverBinding bind(View rootView) {
    return new ChatVideoCallReceiverBinding(rootView);
  }

  /** The gift panel inside the window. */
  public static final class GiftDialog {
    private final View rootView;
    public final View closeButton;
    public final TextView goldText;
    public final View rechargeButton;
    public final ViewPager giftPager;

    /**
     * Package-private, so only the enclosing binding creates it, passing the panel view. Each
     * lookup searches just that subtree and leaves a field null when its id is absent.
     */
    GiftDialog(View rootView) {
      this.rootView = rootView;
      closeButton = rootView.findViewById(R.id.dialog_close_recharge_gold);
      goldText = rootView.findViewById(R.id.call_recv_gift_gold);
      rechargeButton = rootView.findViewById(R.id.tv_dialog_gift_recharge);
      giftPager = rootView.findViewById(R.id.call_recv_gift_pager);
    }

    public View getRoot() {
      return rootView;
    }
  }
}
