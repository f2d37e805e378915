/*
 * Returns pickup inventory status as a MagentoPickUpInventoryByProductsDTO, choosing the customer
 * or guest endpoint of MagentoServiceOld by UserStore.checkUser(). On either path the service's
 * DTO is returned unmapped.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO;
import com.seldetra.core.android.utils.UserStore;

public class GetPickUpProductsStatusUseCase extends UseCase<MagentoPickUpInventoryByProductsDTO, String> {

    private MagentoServiceOld magentoServiceOld;


    public GetPickUpProductsStatusUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoPickUpInventoryByProductsDTO> buildUseCaseObservable(String cardId) {
        // checkUser decides the path each time an observable is built: true sends the stored user
        // token, false sends the stored guest quote id.
        if (UserStore.checkUser()) {
            return getPickUpProductsStatusCustomer();
        }else {
            return getPickUpProductStatusGuest();
        }
    }

    /**
     * Public, so callers can take the guest path directly; the guest quote id is read from
     * UserStore at the moment of the call.
     */
    public Observable<MagentoPickUpInventoryByProductsDTO> getPickUpProductStatusGuest() {
        String guestToken = UserStore.getGuestQuoteId();
        return magentoServiceOld.getPickUpProductsGuest("application/json", guestToken);
    }

    /**
     * Customer path: sends the stored user token with the "application/json" string to
     * getPickUpProductsMine.
     */
    public Observable<MagentoPickUpInventoryByProductsDTO> getPickUpProductsStatusCustomer() {
        String token = UserStore.getUserToken();
        return magentoServiceOld.getPickUpProductsMine("application/json", token);
    }


}
