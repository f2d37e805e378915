/*
 * Fetches one product's detail by SKU from MagentoServiceOld and turns the response into a
 * ProductItem with MagentoProductDetailMapper; the SKU string given to buildUseCaseObservable goes
 * straight to the service call.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;
import com.seldetra.core.android.base_ui.mapper.catalog.MagentoProductDetailMapper;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

public class GetProductDetailBySKUUseCase extends UseCase<ProductItem, String> {

    MagentoServiceOld magentoServiceOld;

    public GetProductDetailBySKUUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld= magentoServiceOld;
    }

    @Override
    public Observable<ProductItem> buildUseCaseObservable(String sku) {
        return readForGust(sku);
    }

    private Observable<ProductItem> readForGust(String sku){
        // Sends the fixed "application/json" string along with the SKU, and each call creates a
        // fresh mapper instance for the map step.
        return magentoServiceOld.getProductDetailBySKU("application/json", sku)
                .map(new MagentoProductDetailMapper());
    }
}
