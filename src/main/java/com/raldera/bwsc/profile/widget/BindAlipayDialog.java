/*
 * Shows a centred form for binding an Alipay account, prefilled with the given account and name,
 * and displays the cash amount, the points it costs and the current point balance. The caller
 * builds it with those values, registers an OnBindPayClickListener through setDialogListener and
 * calls show(); onCreate then inflates the layout, fills the labels and wires both buttons.
 * Confirm hands the trimmed account and name to the listener and cancel calls the listener too,
 * but neither button closes the dialog, so the listener decides when to dismiss it.
 */
package com.raldera.bwsc.profile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raldera.bwsc.R;

public class BindAlipayDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private OnBindPayClickListener mClickListener;
    /**
     * mCost is shown as the points charged and mReceive as the cash received; both print as plain
     * integers, so 500 and 5 appear as "500积分" and "5元".
     */
    private final int mCost;
    private final int mReceive;
    /**
     * Boxed Double concatenated as-is into the balance line, so 120.0 shows as "积分余额：120.0积分" and
     * a null shows the word null.
     */
    private final Double mScore;
    private EditText edNumber,edName;
    private final String mAccout,mName;
    public BindAlipayDialog(@NonNull Context context,String name,String accout,int cost,int receive,Double score) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        this.mName = name;
        this.mAccout = accout;
        this.mCost = cost;
        this.mReceive = receive;
        this.mScore = score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_bind_alipay, null);
        setContentView(inflate);
        edNumber = inflate.findViewById(R.id.ed_bindali_number);
        edName = inflate.findViewById(R.id.ed_bindali_name);
        TextView bindAlipaySure = inflate.findViewById(R.id.bind_alipay_sure);
        TextView bindAlipayCancel = inflate.findViewById(R.id.bind_alipay_cancel);
        TextView tvBindCash = inflate.findViewById(R.id.tv_bind_cash);
        TextView tvBindScore = inflate.findViewById(R.id.tv_bind_score);
        TextView tvBindAllScore = inflate.findViewById(R.id.tv_bind_all_score);
        tvBindCash.setText(mReceive+"元");
        tvBindScore.setText(mCost+"积分");
        tvBindAllScore.setText("积分余额："+mScore+"积分");
        // Attached before the prefill below, so an account passed to the constructor goes through
        // the same filter as typed text.
        edNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deletes characters in the CJK Unified Ideographs range U+4E00 to U+9FFF from the
                // account field; editing the Editable inside afterTextChanged calls this watcher
                // again on the shortened text.
                if (s.length()>0){
                    for (int i = 0; i < s.length(); i++) {
                        char charAt = s.charAt(i);
                        if (charAt>='\u4E00'&&charAt<='\u9FFF'){
                            s.delete(i,i+1);
                        }
                    }
                }
            }
        });
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the field blank for the
        // user to fill.
        if (!TextUtils.isEmpty(mAccout)){
            edNumber.setText(mAccout);
        }
        if (!TextUtils.isEmpty(mName)){
            edName.setText(mName);
        }
        bindAlipaySure.setOnClickListener(this);
        bindAlipayCancel.setOnClickListener(this);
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
        // Padding is in raw pixels, 40 on each side, so the margin around the full-width window
        // looks narrower on denser screens.
        v.setPadding(40, 0, 40, 0);
        //窗体大小、位置等参数设置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //申请窗体
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    public void setDialogListener(OnBindPayClickListener listener){
        this.mClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bind_alipay_sure:
                String account = edNumber.getText().toString().trim();
                String name = edName.getText().toString().trim();
                // The listener is used without a null check, so setDialogListener must be called
                // before the user can tap confirm or cancel.
                mClickListener.onBindPaySure(account,name);
                break;
            case R.id.bind_alipay_cancel:
                mClickListener.onBindPayCancel();
                break;
        }
    }

    public interface OnBindPayClickListener{
        void onBindPaySure(String account,String name);
        void onBindPayCancel();
    }
}
