/*
 * Runs a Func through one shared jdeferred AndroidDeferredManager and passes its result to an
 * onResult callback. An optional OnError, set through fail before done, also receives any failure.
 */
package com.github.talrolor.common.util;

import org.jdeferred2.android.AndroidDeferredManager;

public class Task<T> {

    private static final AndroidDeferredManager gDM = new AndroidDeferredManager();

    private static AndroidDeferredManager defer() {
        return gDM;
    }

    public static <T> Task<T> run(Func<T> func) {
        return new Task<>(func);
    }

    public interface Func<T> {
        T call();
    }

    public abstract static class FuncWithProgress<T, P> implements Func<T> {

        protected abstract void onProgressInternal(P p);

        protected final void onProgress(P p) {
            // Progress is posted through UIThread.runOnUIThread instead of calling
            // onProgressInternal on the calling thread.
            UIThread.runOnUIThread(() -> onProgressInternal(p));
        }
    }

    public interface OnError {
        void onError(Throwable error);
    }

    private final Func<T> func;
    private OnError mOnError;

    private Task(Func<T> func) {
        this.func = func;
    }

    // 不是必须的
    public Task<T> fail(OnError onError) {
        this.mOnError = onError;
        return this;
    }

    public void done(onResult<T> result) {
        // Without an OnError, only the done callback is attached, so a failure of func reaches no
        // callback here.
        if (mOnError == null) {
            defer()//
                    .when(() -> func.call())//
                    .done(t -> result.onResult(t));
        } else {
            defer()//
                    .when(() -> func.call())//
                    .fail(mOnError::onError)//
                    .done(t -> result.onResult(t));
        }
    }

    public interface onResult<T> {
        void onResult(T result);
    }
}
