// Stands in for the project's EaseIMKit fork's OnHaveGoldCallBack: the app's answer whether a message may be sent.
package com.hyphenate.easeui.interfaces;

public interface OnHaveGoldCallBack {
    void onAllowSend();

    void onNotAllowSend();
}
