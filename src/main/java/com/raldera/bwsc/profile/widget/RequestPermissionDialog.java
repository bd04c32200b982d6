/*
 * Explains why a permission is needed by showing caller-supplied text in a centred dialog with
 * confirm and cancel buttons. Both buttons only forward to the nested OnClickListener set through
 * setDialogListener; the dialog stays open until that listener, an outside tap or the back key
 * closes it.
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

public class RequestPermissionDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    /**
     * Used without a null check in onClick, so it must be set before the user can tap either
     * button.
     */
    private RequestPermissionDialog.OnClickListener mClickListener;
    private TextView tips,mSure,mCancel;
    private final String mContent;
    public RequestPermissionDialog(@NonNull Context context,String content) {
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
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_request_permission, null);
        setContentView(inflate);
        mSure = inflate.findViewById(R.id.notify_sure);
        mCancel = inflate.findViewById(R.id.notify_cancel);
        tips = inflate.findViewById(R.id.tv_permission_tips);
        // The text comes straight from the constructor; a null content leaves the tips view empty.
        tips.setText(mContent);
        mSure.setOnClickListener(this);
        mCancel.setOnClickListener(this);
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
        // Raw pixels, 40 per side; with the MATCH_PARENT width below this leaves a margin around
        // the content.
        v.setPadding(40, 0, 40, 0);
        //窗体大小、位置等参数设置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //申请窗体
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    public void setDialogListener(OnClickListener listener){
        this.mClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Neither branch calls dismiss(), so the dialog stays on screen after either callback
            // unless the listener closes it.
            case R.id.notify_sure:
                mClickListener.onPermissionSure();
                break;
            case R.id.notify_cancel:
                mClickListener.onPermissionCancel();
                break;
        }
    }

    public interface OnClickListener{
        void onPermissionSure();
        void onPermissionCancel();
    }
}
