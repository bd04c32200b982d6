/*
 * Chat row that shows a tip text. It inflates the em_row_tip layout, looks up its tv_tip view, and
 * fills that view from the message's "content" extension. onFindViewById must run before
 * onSetUpView, or mTvTip is still null there.
 */
package com.raldera.bwsc.easeim.custom;

import android.content.Context;
import android.widget.TextView;

import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.raldera.bwsc.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatRowTip extends EaseChatRow {
    private static final Logger log = LoggerFactory.getLogger(ChatRowTip.class);
    private TextView mTvTip;

    public ChatRowTip(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    public void onFindViewById() {
        this.mTvTip = findViewById(R.id.tv_tip);
    }

    @Override
    public void onInflateView() {
        // Both branches name the same layout, so sent and received tips look alike.
        inflater.inflate(isSender ? R.layout.em_row_tip : R.layout.em_row_tip, this);
    }

    @Override
    public void onSetUpView() {
        // A "content" value that is not a String throws ClassCastException here.
        String content = (String) message.ext().get("content");
        mTvTip.setText(content);
    }
}
