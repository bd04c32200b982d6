/*
 * Centred dialog that tells a caller the coin balance covers only a limited number of call
 * minutes, with recharge and cancel buttons. The layout variant follows SharedUtil.isNormalMode().
 * The balance inside the message is tinted purple in normal mode and red otherwise. Both buttons
 * report through the listener set with setDialogListener. Cancel passes back the duration and
 * optional end time given to the constructor.
 */
package com.raldera.bwsc.message.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raldera.bwsc.R;
import com.raldera.bwsc.utils.SharedUtil;

public class MaleCallNotGoldsDialog extends Dialog implements View.OnClickListener{
    private final Context mContext;
    private final String mCoins;
    private final String mDuration;
    private OnClickListener mClickListener;
    private String mEndAt;

    /**
     * This constructor leaves mEndAt null, so onMaleCallCancel then receives a null endAt.
     */
    public MaleCallNotGoldsDialog(@NonNull Context context, String coins, String duration) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        this.mCoins = coins;
        this.mDuration = duration;
    }

    /**
     * endAt: when the paid time runs out (server time text), handed back on cancel.
     */
    public MaleCallNotGoldsDialog(@NonNull Context context, String coins, String duration, String endAt) {
        this(context, coins, duration);
        this.mEndAt = endAt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The layout variant is picked once, when the dialog is created.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        if (SharedUtil.isNormalMode()){
            view = inflater.inflate(R.layout.dialog_man_call_not_golds_normal, null);
        }else {
            view = inflater.inflate(R.layout.dialog_man_call_not_golds, null);
        }

        setContentView(view);

        TextView tvCoinsCallContent = view.findViewById(R.id.tv_coins_call_content);
        TextView tvCoinsCallRecharge = view.findViewById(R.id.tv_coins_call_recharge);
        TextView tvCancel = view.findViewById(R.id.cancel);
        String contentStr = "您当前金币余额为" + mCoins + "，可支持聊天"+mDuration+"分钟，请及时充值。";
        SpannableString spannableString = new SpannableString(contentStr);
        // The span's onClick does nothing; the span only recolours the balance and removes the
        // underline.
        ClickableSpan visitorClick = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if (SharedUtil.isNormalMode()){
                    ds.setColor(Color.parseColor("#8262FF"));
                }else {
                    ds.setColor(Color.parseColor("#FF001D"));
                }
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        // The fixed prefix "您当前金币余额为" is 8 characters long, so the span covers exactly the coin
        // text. For example, coins "35" gives the range [8, 10). mCoins must be non-null.
        spannableString.setSpan(visitorClick,8,8+mCoins.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCoinsCallContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvCoinsCallContent.setText(spannableString);
        tvCoinsCallRecharge.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Outside taps do not close the dialog, but the back key does.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = getWindow();
        // Runs after super.show() so the window is live; it is stretched to full width, wraps its
        // height, and is centred.
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

    }

    public void setDialogListener(OnClickListener ClickListener){
        this.mClickListener = ClickListener;
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_coins_call_recharge) {
            // setDialogListener must be called before a button is tapped, or this throws
            // NullPointerException. Neither branch dismisses the dialog; the listener decides.
            mClickListener.onMaleCallToRecharge();
        } else if (id == R.id.cancel) {
            mClickListener.onMaleCallCancel(mDuration, mEndAt);
        }
    }

    public interface OnClickListener{
        void onMaleCallToRecharge();

        void onMaleCallCancel(String duration, String endAt);
    }
}
