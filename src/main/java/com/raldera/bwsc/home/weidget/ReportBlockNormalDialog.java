/*
 * Built from the DialogReportBlockNormalBinding layout; the block and report rows call the
 * listener set by setDialogListener, and the cancel row dismisses without a callback.
 */
package com.raldera.bwsc.home.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.DialogReportBlockNormalBinding;

/**
 * Block or report another user; each choice goes to the listener, cancel dismisses.
 */
public class ReportBlockNormalDialog extends Dialog {

    private OnClickListener mClickListener;

    public ReportBlockNormalDialog(Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogReportBlockNormalBinding binding = DialogReportBlockNormalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Neither choice dismisses the dialog, so the listener must close it. The listener is
        // looked up when a row is tapped and has to be set before then.
        binding.rlBlock.setOnClickListener(v -> mClickListener.onBlock());
        binding.rlReport.setOnClickListener(v -> mClickListener.onReport());
        binding.rlCancel.setOnClickListener(v -> dismiss());
    }

    public void setDialogListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnClickListener {
        void onBlock();
        void onReport();
    }
}
