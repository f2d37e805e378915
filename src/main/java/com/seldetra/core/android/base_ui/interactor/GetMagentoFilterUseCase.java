/*
 * Builds a map of query parameters for a paged catalog request and returns the service's filter
 * response mapped into a list of ProductFilterGroup. buildUseCaseObservable reads the request
 * values from the MagentoProductsParam holder through its static accessors: sort order, category,
 * page size and page, then one filter group for each selected category with a non-empty option
 * list. The finished map goes to getProductsFilters, which calls
 * MagentoServiceOld.getProductsFilters and maps the reply through MagentoFiltersMapper.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import com.seldetra.core.android.base_ui.mapper.MagentoFiltersMapper;
import com.seldetra.core.android.base_ui.model.FilterCategoryOption;
import com.seldetra.core.android.base_ui.model.FilterProductOption;
import com.seldetra.core.android.base_ui.model.ProductFilterGroup;
import com.seldetra.core.android.base_ui.model.ProductsFilterResult;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class GetMagentoFilterUseCase extends UseCase<List<ProductFilterGroup>, GetMagentoFilterUseCase.MagentoProductsParam> {

    private MagentoServiceOld magentoServiceOld;

    public GetMagentoFilterUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    /**
     * Sends the "application/json" string with the finished map; one MagentoFiltersMapper instance
     * is created per call and converts each emitted response.
     */
    private Observable<List<ProductFilterGroup>> getProductsFilters(Map<String, String> params) {
        return magentoServiceOld.getProductsFilters("application/json", params)
                .map(new MagentoFiltersMapper());
    }

    @Override
    public Observable<List<ProductFilterGroup>> buildUseCaseObservable(GetMagentoFilterUseCase.MagentoProductsParam productsParam) {
        // The param's filterResult must be non-null, since it is dereferenced here for sorting and
        // again in the filter step below.
        Map<String, String> params= new HashMap<>();

        // A custom sort applies only when isNeedSort is true and both field and direction are set;
        // if any of these is missing the request falls back to field "position" in ascending
        // order, so a sort order is always sent.
        if (MagentoProductsParam.getFilterResult(productsParam).isNeedSort() && MagentoProductsParam.getFilterResult(productsParam).getSortField() != null && MagentoProductsParam.getFilterResult(productsParam).getSortDirection() != null) {
            params.put("searchCriteria[sortOrders][0][field]" , MagentoProductsParam.getFilterResult(productsParam).getSortField());
            params.put("searchCriteria[sortOrders][0][direction]" , MagentoProductsParam.getFilterResult(productsParam).getSortDirection());
        } else {
            params.put("searchCriteria[sortOrders][0][field]" , "position");
            params.put("searchCriteria[sortOrders][0][direction]" , "ASC");
        }
        // String.valueOf on a null Integer yields the text "null", so a missing category id or
        // page size is sent as that word rather than left out.
        params.put("catalogId" , String.valueOf(MagentoProductsParam.getCategoryId(productsParam)));
        params.put("searchCriteria[pageSize]" , String.valueOf(MagentoProductsParam.getPageSize(productsParam)));
        params.put("searchCriteria[currentPage]" , String.valueOf(MagentoProductsParam.getCurrentPage(productsParam)));


        // Each category with at least one option becomes filter group N, where N counts categories
        // from 1 including skipped ones, and its item codes are joined with "_". Example:
        // categories color [12, 15], size [] and brand [7] give group 1 field color value "12_15"
        // and group 3 field brand value "7", with no group 2 entry.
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
                // The index advances even for a category with no options, so each group number
                // matches the category's position in the list.
                outerIndex++;
            }
        }
        // The service is called only after all entries are in place; a HashMap keeps no key order,
        // so the request does not depend on insertion order.
        return getProductsFilters(params);
    }


    /**
     * Immutable holder of the request inputs; its fields are read through static accessors that
     * take the instance, and each accessor throws on a null argument.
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

        public static MagentoProductsParam forParam(Integer category, Integer pageSize, int currentPage, ProductsFilterResult filterResult) {
            return new MagentoProductsParam(category, pageSize, currentPage, filterResult);
        }
    }
}
