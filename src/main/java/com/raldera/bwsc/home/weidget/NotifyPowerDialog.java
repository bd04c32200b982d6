/*
 * Two-button confirm dialog that inflates its layout in onCreate, wires the confirm and cancel
 * views to onClick and reports which one was tapped to the listener. Neither button dismisses the
 * dialog. show() centers the window at full width with 40px padding on each side.
 */
package com.raldera.bwsc.home.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldera.bwsc.R;

public class NotifyPowerDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;

    /**
     * Looked up in initView, so they stay null until the first show() creates the dialog.
     */
    private TextView mSure,mCancel;

    private NotifyPowerDialog.OnClickListener mClickListener;
    
    // 构造方法
    public NotifyPowerDialog(Context context) {
        super(context, R.style.DefaultDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_notify_power, null);
        setContentView(view);

        mSure = view.findViewById(R.id.notify_sure);
        mCancel = view.findViewById(R.id.notify_cancel);

        // listener
        mSure.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public void show() {

        super.show();
        // Tapping outside or pressing back closes the dialog without either callback.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        //获取窗口对象
        Window dialogWindow = getWindow();
        //设置窗口居中
        dialogWindow.setGravity(Gravity.CENTER);
        //设置dialog左右的padding
        dialogWindow.getDecorView().setPadding(40, 0, 40, 0);
        //获取对话框当前的参值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        //宽度设置全屏显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Set this before show(); onClick calls the listener unchecked.
     */
    public void setDialogListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.notify_cancel:
                mClickListener.onNotifyCancel();
                break;
            case R.id.notify_sure:
                mClickListener.onNotifySure();
                break;
            default:
                break;
        }
    }

    /**
     * The implementation must dismiss the dialog itself if it should close.
     */
    public interface OnClickListener {
        void onNotifyCancel();
        void onNotifySure();
    }
}
