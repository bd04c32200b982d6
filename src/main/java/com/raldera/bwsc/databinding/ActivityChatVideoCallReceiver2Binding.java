/*
 * Gives typed access to the views of activity_chat_video_call_receiver. bind looks up 24 ids under
 * the given root once and stores the results in public final fields, and inflate creates the
 * layout and passes it to bind. The lookups use plain findViewById with no checks, so an id absent
 * from the layout leaves its field null instead of failing, and any field may need a null check
 * before use.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.raldera.bwsc.R;

/**
 * View binding of layout activity_chat_video_call_receiver.
 */
public final class ActivityChatVideoCallReceiver2Binding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot; it can be any View type.
   */
  private final View rootView;
  public final ImageView ivAnswerCallFlip;
  public final ImageView ivAnswerCallHf;
  public final ImageView ivAnswerCallMicro;
  public final ImageView ivAnswerCallRefuse;
  public final ImageView ivAnswerCallTurn;
  public final ImageView ivCallHead;
  public final ImageView ivNotAnswerCallAccept;
  public final ImageView ivNotAnswerCallFlip;
  public final ImageView ivNotAnswerCallRefuse;
  public final ImageView ivVoiceBg;
  public final FrameLayout localVideoViewContainer;
  public final FrameLayout remoteVideoViewContainer;
  public final RelativeLayout rlAnswer;
  public final RelativeLayout rlAnswerCallFlip;
  public final RelativeLayout rlAnswerCallHf;
  public final RelativeLayout rlAnswerCallMicro;
  public final RelativeLayout rlAnswerCallTurn;
  public final RelativeLayout rlNotAnswered;
  public final RelativeLayout rlVoiceBg;
  public final TextView tvAnswerCallHf;
  public final TextView tvAnswerCallMicro;
  public final TextView tvAnswerTime;
  public final TextView tvCallInviteTips;
  public final TextView tvCallName;

  /**
   * findViewById searches rootView and all its descendants, so views are found at any depth. One
   * absent id does not stop the later lookups.
   */
  private ActivityChatVideoCallReceiver2Binding(View rootView) {
    this.rootView = rootView;
    ivAnswerCallFlip = rootView.findViewById(R.id.iv_answer_call_flip);
    ivAnswerCallHf = rootView.findViewById(R.id.iv_answer_call_hf);
    ivAnswerCallMicro = rootView.findViewById(R.id.iv_answer_call_micro);
    ivAnswerCallRefuse = rootView.findViewById(R.id.iv_answer_call_refuse);
    ivAnswerCallTurn = rootView.findViewById(R.id.iv_answer_call_turn);
    ivCallHead = rootView.findViewById(R.id.iv_call_head);
    ivNotAnswerCallAccept = rootView.findViewById(R.id.iv_not_answer_call_accept);
    ivNotAnswerCallFlip = rootView.findViewById(R.id.iv_not_answer_call_flip);
    ivNotAnswerCallRefuse = rootView.findViewById(R.id.iv_not_answer_call_refuse);
    ivVoiceBg = rootView.findViewById(R.id.iv_voice_bg);
    localVideoViewContainer = rootView.findViewById(R.id.local_video_view_container);
    remoteVideoViewContainer = rootView.findViewById(R.id.remote_video_view_container);
    rlAnswer = rootView.findViewById(R.id.rl_answer);
    rlAnswerCallFlip = rootView.findViewById(R.id.rl_answer_call_flip);
    rlAnswerCallHf = rootView.findViewById(R.id.rl_answer_call_hf);
    rlAnswerCallMicro = rootView.findViewById(R.id.rl_answer_call_micro);
    rlAnswerCallTurn = rootView.findViewById(R.id.rl_answer_call_turn);
    rlNotAnswered = rootView.findViewById(R.id.rl_not_answered);
    rlVoiceBg = rootView.findViewById(R.id.rl_voice_bg);
    tvAnswerCallHf = rootView.findViewById(R.id.tv_answer_call_hf);
    tvAnswerCallMicro = rootView.findViewById(R.id.tv_answer_call_micro);
    tvAnswerTime = rootView.findViewById(R.id.tv_answer_time);
    tvCallInviteTips = rootView.findViewById(R.id.tv_call_invite_tips);
    tvCallName = rootView.findViewById(R.id.tv_call_name);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static ActivityChatVideoCallReceiver2Binding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns a detached view, and layout_
    // attributes on the XML root are not applied. The caller must put getRoot() into a hierarchy
    // itself.
    return bind(inflater.inflate(R.layout.activity_chat_video_call_receiver, null, false));
  }

  /**
   * Nothing is checked here, and each call makes a new binding with fresh lookups, so two bindings
   * of the same root hold the same view objects.
   */
  public static ActivityChatVideoCallReceiver2Binding bind(View rootView) {
    return new ActivityChatVideoCallReceiver2Binding(rootView);
  }
}
