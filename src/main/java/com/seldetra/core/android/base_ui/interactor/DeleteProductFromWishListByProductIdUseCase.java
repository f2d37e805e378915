package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Removes the product from the signed-in customer's wish list. The server answers only whether it
 * worked; the result carries that answer with the id the request was made for.
 */
public class DeleteProductFromWishListByProductIdUseCase extends UseCase<WishListResponseDTO, String> {

    private final MagentoServiceOld magentoServiceOld;

    public DeleteProductFromWishListByProductIdUseCase(Scheduler schedulerSubscribeOn, Scheduler schedulerObserveOn,
            MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<WishListResponseDTO> buildUseCaseObservable(String productId) {
        return magentoServiceOld.deleteProductFromWishListByProductId("application/json", UserStore.getUserToken(), productId)
                .map(result -> new WishListResponseDTO(result, productId));
    }
}
