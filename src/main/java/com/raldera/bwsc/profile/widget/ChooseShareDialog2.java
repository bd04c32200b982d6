/*
 * Bottom sheet with four share targets, WeChat chat, WeChat Moments, Sina Weibo and QQ, each a
 * LinearLayout row whose click is forwarded by view id to the matching method of the nested
 * OnClickListener. The caller must set that listener with setDialogListener before the user taps,
 * since it is called without a null check. Outside taps do not close the sheet but the back key
 * does, and picking a target leaves it open for the listener to dismiss.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.raldera.bwsc.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 分享对话框
 */
public class ChooseShareDialog2 extends Dialog implements View.OnClickListener{
    private static final Logger log = LoggerFactory.getLogger(ChooseShareDialog2.class);

    private final Context mContext;
    private ChooseShareDialog2.OnClickListener mClickListener;
    /**
     * Rows are looked up by invite_* ids in dialog_choose_share, so that layout must define all
     * four, since they are used without null checks.
     */
    private LinearLayout wehcat, moments, sina, qq;


    public ChooseShareDialog2(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void setDialogListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_share, null);
        setContentView(inflate);
        wehcat = inflate.findViewById(R.id.invite_wechat);
        moments = inflate.findViewById(R.id.invite_moments);
        sina = inflate.findViewById(R.id.invite_sina);
        qq = inflate.findViewById(R.id.invite_qq);
        wehcat.setOnClickListener(this);
        moments.setOnClickListener(this);
        sina.setOnClickListener(this);
        qq.setOnClickListener(this);

    }

    @Override
    public void show() {
        super.show();
        // Outside taps are ignored; only the back key or the caller closes the sheet.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = getWindow();
        //设置窗口在底部
        window.setGravity(Gravity.BOTTOM);
        //去除弹窗自带的白边
        View v = window.getDecorView();
        // Zero padding with the MATCH_PARENT width below lets the rows span the whole screen.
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
        // Only the four rows register this dialog as listener, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.invite_wechat:
                mClickListener.shareWechat();
                break;
            case R.id.invite_moments:
                mClickListener.shareWechatMoments();
                break;
            case R.id.invite_sina:
                mClickListener.shareSinaWeibo();
                break;
            case R.id.invite_qq:
                mClickListener.shareQQ();
                break;
        }

    }

    public interface OnClickListener {
        void shareWechat();

        void shareWechatMoments();

        void shareSinaWeibo();

        void shareQQ();
    }

}
