/*
 * Sends a pickup store change for the signed-in customer. The use case gets its two schedulers and
 * the service through the constructor. buildUseCaseObservable posts ChangePickUpStoreParams as the
 * body, with the stored customer token, and maps the reply to a StoreLocator. Params can only be
 * made through forStoreCode.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.StoreLocatorPickUpMapper;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;
import com.squareup.moshi.Json;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Sets the signed-in customer's pickup ("my") store; the store code "-1" clears it. The answer
 * (the chosen store and its stock) goes through StoreLocatorPickUpMapper.
 */
public class ChangePickUpStoreUseCase extends UseCase<StoreLocator, ChangePickUpStoreUseCase.ChangePickUpStoreParams> {

    private final MagentoServiceOld magentoServiceOld;

    public ChangePickUpStoreUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<StoreLocator> buildUseCaseObservable(ChangePickUpStoreParams params) {
        // The token is read from UserStore each time the observable is built, so a sign-in or
        // sign-out between calls changes what is sent.
        return magentoServiceOld.changePickUpStoreCustomer("application/json", UserStore.getUserToken(), params)
                .map(new StoreLocatorPickUpMapper());
    }

    public static final class ChangePickUpStoreParams {
        /**
         * Serialized under this key; for example, forStoreCode("-1") sends {"store_code":"-1"}.
         */
        @Json(name = "store_code")
        private final String storeCode;

        /**
         * Private, so forStoreCode is the only way to build a body.
         */
        private ChangePickUpStoreParams(String storeCode) {
            this.storeCode = storeCode;
        }

        public static ChangePickUpStoreParams forStoreCode(String storeCode) {
            return new ChangePickUpStoreParams(storeCode);
        }
    }
}
