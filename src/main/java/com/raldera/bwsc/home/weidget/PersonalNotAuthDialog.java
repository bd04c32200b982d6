/*
 * Inflates its layout through a generated binding; the verify row calls the listener set by
 * setDialogListener, and the cancel view dismisses the dialog.
 */
package com.raldera.bwsc.home.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.DialogPersonalAuthBinding;

/**
 * Tells an unverified user to get verified first; the button goes to the listener, close dismisses.
 */
public class PersonalNotAuthDialog extends Dialog {

    private OnClickListener mClickListener;

    public PersonalNotAuthDialog(Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogPersonalAuthBinding binding = DialogPersonalAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The verify row does not dismiss the dialog, so the listener must close it if needed; it
        // is read at tap time and must be set before the first tap.
        binding.llPersonalToAuth.setOnClickListener(v -> mClickListener.onPersonalToAuth());
        binding.cancel.setOnClickListener(v -> dismiss());
    }

    public void setDialogListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnClickListener {
        void onPersonalToAuth();
    }
}
