// Stand-in for Alipay SDK's com.alipay.sdk.app.PayTask: there is no Alipay here, so every payment comes back
// unpaid with status 6001 (user cancelled); nothing is charged.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成：未安装支付宝");
        result.put("result", "");
        return result;
    }
}
