/*
 * Both onCreate and onNewIntent pass the delivered intent to IWXAPI.handleIntent, which calls back
 * into onReq or onResp on this handler. onResp turns the pay result code into a toast and a
 * WXPayResultEvent for EventBus subscribers, then finishes the activity.
 */
package com.raldera.bwsc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raldera.bwsc.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raldera.bwsc.event.WXPayResultEvent;
import com.raldera.bwsc.utils.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


/**
 * Receives WeChat pay results, shows a toast, posts a WXPayResultEvent and then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	public static final Logger LOGGER = LoggerFactory.getLogger(WXPayEntryActivity.class);

    public IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);

        wxApi = WXAPIFactory.createWXAPI(this, "");
        wxApi.handleIntent(getIntent(), this);

	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest delivery, since a reused activity
		// receives its new result here and not in onCreate.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	/**
	 * Requests from WeChat are ignored; only responses are acted on.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LOGGER.error("onPayFinish,errCode=       " + resp.errCode);

        // Only success, general error and user cancel are handled; any other errCode shows no
        // toast and posts no event, but the activity still finishes.
        if(resp.errCode == BaseResp.ErrCode.ERR_OK){
            ToastUtil.show(WXPayEntryActivity.this, getString(R.string.pay_success));
            WXPayResultEvent event = new WXPayResultEvent(resp.errCode, "支付成功");
            EventBus.getDefault().post(event);
            LOGGER.error("支付成功");
        }else if (resp.errCode ==  BaseResp.ErrCode.ERR_COMM) {
            ToastUtil.show(WXPayEntryActivity.this, getString(R.string.pay_error));
            WXPayResultEvent event = new WXPayResultEvent(resp.errCode, "支付出错");
            EventBus.getDefault().post(event);
            LOGGER.error("支付出错");

        }else if (resp.errCode ==  BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtil.show(WXPayEntryActivity.this, getString(R.string.pay_cancel));
            WXPayResultEvent event = new WXPayResultEvent(resp.errCode, "订单已取消");
            EventBus.getDefault().post(event);
            LOGGER.error("订单已取消");
        }
        finish();
	}
}
