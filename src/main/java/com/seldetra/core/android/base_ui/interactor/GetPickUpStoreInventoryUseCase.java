/*
 * Looks up pickup stores and their stock for a list of products, choosing the customer or guest
 * endpoint of MagentoServiceOld by UserStore.checkUser() and mapping either reply to a
 * StoreLocator with StoreLocatorPickUpMapper. Callers build the request with
 * GetPickUpStoreInventoryParams.forParams, which turns each ParamPickUpInventory into a Product,
 * adds fixed order and radius values, and wraps everything in a FilterParams. The same params
 * object is sent on both paths, which differ only in how the token and content type are passed.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import com.seldetra.core.android.base_ui.mapper.StoreLocatorPickUpMapper;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetPickUpStoreInventoryUseCase extends UseCase<StoreLocator, GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams> {

    MagentoServiceOld magentoServiceOld;

    public GetPickUpStoreInventoryUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<StoreLocator> buildUseCaseObservable(GetPickUpStoreInventoryParams getPickUpStoreInventoryParams) {
        // The user check runs when the observable is built, so a sign-in after that does not move
        // an already built observable to the customer endpoint.
        if (UserStore.checkUser()) {
            return this.getPickUpStoreInventoryCustomer(getPickUpStoreInventoryParams);
        }else {
            return this.getPickUpStoreInventoryGuest(getPickUpStoreInventoryParams);
        }
    }

    private Observable<StoreLocator> getPickUpStoreInventoryCustomer(GetPickUpStoreInventoryParams getPickUpStoreInventoryParams) {
        String token = UserStore.getUserToken();
        // Customer path: the stored user token, the "application/json" string and the whole params
        // object go to getPickUpStoresCustomer.
        return magentoServiceOld.getPickUpStoresCustomer("application/json", token, getPickUpStoreInventoryParams)
                .map(new StoreLocatorPickUpMapper());

    }

    private Observable<StoreLocator> getPickUpStoreInventoryGuest(GetPickUpStoreInventoryParams getPickUpStoreInventoryParams) {
        // The guest path sends no token, and the content type goes as a one-entry map keyed
        // "Content-Type" instead of a plain string.
        HashMap<String, String> contentType = new HashMap<String, String>();
        contentType.put("Content-Type", "application/json");
        return magentoServiceOld.getPickUpStoresGuest(contentType, getPickUpStoreInventoryParams)
                .map(new StoreLocatorPickUpMapper());

    }



    /**
     * Its only field is FilterParams, so every request value sits one level down, under
     * filterParams.
     */
    public static final class GetPickUpStoreInventoryParams {
        private final FilterParams filterParams;

        public GetPickUpStoreInventoryParams(FilterParams filterParams) {
            this.filterParams = filterParams;
        }

        /**
         * The inventory list must be non-null; an empty list gives an empty product list. Products
         * keep the input order, one per entry with its id and sku, while order is always
         * "distance" and radius is always the fixed string "90000000".
         */
        public static GetPickUpStoreInventoryParams forParams(Integer stores_count, boolean isSearch, String latitude, String longitude, List<ParamPickUpInventory> paramPickUpInventories) {
            String order= "distance";
            String radius= "90000000";
            List<Product> products = new ArrayList<>();
            for(ParamPickUpInventory inventory: paramPickUpInventories) {
                Product product= Product.forIdAndSku(inventory.getId(), inventory.getSku());
                products.add(product);
            }
            FilterParams filterParams = FilterParams.forParams(stores_count, isSearch, latitude, longitude, order, radius, products);
            return new GetPickUpStoreInventoryParams(filterParams);
        }
    }


    /**
     * An id and sku pair copied as strings from one ParamPickUpInventory.
     */
    public static final class Product {
        private final String id;
        private final String sku;

        public Product(String id, String sku) {
            this.id = id;
            this.sku = sku;
        }

        public static Product forIdAndSku(String id, String sku) {
            return new Product(id, sku);
        }
    }


    public static final class FilterParams {
        private final Integer stores_count;
        private final String latitude;
        private final String longitude;
        private final String order;
        private final String radius;
        private final List<Product> products;
        private final int isSearch;

        /**
         * stores_count and the coordinates are stored as passed; latitude and longitude stay
         * strings, so no number parsing happens here.
         */
        public FilterParams(Integer stores_count, boolean isSearch, String latitude, String longitude, String order, String radius, List<Product> products) {
            this.stores_count = stores_count;
            this.latitude = latitude;
            this.longitude = longitude;
            this.order = order;
            this.radius = radius;
            this.products = products;
            // serialized as 1/0 rather than a boolean
            if (isSearch) {
                this.isSearch = 1;
            } else {
                this.isSearch = 0;
            }
        }

        /**
         * Factory with the constructor's argument order; isSearch comes second, before latitude
         * and longitude, even though its stored field is declared last.
         */
        public static FilterParams forParams(Integer stores_count, boolean isSearch, String latitude, String longitude, String order, String radius, List<Product> products) {
            return new FilterParams(stores_count, isSearch, latitude, longitude, order, radius, products);
        }
    }


}
