/*
 * Builds its whole view in code rather than from a layout: a vertical, horizontally centred column
 * holding avatar, nickname and two buttons over a background picture. The match given to the
 * constructor is kept and handed back unchanged through the listener set by setListener.
 */
package com.raldera.bwsc.home.weidget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.HeartBeatBean;

/**
 * Heart-beat match popup: shows the matched user with a call button and a chat button, both
 * handed to the listener with the match.
 */
public class HeartBeatDialog extends Dialog {

    private final Activity mActivity;
    private final HeartBeatBean mHeartBeat;
    private HeartBeatDialogListener mListener;

    public HeartBeatDialog(Activity activity, HeartBeatBean heartBeat) {
        super(activity, R.style.DefaultDialog);
        mActivity = activity;
        mHeartBeat = heartBeat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean must carry data with a user, since the nested getters are read here without
        // checks and a missing part fails while the dialog is being created.
        HeartBeatBean.DataBean.UserBean user = mHeartBeat.getData().getUser();
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundResource(R.mipmap.bg_xindongpipei);
        ImageView avatar = new ImageView(mActivity);
        // Glide loads the thumbnail in the background and shows the placeholder until it arrives
        // or if it cannot be loaded.
        Glide.with(mActivity).load(user.getAvatarThumbnail()).placeholder(R.mipmap.ic_person_deault_logo).into(avatar);
        TextView name = new TextView(mActivity);
        name.setText(user.getNickName());
        Button call = new Button(mActivity);
        call.setText("心动匹配");
        // Neither button dismisses the dialog; the listener gets the whole bean and must close it.
        // The listener is read at tap time, so it only has to be set before the first tap.
        call.setOnClickListener(v -> mListener.onMatchRequest(mHeartBeat));
        Button chat = new Button(mActivity);
        chat.setText("私信");
        chat.setOnClickListener(v -> mListener.onChatRequest(mHeartBeat));
        // The two numbers of addView(view, width, height) are pixels, not dp, so the avatar is 240
        // by 240 pixels on every screen density.
        root.addView(avatar, 240, 240);
        root.addView(name);
        root.addView(call);
        root.addView(chat);
        // The content view is set only after all children are added, so the finished column
        // becomes the dialog's content.
        setContentView(root);
    }

    public void setListener(HeartBeatDialogListener listener) {
        this.mListener = listener;
    }

    public interface HeartBeatDialogListener {
        void onMatchRequest(HeartBeatBean heartBeat);
        void onChatRequest(HeartBeatBean heartBeat);
    }
}
