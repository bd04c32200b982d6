/*
 * Base RxJava DisposableObserver that passes each emitted value to onSuccess and turns any error
 * into a single message string for onError(String). Subclasses implement only those two methods.
 * onStart and onComplete do nothing.
 */
package com.raldera.bwsc.base;

import com.google.gson.JsonParseException;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.adapter.rxjava3.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<T> {

    private static final Logger log = LoggerFactory.getLogger(BaseObserver.class);

    @Override
    protected void onStart() {
    }

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    /**
     * The instanceof checks run in order. A BaseException keeps its own message. An HTTP 401
     * produces no callback at all. Other HTTP codes, connect or unknown-host errors, interrupted
     * or timed-out IO, and Gson, org.json or text parse failures each map to a fixed message
     * wrapped in BaseException. Anything else gets the unknown-error message.
     */
    @Override
    public void onError(Throwable t) {
        log.warn("on networking error", t);
        if (t != null) {
            if (t instanceof BaseException) {
                onError(((BaseException) t).getErrorMsg());
            } else if (t instanceof HttpException) {
                // For a 401 the subscriber's onError(String) is never called, so no toast or other
                // error handling follows.
                if (((HttpException) t).code() == 401) {
                    //do nothing
                } else {
                    onError(new BaseException("网络连接异常", t).getErrorMsg());
                }
            } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
                onError(new BaseException("连接错误", t).getErrorMsg());
            } else if (t instanceof InterruptedIOException) {
                onError(new BaseException("连接超时", t).getErrorMsg());
            } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
                onError(new BaseException("解析数据失败", t).getErrorMsg());
            } else {
                onError(new BaseException("未知错误", t).getErrorMsg());
            }

        } else {
            // A null throwable still reaches the subscriber, with the unknown-error message.
            onError(new BaseException("未知错误").getErrorMsg());
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T model);

    public abstract void onError(String msg);
}
