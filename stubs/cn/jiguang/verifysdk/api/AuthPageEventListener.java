// Stand-in for JVerification's cn.jiguang.verifysdk.api.AuthPageEventListener: events of the login page.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
