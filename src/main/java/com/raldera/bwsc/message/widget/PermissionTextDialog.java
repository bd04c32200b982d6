/*
 * Centred dialog that shows a permission's name and the reason it is needed, with confirm and
 * cancel buttons. The layout choice follows SharedUtil.isNormalMode(). Confirm passes the stored
 * permission string to onPermissionTextSure, and cancel calls onPermissionTextCancel. Neither
 * button dismisses the dialog here; that is left to the listener.
 */
package com.raldera.bwsc.message.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

public class PermissionTextDialog extends Dialog implements View.OnClickListener{
    private final Context mContext;
    private OnClickListener mClickListener;
    private final String mName;
    private final String mReason;
    private final String mPermission;
    /**
     * permission is never displayed; it is only handed back on confirm.
     */
    public PermissionTextDialog(@NonNull Context context, String name, String reason, String permission) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        this.mName = name;
        this.mReason = reason;
        this.mPermission = permission;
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
            view = inflater.inflate(R.layout.dialog_permission_text_normal, null);
        }else {
            view = inflater.inflate(R.layout.dialog_permission_text, null);
        }
        setContentView(view);
        TextView permissionCancel = view.findViewById(R.id.permission_cancel);
        TextView permissionSure = view.findViewById(R.id.permission_sure);
        TextView tvPermissionName = view.findViewById(R.id.tv_permission_name);
        TextView tvPermissionReason = view.findViewById(R.id.tv_permission_reason);

        tvPermissionName.setText(mName);
        tvPermissionReason.setText(mReason);

        permissionSure.setOnClickListener(this);
        permissionCancel.setOnClickListener(this);

    }

    public void setDialogListener(OnClickListener ClickListener){
        this.mClickListener = ClickListener;
    }

    @Override
    public void show() {
        super.show();
        // A tap outside or the back key closes the dialog without going through
        // onPermissionTextCancel.
        setCanceledOnTouchOutside(true);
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

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.permission_sure) {
            // Needs setDialogListener to have been called first, or this throws
            // NullPointerException.
            mClickListener.onPermissionTextSure(mPermission);
        } else if (id == R.id.permission_cancel) {
            mClickListener.onPermissionTextCancel();
        }
    }

    public interface OnClickListener{
        void onPermissionTextSure(String permission);

        void onPermissionTextCancel();
    }
}
