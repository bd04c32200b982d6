// Stands in for the Hyphenate chat SDK's EMCallBack: result of an asynchronous SDK call.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
