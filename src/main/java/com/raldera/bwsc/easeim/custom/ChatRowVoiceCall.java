/*
 * Renders the record of a voice call as a chat row, with the same state-to-text mapping as
 * ChatRowVideoCall but its own layouts. onSetUpView pulls callState, callTime, reasonId and msg
 * from the custom body params. It chooses a status text for voiceState from the state and message
 * direction, and for hang-up or disconnect it may show tvErrorReason. parseIntOrZero maps bad
 * numeric params to zero so they never throw.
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

public class ChatRowVoiceCall extends EaseChatRow {

    private final static Logger log = LoggerFactory.getLogger(ChatRowVoiceCall.class);

    private TextView voiceState;
    private TextView tvErrorReason;

    public ChatRowVoiceCall(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    public void onFindViewById() {
        voiceState = (TextView) findViewById(R.id.tv_duration);
        tvErrorReason = (TextView) findViewById(R.id.tv_error_reason);
    }

    @Override
    public void onInflateView() {
        // The chosen layout must contain tv_duration and tv_error_reason, since onFindViewById
        // looks them up by those ids.
        inflater.inflate(isSender ? R.layout.em_sender_voice : R.layout.em_receiver_voice, this);
    }

    @Override
    public void onSetUpView() {
        EMCustomMessageBody msgBody = (EMCustomMessageBody) message.getBody();
        String callState = msgBody.getParams().get("callState");
        String callTime = msgBody.getParams().get("callTime");
        String code = msgBody.getParams().get("reasonId");
        String msg = msgBody.getParams().get("msg");

        EMMessage.Direct direct = message.direct();
        // Defaulting to "0" means a message with no reasonId parses to 0 and skips every reason
        // text.
        String codeStr = "0";
        if (!TextUtils.isEmpty(code)) codeStr = code;
        // Hidden before any branch runs, so the reason line appears only where a hang-up or
        // disconnect branch sets it visible.
        tvErrorReason.setVisibility(GONE);
        // A null callState returns early and leaves voiceState unchanged; an unrecognised state
        // falls through all checks with the same result.
        if (callState == null) {
            return;
        }

        // 对方拒绝  还是自己拒绝呢
        if (callState.equals(YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE)) {

            if (direct == EMMessage.Direct.SEND) {
                voiceState.setText("对方已拒绝  ");
            } else {
                voiceState.setText("  已拒绝");
            }

            // 对方忙线中
        } else if (callState.equals(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY)) {

            // Reason 604 is the only code that turns a busy result into the coin text; the default
            // 0 and any other code give the busy text.
            if (parseIntOrZero(codeStr) == YueMianMsgUtils.reasonId_604) {
                if (direct == EMMessage.Direct.SEND) {
                    voiceState.setText("对方金币不足，无法接听  ");
                } else {
                    voiceState.setText("  金币不足，无法接听");
                }
            } else {
                if (direct == EMMessage.Direct.SEND) {
                    voiceState.setText("对方忙线中  ");
                } else {
                    voiceState.setText("  忙线未接听");
                }
            }

            // 通话已取消
        } else if (callState.equals(YueMianMsgUtils.CALL_CANCEL)) {

            if (direct == EMMessage.Direct.SEND) {
                voiceState.setText("已取消  ");
            } else {
                voiceState.setText("  对方已取消");
            }

            // 通话结束
        } else if (callState.equals(YueMianMsgUtils.CALL_HANG_UP)) {

            // The reason line stays visible only for a positive code that matches a case; the
            // default branch hides it again.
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
                    // These two cases prefer the msg param when it is non-empty and fall back to a
                    // fixed text otherwise.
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
                    default:
                        tvErrorReason.setVisibility(GONE);
                        break;
                }
            } else {
                tvErrorReason.setVisibility(GONE);
            }
            // The duration line is written for every hang-up, even when callTime is missing; in
            // that case parseIntOrZero yields 0 and 0L is formatted.
            voiceState.setText("通话时长 " + HelperUtils.formatDuration(parseIntOrZero(callTime) * 1000L));


        }

        // 意外断开
        if (callState.equals(YueMianMsgUtils.CALL_DISCONNECT)) {

            int duration = parseIntOrZero(callTime);
            // A zero or unparseable callTime leaves out the duration; the 1000L factor keeps the
            // product long, so "90" gives 90000L.
            if (duration > 0) {
                voiceState.setText("通话中断 " + HelperUtils.formatDuration(duration * 1000L));
            } else {
                voiceState.setText("通话中断");
            }
            tvErrorReason.setVisibility(VISIBLE);
            tvErrorReason.setText("通话异常：连接中断");
        }
    }

    /**
     * Maps null, empty and non-numeric strings, including numbers too large for int, to 0; "+7"
     * gives 7 and "-3" gives -3.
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
