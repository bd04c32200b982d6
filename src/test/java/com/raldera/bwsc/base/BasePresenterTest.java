package com.raldera.bwsc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A request answers on the main thread while the view is attached; detaching disposes it. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    private final List<String> got = new ArrayList<>();

    private BaseObserver<String> observer() {
        return new BaseObserver<String>() {
            @Override
            public void onSuccess(String model) {
                got.add(model);
            }

            @Override
            public void onError(String msg) {
                got.add("error " + msg);
            }
        };
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void answersWhileAttachedAndDisposesOnDetach() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        BasePresenter<EmptyModel, BaseView> presenter = new BasePresenter<EmptyModel, BaseView>() {
        };
        presenter.attachView(new BaseView() {
        });
        presenter.request(Observable.just("first"), observer());
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first"), got);

        PublishSubject<String> pending = PublishSubject.create();
        BaseObserver<String> late = observer();
        presenter.addDisposable(pending, late);
        presenter.detachView();
        assertTrue(late.isDisposed());
        assertFalse(pending.hasObservers());
        assertNull(presenter.mView);
        assertNull(presenter.view);
    }
}
