/*
 * Handles JPush SDK callbacks for the app: custom in-app messages and the registration id are
 * rebroadcast as intents, a tapped notification becomes an activity launch, and the remaining
 * callbacks only log. For a tap, the notification's extras JSON is parsed with Gson into
 * JPushExtrasBean, and its type string selects the target screen. Empty extras, a null type and an
 * unknown type all fall back to the main screen. The receiver keeps no state beyond the static
 * logger, so each callback works only from its own arguments.
 */
package com.raldera.bwsc.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.bean.JPushExtrasBean;
import com.raldera.bwsc.discover.view.normal.DynamicDetailNormalActivity;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.message.view.OfficialNewsActivity;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.profile.view.WalletNormalActivity;
import com.raldera.bwsc.profile.view.recharge.VoucherCenterNormalActivity;
import com.google.gson.Gson;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * Every callback writes through this logger at error level, so push traffic is visible even
     * where lower log levels are filtered out.
     */
    private static final Logger log = LoggerFactory.getLogger(PushMessageReceiver.class);
    private static final String TAG = "PushMessageReceiver";

    /**
     * 应用内消息到达回调
     */

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        log.error("[onMessage] ------- " + customMessage);
        // Rebroadcasts the custom message text under the "msg" extra to listeners of the
        // "com.raldera.bwsc" action. No screen is opened for it.
        Intent msgIntent = new Intent("com.raldera.bwsc");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    //自定义通知栏打开动作
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // Extras arrive as JSON text, and only the exact string "{}" counts as empty. Any other
        // spelling of an empty object, such as "{ }", still goes through Gson, gets a null type,
        // and ends in the default case.
        String notificationExtras = notificationMessage.notificationExtras;
        log.error("[onNotifyMessageOpened]-------- " + notificationExtras);

        if (!notificationExtras.equals("{}")) {
            Gson parser = new Gson();
            JPushExtrasBean extras = parser.fromJson(notificationExtras, JPushExtrasBean.class);

            // A missing type is mapped to "home" before the switch, because switching on a null
            // String throws NullPointerException. "home" and any unrecognised value share the
            // default branch.
            switch (extras.getType() == null ? "home" : extras.getType()) {
                case "official-message":
                    Intent intent = new Intent(context, OfficialNewsActivity.class);
                    // The receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                    // required for startActivity. CLEAR_TOP brings back an existing instance of
                    // the screen in the task by clearing the activities above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                case "bbs-list":
                    // The list case calls newIntentForPage with page 1, while the fallback cases
                    // use newIntent. CLEAR_TASK together with NEW_TASK empties the existing task,
                    // so the main screen becomes its only root.
                    intent = MainActivity2.newIntentForPage(context, 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    break;
                case "bbs-detail":
                    Intent detailIntent = new Intent(context, DynamicDetailNormalActivity.class);
                    // Appending "" turns the ids into String extras. For pushes, "type" and
                    // "position" are fixed to "none" and "-1".
                    detailIntent.putExtra("bbsId", extras.getBbsId() + "");
                    detailIntent.putExtra("userId", extras.getUserId() + "");
                    detailIntent.putExtra("type", "none");
                    detailIntent.putExtra("position", "-1");
                    detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(detailIntent);
                    break;
                case "user-detail":
                    Intent userIntent = new Intent(context, PersonalCenterNormalActivity.class);
                    userIntent.putExtra("userId", extras.getUserId() + "");
                    // The profile screen is opened for the pushed user id with type "Other".
                    userIntent.putExtra("type", "Other");
                    userIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(userIntent);
                    break;
                case "authentication":
                    Intent authIntent = new Intent(context, AuthenticationCenterNormalActivity.class);
                    authIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(authIntent);
                    break;
                case "vip":
                    Intent intent4 = new Intent(context, VoucherCenterNormalActivity.class);
                    // The voucher screen is opened with type "look".
                    intent4.putExtra("type", "look");
                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent4);
                    break;
                // Both wallet types open the same wallet screen with no extras, so the intent does
                // not tell the screen which type was pushed.
                case "score-wallet":
                case "gold-wallet":
                    Intent intent5 = new Intent(context, WalletNormalActivity.class);
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent5);
                    break;
                case "home":
                default:
                    log.error("default");
                    Intent mainIntent = MainActivity2.newIntent(context);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(mainIntent);
                    break;
            }

        } else {
            // Empty extras get the same launch as the "home" case: the main screen with the task
            // cleared.
            Intent appIntent = MainActivity2.newIntent(context);
            appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(appIntent);
        }

    }

    /**
     * 点击自定义按钮
     */

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // The intent delivered for a notification action button is rebroadcast unchanged to
        // listeners in the app.
        log.error("[onMultiActionClicked]  ------ 用户点击了通知栏按钮");
        context.sendBroadcast(intent);
    }

    /**
     * 通知消息到达
     */

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // Arrival, dismissal, connection and command callbacks only write to the log.
        log.error("[onNotifyMessageArrived] -----" + notificationMessage);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        log.error("[onNotifyMessageDismiss] ------ " + notificationMessage);
    }

    /**
     * 注册成功
     */
    @Override
    public void onRegister(Context context, String registrationId) {
        log.error("[onRegister] ------------- " + registrationId);
        // The registration id is broadcast under the "rid" extra with action
        // "com.jiguang.demo.message". Only receivers registered for that action get it.
        Intent intent = new Intent("com.jiguang.demo.message");
        intent.putExtra("rid",registrationId);
        context.sendBroadcast(intent);
    }

    /**
     * 连接状态回调通知
     */

    @Override
    public void onConnected(Context context, boolean connected) {
        log.error("[onConnected] " + connected);
    }

    /**
     * tag alias操作返回
     */

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        String logs ;
        // Error code 0 means the tag operation succeeded. The sequence number identifies which tag
        // request this result answers.
        if (jPushMessage.getErrorCode() == 0) {
            logs = "action - modify tag Success,sequence: -------" + sequence;
            log.error(logs);
        } else {
            logs = "Failed to modify tags-------";
            // Code 6018 adds a log hint that the tag count is over the limit. Every failure line
            // ends with the numeric error code.
            if (jPushMessage.getErrorCode() == 6018) {
                logs += ", tags is exceed limit need to clean";
            }
            logs += ", errorCode:" + jPushMessage.getErrorCode();
            log.error(logs);
        }
        // The base implementation still runs after the result has been logged.
        super.onTagOperatorResult(context, jPushMessage);
    }

    /**
     * cmd 回调返回
     */

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        log.error("[onCommandResult] " + cmdMessage);
    }
}
