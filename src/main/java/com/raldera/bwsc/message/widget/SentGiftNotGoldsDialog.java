/*
 * Centred dialog shown when a paid item costs more coins than the user holds. It states the price
 * and the current balance and offers recharge or cancel. The layout follows
 * SharedUtil.isNormalMode(). Two spans tint the price and the balance, each including its trailing
 * "金币", purple in normal mode and red otherwise. Recharge calls onSendGiftToRecharge on the
 * listener, while cancel closes the dialog itself.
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

public class SentGiftNotGoldsDialog extends Dialog implements View.OnClickListener{
    private final Context mContext;
    private final String mCoins;
    private final String mGold;
    private OnClickListener mClickListener;
    /**
     * Name of the item kind placed after "该". The span offsets below assume it is exactly two
     * characters.
     */
    private final String mType;

    public SentGiftNotGoldsDialog(@NonNull Context context, String coins, String gold, String type) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        this.mCoins = coins;
        this.mGold = gold;
        this.mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        if (SharedUtil.isNormalMode()){
            view = inflater.inflate(R.layout.dialog_sent_gift_not_golds_normal, null);
        }else {
            view = inflater.inflate(R.layout.dialog_sent_gift_not_golds, null);
        }

        setContentView(view);

        TextView tvCoinsCallContent = view.findViewById(R.id.tv_coins_call_content);
        TextView tvCoinsCallRecharge = view.findViewById(R.id.tv_coins_call_recharge);
        TextView tvCancel = view.findViewById(R.id.cancel);
        String contentStr = "该"+ mType +"需要" + mCoins + "金币，你当前剩余" + mGold + "金币，余额不足，请充值。";
        SpannableString spannableString = new SpannableString(contentStr);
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
        // A second span object is needed because a single span instance can cover only one range.
        ClickableSpan visitorClick2 = new ClickableSpan() {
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
        // With a two-character mType, the price starts at index 5 (1 + 2 + 2), and the +2 covers
        // "金币". For example, coins "100" gives the range [5, 10).
        spannableString.setSpan(visitorClick,5,5+mCoins.length()+2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The balance starts after the price and the eight characters "金币，你当前剩余", at 5 + coins + 8
        // = 13 + coins. For example, coins "100" and gold "20" give [16, 20), which is "20金币".
        spannableString.setSpan(visitorClick2,13+mCoins.length(),13+mCoins.length()+mGold.length()+2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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
            // Needs setDialogListener to have been called first, or this throws
            // NullPointerException.
            mClickListener.onSendGiftToRecharge();
        } else if (id == R.id.cancel) {
            // cancel() fires any cancel listener set on the Dialog and then dismisses it; the
            // interface has no cancel callback of its own.
            cancel();
        }
    }

    /**
     * 点击事件
     */
    public interface OnClickListener{
        void onSendGiftToRecharge();
    }
}
