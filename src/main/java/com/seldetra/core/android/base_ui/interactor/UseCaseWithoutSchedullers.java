/*
 * Same build, execute and dispose flow as UseCase but without schedulers, so the subscription runs
 * on the thread that calls execute and emissions arrive wherever the built observable produces
 * them.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

public abstract class UseCaseWithoutSchedullers<T, Params> {

    private final CompositeDisposable disposables;

    public UseCaseWithoutSchedullers() {
        this.disposables = new CompositeDisposable();
    }

    public abstract Observable<T> buildUseCaseObservable(Params params);

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void dispose() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public void execute(DisposableObserver<T> observer, Params params) {
        final Observable<T> observable = this.buildUseCaseObservable(params);
        // Each subscription is tracked so one dispose call cancels all of them.
        addDisposable(observable.subscribeWith(observer));
    }

}
