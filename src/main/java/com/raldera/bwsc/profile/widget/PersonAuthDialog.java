/*
 * Shows a verification prompt whose text comes from the constructor and passes each button tap to
 * the listener. Neither button dismisses the dialog here, so the listener decides whether to close
 * it.
 */
package com.raldera.bwsc.profile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.DialogPersonAuthBinding;

/**
 * Asks the user to verify before going on; the text says which check is missing, both buttons go
 * to the listener.
 */
public class PersonAuthDialog extends Dialog {

    /**
     * Shown as given. It is put into the view only in onCreate, which runs when the dialog is
     * first shown.
     */
    private final String tips;
    private OnClickListener listener;

    public PersonAuthDialog(Context context, String tips) {
        super(context, R.style.DefaultDialog);
        this.tips = tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogPersonAuthBinding binding = DialogPersonAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvAuthTips.setText(tips);
        // Both handlers call the listener directly, so setDialogListener must be called before the
        // user can tap.
        binding.personAuthSure.setOnClickListener(v -> listener.onNotifySure());
        binding.personAuthCancel.setOnClickListener(v -> listener.onNotifyCancel());
    }

    public void setDialogListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onNotifySure();

        void onNotifyCancel();
    }
}
