/*
 * Prompts a user about profile verification in two variants picked by an integer state: state 1
 * says the uploaded data did not pass and offers the personal data centre, and any other value
 * asks the user to get certified. The same state picks which listener callback the main button
 * fires. show() centers the window at full width with 40px side padding.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.raldera.bwsc.R;

public class FemaleStateDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    /**
     * 1 means rejected data; every other value is treated as not yet certified.
     */
    private final int mState;

    private TextView mTvtips,mTvBtn;
    private ImageView mCancel;

    private FemaleStateDialog.OnClickListener mClickListener;
    
    // 构造方法
    public FemaleStateDialog(Context context, int state) {
        super(context, R.style.DefaultDialog);
        mContext = context;
        mState = state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_female_state, null);
        setContentView(view);

        mTvtips = view.findViewById(R.id.female_state_tips);
        mTvBtn = view.findViewById(R.id.female_state_btn);
        mCancel = view.findViewById(R.id.female_state_cancel);

        // 状态1：认证资料未通过
        if (mState == 1) {
            mTvtips.setText(mContext.getString(R.string.data_you_uploaded_not_pass_please_submit_again));
            mTvBtn.setText(mContext.getString(R.string.go_to_the_personal_data_center));
        }else {
            mTvtips.setText(mContext.getString(R.string.please_complete_authentication_possible_to_unlock_more_functions));
            mTvBtn.setText(mContext.getString(R.string.get_certified_right_now));
        }

        // listener
        mTvtips.setOnClickListener(this);
        mTvBtn.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public void show() {

        super.show();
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

        // Applying the attributes after super.show() gives the created window its full width; the
        // decor padding above is in pixels, not dp, and keeps the content off the screen edges.
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Must be set before any button is tapped, since onClick calls it unchecked.
     */
    public void setDialogListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.female_state_cancel:
                mClickListener.onCancel();
                break;
            case R.id.female_state_btn:
                // Same test as in initView, so the button text and the callback always agree.
                if (mState == 1) {
                    mClickListener.onImproveInfo();
                }else {
                    mClickListener.onToAuthWoman();
                }
                break;
            default:
                break;
        }
    }

    /**
     * onCancel is only reported; the dialog does not close itself, so the listener must dismiss
     * it.
     */
    public interface OnClickListener {
        void onToAuthWoman();
        void onImproveInfo();
        void onCancel();
    }
}
