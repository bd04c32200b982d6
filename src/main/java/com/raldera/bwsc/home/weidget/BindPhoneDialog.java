/*
 * Builds its view from a generated layout binding in onCreate and sends both buttons to one
 * listener set through setDialogListener. Neither button closes the dialog, so the listener's two
 * callbacks decide when it goes away.
 */
package com.raldera.bwsc.home.weidget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.DialogBindPhoneNormalBinding;

/**
 * Reminds the user to bind a phone number; bind and cancel both go to the listener, which dismisses.
 */
public class BindPhoneDialog extends Dialog {

    private BindPhoneDialogListener mListener;

    public BindPhoneDialog(Activity activity) {
        super(activity, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBindPhoneNormalBinding binding = DialogBindPhoneNormalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The lambdas read mListener at tap time, so the listener may be set before or after
        // show(), but it must be set before the first tap because it is called without a check.
        binding.tvSure.setOnClickListener(v -> mListener.onBindClicked());
        binding.tvCancle.setOnClickListener(v -> mListener.onCancelClicked());
    }

    public void setDialogListener(BindPhoneDialogListener listener) {
        this.mListener = listener;
    }

    public interface BindPhoneDialogListener {
        void onCancelClicked();
        void onBindClicked();
    }
}
