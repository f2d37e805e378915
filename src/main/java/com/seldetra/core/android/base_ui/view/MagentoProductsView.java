/*
 * Callbacks a product list or search screen receives: pages of products, a single product, filter
 * groups, sort options and the default sort, search autocomplete results, paging counters,
 * merchandising content and brands. Through BaseLoadDataView it also shows progress and errors.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.BrandItem;
import com.seldetra.core.android.base_ui.model.MagentoProducts;
import com.seldetra.core.android.base_ui.model.ProductFilterGroup;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO;
import com.seldetra.core.android.networks.searchspring.SPOption;

import java.util.List;

/**
 * Product list and search screens fed by the products presenter.
 */
public interface MagentoProductsView extends BaseLoadDataView {
    void showProducts(MagentoProducts magentoProducts);

    void showProductDetail(ProductItem productDetail);

    void showProductFilter(List<ProductFilterGroup> filterGroups);

    void showProductSortOptions(List<SPOption> sortOrderOptions);

    /**
     * Gives the default sort field and direction together with the full option list, so the screen
     * can mark the default among them.
     */
    void showDefaultSorting(String field, String direction, List<SPOption> sortingList);

    void showSearchAutocompleteResult(NextopiaAutocompleteDTO autocompleteDTO);

    /**
     * The paging counters come as separate long-valued calls rather than inside showProducts.
     */
    void setTotalCount(long totalCount);

    void setCurrentPage(long currentPage);

    void loadMerchandize(String merchandize);

    void showBrandsList(List<BrandItem> brands);
}
