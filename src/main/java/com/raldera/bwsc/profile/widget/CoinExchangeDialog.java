/*
 * Asks the user to confirm a trade of points for gold coins, showing the cost and the amount
 * received in a centred, nearly full-width dialog. Confirm notifies the listener set through
 * setDialogListener and leaves the dialog open; cancel closes the dialog itself without involving
 * the listener.
 */
package com.raldera.bwsc.profile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raldera.bwsc.R;

/**
 * 积分兑换金币对话框
 */
public class CoinExchangeDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private OnCoinExchangeClickListener mClickListener;
    /**
     * Both values are only displayed; with cost 100 and receive 10 the dialog shows "100积分" and
     * "10金币".
     */
    private final int mCost;
    private final int mReceive;

    public CoinExchangeDialog(@NonNull Context context,int cost,int receive) {
        super(context,R.style.DefaultDialog);
        this.mContext = context;
        this.mCost = cost;
        this.mReceive = receive;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_coin_exchange, null);
        setContentView(rootView);
        TextView cxSure = rootView.findViewById(R.id.coin_exchange_sure);
        TextView cxCancel = rootView.findViewById(R.id.coin_exchange_cancel);
        TextView gold = rootView.findViewById(R.id.coin_exchange_gold);
        TextView score = rootView.findViewById(R.id.coin_exchange_score);
        gold.setText(mReceive+"金币");
        score.setText(mCost+"积分");
        cxSure.setOnClickListener(this);
        cxCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        //dialog的参数设置
        View v = window.getDecorView();
        // Padding is in raw pixels, 40 per side, so the margin around the full-width window looks
        // narrower on denser screens.
        v.setPadding(40, 0, 40, 0);
        //窗体大小、位置等参数设置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //申请窗体
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    public void setDialogListener(OnCoinExchangeClickListener listener){
        this.mClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.coin_exchange_sure:
                // Confirm does not close the dialog, and the listener is called without a null
                // check, so it must be set before the user can tap.
                mClickListener.onCoinExchangeSure();
                break;
            case R.id.coin_exchange_cancel:
                // cancel() rather than dismiss() also fires any OnCancelListener attached to the
                // dialog.
                cancel();
                break;
        }
    }

    public interface OnCoinExchangeClickListener{
        void onCoinExchangeSure();
    }
}
