/*
 * Displays a block of rules text in a centred dialog with a close icon. Closing through the icon
 * first reports BUTTON_NEGATIVE to an optional DialogInterface.OnClickListener and then cancels
 * the dialog; outside taps and the back key also close it, without that callback.
 */
package com.raldera.bwsc.profile.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

/**
 * 规则说明对话框
 */
public class DetailRulesDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    /**
     * May stay null: onClick checks it before calling, unlike the listeners of the other dialogs
     * in this package.
     */
    private DialogInterface.OnClickListener mClickListener;
    private final String mContent;

    public DetailRulesDialog(@NonNull Context context, String content) {
        super(context,R.style.DefaultDialog);
        this.mContext = context;
        this.mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_detail_rules, null);
        setContentView(rootView);
        ImageView diqRules = rootView.findViewById(R.id.detail_rules_cancel);
        TextView diqContent = rootView.findViewById(R.id.detail_rules_content);
        // A null content string leaves the text view empty.
        diqContent.setText(mContent);
        diqRules.setOnClickListener(this);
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
        v.setPadding(40, 0, 40, 0);
        //窗体大小、位置等参数设置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //申请窗体
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    public void setDialogListener(DialogInterface.OnClickListener listener){
        this.mClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.detail_rules_cancel:
                if (mClickListener != null) {
                    // The platform callback receives this dialog and BUTTON_NEGATIVE and runs
                    // before cancel(), so it sees the dialog still showing.
                    mClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
                // cancel() also triggers any OnCancelListener, so code listening for cancellation
                // hears about the icon as well.
                cancel();
                break;
        }
    }
}
