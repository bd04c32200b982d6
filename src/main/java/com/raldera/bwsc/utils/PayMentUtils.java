/*
 * Starts Alipay and WeChat payments and reports Alipay outcomes. aliPayment runs PayTask.payV2 on
 * a new thread and posts the result map to mHandler. The handler wraps the map in AuthResult, logs
 * its fields and calls the static PaymentCallBack: status 9000 parses the result JSON into
 * AliResultBean for paySuccess, 6001 goes to payCancel, and anything else goes to payFailure.
 * weChatPayment registers the WeChat API, checks for an installed package and sends a PayReq built
 * from the bean; no WeChat outcome passes through this class. setPaymentCallBack has to run before
 * an Alipay result arrives.
 */
package com.raldera.bwsc.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.AliResultBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayMentUtils {

    /**
     * Static, so every caller shares it. Each setPaymentCallBack call replaces it, and it is read
     * only when a result is handled.
     */
    private static PaymentCallBack mCallBack;
    private static final Logger log = LoggerFactory.getLogger(PayMentUtils.class);
    /**
     * Recreated by regWX, which weChatPayment calls each time before sendReq.
     */
    private static IWXAPI iwxapi;
    /**
     * Tag that links the message posted by aliPayment to the matching case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private final static class InstanceHolder {
        private final static PayMentUtils INSTANCE = new PayMentUtils();
    }


    /**
     * 统一调佣接口
     */
    public static PayMentUtils getInstance() {
        return PayMentUtils.InstanceHolder.INSTANCE;
    }

    public static void regWX(final Context context) {
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    //支付宝支付
    public static void aliPayment(final Activity context, String orderInfo) {
        // payV2 blocks until the payment screen returns, so it runs on its own thread and never on
        // the caller's.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(context);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Posting instead of calling back directly moves the result onto mHandler's thread.
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void setPaymentCallBack(PaymentCallBack callBack) {
        mCallBack = callBack;
    }

    @SuppressLint("HandlerLeak")
    private static final Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    AuthResult aliResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = aliResult.getResultStatus();
                    log.error("Memo------"+aliResult.getMemo());   //支付宝返回的消息
                    log.error("Result------"+aliResult.getResult()); //支付返回的结果信息
                    log.error("ResultCode------"+aliResult.getResultCode());   //支付宝返回的错误码
                    log.error("ResultStatus------"+aliResult.getResultStatus());  //支付结果的状态 9000代表成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Gson gson = new Gson();
                        // The result string from AuthResult is parsed as JSON only on the 9000
                        // path.
                        AliResultBean aliResultBean = gson.fromJson(aliResult.getResult(), AliResultBean.class);
                        mCallBack.paySuccess(aliResultBean);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "6001")) {
                            mCallBack.payCancel(aliResult.getMemo());
                        } else {
                            // Every status other than 9000 and 6001, including the 8000 case
                            // described above, ends here.
                            mCallBack.payFailure(aliResult.getMemo());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public interface PaymentCallBack {
        void paySuccess(AliResultBean bean);

        void payCancel(String memo);

        void payFailure(String memo);
    }

    //调微信支付
    public void weChatPayment(Context context, WeChatPayBean weChatPayBean) {
        regWX(context);
            if (isWXAppInstalledAndSupported(context)) {
                PayReq payReq = new PayReq();
                payReq.appId = weChatPayBean.getData().getAppId();
                payReq.partnerId = weChatPayBean.getData().getPartnerId();
                payReq.prepayId = weChatPayBean.getData().getPrepayId();
                // packageValue is fixed; every other field is copied from weChatPayBean.getData().
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = weChatPayBean.getData().getNonce();
                payReq.timeStamp = weChatPayBean.getData().getTimestamp();
                payReq.sign = weChatPayBean.getData().getSign();
                iwxapi.sendReq(payReq);
            } else {
                ToastUtil.showShort(context,context.getString(R.string.you_havent_installed_wechat));
            }
    }

    /**
     * 检查微信是否已安装
     */
    public boolean isWXAppInstalledAndSupported(Context context) {
        // Scans the full installed-package list and returns true at the first entry named
        // com.tencent.mm; a null or empty list gives false.
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        if (packageInfo != null) {
            for (int x = 0; x < packageInfo.size(); x++) {
                PackageInfo info = packageInfo.get(x);
                if (info.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
