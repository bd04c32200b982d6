// Stand-in for jdeferred-android's org.jdeferred2.android.AndroidDeferredManager: the served jdeferred-core
// DefaultDeferredManager, with done/fail/progress callbacks of when(Callable) run on the main thread.
package org.jdeferred2.android;

import android.os.Handler;
import android.os.Looper;

import org.jdeferred2.Promise;
import org.jdeferred2.impl.DefaultDeferredManager;
import org.jdeferred2.impl.DeferredObject;

import java.util.concurrent.Callable;

public class AndroidDeferredManager extends DefaultDeferredManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Only this when overload hands its results to the main thread here; the library's other
     * overloads do too.
     */
    @Override
    public <D> Promise<D, Throwable, Void> when(Callable<D> callable) {
        DeferredObject<D, Throwable, Void> main = new DeferredObject<>();
        super.when(callable)
                .done(d -> MAIN.post(() -> main.resolve(d)))
                .fail(f -> MAIN.post(() -> main.reject(f)))
                .progress(p -> MAIN.post(() -> main.notify(p)));
        return main.promise();
    }
}
