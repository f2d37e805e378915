/*
 * Loads one store locator entry by id. When UserStore.checkUser() is true it uses the customer
 * endpoint with the stored user token, and otherwise the guest endpoint. Both responses go through
 * StoreLocatorMapper.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;
import com.seldetra.core.android.base_ui.mapper.StoreLocatorMapper;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class GetStoreLocatorByIdUseCase extends UseCase<StoreLocator, Long> {

    MagentoServiceOld magentoServiceOld;

    public GetStoreLocatorByIdUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<StoreLocator> buildUseCaseObservable(Long id) {
        // The branch is chosen when the observable is built, not when it is subscribed, so a later
        // sign-in or sign-out does not switch an observable already built.
        if (UserStore.checkUser()) {
            return getStoreLocatorCustomer(id);
        } else {
            return getStoreLocatorGuest(id);
        }
    }

    public Observable<StoreLocator> getStoreLocatorCustomer(Long id) {
        return magentoServiceOld.getStoreLocatorByIdCustomer("application/json", id, UserStore.getUserToken()).map(new StoreLocatorMapper());
    }

    public Observable<StoreLocator> getStoreLocatorGuest(Long id) {
        return magentoServiceOld.getStoreLocatorByIdGuest("application/json", id).map(new StoreLocatorMapper());
    }
}
