/*
 * Shows a confirm/cancel dialog for deleting a dynamic and passes the two button taps to an
 * optional listener. The layout is picked when the dialog is created: the "normal" variant when
 * SharedUtil.isNormalMode() is true, the other layout otherwise. show() sizes the window to full
 * width with side padding after the framework has created it. Neither button dismisses the dialog
 * here, so the listener has to close it.
 */
package com.raldera.bwsc.discover.widget;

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
import com.raldera.bwsc.utils.SharedUtil;

public class DeleteDynamicDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private OnStateClickListener mOnStateClickListener;

    public DeleteDynamicDialog(Context context) {
        // R.style.DefaultDialog supplies the dialog theme. The window size and position are
        // overridden later in show().
        super(context, R.style.DefaultDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog calls onCreate once, the first time the dialog is shown or created, so the views
        // and click wiring exist only from then on.
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        // Both layouts must contain delete_dynamic_sure and delete_dynamic_cancel. If either id is
        // missing, findViewById returns null and setOnClickListener below throws.
        if (SharedUtil.isNormalMode()) {
            view = inflater.inflate(R.layout.dialog_delete_dynamic_normal, null);
        } else {
            view = inflater.inflate(R.layout.dialog_delete_dynamic, null);
        }
        setContentView(view);
        TextView deleteDynamicSure = (TextView) view.findViewById(R.id.delete_dynamic_sure);
        TextView deleteDynamicCancel = (TextView) view.findViewById(R.id.delete_dynamic_cancel);
        deleteDynamicSure.setOnClickListener(this);
        deleteDynamicCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Window attributes are set after super.show() so they apply to the window that show() has
        // just created and attached.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The padding is 40 raw pixels on each side, not dp. With MATCH_PARENT width, this keeps
        // the content off the screen edges.
        window.getDecorView().setPadding(40, 0, 40, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * The listener may be set before or after show(). If it stays null, both buttons do nothing.
     */
    public void setDialogListener(OnStateClickListener mOnStateClickListener) {
        this.mOnStateClickListener = mOnStateClickListener;
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are registered with this listener, so no other view id reaches
        // this switch.
        switch (v.getId()) {
            case R.id.delete_dynamic_sure:
                if (null != mOnStateClickListener)
                    mOnStateClickListener.onDeleteDynamicSure();
                break;
            case R.id.delete_dynamic_cancel:
                if (null != mOnStateClickListener)
                    mOnStateClickListener.onDeleteDynamicCancel();
                break;
        }
    }

    public interface OnStateClickListener {
        void onDeleteDynamicSure();

        void onDeleteDynamicCancel();
    }
}
