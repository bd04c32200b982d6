package com.raldera.bwsc.network;

import com.raldera.bwsc.base.BaseObserver;

/**
 * The request callback under its network-package name: BaseObserver.
 */
public abstract class HttpCallback<T> extends BaseObserver<T> {
}
