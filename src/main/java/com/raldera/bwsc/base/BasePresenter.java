package com.raldera.bwsc.base;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Presenter base of both generations: model M, view V (mView and view are the same object).
 * Requests run on io and are observed on the main thread; detachView disposes them before the
 * view is dropped.
 */
public abstract class BasePresenter<M, V> {

    protected V mView;
    protected V view;
    protected M mModel;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter() {
        mModel = createModel();
    }

    public M getModelInstance() {
        return null;
    }

    public M createModel() {
        return getModelInstance();
    }

    public void attachView(V v) {
        mView = v;
        view = v;
    }

    public void detachView() {
        cancelAllRequest();
        mView = null;
        view = null;
    }

    public void release() {
        mModel = null;
    }

    public <T> void addDisposable(Observable<T> observable, DisposableObserver<? super T> observer) {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    public <T> void request(Observable<T> observable, DisposableObserver<? super T> observer) {
        addDisposable(observable, observer);
    }

    public <T> void subscribe(Observable<T> observable, DisposableObserver<? super T> observer) {
        addDisposable(observable, observer);
    }

    public <T> void execute(Observable<T> observable, DisposableObserver<? super T> observer) {
        addDisposable(observable, observer);
    }

    public <T> void addSubscription(Observable<T> observable, DisposableObserver<? super T> observer) {
        addDisposable(observable, observer);
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public CompositeDisposable getDisposables() {
        return compositeDisposable;
    }

    public CompositeDisposable getDisposable() {
        return compositeDisposable;
    }

    public void cancelAllRequest() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
