/*
 * Creates a value lazily on the first get and returns that same instance afterwards, with
 * double-checked locking on the volatile field.
 */
package com.github.talrolor.common.util;

public class Singleton<T> {

    public interface ICreator<T> {
        T create();
    }

    private final ICreator<T> mCreator;
    private volatile T mInstance;

    public final T get() {
        if (mInstance == null) {
            synchronized (this) {
                if (mInstance == null)
                    mInstance = mCreator.create();
            }
        }
        return mInstance;
    }

    public Singleton(ICreator<T> creator) {
        this.mCreator = creator;
    }
}
