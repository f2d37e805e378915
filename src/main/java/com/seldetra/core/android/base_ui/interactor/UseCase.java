/*
 * Base for the interactors here: subclasses supply buildUseCaseObservable, and execute builds it,
 * subscribes on one scheduler, delivers on another and keeps the subscription so dispose can
 * cancel all of them at once.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

public abstract class UseCase<T, Params> {

    private final Scheduler schedulerSubscribeOn;
    private final Scheduler schedulerObserveOn;
    private final CompositeDisposable disposables;

    public UseCase(Scheduler schedulerSubscribeOn, Scheduler schedulerObserveOn) {
        this.schedulerSubscribeOn = schedulerSubscribeOn;
        this.schedulerObserveOn = schedulerObserveOn;
        this.disposables = new CompositeDisposable();
    }

    public abstract Observable<T> buildUseCaseObservable(Params params);

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * After this, the composite disposes anything added to it, so a later execute is cancelled at
     * once.
     */
    public void dispose() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public void execute(DisposableObserver<T> observer, Params params) {
        // buildUseCaseObservable runs synchronously on the caller's thread, so any values it reads
        // are taken here; only subscription and emissions follow the schedulers.
        final Observable<T> observable = this.buildUseCaseObservable(params)
                .subscribeOn(schedulerSubscribeOn)
                .observeOn(schedulerObserveOn);
        addDisposable(observable.subscribeWith(observer));
    }

}
