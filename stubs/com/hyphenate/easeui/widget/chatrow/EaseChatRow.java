// Stands in for the UI kit's EaseChatRow (the project's EaseIMKit fork): one message row. Subclasses inflate,
// find and fill their views; where the row's layout has them (ids bubble, timestamp, iv_userhead, tv_userid,
// progress_bar, msg_status) the row shows time, sender and send status.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public abstract class EaseChatRow extends LinearLayout {
    private static final long TIME_GAP_MS = 5 * 60 * 1000;

    protected final LayoutInflater inflater;
    protected final boolean isSender;
    protected EMMessage message;
    /** Text size in pixels set on the message list, 0 when not set. */
    protected float itemTextSize;
    protected View bubbleLayout;
    private final TextView timeStampView;
    private final ImageView userAvatarView;
    private final TextView userNickView;
    private final View progressBar;
    private final View statusView;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.isSender = isSender;
        setOrientation(VERTICAL);
        onInflateView();
        if (bubbleLayout == null) {
            bubbleLayout = find("bubble");
        }
        timeStampView = find("timestamp");
        userAvatarView = find("iv_userhead");
        userNickView = find("tv_userid");
        progressBar = find("progress_bar");
        statusView = find("msg_status");
        onFindViewById();
    }

    private <T extends View> T find(String idName) {
        return findViewById(EaseCommonUtils.getId(getContext(), idName));
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    /** The view that takes taps on the message: the bubble, else the whole row. */
    public View getBubbleLayout() {
        return bubbleLayout != null ? bubbleLayout : this;
    }

    public ImageView getUserAvatarView() {
        return userAvatarView;
    }

    /** previous: the message above, null for the first; the time shows when they lie 5 minutes apart. */
    public void setUpView(EMMessage message, EMMessage previous, float itemTextSize) {
        this.message = message;
        this.itemTextSize = itemTextSize;
        if (timeStampView != null) {
            boolean show = previous == null || message.getMsgTime() - previous.getMsgTime() > TIME_GAP_MS;
            timeStampView.setVisibility(show ? VISIBLE : GONE);
            timeStampView.setText(DateFormat.format("MM-dd HH:mm", message.getMsgTime()));
        }
        EaseUserProfileProvider provider = EaseIM.getInstance().getUserProvider();
        EaseUser user = provider == null ? null : provider.getUser(message.getFrom());
        if (userNickView != null) {
            userNickView.setText(user != null && user.getNickname() != null ? user.getNickname() : message.getFrom());
        }
        if (userAvatarView != null && user != null && user.getAvatar() != null) {
            Glide.with(getContext()).load(user.getAvatar()).into(userAvatarView);
        }
        if (progressBar != null) {
            progressBar.setVisibility(message.status() == EMMessage.Status.INPROGRESS ? VISIBLE : GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(message.status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
        }
        onSetUpView();
    }
}
