/*
 * Loads one store by its code and hands it to the detail view. The single use case works on the IO
 * scheduler and reports on the main thread to an inner observer, which returns the view and the
 * activity's error handler to its base class. This presenter never shows or hides progress itself,
 * and destroy clears the view before disposing the use case.
 */
package com.seldetra.core.android.base_ui.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetStoreLocatorByStoreCodeUseCase;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.StoreLocatorDetailView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Presenter for one store's details, loaded by its store code.
 */
public class StoreLocatorDetailPresenter implements BasePresenter {

    /**
     * Not final, because destroy sets it to null; a load must therefore start before destroy.
     */
    private StoreLocatorDetailView storeLocatorDetailView;
    private final ErrorHandler errorHandler;
    private final GetStoreLocatorByStoreCodeUseCase getStoreLocatorByStoreCodeUseCase;

    public StoreLocatorDetailPresenter(StoreLocatorDetailView storeLocatorDetailView, BaseActivity baseActivity) {
        this.storeLocatorDetailView = storeLocatorDetailView;
        this.errorHandler = baseActivity.getErrorHandler();
        getStoreLocatorByStoreCodeUseCase = new GetStoreLocatorByStoreCodeUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        storeLocatorDetailView = null;
        getStoreLocatorByStoreCodeUseCase.dispose();
    }

    public void loadStoreListByStoreCode(int storeCode) {
        // The int code widens to long without loss, so a code of 1234 reaches the use case as
        // 1234L.
        getStoreLocatorByStoreCodeUseCase.execute(new StoreLocatorObserver(), (long) storeCode);
    }

    /**
     * Overrides no onError, so failures are handled only by DefaultObserver's own onError.
     */
    private final class StoreLocatorObserver extends DefaultObserver<StoreLocator> {

        @Override
        public BaseLoadDataView getView() {
            return storeLocatorDetailView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onNext(StoreLocator storeLocator) {
            storeLocatorDetailView.confirmLoadStoreLocator(storeLocator);
        }
    }
}
