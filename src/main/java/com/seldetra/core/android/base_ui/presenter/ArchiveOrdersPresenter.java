/*
 * Fetches the old system's archived orders and passes them, or the failure, to an
 * ArchiveOrdersView. The observer is an inner class, so it reaches the view and the error handler
 * held by this presenter. destroy disposes the use case, while resume and pause do nothing.
 */
package com.seldetra.core.android.base_ui.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetOldSystemArchiveOrdersUseCase;
import com.seldetra.core.android.base_ui.model.OldSystemArchiveItem;
import com.seldetra.core.android.base_ui.view.ArchiveOrdersView;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;

import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Presenter for the old system's order archive. A load shows loading, and its observer hides it
 * in onNext or onError.
 */
public class ArchiveOrdersPresenter implements BasePresenter {

    private final ArchiveOrdersView archiveOrdersView;
    private final ErrorHandler errorHandler;

    private final GetOldSystemArchiveOrdersUseCase getOldSystemArchiveOrdersUseCase;

    public ArchiveOrdersPresenter(ArchiveOrdersView archiveOrdersView, BaseActivity baseActivity) {
        this.archiveOrdersView = archiveOrdersView;
        this.errorHandler = baseActivity.getErrorHandler();

        // The use case is given the IO scheduler, the Android main thread and the activity's old
        // Magento service.
        getOldSystemArchiveOrdersUseCase = new GetOldSystemArchiveOrdersUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        getOldSystemArchiveOrdersUseCase.dispose();
    }

    public void loadOldSystemArchiveOrders() {
        archiveOrdersView.showLoading();
        // A new observer is made for each call, so each load reports its own outcome.
        getOldSystemArchiveOrdersUseCase.execute(new ArchiveOrdersObserver(), "");
    }

    private final class ArchiveOrdersObserver extends DefaultObserver<List<OldSystemArchiveItem>> {

        /**
         * These overrides supply DefaultObserver with the view and the error handler.
         */
        @Override
        public BaseLoadDataView getView() {
            return archiveOrdersView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            // super.onError runs before getParsedNetworkError is read, and the loading indicator
            // is hidden before login opens or the message is shown.
            super.onError(e);
            archiveOrdersView.hideLoading();
            // Only 401 opens login; other errors show their message.
            if (getParsedNetworkError().getCode() == 401) {
                archiveOrdersView.openLogin();
            } else {
                archiveOrdersView.showError(getParsedNetworkError().getMessage());
            }
        }

        @Override
        public void onNext(List<OldSystemArchiveItem> items) {
            // An empty list is passed on as it is.
            archiveOrdersView.hideLoading();
            archiveOrdersView.showArchiveOrders(items);
        }
    }
}
