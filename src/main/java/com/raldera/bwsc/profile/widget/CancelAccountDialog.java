/*
 * A dialog whose two buttons send their taps straight to a listener; closing it is left to that
 * listener.
 */
package com.raldera.bwsc.profile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.DialogCancelAccountBinding;

/**
 * Asks before the account is deleted: sure keeps it, cancel goes on to delete it.
 */
public class CancelAccountDialog extends Dialog {

    private OnStateClickListener listener;

    public CancelAccountDialog(Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCancelAccountBinding binding = DialogCancelAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Neither button dismisses the dialog. setDialogListener must be called before any tap,
        // since listener is read at tap time and a null one throws.
        binding.dialogSure.setOnClickListener(v -> listener.onAccountSure());
        binding.dialogCancel.setOnClickListener(v -> listener.onAccountCancel());
    }

    public void setDialogListener(OnStateClickListener listener) {
        this.listener = listener;
    }

    public interface OnStateClickListener {
        void onAccountSure();

        void onAccountCancel();
    }
}
