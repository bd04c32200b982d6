// Stands in for the UI kit's rows of standard messages (the project's EaseIMKit fork): a bubble built in code
// with the text, or a short description of the attachment (and the picture of an image).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseChatRowText extends EaseChatRow {
    private TextView textView;
    private ImageView imageView;

    public EaseChatRowText(Context context, boolean isSender) {
        super(context, isSender);
    }

    /**
     * The kit's text row inflates a sent or received XML layout; here the views are built in code
     * with no avatar, nick, progress or status view, so EaseChatRow finds none.
     */
    @Override
    protected void onInflateView() {
        Context context = getContext();
        TextView time = new TextView(context);
        time.setId(EaseCommonUtils.getId(context, "timestamp"));
        time.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(time, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(VERTICAL);
        int pad = (int) EaseCommonUtils.sp2px(context, 8);
        bubble.setPadding(pad, pad, pad, pad);
        bubble.setBackgroundColor(isSender ? 0xFFB2E281 : 0xFFFFFFFF);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = isSender ? Gravity.END : Gravity.START;
        params.setMargins(pad, pad / 2, pad, pad / 2);
        addView(bubble, params);
        bubbleLayout = bubble;
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxHeight((int) EaseCommonUtils.sp2px(context, 160));
        bubble.addView(imageView);
        textView = new TextView(context);
        bubble.addView(textView);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        if (itemTextSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        }
        textView.setText(describe(message));
        boolean image = message.getType() == EMMessage.Type.IMAGE;
        imageView.setVisibility(image ? VISIBLE : GONE);
        if (image) {
            Glide.with(getContext()).load(((EMFileMessageBody) message.getBody()).getLocalUrl()).into(imageView);
        }
    }

    /**
     * Every message type shares this row with a short label; the kit has separate rows for images,
     * voice, video, location and files.
     */
    private static String describe(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VIDEO:
                return "[视频] " + ((EMVideoMessageBody) message.getBody()).getDuration() + "s";
            case VOICE:
                return "[语音] " + ((EMVoiceMessageBody) message.getBody()).getDuration() + "\"";
            case LOCATION:
                return "[位置] " + ((EMLocationMessageBody) message.getBody()).getAddress();
            case CUSTOM:
                return "[" + ((EMCustomMessageBody) message.getBody()).event() + "]";
            default:
                return "[文件]";
        }
    }
}
