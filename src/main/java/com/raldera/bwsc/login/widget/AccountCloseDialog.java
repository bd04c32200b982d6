package com.raldera.bwsc.login.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.DialogCloseAccountBinding;

/**
 * Tells the user the account is frozen or closed (with the server's reason). "Got it" closes it;
 * tapping the message goes to customer service.
 */
public class AccountCloseDialog extends Dialog {

    /** Callbacks of the login screens: cancel, or go to customer service about the ban. */
    public interface DialogListener {
        default void onDialogCancel() {
            onCancelClick();
        }

        default void onAccountBanned() {
            onConfirmClick();
        }

        default void onCancelClick() {
        }

        default void onConfirmClick() {
        }
    }

    /** The same two callbacks under the names of the older login screens. */
    public interface OnClickListener {
        void onCloseKnow();

        void onCloseChat();
    }

    private final String reason;
    private DialogListener listener;

    public AccountCloseDialog(Context context) {
        this(context, null);
    }

    public AccountCloseDialog(Context context, String reason) {
        super(context, R.style.DefaultDialog);
        this.reason = reason;
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setDialogListener(OnClickListener listener) {
        this.listener = new DialogListener() {
            @Override
            public void onDialogCancel() {
                listener.onCloseKnow();
            }

            @Override
            public void onAccountBanned() {
                listener.onCloseChat();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCloseAccountBinding binding = DialogCloseAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (!TextUtils.isEmpty(reason)) {
            binding.closeAccountMessage.setText(reason);
        }
        binding.closeAccountKnow.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDialogCancel();
            }
        });
        binding.closeAccountMessage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAccountBanned();
            }
        });
    }
}
