/*
 * A dialog that shows a nickname and passes its two button taps to a listener; it does not close
 * itself.
 */
package com.raldera.bwsc.profile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.DialogBindWxNormalBinding;

/**
 * Shows the WeChat account withdrawals go to and offers to bind another one.
 */
public class BindWechatDialog extends Dialog {

    private final String nickname;
    private DialogListener listener;

    public BindWechatDialog(Context context, String nickname) {
        // The nickname is kept until onCreate, which runs when the dialog is first shown and puts
        // it into the view.
        super(context, R.style.DefaultDialog);
        this.nickname = nickname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBindWxNormalBinding binding = DialogBindWxNormalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvWxNickname.setText(nickname);
        // listener is read at tap time, so setDialogListener must be called before the user can
        // tap, or the tap throws NullPointerException.
        binding.tvSure.setOnClickListener(v -> listener.onBindDialogConfirm());
        binding.tvCancle.setOnClickListener(v -> listener.onBindDialogCancel());
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onBindDialogConfirm();

        void onBindDialogCancel();
    }
}
