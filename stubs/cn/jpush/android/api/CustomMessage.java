// Stand-in for JPush's cn.jpush.android.api.CustomMessage: an in-app (non-notification) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
