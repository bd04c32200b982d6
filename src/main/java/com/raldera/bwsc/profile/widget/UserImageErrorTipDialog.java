/*
 * Shows the message passed in at construction, with one button that dismisses the dialog; nothing
 * is reported back to the caller.
 */
package com.raldera.bwsc.profile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.DialogUserImageErrorTipBinding;

/**
 * Tells the user why an uploaded photo or video was not accepted; the button closes it.
 */
public class UserImageErrorTipDialog extends Dialog {

    private final String msg;

    public UserImageErrorTipDialog(Context context, String msg) {
        super(context, R.style.DefaultDialog);
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUserImageErrorTipBinding binding = DialogUserImageErrorTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The message is applied when the layout is built in onCreate, that is, on first show.
        binding.imageErrorTv.setText(msg);
        binding.imageErrorBtn.setOnClickListener(v -> dismiss());
    }
}
