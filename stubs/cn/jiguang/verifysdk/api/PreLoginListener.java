// Stand-in for JVerification's cn.jiguang.verifysdk.api.PreLoginListener: result of fetching the phone number.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
