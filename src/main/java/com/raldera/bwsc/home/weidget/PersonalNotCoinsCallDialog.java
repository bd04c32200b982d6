/*
 * Warns that the gold balance only covers a limited call time and offers a recharge or going ahead
 * with the call. The layout and highlight color depend on SharedUtil.isNormalMode(), the label and
 * wording on whether the call type equals the video or voice constant, and the balance inside the
 * message is colored by a span placed by character offset. Recharge and the call-type label go to
 * the listener; the close button cancels the dialog.
 */
package com.raldera.bwsc.home.weidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;
import com.raldera.bwsc.utils.SharedUtil;

public class PersonalNotCoinsCallDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    /**
     * Coins and duration are shown as given; the type is compared with the call-type constants and
     * must be non-null.
     */
    private final String mCoins,mDuration,mCallType;

    private PersonalNotCoinsCallDialog.OnClickListener mClickListener;
    
    // 构造方法
    public PersonalNotCoinsCallDialog(Context context,String coins,String duration,String type) {
        super(context, R.style.DefaultDialog);
        mContext = context;
        mCoins = coins;
        mDuration = duration;
        mCallType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view ;
        // Both layouts must define the same four view ids, since the lookups below do not depend
        // on the mode.
        if (SharedUtil.isNormalMode()){
            view = inflater.inflate(R.layout.dialog_coins_not_call_normal, null);
        }else {
            view = inflater.inflate(R.layout.dialog_coins_not_call, null);
        }
        setContentView(view);

        TextView tvCoinsCallContent     = view.findViewById(R.id.tv_coins_call_content);
        TextView tvCoinsCallType        = view.findViewById(R.id.tv_coins_call_type);
        TextView tvCoinsCallRecharge    = view.findViewById(R.id.tv_coins_call_recharge);
        ImageView cancel                = view.findViewById(R.id.cancel);

        // A type matching neither constant leaves the label as the layout defines it.
        if (mCallType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)){
            tvCoinsCallType.setText("视频通话");
        }else if (mCallType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)){
            tvCoinsCallType.setText("语音通话");
        }

        // Any type other than the video constant is worded as voice here.
        String tipText          = "您当前金币余额为" + mCoins + "，可支持" + (mCallType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL) ? "视频" : "语音") + "聊天" + mDuration + "分钟，请及时充值。";

        SpannableString  spannableString = new SpannableString(tipText);
        ClickableSpan coinsSpan   = new ClickableSpan() {
            public void onClick(View view) {

            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The mode is read each time the span is drawn, not once when it is created.
                if (SharedUtil.isNormalMode()){
                    ds.setColor(Color.parseColor("#8262FF"));
                }else {
                    ds.setColor(Color.parseColor("#FF001D"));
                }

                ds.setUnderlineText(false);
            }
        };
        // 高亮当前金币余额
        spannableString.setSpan(coinsSpan,8,8 + mCoins.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCoinsCallContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvCoinsCallContent.setText(spannableString);


        // listener
        tvCoinsCallRecharge.setOnClickListener(this);
        // onClick has no branch for the content id, so tapping the message text does nothing.
        tvCoinsCallContent.setOnClickListener(this);
        tvCoinsCallType.setOnClickListener(this);
        cancel.setOnClickListener(this);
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
        //去掉dialog默认的padding
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获取对话框当前的参值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        //宽度设置全屏显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Required before recharge or the type label is tapped; the close button works without it.
     */
    public void setDialogListener(PersonalNotCoinsCallDialog.OnClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id          =   v.getId();
        if (id == R.id.tv_coins_call_recharge) {
            mClickListener.onCallToRecharge();
        } else if (id == R.id.cancel) {
            cancel();

        } else if (id == R.id.tv_coins_call_type) {
            // Passes the stored type and duration back to the listener unchanged.
            mClickListener.onCallToInvite(mCallType, mDuration);
        }
    }

    /**
     * The dialog does not close on either callback; the implementation decides.
     */
    public interface OnClickListener {
        void onCallToRecharge();
        void onCallToInvite(String type,String duration);
    }
}
