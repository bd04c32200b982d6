/*
 * Lets the user pick WeChat or Alipay to pay a fixed amount, in a bottom sheet spanning the screen
 * width. The two icons act as a radio pair through their selected state, and the pay button
 * reports the amount with TYPE_WECHAT or TYPE_ALIPAY to the listener set through
 * setPaymentClickListener. The dialog never dismisses itself; closing is left to the listener, a
 * tap outside or the back key.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raldera.bwsc.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChoosePaymentDialog extends Dialog implements View.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(ChoosePaymentDialog.class);
    private final Context mContext;
    private ImageView ivWechat,ivAlipay;
    /**
     * Pay-type codes handed to OnPayment, derived only from which icon is selected.
     */
    public static final int TYPE_WECHAT=1,TYPE_ALIPAY=2;
    private TextView tvMoneyNum,tvPayment;
    private final Double money;
    private OnPaymentClickListener paymentClickListener;

    public ChoosePaymentDialog(@NonNull Context context, double money) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        // The primitive argument is autoboxed into the Double field, so it is never null here.
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_payment, null);
        setContentView(inflate);
        ivWechat = inflate.findViewById(R.id.iv_pay_wechat);
        ivAlipay = inflate.findViewById(R.id.iv_pay_alipay);
        tvMoneyNum = inflate.findViewById(R.id.tv_pay_num);
        tvPayment = inflate.findViewById(R.id.tv_payment);
        // Default choice; even without it the pay button would report TYPE_ALIPAY, since only a
        // selected WeChat icon yields TYPE_WECHAT.
        ivAlipay.setSelected(true);
        // Double concatenation keeps at least one decimal, so an amount of 10 shows as "10.0"
        // followed by the rmb string resource.
        tvMoneyNum.setText(money + mContext.getString(R.string.rmb));
        ivWechat.setOnClickListener(this);
        ivAlipay.setOnClickListener(this);
        tvPayment.setOnClickListener(this);
    }

    public void setPaymentClickListener(OnPaymentClickListener paymentClickListener){
        this.paymentClickListener = paymentClickListener;
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        //设置窗口在底部
        window.setGravity(Gravity.BOTTOM);
        //去除弹窗自带的白边
        View v = window.getDecorView();
        v.setPadding(0, 0, 0, 0);
        //自定义弹窗尺寸
        WindowManager.LayoutParams lp = window.getAttributes();
        //宽度铺满屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //高度刚好包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_pay_alipay:
                ivWechat.setSelected(false);
                ivAlipay.setSelected(true);
                break;
            case R.id.iv_pay_wechat:
                ivWechat.setSelected(true);
                ivAlipay.setSelected(false);
                break;
            case R.id.tv_payment:
                // Any state other than WeChat selected maps to TYPE_ALIPAY; the listener is called
                // without a null check, so it must be set before the user can tap.
                paymentClickListener.OnPayment(money,ivWechat.isSelected()?TYPE_WECHAT:TYPE_ALIPAY);
                break;
        }
    }

    public interface OnPaymentClickListener{
        void OnPayment(Double money,int payType);
    }
}
