/*
 * Presenter for a wishlist screen that loads a page of items, adds a product, and deletes by
 * product id or by wishlist item id. Each of these four actions has its own use case, built with
 * Schedulers.io() and the main-thread scheduler. Each public method shows loading and then
 * executes its use case with a new observer, which hides loading and forwards the result to the
 * view. Only a failed page load also shows the error message and opens login on a 401 code.
 * destroy disposes the four use cases but keeps the view reference.
 */
package com.seldetra.core.android.base_ui.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.AddToWishlistUseCase;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.DeleteProductFromWishListByItemIdUseCase;
import com.seldetra.core.android.base_ui.interactor.DeleteProductFromWishListByProductIdUseCase;
import com.seldetra.core.android.base_ui.interactor.GetWisListItemUseCase;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.WishListView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.errorParser.ParsedNetworkError;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListPaginationDTO;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class WishListPresenter implements BasePresenter {

    private final WishListView wishListView;
    private final ErrorHandler errorHandler;

    private final GetWisListItemUseCase getWisListItemUseCase;
    private final AddToWishlistUseCase addToWishlistUseCase;
    private final DeleteProductFromWishListByItemIdUseCase deleteProductFromWishListByItemIdUseCase;
    private final DeleteProductFromWishListByProductIdUseCase deleteProductFromWishListByProductIdUseCase;

    /**
     * Each use case gets the activity's service, and the error handler is taken from the same
     * activity so the observers can return it.
     */
    public WishListPresenter(WishListView wishListView, BaseActivity baseActivity) {
        this.wishListView = wishListView;
        this.errorHandler = baseActivity.getErrorHandler();

        getWisListItemUseCase = new GetWisListItemUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        addToWishlistUseCase = new AddToWishlistUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        deleteProductFromWishListByItemIdUseCase = new DeleteProductFromWishListByItemIdUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        deleteProductFromWishListByProductIdUseCase = new DeleteProductFromWishListByProductIdUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Each use case is disposed; the view is not cleared.
        getWisListItemUseCase.dispose();

        addToWishlistUseCase.dispose();

        deleteProductFromWishListByItemIdUseCase.dispose();

        deleteProductFromWishListByProductIdUseCase.dispose();
    }

    /**
     * forParam takes currentPage before pageSize. On success the observer sets the total count
     * from the response and shows that page's items.
     */
    public void loadWishList(int pageSize, int currentPage) {
        wishListView.showLoading();
        getWisListItemUseCase.execute(new LoadWishListObserver(), GetWisListItemUseCase.MagentoWishProductsParam.forParam(currentPage, pageSize));
    }

    public void addProductToWishList(String productId) {
        wishListView.showLoading();
        addToWishlistUseCase.execute(new AddProductToWishListObserver(), productId);
    }

    public void deleteProductFromWishListByProductId(String productId) {
        wishListView.showLoading();
        deleteProductFromWishListByProductIdUseCase.execute(new DeleteFromWishListByProductIdObserver(), productId);
    }


    public void deleteProductFromWishListByWishItemId(String wishlistItemId) {
        wishListView.showLoading();
        deleteProductFromWishListByItemIdUseCase.execute(new DeleteFromWishListByWishlistItemIdObserver(), wishlistItemId);
    }

    /**
     * The only observer that shows an error message and checks for a login-required response.
     */
    private final class LoadWishListObserver extends DefaultObserver<WishListPaginationDTO> {

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public BaseLoadDataView getView() {
            return wishListView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The message and the login check use the same parsed error, read after
            // DefaultObserver's onError has run.
            wishListView.showError(getParsedNetworkError().getMessage());
            wishListView.hideLoading();
            checkLogin(getParsedNetworkError());
        }

        @Override
        public void onNext(WishListPaginationDTO wishListPaginationDTO) {
            wishListView.hideLoading();
            // The total count is set before the page items are shown.
            wishListView.setTotalCount(wishListPaginationDTO.getTotalCount());
            wishListView.showLoadedWishList(wishListPaginationDTO.getItems());
        }

    }


    /**
     * On failure it only hides loading; the view is sent no message.
     */
    private final class AddProductToWishListObserver extends DefaultObserver<WishListResponseDTO> {

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public BaseLoadDataView getView() {
            return wishListView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            wishListView.hideLoading();
        }

        @Override
        public void onNext(WishListResponseDTO wishListResponseDTO) {
            wishListView.hideLoading();
            wishListView.confirmAddedProductToWishList(wishListResponseDTO);
        }

    }


    /**
     * On success it passes the response to confirmDeleteProductFromWishListByProductId; on failure
     * it only hides loading.
     */
    private final class DeleteFromWishListByProductIdObserver extends DefaultObserver<WishListResponseDTO> {

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public BaseLoadDataView getView() {
            return wishListView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            wishListView.hideLoading();
        }

        @Override
        public void onNext(WishListResponseDTO wishListResponseDTO) {
            wishListView.hideLoading();
            wishListView.confirmDeleteProductFromWishListByProductId(wishListResponseDTO);
        }

    }


    /**
     * Same pattern as the product-id delete, but it confirms with
     * confirmDeleteProductFromWishListByItemId.
     */
    private final class DeleteFromWishListByWishlistItemIdObserver extends DefaultObserver<WishListResponseDTO> {

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public BaseLoadDataView getView() {
            return wishListView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            wishListView.hideLoading();
        }

        @Override
        public void onNext(WishListResponseDTO wishListResponseDTO) {
            wishListView.hideLoading();
            wishListView.confirmDeleteProductFromWishListByItemId(wishListResponseDTO);
        }

    }


    /**
     * Only code 401 opens the login screen; every other code is ignored.
     */
    private void checkLogin(ParsedNetworkError parsedNetworkError) {
        switch (parsedNetworkError.getCode()) {
            case 401:
                wishListView.openLogin();
                break;
        }
    }

}
