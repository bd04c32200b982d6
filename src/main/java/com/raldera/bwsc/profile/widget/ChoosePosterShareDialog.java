/*
 * Bottom sheet offering six share options: WeChat chat, WeChat Moments, Sina Weibo, QQ, a QR code
 * and a link. Each option is a LinearLayout row whose click is routed by view id to the matching
 * method of the nested OnClickListener set through setDialogListener. Outside taps do not close it
 * but the back key does, and choosing an option leaves the dialog open unless the listener
 * dismisses it.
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

public class ChoosePosterShareDialog extends Dialog implements View.OnClickListener{
    private static final Logger log = LoggerFactory.getLogger(ChoosePosterShareDialog.class);

    private final Context mContext;
    /**
     * Required: every option calls it without a null check, so setDialogListener has to run before
     * the user can tap.
     */
    private ChoosePosterShareDialog.OnClickListener mClickListener;
    private LinearLayout wehcat, moments, sina, qq,qrcode,link;


    public ChoosePosterShareDialog(@NonNull Context context) {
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
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_poster_share, null);
        setContentView(inflate);
        // The layout must define all six ids, since each row gets a click listener without a null
        // check.
        wehcat = inflate.findViewById(R.id.invite_wechat);
        moments = inflate.findViewById(R.id.invite_moments);
        sina = inflate.findViewById(R.id.invite_sina);
        qq = inflate.findViewById(R.id.invite_qq);
        qrcode = inflate.findViewById(R.id.invite_qrcode);
        link = inflate.findViewById(R.id.invite_link);
        wehcat.setOnClickListener(this);
        moments.setOnClickListener(this);
        sina.setOnClickListener(this);
        qq.setOnClickListener(this);
        qrcode.setOnClickListener(this);
        link.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Outside taps are ignored, while setCancelable(true) still lets the back key cancel.
        setCanceledOnTouchOutside(false);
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
        // Only the six rows register this dialog as their click listener, so no other id reaches
        // this switch.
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
            case R.id.invite_qrcode:
                mClickListener.onChooseShareqCode();
                break;
            case R.id.invite_link:
                mClickListener.onChooseShareqLink();
                break;
        }
    }

    /**
     * Four callbacks for the sharing platforms and two for the QR code and link options.
     */
    public interface OnClickListener {
        void shareWechat();

        void shareWechatMoments();

        void shareSinaWeibo();

        void shareQQ();

        void onChooseShareqCode();

        void onChooseShareqLink();

    }

}
