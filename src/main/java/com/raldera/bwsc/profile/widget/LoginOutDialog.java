/*
 * Shows the logout confirmation layout and forwards a tap on either button to the listener.
 * Neither button dismisses the dialog here, so closing it is left to the listener.
 */
package com.raldera.bwsc.profile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.DialogLoginOutBinding;

/**
 * Asks before logging out; both buttons go to the listener.
 */
public class LoginOutDialog extends Dialog {

    private OnStateClickListener listener;

    public LoginOutDialog(Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogLoginOutBinding binding = DialogLoginOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The listener is read only when a button is tapped, so setDialogListener has to be called
        // before the user can tap.
        binding.dialogSure.setOnClickListener(v -> listener.onSure());
        binding.dialogCancel.setOnClickListener(v -> listener.onCancel());
    }

    public void setDialogListener(OnStateClickListener listener) {
        this.listener = listener;
    }

    public interface OnStateClickListener {
        void onSure();

        void onCancel();
    }
}
