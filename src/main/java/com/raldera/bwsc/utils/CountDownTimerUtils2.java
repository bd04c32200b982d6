/*
 * Runs a countdown on a TextView. Each tick disables the view and shows the remaining whole
 * seconds, and onFinish re-enables it and restores the verification-code label; the caller still
 * has to call start().
 */
package com.raldera.bwsc.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.raldera.bwsc.R;

public class CountDownTimerUtils2 extends CountDownTimer {

    private final TextView mTextView;
    private final Context context;

    public CountDownTimerUtils2(TextView textView, Context context, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        mTextView.setEnabled(false);

        // Integer division truncates, so 59999 ms shows "59s".
        mTextView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setEnabled(true);
        mTextView.setText(R.string.page_numberlogin_verification_code);
    }
}
