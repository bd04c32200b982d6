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

import unnamed.PayResultEvent;
import unnamed.ToastUtils;
import unnamed.sg0;
import unnamed.sy;
import unnamed.ug0;

/**
 * Receives WeChat pay results, shows a toast, posts a PayResultEvent and then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	public static final sg0 LOGGER = ug0.i(WXPayEntryActivity.class);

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
		// Keeps getIntent() matching the latest callback when the activity is reused.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LOGGER.error("onPayFinish,errCode=       " + resp.errCode);

        // Only OK, COMM and USER_CANCEL post an event; any other code just closes without
        // notifying listeners.
        if(resp.errCode == BaseResp.ErrCode.ERR_OK){
            ToastUtils.show(WXPayEntryActivity.this, getString(R.string.pay_success));
            PayResultEvent event = new PayResultEvent(resp.errCode, "支付成功");
            sy.c().k(event);
            LOGGER.error("支付成功");
        }else if (resp.errCode ==  BaseResp.ErrCode.ERR_COMM) {
            ToastUtils.show(WXPayEntryActivity.this, getString(R.string.pay_error));
            PayResultEvent event = new PayResultEvent(resp.errCode, "支付出错");
            sy.c().k(event);
            LOGGER.error("支付出错");

        }else if (resp.errCode ==  BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.show(WXPayEntryActivity.this, getString(R.string.pay_cancel));
            PayResultEvent event = new PayResultEvent(resp.errCode, "订单已取消");
            sy.c().k(event);
            LOGGER.error("订单已取消");
        }
        // Runs for every response so this screen never stays open.
        finish();
	}
}
