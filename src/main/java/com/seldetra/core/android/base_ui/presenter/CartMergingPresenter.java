/*
 * Merges the guest cart into the signed-in customer's cart in one request that carries the user
 * token and the stored guest quote id. The answer is mapped to a ShoppingCart and reported to
 * MergeCartView. The request runs on the io scheduler and is delivered on the main thread. Its
 * subscription is held in disposables, while the version-info request runs through its own use
 * case, and destroy releases both. On success UserStore is updated so that later cart calls
 * address the customer's cart; on failure the shared error handling runs and then the merge error
 * is shown.
 */
package com.seldetra.core.android.base_ui.presenter;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.CartMergingUseCase;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetVersionInfoUseCase;
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper;
import com.seldetra.core.android.base_ui.model.ShoppingCart;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.MergeCartView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Merges the guest cart kept before sign-in into the customer's cart. After a merge the guest
 * quote is gone, so its id is cleared and the customer's cart id is kept.
 */
public class CartMergingPresenter implements BasePresenter {

    private final MergeCartView mergeCartView;
    private final ErrorHandler errorHandler;
    private final MagentoServiceOld magentoServiceOld;
    /**
     * Holds only the merge subscription; the version-info request is tracked by its use case.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final GetVersionInfoUseCase getVersionInfoUseCase;

    public CartMergingPresenter(MergeCartView mergeCartView, BaseActivity baseActivity) {
        this.mergeCartView = mergeCartView;
        this.errorHandler = baseActivity.getErrorHandler();
        this.magentoServiceOld = baseActivity.provideOldMagentoService();
        // Built with the same service and schedulers as the merge. Its subscriptions are not in
        // disposables, which is why destroy disposes it separately.
        this.getVersionInfoUseCase = new GetVersionInfoUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), magentoServiceOld);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Once disposed, the composite cancels anything added to it at once, so a merge started
        // after destroy never reaches the view.
        disposables.dispose();
        getVersionInfoUseCase.dispose();
    }

    public void mergeGuestCartAndMine() {
        // The token and guest quote id are read when the merge is started, not when the presenter
        // is built, so they reflect the current sign-in.
        disposables.add(magentoServiceOld.mergeGuestAndMineCart("application/json", UserStore.getUserToken(),
                        CartMergingUseCase.MergeParam.forCartId(UserStore.getGuestQuoteId()))
                .map(new ShoppingCartMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MergeCartObserver()));
    }

    private final class MergeCartObserver extends DefaultObserver<ShoppingCart> {

        @Override
        public BaseLoadDataView getView() {
            return mergeCartView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            // The shared parsing and view handling run first; the merge-specific message is shown
            // after them.
            super.onError(e);
            mergeCartView.showCartMergeError();
        }

        @Override
        public void onNext(ShoppingCart shoppingCart) {
            // An empty id counts as no guest quote for CartPresenter.withCartId, which checks
            // isNullOrBlank and creates a new guest cart the next time one is needed.
            UserStore.setGuestQuoteId("");
            // UserStore keeps the id as text. For example, a cart id of 1234 is stored as "1234",
            // and later adds use it without fetching the cart.
            UserStore.setCartMineId(String.valueOf(shoppingCart.getCartId()));
            mergeCartView.showSuccessfulMerge(shoppingCart);
        }
    }

    /**
     * Reloads the version info (messages, timeouts, pickup and site settings) into UserStore.
     */
    public void loadVersionInfo() {
        // No params are needed, so null is passed. VersionInfoObserver supplies only the view and
        // the error handler, so the result is left to DefaultObserver.
        getVersionInfoUseCase.execute(new VersionInfoObserver(), null);
    }

    private final class VersionInfoObserver extends DefaultObserver<Boolean> {

        @Override
        public BaseLoadDataView getView() {
            return mergeCartView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }
    }
}
