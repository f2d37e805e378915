/*
 * Loads either one raffle by id or the archived raffle list for a raffle screen, with each use
 * case working on the IO scheduler and reporting on the main thread. Each load method shows
 * progress and executes its use case with a fresh inner observer that returns the shared view and
 * the activity's error handler. On success the observer hides progress and passes the result on.
 * On failure it hides progress, shows the parsed error message and opens login when the code is
 * 401. destroy disposes both use cases.
 */
package com.seldetra.core.android.base_ui.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.RaffleGetArchiveListUseCase;
import com.seldetra.core.android.base_ui.interactor.RaffleGetViewUseCase;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.MainRaffleView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.raffle.model.RaffleItem;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter that loads one raffle by id, or the archived raffles, for a raffle screen. Loading is
 * shown for each request and hidden in onNext or onError.
 */
public class RafflePresenter implements BasePresenter {

    private final MainRaffleView raffleView;
    private final ErrorHandler errorHandler;

    private final RaffleGetViewUseCase raffleGetViewUseCase;
    private final RaffleGetArchiveListUseCase raffleGetArchiveListUseCase;

    /**
     * Both use cases share the activity's service and the same pair of schedulers.
     */
    public RafflePresenter(MainRaffleView raffleView, BaseActivity baseActivity) {
        this.raffleView = raffleView;
        this.errorHandler = baseActivity.getErrorHandler();

        raffleGetViewUseCase = new RaffleGetViewUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        raffleGetArchiveListUseCase = new RaffleGetArchiveListUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        raffleGetViewUseCase.dispose();
        raffleGetArchiveListUseCase.dispose();
    }

    public void loadRaffleById(long raffleId) {
        raffleView.showLoading();
        // The id goes to the use case unchanged as its parameter; the archive load below needs no
        // id.
        raffleGetViewUseCase.execute(new LoadRaffleObserver(), raffleId);
    }

    public void loadArchiveRaffles() {
        raffleView.showLoading();
        raffleGetArchiveListUseCase.execute(new LoadArchiveObserver(), "");
    }

    private final class LoadArchiveObserver extends DefaultObserver<List<RaffleItem>> {

        @Override
        public BaseLoadDataView getView() {
            return raffleView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Progress is hidden before the message is shown, and the 401 check is made inline, so
            // a 401 both shows the message and opens login.
            raffleView.hideLoading();
            raffleView.showError(getParsedNetworkError().getMessage());
            if (getParsedNetworkError().getCode() == 401) {
                raffleView.openLogin();
            }
        }

        @Override
        public void onNext(List<RaffleItem> raffleItems) {
            raffleView.hideLoading();
            raffleView.showArchiveRaffles(raffleItems);
        }
    }

    private final class LoadRaffleObserver extends DefaultObserver<RaffleItem> {

        @Override
        public BaseLoadDataView getView() {
            return raffleView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            // The base handler runs first, and the parsed error is read twice after it, once for
            // the message and once for the code.
            super.onError(e);
            raffleView.hideLoading();
            raffleView.showError(getParsedNetworkError().getMessage());
            // A 401 means the stored token is no longer valid.
            if (getParsedNetworkError().getCode() == 401) {
                raffleView.openLogin();
            }
        }

        @Override
        public void onNext(RaffleItem raffleItem) {
            raffleView.hideLoading();
            raffleView.showRaffle(raffleItem);
        }
    }
}
