package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.errorParser.ParsedNetworkError;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Base observer for use cases. onError parses the failure through the subclass's ErrorHandler, so
 * subclasses read it with getParsedNetworkError() after super.onError(e).
 */
public abstract class DefaultObserver<T> extends DisposableObserver<T> {

    private ParsedNetworkError parsedNetworkError = new ParsedNetworkError();

    public abstract BaseLoadDataView getView();

    public abstract ErrorHandler getErrorHandler();

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        ErrorHandler errorHandler = getErrorHandler();
        if (errorHandler != null) {
            parsedNetworkError = errorHandler.parseError(e);
        }
    }

    public ParsedNetworkError getParsedNetworkError() {
        return parsedNetworkError;
    }
}
