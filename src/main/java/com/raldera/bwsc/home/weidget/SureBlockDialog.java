/*
 * Inflates its layout through a generated binding; the confirm button calls the listener set by
 * setDialogListener, and the cancel view dismisses.
 */
package com.raldera.bwsc.home.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.DialogSureBlockBinding;

/**
 * Asks to confirm blocking a user; confirm goes to the listener, close dismisses.
 */
public class SureBlockDialog extends Dialog {

    private OnClickListener mClickListener;

    public SureBlockDialog(Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSureBlockBinding binding = DialogSureBlockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Confirming does not close the dialog, so the listener must dismiss it after blocking. It
        // is read at tap time and must be set before the first tap.
        binding.sureBlockBtn.setOnClickListener(v -> mClickListener.onSureBlock());
        binding.sureBlockCancel.setOnClickListener(v -> dismiss());
    }

    public void setDialogListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnClickListener {
        void onSureBlock();
    }
}
