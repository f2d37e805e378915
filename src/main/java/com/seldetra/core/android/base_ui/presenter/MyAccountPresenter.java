/*
 * Drives the account screen through three network use cases, each built in the constructor to do
 * its work on the IO scheduler and report on the Android main thread. A load method shows progress
 * on the view, then starts its use case with a fresh inner observer. The observer returns the
 * shared view and error handler to its base class, and on success it hides progress and passes the
 * result to the view. On failure each observer reads the parsed network error and hands it to
 * checkLogin, so a 401 from any of the three requests opens login. destroy disposes all three use
 * cases.
 */
package com.seldetra.core.android.base_ui.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetMagentoUserProfileInfrormationUseCase;
import com.seldetra.core.android.base_ui.interactor.GetOrdersUseCase;
import com.seldetra.core.android.base_ui.interactor.GetStoreCreditHistoryUseCase;
import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.MyAccountView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.errorParser.ParsedNetworkError;
import com.seldetra.core.android.networks.magento.model.OrderElementDTO;
import com.seldetra.core.android.profile.model.MagentoUser;

import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Presenter for the account screens: the signed-in user, the orders and the store credit history. Each
 * request shows loading, and its observer hides it in onNext or onError.
 */
public class MyAccountPresenter implements BasePresenter {

    private final MyAccountView myAccountView;
    private final ErrorHandler errorHandler;

    private final GetMagentoUserProfileInfrormationUseCase getUserProfileUseCase;
    private final GetStoreCreditHistoryUseCase getStoreCreditHistoryUseCase;
    private final GetOrdersUseCase getOrdersUseCase;

    /**
     * The hosting activity supplies both the error handler, which every observer returns from
     * getErrorHandler, and the service that all three use cases call.
     */
    public MyAccountPresenter(MyAccountView myAccountView, BaseActivity baseActivity) {
        this.myAccountView = myAccountView;
        this.errorHandler = baseActivity.getErrorHandler();

        getUserProfileUseCase = new GetMagentoUserProfileInfrormationUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        getStoreCreditHistoryUseCase = new GetStoreCreditHistoryUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        getOrdersUseCase = new GetOrdersUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Disposes every use case built in the constructor; nothing in this class rebuilds them
        // afterwards.
        getUserProfileUseCase.dispose();

        getStoreCreditHistoryUseCase.dispose();
        getOrdersUseCase.dispose();
    }

    public void loadUser() {
        myAccountView.showLoading();
        getUserProfileUseCase.execute(new UserObserver(), "");
    }

    public void loadStoreCreditHistory() {
        myAccountView.showLoading();
        getStoreCreditHistoryUseCase.execute(new StoreCreditHistoryObserver(), "");
    }

    /**
     * Observer for loadUser; unlike the orders and credit observers, its onError shows no message
     * and only hides progress before the 401 check.
     */
    private final class UserObserver extends DefaultObserver<MagentoUser> {

        @Override
        public BaseLoadDataView getView() {
            return myAccountView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            // The base handler gets the throwable first, and only after it has run is the parsed
            // error read for checkLogin.
            super.onError(e);
            myAccountView.hideLoading();
            checkLogin(getParsedNetworkError());
        }

        @Override
        public void onNext(MagentoUser user) {
            myAccountView.hideLoading();
            myAccountView.showUser(user);
        }
    }

    public void loadOrders() {
        myAccountView.showLoading();
        getOrdersUseCase.execute(new OrdersObserver(), "");
    }

    private final class OrdersObserver extends DefaultObserver<List<OrderElementDTO>> {

        @Override
        public BaseLoadDataView getView() {
            return myAccountView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The message is shown before progress is hidden, and the same parsed error then goes
            // to checkLogin, so a 401 both shows its message and opens login.
            myAccountView.showError(getParsedNetworkError().getMessage());
            myAccountView.hideLoading();
            checkLogin(getParsedNetworkError());
        }

        @Override
        public void onNext(List<OrderElementDTO> orders) {
            myAccountView.hideLoading();
            myAccountView.showOrders(orders);
        }
    }

    private final class StoreCreditHistoryObserver extends DefaultObserver<List<BalanceHistoryItem>> {

        @Override
        public BaseLoadDataView getView() {
            return myAccountView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            myAccountView.showError(getParsedNetworkError().getMessage());
            myAccountView.hideLoading();
            checkLogin(getParsedNetworkError());
        }

        @Override
        public void onNext(List<BalanceHistoryItem> items) {
            myAccountView.hideLoading();
            myAccountView.showStoreCreditHistoryList(items);
        }
    }

    /**
     * Only code 401 triggers an action, which opens login.
     */
    private void checkLogin(ParsedNetworkError parsedNetworkError) {
        // Any other code, such as 404 or 500, leaves the user on the current screen with only what
        // the observer has already shown.
        if (parsedNetworkError.getCode() == 401) {
            myAccountView.openLogin();
        }
    }
}
