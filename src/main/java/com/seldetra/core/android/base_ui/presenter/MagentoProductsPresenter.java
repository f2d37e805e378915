/*
 * Loads catalog data through five use cases built on the old service, each running on io and
 * answering on the main thread. Category lists and search results share LoadProductsObserver, so
 * both reach the view through the same steps, while the detail, autocomplete and brands requests
 * each have their own observer. Every observer extends ViewObserver, which supplies the view and
 * the error handler and, on failure, hides loading and shows the parsed message. destroy disposes
 * all five use cases, which hold the subscriptions.
 */
package com.seldetra.core.android.base_ui.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetBrandsListUseCase;
import com.seldetra.core.android.base_ui.interactor.GetMagentoProductsWithFilterUseCase;
import com.seldetra.core.android.base_ui.interactor.GetNextopiaProductsWithFiltersUseCase;
import com.seldetra.core.android.base_ui.interactor.GetProductDetailBySKUUseCase;
import com.seldetra.core.android.base_ui.interactor.SearchProductNextopiaAutoCompleteUseCase;
import com.seldetra.core.android.base_ui.model.BrandItem;
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ProductsFilterPaginator;
import com.seldetra.core.android.base_ui.model.ProductsFilterResult;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.MagentoProductsView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for the catalog screens: category and search product lists with their filters, the
 * product detail by sku, the search autocomplete and the brands list. Each request shows loading,
 * and its observer hides it in onNext or onError.
 */
public class MagentoProductsPresenter implements BasePresenter {

    private final MagentoProductsView magentoProductsView;
    private final ErrorHandler errorHandler;

    private final GetMagentoProductsWithFilterUseCase getMagentoProductsWithFilterUseCase;
    private final GetNextopiaProductsWithFiltersUseCase getNextopiaProductsWithFiltersUseCase;
    private final GetProductDetailBySKUUseCase getProductDetailBySKUUseCase;
    private final SearchProductNextopiaAutoCompleteUseCase searchProductNextopiaAutoCompleteUseCase;
    private final GetBrandsListUseCase getBrandsListUseCase;

    public MagentoProductsPresenter(MagentoProductsView magentoProductsView, BaseActivity baseActivity) {
        this.magentoProductsView = magentoProductsView;
        this.errorHandler = baseActivity.getErrorHandler();

        getMagentoProductsWithFilterUseCase = new GetMagentoProductsWithFilterUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        getNextopiaProductsWithFiltersUseCase = new GetNextopiaProductsWithFiltersUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        getProductDetailBySKUUseCase = new GetProductDetailBySKUUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        searchProductNextopiaAutoCompleteUseCase = new SearchProductNextopiaAutoCompleteUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        getBrandsListUseCase = new GetBrandsListUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        getMagentoProductsWithFilterUseCase.dispose();

        getNextopiaProductsWithFiltersUseCase.dispose();

        getProductDetailBySKUUseCase.dispose();

        searchProductNextopiaAutoCompleteUseCase.dispose();

        getBrandsListUseCase.dispose();
    }

    /**
     * categoryId and pageSize are boxed Integers and go into the param as given, so a null reaches
     * the use case unchanged.
     */
    public void loadMagentoProducts(Integer categoryId, int currentPage, ProductsFilterResult filterResult, Integer pageSize) {
        magentoProductsView.showLoading();
        getMagentoProductsWithFilterUseCase.execute(new LoadProductsObserver(),
                GetMagentoProductsWithFilterUseCase.MagentoProductsParam.forParam(categoryId, pageSize, currentPage, filterResult));
    }

    public void loadMagentoProductBySearchTerm(int currentPage, ProductsFilterResult filterResult, Integer pageSize, String searchTerm) {
        magentoProductsView.showLoading();
        // Search results reuse LoadProductsObserver, so they update filters, sorting,
        // merchandizing and paging the same way as a category list.
        getNextopiaProductsWithFiltersUseCase.execute(new LoadProductsObserver(),
                GetNextopiaProductsWithFiltersUseCase.NextopiaProductsSearchParam.forParam(searchTerm, currentPage, filterResult));
    }

    public void loadMagentoProductDetailBySku(String sku) {
        magentoProductsView.showLoading();
        // The sku is passed to the use case as the whole param.
        getProductDetailBySKUUseCase.execute(new LoadProductDetailObserver(), sku);
    }

    /**
     * No loading is shown here, and LoadAutocompleteObserver's onNext hides none. A failure still
     * calls hideLoading through ViewObserver.
     */
    public void loadAutocomplete(String searchTerm) {
        searchProductNextopiaAutoCompleteUseCase.execute(new LoadAutocompleteObserver(), searchTerm);
    }

    public void loadBrandsList() {
        magentoProductsView.showLoading();
        // The brands use case needs no param, so null is passed.
        getBrandsListUseCase.execute(new LoadBrandsObserver(), null);
    }

    private abstract class ViewObserver<T> extends DefaultObserver<T> {

        @Override
        public BaseLoadDataView getView() {
            return magentoProductsView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            magentoProductsView.hideLoading();
            magentoProductsView.showError(getParsedNetworkError().getMessage());
        }
    }

    private final class LoadProductsObserver extends ViewObserver<MagentoProductsWithFilters> {

        @Override
        public void onNext(MagentoProductsWithFilters result) {
            // Each part of the result is optional and reaches the view only when it is present.
            // For example, a result with products but no filters still updates the list.
            magentoProductsView.hideLoading();
            if (result.getFilters() != null) {
                magentoProductsView.showProductFilter(result.getFilters());
            }
            // Sorting options gate both the option list and the default sort, which is shown
            // against those same options.
            if (result.getSortingOptions() != null) {
                magentoProductsView.showProductSortOptions(result.getSortingOptions());
                magentoProductsView.showDefaultSorting(result.getDefaultSortKey(), result.getDefaultSortDirection(), result.getSortingOptions());
            }
            if (result.getMerchandizing() != null) {
                magentoProductsView.loadMerchandize(result.getMerchandizing());
            }
            if (result.getProducts() != null) {
                // The paging counts are set before showProducts, so the view knows the total and
                // current page when it renders. A missing paginator or count leaves the view's
                // values unchanged.
                ProductsFilterPaginator paginator = result.getProducts().getProductsFilterPaginator();
                if (paginator != null) {
                    if (paginator.getTotalProductCount() != null) {
                        magentoProductsView.setTotalCount(paginator.getTotalProductCount());
                    }
                    if (paginator.getCurrentPage() != null) {
                        magentoProductsView.setCurrentPage(paginator.getCurrentPage());
                    }
                }
                // Products are shown even when no paginator came with them.
                magentoProductsView.showProducts(result.getProducts());
            }
        }
    }

    private final class LoadProductDetailObserver extends ViewObserver<ProductItem> {

        @Override
        public void onNext(ProductItem productItem) {
            magentoProductsView.hideLoading();
            // The product detail is passed to the view as mapped, with no null check.
            magentoProductsView.showProductDetail(productItem);
        }
    }

    private final class LoadAutocompleteObserver extends ViewObserver<NextopiaAutocompleteDTO> {

        @Override
        public void onNext(NextopiaAutocompleteDTO autocompleteDTO) {
            magentoProductsView.showSearchAutocompleteResult(autocompleteDTO);
        }
    }

    private final class LoadBrandsObserver extends ViewObserver<List<BrandItem>> {

        @Override
        public void onNext(List<BrandItem> brands) {
            magentoProductsView.hideLoading();
            // The brands list goes to the view as one list, after loading is hidden.
            magentoProductsView.showBrandsList(brands);
        }
    }
}
