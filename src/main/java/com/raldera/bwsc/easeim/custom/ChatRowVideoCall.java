/*
 * Renders the record of a video call as a chat row. onSetUpView reads callState, callTime,
 * reasonId and msg from the custom body params. It combines the state with the message direction
 * to write a status text into videoState, and for hang-up and disconnect states it may also show a
 * reason line in tvErrorReason. Numeric params go through parseIntOrZero, so missing or malformed
 * values count as zero instead of throwing.
 */
package com.raldera.bwsc.easeim.custom;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.raldera.bwsc.R;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;

import com.raldera.bwsc.utils.HelperUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatRowVideoCall extends EaseChatRow {

    private static final Logger log = LoggerFactory.getLogger(ChatRowVideoCall.class);

    private TextView videoState;
    private TextView tvErrorReason;

    public ChatRowVideoCall(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    public void onFindViewById() {
        videoState = (TextView) findViewById(R.id.tv_duration);
        tvErrorReason = (TextView) findViewById(R.id.tv_error_reason);
    }

    @Override
    public void onInflateView() {
        inflater.inflate(isSender ? R.layout.em_sender_video : R.layout.em_receiver_video, this);
    }

    @Override
    public void onSetUpView() {
        EMCustomMessageBody msgBody = (EMCustomMessageBody) message.getBody();
        String callState = msgBody.getParams().get("callState");
        String callTime = msgBody.getParams().get("callTime");
        String code = msgBody.getParams().get("reasonId");
        String msg = msgBody.getParams().get("msg");

        EMMessage.Direct direct = message.direct();
        // A missing or empty reasonId becomes "0", which parseIntOrZero turns into 0, so no reason
        // line is shown for it.
        String codeStr = "0";
        if (!TextUtils.isEmpty(code)) codeStr = code;
        // Each setup starts with the reason line hidden; only the hang-up and disconnect branches
        // make it visible again.
        tvErrorReason.setVisibility(GONE);
        // With no callState, or one matching none of the branches below, videoState keeps whatever
        // text it already had.
        if (callState == null) {
            return;
        }

        // 对方拒绝  还是自己拒绝呢
        if (callState.equals(YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE)) {

            if (direct == EMMessage.Direct.SEND) {
                videoState.setText("对方已拒绝  ");
            } else {
                videoState.setText("  已拒绝");
            }

            // 对方忙线中
        } else if (callState.equals(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY)) {

            // Only reason 604 turns a busy result into the coin text; any other code, including
            // the default 0, gives the busy text. Sender texts end with two spaces and receiver
            // texts start with two.
            if (parseIntOrZero(codeStr) == YueMianMsgUtils.reasonId_604) {
                if (direct == EMMessage.Direct.SEND) {
                    videoState.setText("对方金币不足，无法接听  ");
                } else {
                    videoState.setText("  金币不足，无法接听");
                }
            } else {
                if (direct == EMMessage.Direct.SEND) {
                    videoState.setText("对方忙线中  ");
                } else {
                    videoState.setText("  忙线未接听");
                }
            }

            // 通话已取消
        } else if (callState.equals(YueMianMsgUtils.CALL_CANCEL)) {

            if (direct == EMMessage.Direct.SEND) {
                videoState.setText("已取消  ");
            } else {
                videoState.setText("  对方已取消");
            }

            // 通话结束
        } else if (callState.equals(YueMianMsgUtils.CALL_HANG_UP)) {

            // Only a positive reason code shows the reason line; zero, negative or unparseable
            // codes keep it hidden.
            int reasonCode = parseIntOrZero(codeStr);
            if (reasonCode > 0) {
                tvErrorReason.setVisibility(VISIBLE);
                switch (reasonCode) {
                    case YueMianMsgUtils.reasonId_601:
                        tvErrorReason.setText("通话异常：来电中断");
                        break;
                    case YueMianMsgUtils.reasonId_602:
                        tvErrorReason.setText("通话异常：用户忙");
                        break;
                    // For 605 and 606, a non-empty msg from the params replaces the built-in text.
                    case YueMianMsgUtils.reasonId_605:
                        if (TextUtils.isEmpty(msg)) {
                            tvErrorReason.setText("通话异常：金币不足");
                        } else {
                            tvErrorReason.setText(msg);
                        }
                        break;
                    case YueMianMsgUtils.reasonId_606:
                        if (TextUtils.isEmpty(msg)) {
                            tvErrorReason.setText("通话异常：刷新token失败");
                        } else {
                            tvErrorReason.setText(msg);
                        }
                        break;
                    case YueMianMsgUtils.reasonId_607:
                        tvErrorReason.setText("通话异常：对方掉线了");
                        break;
                    case YueMianMsgUtils.reasonId_608:
                        tvErrorReason.setText("通话异常：连接中断");
                        break;
                    // A positive code matching none of the cases hides the line again, leaving
                    // only the duration.
                    default:
                        tvErrorReason.setVisibility(GONE);
                        break;
                }
            } else {
                tvErrorReason.setVisibility(GONE);
            }
            // callTime is scaled by 1000 before formatDuration; the 1000L literal makes the
            // product long, so "75" becomes 75000L and large values cannot overflow int.
            videoState.setText("通话时长 " + HelperUtils.formatDuration(parseIntOrZero(callTime) * 1000L));

            // 意外断开
        } else if (callState.equals(YueMianMsgUtils.CALL_DISCONNECT)) {
            // The duration is appended only when positive, so a disconnect with callTime missing
            // or "0" shows the bare interruption text, while the reason line is always shown.
            int duration = parseIntOrZero(callTime);
            if (duration > 0) {
                videoState.setText("通话中断 " + HelperUtils.formatDuration(duration * 1000L));
            } else {
                videoState.setText("通话中断");
            }

            tvErrorReason.setVisibility(VISIBLE);
            tvErrorReason.setText("通话异常：连接中断");
        }
    }

    /**
     * Returns 0 for null, empty or non-numeric input, for example "12a" or a value beyond int
     * range; signed values such as "-5" pass through as -5.
     */
    private static int parseIntOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
