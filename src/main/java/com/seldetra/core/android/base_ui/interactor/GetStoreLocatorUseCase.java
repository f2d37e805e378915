/*
 * Loads store locator data. When UserStore.checkUser() is true it uses the customer endpoint with
 * the stored user token, and otherwise the guest endpoint. Either response is mapped with
 * StoreLocatorMapper, and StoreLocatorParams carries radius, latitude, longitude and page as
 * strings.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;
import com.seldetra.core.android.base_ui.mapper.StoreLocatorMapper;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.HashMap;

public class GetStoreLocatorUseCase extends UseCase<StoreLocator, GetStoreLocatorUseCase.StoreLocatorParams> {

    MagentoServiceOld magentoServiceOld;

    public GetStoreLocatorUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<StoreLocator> buildUseCaseObservable(StoreLocatorParams param) {
        // The branch is fixed when the observable is built, and on the customer path the token is
        // also read at that moment.
        if (UserStore.checkUser()) {
            return getStoreLocatorCustomere(param);
        } else {
            return getStoreLocatorGuest(param);
        }
    }

    public Observable<StoreLocator> getStoreLocatorCustomere(StoreLocatorParams param) {
        return magentoServiceOld.getStoreLocatorCustomer("application/json", UserStore.getUserToken()).map(new StoreLocatorMapper());
    }

    public Observable<StoreLocator> getStoreLocatorGuest(StoreLocatorParams param) {
        // The guest call takes its content type as a map entry keyed "Content-Type", instead of
        // the separate string the customer call passes.
        HashMap<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        return magentoServiceOld.getStoreLocatorGuest(params).map(new StoreLocatorMapper());
    }

    /**
     * An immutable holder of four strings, kept exactly as given, with no parsing or validation of
     * radius, coordinates or page.
     */
    public static final class StoreLocatorParams {

        private final String radius;
        private final String latitude;
        private final String longitude;
        private final String page;

        public StoreLocatorParams(String radius, String latitude, String longitude, String page) {
            this.radius = radius;
            this.latitude = latitude;
            this.longitude = longitude;
            this.page = page;
        }

        /**
         * Same as calling the constructor with the same four arguments in the same order.
         */
        public static StoreLocatorParams forLocation(String radius, String latitude, String longitude, String page) {
            return new StoreLocatorParams(radius, latitude, longitude, page);
        }
    }
}
