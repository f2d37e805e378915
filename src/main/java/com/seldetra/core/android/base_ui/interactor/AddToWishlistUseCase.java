package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Adds the product to the signed-in customer's wish list. The server answers only whether it
 * worked; the result carries that answer with the id the request was made for.
 */
public class AddToWishlistUseCase extends UseCase<WishListResponseDTO, String> {

    private final MagentoServiceOld magentoServiceOld;

    public AddToWishlistUseCase(Scheduler schedulerSubscribeOn, Scheduler schedulerObserveOn,
            MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<WishListResponseDTO> buildUseCaseObservable(String productId) {
        return magentoServiceOld.addProductToWishList("application/json", UserStore.getUserToken(), productId)
                .map(result -> new WishListResponseDTO(result, productId));
    }
}
