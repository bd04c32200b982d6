// Stands in for the Hyphenate chat SDK's EMValueCallBack: result of an asynchronous SDK call that yields a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
