/*
 * Single-method callback that hands back one result of type T.
 */
package com.raldera.bwsc.oss;

public interface ResultCallBack<T> {
    void onResult(T result);
}
