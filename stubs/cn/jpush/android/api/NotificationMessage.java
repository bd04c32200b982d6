// Stand-in for JPush's cn.jpush.android.api.NotificationMessage: a notification and its extras (JSON text).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationContent;
    public String notificationExtras = "{}";

    @Override
    public String toString() {
        return "NotificationMessage{content='" + notificationContent + "', extras='" + notificationExtras + "'}";
    }
}
