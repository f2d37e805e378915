package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.errorParser.ParsedNetworkError;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Observer of a use case's result for a presenter. An error is parsed through the presenter's
 * ErrorHandler (which also reports it), and the parsed error is kept for the presenter to show.
 */
public abstract class DefaultObserver<T> extends DisposableObserver<T> {

    private ParsedNetworkError parsedNetworkError;

    public abstract BaseLoadDataView getView();

    public abstract ErrorHandler getErrorHandler();

    public ParsedNetworkError getParsedNetworkError() {
        return parsedNetworkError;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        parsedNetworkError = getErrorHandler().parseError(e);
    }
}
