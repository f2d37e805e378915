/*
 * Fetches one page of products for a category together with their filter data, built from a map of
 * query parameters and mapped into MagentoProductsWithFilters. buildUseCaseObservable reads sort,
 * category, paging and selected filter options from the MagentoProductsParam holder and fills the
 * map. It then hands the map to getProductForGuest, which calls the guest products endpoint of
 * MagentoServiceOld and maps the reply through MagentoProductsWithFilterMapper. No user token is
 * read, so the guest endpoint is used whether or not a user is signed in.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import com.seldetra.core.android.base_ui.mapper.catalog.MagentoProductsWithFilterMapper;
import com.seldetra.core.android.base_ui.model.FilterCategoryOption;
import com.seldetra.core.android.base_ui.model.FilterProductOption;
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters;
import com.seldetra.core.android.base_ui.model.ProductsFilterResult;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetMagentoProductsWithFilterUseCase extends UseCase<MagentoProductsWithFilters, GetMagentoProductsWithFilterUseCase.MagentoProductsParam> {

    private MagentoServiceOld magentoServiceOld;

    public GetMagentoProductsWithFilterUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    /**
     * Sends the "application/json" string with the parameter map; the mapper turns each emitted
     * response into the combined products-and-filters model.
     */
    private Observable<MagentoProductsWithFilters> getProductForGuest(Map<String, String> params) {
        return magentoServiceOld.getProductByCategoryWithFiltersForGuest("application/json", params)
                .map(new MagentoProductsWithFilterMapper());
    }


    @Override
    public Observable<MagentoProductsWithFilters> buildUseCaseObservable(MagentoProductsParam productsParam) {
        // The param's filterResult must be non-null, because it is dereferenced for sorting here
        // and again for filters below.
        Map<String, String> params= new HashMap<>();

        // Sort keys are added only when isNeedSort is true and both field and direction are
        // non-null; otherwise no sortOrders entry is sent at all.
        if (MagentoProductsParam.getFilterResult(productsParam).isNeedSort() && MagentoProductsParam.getFilterResult(productsParam).getSortField() != null && MagentoProductsParam.getFilterResult(productsParam).getSortDirection() != null) {
            params.put("searchCriteria[sortOrders][0][field]" , MagentoProductsParam.getFilterResult(productsParam).getSortField());
            params.put("searchCriteria[sortOrders][0][direction]" , MagentoProductsParam.getFilterResult(productsParam).getSortDirection());
        }
        // A null categoryId or pageSize becomes the text "null" through String.valueOf;
        // currentPage is a primitive, so it is always sent as a number.
        params.put("catalogId" , String.valueOf(MagentoProductsParam.getCategoryId(productsParam)));
        params.put("searchCriteria[pageSize]" , String.valueOf(MagentoProductsParam.getPageSize(productsParam)));
        params.put("searchCriteria[currentPage]" , String.valueOf(MagentoProductsParam.getCurrentPage(productsParam)));


        // Only categories with a non-empty option list produce a filter group, and their item
        // codes are joined with "_" into one value. Groups are numbered from 1 by list position,
        // so categories color [3, 9], size [] and brand [4] put group 1 color "3_9" and group 3
        // brand "4" into the map.
        List<FilterCategoryOption> filter= MagentoProductsParam.getFilterResult(productsParam).getFilterOptionsByCategory();
        if (filter != null && !filter.isEmpty()) {
            int outerIndex = 1;
            for (FilterCategoryOption category : filter) {
                StringBuilder options = new StringBuilder("");
                if (category.getFilterOptions() != null && !category.getFilterOptions().isEmpty()) {
                    for(FilterProductOption product: category.getFilterOptions()) {
                        if (options.toString().equalsIgnoreCase("")) {
                            options.append(product.getItemCode());
                        } else {
                            options.append("_");
                            options.append(product.getItemCode());
                        }
                    }

                    params.put("searchCriteria[filter_groups][" + outerIndex + "][filters][0][field]" , category.getCategory());
                    params.put("searchCriteria[filter_groups][" + outerIndex + "][filters][0][value]" , options.toString());
                }
                // Also incremented for skipped categories, which keeps each group number tied to
                // the category's position in the list.
                outerIndex++;
            }
        }
        return getProductForGuest(params);
    }


    /**
     * Immutable inputs for one page request, read through static accessors that take the instance;
     * categoryId and pageSize are boxed and may be null.
     */
    public static final class MagentoProductsParam {
        private final Integer categoryId;
        private final Integer pageSize;
        private final int currentPage;
        private final ProductsFilterResult filterResult;

        public MagentoProductsParam(Integer categoryId, Integer pageSize, int currentPage, ProductsFilterResult filterResult) {
            this.categoryId = categoryId;
            this.pageSize= pageSize;
            this.currentPage= currentPage;
            this.filterResult= filterResult;
        }

        public static Integer getCategoryId(MagentoProductsParam param) {
            return param.categoryId;
        }

        public static int getCurrentPage(MagentoProductsParam param) {
            return param.currentPage;
        }

        public static ProductsFilterResult getFilterResult(MagentoProductsParam param) {
            return param.filterResult;
        }

        public static Integer getPageSize(MagentoProductsParam param) {
            return param.pageSize;
        }

        public static MagentoProductsParam forParam(Integer category,  Integer pageSize, int currentPage, ProductsFilterResult filterResult) {
            return new MagentoProductsParam(category, pageSize, currentPage, filterResult);
        }
    }
}
