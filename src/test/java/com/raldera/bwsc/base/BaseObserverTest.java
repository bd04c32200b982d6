/*
 * Checks which message BaseObserver's onError(Throwable) passes to onError(String) for each kind
 * of failure. It calls that method on an anonymous observer that records whatever it is handed.
 */
package com.raldera.bwsc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;
import retrofit2.adapter.rxjava3.HttpException;

/** Every failure reaches onError(String) with its short message; a 401 reaches nothing. */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    private static String messageFor(Throwable t) {
        // A one-element array lets the anonymous class write the result; it stays null when
        // neither callback runs, which the 401 case relies on.
        String[] got = {null};
        new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object model) {
                got[0] = "success";
            }

            @Override
            public void onError(String msg) {
                got[0] = msg;
            }
        }.onError(t);
        return got[0];
    }

    private static HttpException http(int code) {
        // An error response with an empty body, carrying only the status code that BaseObserver
        // looks at.
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    @Test
    public void failuresMapToShortMessages() {
        // null here means a 401 produced neither a message nor a success call.
        assertNull(messageFor(http(401)));
        assertEquals("网络连接异常", messageFor(http(500)));
        assertEquals("连接错误", messageFor(new ConnectException()));
        assertEquals("连接超时", messageFor(new SocketTimeoutException()));
        assertEquals("解析数据失败", messageFor(new JsonParseException("x")));
        assertEquals("账号已注销", messageFor(new BaseException("账号已注销")));
        // An exception of no handled kind falls through to the generic message.
        assertEquals("未知错误", messageFor(new IllegalStateException()));
    }
}
