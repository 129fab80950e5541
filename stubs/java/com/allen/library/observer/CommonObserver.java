// Stand-in for the com.allen.library request observer.
package com.allen.library.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: the parsed body goes to {@link #onSuccess}, any failure to
 * {@link #onError(String)} as a message.
 */
public abstract class CommonObserver<T> implements Observer<T> {

    protected abstract void onError(String errorMsg);

    protected abstract void onSuccess(T t);

    /** Called when the request is subscribed. */
    public void doOnSubscribe(Disposable d) {
    }

    @Override
    public final void onSubscribe(Disposable d) {
        doOnSubscribe(d);
    }

    @Override
    public final void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        String message = e.getMessage();
        onError(message == null || message.isEmpty() ? e.getClass().getSimpleName() : message);
    }

    @Override
    public void onComplete() {
    }
}
