/*
 * Runs a keyword product search against the search endpoint of MagentoServiceOld and maps the
 * reply into MagentoProductsWithFilters. buildUseCaseObservable fills a flat parameter map with
 * several kinds of entry: the search term and page from the NextopiaProductsSearchParam holder, a
 * client id from UserStore, a set of fixed flags, an optional sort and one entry per selected
 * filter category. Unlike the catalog use cases, filter values here are keyed by the category name
 * itself and joined with "^".
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import com.seldetra.core.android.base_ui.mapper.MagentoNextopiaProductWithFilterMapper;
import com.seldetra.core.android.base_ui.model.FilterCategoryOption;
import com.seldetra.core.android.base_ui.model.FilterProductOption;
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters;
import com.seldetra.core.android.base_ui.model.ProductsFilterResult;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetNextopiaProductsWithFiltersUseCase extends UseCase<MagentoProductsWithFilters, GetNextopiaProductsWithFiltersUseCase.NextopiaProductsSearchParam> {

    private MagentoServiceOld magentoServiceOld;

    public GetNextopiaProductsWithFiltersUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }


    @Override
    public Observable<MagentoProductsWithFilters> buildUseCaseObservable(NextopiaProductsSearchParam productsParam) {
        Map<String, String> params= new HashMap<>();
        // A null search term is put into the map as a null value, which HashMap accepts.
        params.put("keywords", NextopiaProductsSearchParam.getSearchTerm(productsParam));
        params.put("page", String.valueOf(NextopiaProductsSearchParam.getCurrentPage(productsParam)));
        // These fixed flags are sent with every search, whatever the param holds.
        params.put("json", "1");
        // The client id is read from UserStore when the observable is built, so it must already be
        // stored by then.
        params.put("client_id", UserStore.getNextopiaPrivateClientId());
        params.put("refine", "y");
        params.put("Type", "configurable");
        params.put("Mobilehidden", "No");
        params.put("force_or_search", "1:0");

        // When sorting is requested and both field and direction are set, they are joined as
        // field:direction, so field price with direction desc gives initial_sort "price:desc";
        // otherwise no sort key is sent.
        if (NextopiaProductsSearchParam.getFilterResult(productsParam).isNeedSort() && NextopiaProductsSearchParam.getFilterResult(productsParam).getSortField() != null && NextopiaProductsSearchParam.getFilterResult(productsParam).getSortDirection() != null) {
            params.put("initial_sort" , NextopiaProductsSearchParam.getFilterResult(productsParam).getSortField() + ":"  + NextopiaProductsSearchParam.getFilterResult(productsParam).getSortDirection());
        }


        // The param's filterResult must be non-null, since it is dereferenced for sorting above
        // and for filters here.
        List<FilterCategoryOption> filter= NextopiaProductsSearchParam.getFilterResult(productsParam).getFilterOptionsByCategory();
        if (filter != null && !filter.isEmpty()) {
            for (FilterCategoryOption category : filter) {
                StringBuilder options = new StringBuilder("");
                if (category.getFilterOptions() != null && !category.getFilterOptions().isEmpty()) {
                    // Item codes are joined with "^", so options 5, 8 and 11 give the value
                    // "5^8^11".
                    for (FilterProductOption product : category.getFilterOptions()) {
                        if (options.toString().equalsIgnoreCase("")) {
                            options.append(product.getItemCode());
                        } else {
                            options.append("^");
                            options.append(product.getItemCode());
                        }
                    }

                    // The category name is the map key, so a later category with the same name, or
                    // one named like a fixed key such as page, replaces the earlier value.
                    params.put(category.getCategory(), options.toString());
                }
            }
        }
        // Unlike the catalog calls, this one passes no content-type string, only the map; each
        // response is converted by MagentoNextopiaProductWithFilterMapper.
        return magentoServiceOld.getNextopiaSearchProductsResultWithFilter(params)
                .map(new MagentoNextopiaProductWithFilterMapper());
    }


    /**
     * Immutable search inputs read through static accessors that take the instance; there is no
     * page size, so paging is by page number alone.
     */
    public static final class NextopiaProductsSearchParam {
        private final String searchTerm;
        private final int currentPage;
        private final ProductsFilterResult filterResult;

        public NextopiaProductsSearchParam(String searchTerm, int currentPage, ProductsFilterResult filterResult) {
            this.searchTerm = searchTerm;
            this.currentPage= currentPage;
            this.filterResult= filterResult;
        }

        public static int getCurrentPage(NextopiaProductsSearchParam param) {
            return param.currentPage;
        }

        public static ProductsFilterResult getFilterResult(NextopiaProductsSearchParam param) {
            return param.filterResult;
        }

        public static String getSearchTerm(NextopiaProductsSearchParam param) {
            return param.searchTerm;
        }

        public static NextopiaProductsSearchParam forParam(String searchTerm, int currentPage, ProductsFilterResult filterResult) {
            return new NextopiaProductsSearchParam(searchTerm, currentPage, filterResult);
        }
    }
}
