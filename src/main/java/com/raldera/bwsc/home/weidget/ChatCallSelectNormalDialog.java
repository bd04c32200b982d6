/*
 * Built from the DialogSelectCallNormalBinding layout, the video and voice rows call the listener
 * set by setDialogListener, and the cancel row dismisses the dialog without a callback.
 */
package com.raldera.bwsc.home.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.DialogSelectCallNormalBinding;

/**
 * Picks a video or voice call; the choice goes to the listener, cancel dismisses.
 */
public class ChatCallSelectNormalDialog extends Dialog {

    private OnClickListener mClickListener;

    public ChatCallSelectNormalDialog(Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSelectCallNormalBinding binding = DialogSelectCallNormalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Neither call row dismisses, so the listener has to close the dialog after handling the
        // choice; it is read at tap time and must be set before the first tap.
        binding.rlVideoCall.setOnClickListener(v -> mClickListener.onSelectVideoCall());
        binding.rlVoiceCall.setOnClickListener(v -> mClickListener.onSelectVoiceCall());
        binding.rlCancel.setOnClickListener(v -> dismiss());
    }

    public void setDialogListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnClickListener {
        void onSelectVideoCall();
        void onSelectVoiceCall();
    }
}
