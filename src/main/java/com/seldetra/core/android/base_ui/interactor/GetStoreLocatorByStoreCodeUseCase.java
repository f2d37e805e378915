/*
 * Loads a store locator entry by store code and maps it with StoreLocatorMapper.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;
import com.seldetra.core.android.base_ui.mapper.StoreLocatorMapper;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

public class GetStoreLocatorByStoreCodeUseCase extends UseCase<StoreLocator, Long> {

    private MagentoServiceOld magentoServiceOld;

    public GetStoreLocatorByStoreCodeUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);

        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<StoreLocator> buildUseCaseObservable(Long storeCode) {
        // Unlike the id-based lookup, this call passes no content type string or user token; the
        // Long store code goes to the service unchanged.
        return magentoServiceOld.getStoreLocatorByStoreCode(storeCode).map(new StoreLocatorMapper());
    }
}
