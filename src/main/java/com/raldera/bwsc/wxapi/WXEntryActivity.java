/*
 * Turns the WeChat SDK's answers into events on the default EventBus. onCreate and onNewIntent
 * both hand their intent to the SDK through wxApi, and the SDK calls back onReq or onResp. onResp
 * posts a WechatAuthEvent for sign-in answers.
 */
package com.raldera.bwsc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raldera.bwsc.event.WechatAuthEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat sign-in answers (LoginHelper's requests), posts a WechatAuthEvent with the code (empty when refused)
 * and then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // wxApi is created only here, so onNewIntent relies on onCreate having run first for this
        // instance.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes a later getIntent() return this newest one rather than
        // the one that first started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // Any error code other than ERR_OK, such as a refusal or cancel, posts an empty code,
            // so subscribers must check for "" before using it.
            EventBus.getDefault().post(new WechatAuthEvent(resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : ""));
        }
        // Reached for every response type, not only SendAuth, so the activity never stays on
        // screen after an answer.
        finish();
    }
}
