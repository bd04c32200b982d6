/*
 * Offers ways to unlock a chat with another user, choosing one of three button panels from the VIP
 * flag, the free-unlock count and the app mode. onCreate sizes the window to screen width minus
 * 40dp, writes the gold cost into both pay buttons and makes exactly one panel visible. Every
 * button routes to the same onClick, which forwards the choice to the listener set through
 * setDialogListener; none of the buttons dismiss the dialog.
 */
package com.raldera.bwsc.home.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.raldera.bwsc.R;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.Locale;

public class ChatUnlockWxDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "ChatUnlockWxDialog";

    private final Context mContext;
    /**
     * Remaining free unlocks; any value above zero counts as available, zero or below as used up.
     */
    private final int mFreeCount;
    private final boolean mVip;
    /**
     * Gold price inserted into the pay-button text through %d.
     */
    private final int goldCost;

    private ChatUnlockWxDialog.OnClickListener mClickListener;
    
    // 构造方法
    public ChatUnlockWxDialog(Context context,  boolean isVip, int connectionCount, int goldCost) {
        super(context, R.style.DefaultDialog);
        mContext    = context;
        mFreeCount  = connectionCount;
        this.goldCost = goldCost;
        mVip        = isVip;

        Log.d(TAG, "ChatUnlockWxDialog: Am I an vip ? " + isVip);
        Log.d(TAG, "ChatUnlockWxDialog: How many free connection count do I have ? " + connectionCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout for this dialog
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_chat_unlock_wx, null);
        setContentView(view);

        //获取窗口对象
        Window dialogWindow = getWindow();
        //设置窗口位置
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
        //获取对话框当前的参值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // 宽度为屏幕宽度减去40dp
        int displayWidth = DensityUtils.getDisplayWidth(getContext());
        // Converts to dp, subtracts a 40dp margin and converts back; at density 3 a 1080px screen
        // is 360dp, giving 320dp, or 960px.
        int width = DensityUtils.px2dip(getContext(), displayWidth) - 40;
        lp.width    = DensityUtils.dip2px(getContext(), width);
        lp.height   = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);


        // views
        LinearLayout notVip         = view.findViewById(R.id.ll_not_vip);
        LinearLayout vipRunOut      = view.findViewById(R.id.ll_vip_run_out);
        LinearLayout vipHave        = view.findViewById(R.id.ll_vip_have);

        TextView notVip_gold        = view.findViewById(R.id.not_vip_gold);                 // 非VIP用户-用金币解锁聊天
        TextView notVip_btn         = view.findViewById(R.id.not_vip_btn);                  // 非VIP用户-成为VIP解锁聊天

        TextView vipRunOut_btn      = view.findViewById(R.id.run_out_btn);                  // VIP但是没有了免费的名额-用金币解锁聊天

        TextView vipHave_btn        = view.findViewById(R.id.vip_have_btn);                 // VIP并且还有免费的名额

        ImageView cancel            = view.findViewById(R.id.iv_unlock_wechat_cancel);      // 取消按键

        // Same view id as notVip_gold; this reference is only used to hide that view in normal
        // mode.
        Button notVip_gold_   = view.findViewById(R.id.not_vip_gold);
        // Outside normal mode the free count alone decides whether the free panel shows, so a
        // non-VIP with free unlocks sees the same panel as a VIP.
        if (!SharedUtil.isNormalMode()){
            String goldText = String.format(Locale.getDefault(), "发起私聊 (%d金币)", goldCost);

            notVip_gold.setText(goldText);
            vipRunOut_btn.setText(goldText);
            if (mVip) {      // 用户是VIP
                if (mFreeCount > 0) {    // 还有免费解锁名额
                    vipHave.setVisibility(View.VISIBLE);
                    notVip.setVisibility(View.GONE);
                    vipRunOut.setVisibility(View.GONE);
                }else {
                    vipHave.setVisibility(View.GONE);
                    notVip.setVisibility(View.GONE);
                    vipRunOut.setVisibility(View.VISIBLE);
                }
            }else {
                if (mFreeCount > 0) {    // 非VIP用户，但是还有免费名额
                    vipHave.setVisibility(View.VISIBLE);
                    notVip.setVisibility(View.GONE);
                    vipRunOut.setVisibility(View.GONE);
                }else {
                    vipHave.setVisibility(View.GONE);
                    notVip.setVisibility(View.VISIBLE);
                    vipRunOut.setVisibility(View.GONE);
                }
            }
        }else {
            // Normal mode uses different wording for the same gold text and handles non-VIPs
            // differently below.
            String goldText = String.format(Locale.getDefault(), "查看微信(%d金币)", goldCost);

            notVip_gold.setText(goldText);
            vipRunOut_btn.setText(goldText);
            if (mVip) {      // 用户是VIP
                if (mFreeCount > 0) {    // 还有免费解锁名额
                    vipHave.setVisibility(View.VISIBLE);
                    notVip.setVisibility(View.GONE);
                    vipRunOut.setVisibility(View.GONE);
                }else {
                    vipHave.setVisibility(View.GONE);
                    notVip.setVisibility(View.GONE);
                    vipRunOut.setVisibility(View.VISIBLE);
                    TextView tv_vip_run_out_small_title      = view.findViewById(R.id.tv_vip_run_out_small_title);
                    // Only this branch replaces the run-out subtitle, telling the VIP that the
                    // free uses are spent.
                    tv_vip_run_out_small_title.setText("您的免费次数已用完");
                }
            }else {
                // Every non-VIP gets the become-VIP panel here, whatever the free count, and its
                // gold button is hidden, leaving becoming VIP as the only option shown.
                vipHave.setVisibility(View.GONE);
                notVip.setVisibility(View.VISIBLE);
                vipRunOut.setVisibility(View.GONE);
                notVip_gold_.setVisibility(View.GONE);
            }
        }

        // listener
        notVip_gold.setOnClickListener(this);
        notVip_btn.setOnClickListener(this);
        vipRunOut_btn.setOnClickListener(this);
        vipHave_btn.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Must be set before any button is tapped, since onClick calls the listener without a null
     * check.
     */
    public void setDialogListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_unlock_wechat_cancel:
                mClickListener.onCancel();
                break;
            case R.id.not_vip_btn:      // 成为VIP
                mClickListener.onBecomeVip();
                break;
            case R.id.not_vip_gold:     // 非VIP用户用金币解锁
            // The non-VIP gold button and the VIP run-out button both lead to the same payment
            // callback.
            case R.id.run_out_btn:      // VIP用户用金币解锁
                mClickListener.onPayment();
                break;
            case R.id.vip_have_btn:     // VIP用户直接解锁
                mClickListener.onUnlocking();
                break;
            default:
                break;
        }
    }

    /**
     * One callback per outcome; the dialog does not close on any of them, so implementations
     * decide whether to dismiss it.
     */
    public interface OnClickListener {
        void onCancel();
        void onBecomeVip();
        void onPayment();
        void onUnlocking();
    }
}
