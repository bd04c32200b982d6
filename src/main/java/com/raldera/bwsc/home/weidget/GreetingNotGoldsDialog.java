/*
 * Tells a user that a greeting costs more gold than they hold and offers a recharge. The message
 * is built from the two strings given to the constructor, and both numbers with their following
 * gold word are colored by spans whose offsets depend on the exact wording. Recharge goes to the
 * listener, while the close button cancels the dialog directly; taps outside do not close it, but
 * the back key does.
 */
package com.raldera.bwsc.home.weidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldera.bwsc.R;

public class GreetingNotGoldsDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    /**
     * Shown as given, with no parsing; both must be non-null because their lengths are used as
     * span offsets.
     */
    private final String mCoins,mGold;

    private GreetingNotGoldsDialog.OnClickListener mClickListener;
    
    // 构造方法
    public GreetingNotGoldsDialog(Context context, String coins,String gold) {
        super(context, R.style.DefaultDialog);
        mContext = context;
        mCoins = coins;
        mGold = gold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_sent_gift_not_golds, null);
        setContentView(view);

        TextView tvCoinsCallContent     = view.findViewById(R.id.tv_coins_call_content);
        TextView tvCoinsCallRecharge    = view.findViewById(R.id.tv_coins_call_recharge);
        TextView cancelView                 = view.findViewById(R.id.cancel);
        // The offsets below rely on this wording: 5 characters before the cost and 8 between the
        // cost and the balance.
        String content          = "打招呼需要" + mCoins + "金币，你当前剩余" + mGold + "金币，余额不足，请充值。";

        SpannableString  spannableString = new SpannableString(content);
        // Both spans have an empty onClick and serve only to draw their text in a fixed color
        // without an underline.
        ClickableSpan FcProtocolSpan   = new ClickableSpan() {
            public void onClick(View view) {

            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF001D"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan YCProtocolSpan   = new ClickableSpan() {
            public void onClick(View view) {

            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF001D"));
                ds.setUnderlineText(false);
            }
        };
        // 高亮所需金币数和剩余金币数（含“金币”二字）
        spannableString.setSpan(FcProtocolSpan,5,5 + mCoins.length() + 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(YCProtocolSpan,13 + mCoins.length(),13 + mCoins.length() + mGold.length() + 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets ClickableSpans receive touches.
        tvCoinsCallContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvCoinsCallContent.setText(spannableString);


        // listener
        tvCoinsCallRecharge.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Only the back key can cancel; taps outside are ignored.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        //获取窗口对象
        Window dialogWindow = getWindow();
        //设置窗口居中
        dialogWindow.setGravity(Gravity.CENTER);
        //去掉dialog默认的padding
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获取对话框当前的参值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        //宽度设置全屏显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Needed before recharge is tapped; the close button works without it.
     */
    public void setDialogListener(GreetingNotGoldsDialog.OnClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_coins_call_recharge:
                mClickListener.onSendGiftToRecharge();
                break;
            case R.id.cancel:
                // Closes through cancel() without informing the listener.
                cancel();
                break;
            default:
                break;
        }
    }

    public interface OnClickListener {
        void onSendGiftToRecharge();
    }
}
