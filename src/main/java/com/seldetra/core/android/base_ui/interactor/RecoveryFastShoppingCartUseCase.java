/*
 * Recovers the shopping cart totals for whoever is using the app: buildUseCaseObservable asks
 * UserStore whether a user is signed in and picks the matching service call. Both calls are mapped
 * through CartTotalMapper into a CartTotal. The signed-in path sends the user token, and the guest
 * path sends the stored guest quote id.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.mapper.CartTotalMapper;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class RecoveryFastShoppingCartUseCase extends UseCase<CartTotal, String> {

    private MagentoServiceOld magentoServiceOld;

    public RecoveryFastShoppingCartUseCase(Scheduler schedulerSubscribeOn, Scheduler schedulerObserveOn,
                                           MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }

    public Observable<CartTotal> recovertFastShoppingCartGuest() {
        String cartId = UserStore.getGuestQuoteId();
        return magentoServiceOld.recoveryGuestShoppingCart("application/json", cartId).map(new CartTotalMapper());
    }

    public Observable<CartTotal> recoveryFastShppoingCartMine() {
        return magentoServiceOld.recoveryShopingCartMine("application/json", UserStore.getUserToken()).map(new CartTotalMapper());
    }

    @Override
    public Observable<CartTotal> buildUseCaseObservable(String s) {
        // Checked when execute builds the request, so the branch reflects the sign-in state at
        // that moment. The two public methods, if called directly, skip the schedulers and
        // disposal tracking.
        if (UserStore.checkUser()) {
            return recoveryFastShppoingCartMine();
        } else {
            return recovertFastShoppingCartGuest();
        }
    }

}
