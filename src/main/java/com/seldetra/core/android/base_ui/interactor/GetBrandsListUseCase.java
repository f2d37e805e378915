/*
 * Loads the brand list with no customer token; the String argument is ignored. Each server record
 * is then copied, field by field, into a BrandItem.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;
import com.seldetra.core.android.base_ui.model.BrandItem;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.BrandItemDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the shop's brands and maps each server record into a brands list item, in the server's
 * order.
 */
public class GetBrandsListUseCase extends UseCase<List<BrandItem>, String> {

    private MagentoServiceOld magentoServiceOld;

    public GetBrandsListUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<List<BrandItem>> buildUseCaseObservable(String param) {
        // The mapping runs once per emitted list, and an empty list gives an empty result.
        return magentoServiceOld.getBrandsList("application/json").map(dtos -> {
            List<BrandItem> brands = new ArrayList<>();
            for (BrandItemDTO dto : dtos) {
                // The arguments are positional. The ninth is always false rather than anything
                // read from the record, so each new item starts with that value false.
                brands.add(new BrandItem(dto.getId(), dto.getName(), dto.getImageUrl(), dto.getImageUrlPng(), dto.getStatus(),
                        dto.getBrandValueId(), dto.isFeatured(), dto.getFeaturedOrder(), false, dto.getUrlCategory()));
            }
            return brands;
        });
    }
}
