/*
 * Turns one page of a filtered product listing into MagentoProductsWithFilters. The status is
 * checked first, then filters, sort options and items are mapped from the body. The paginator
 * combines query parameters of the request that produced the response with the body's total count,
 * using toInteger so that a missing or malformed parameter becomes null instead of failing the
 * mapping.
 */
package com.seldetra.core.android.base_ui.mapper.catalog;

import com.seldetra.core.android.base_ui.mapper.MagentoFiltersMapper;
import com.seldetra.core.android.base_ui.model.MagentoProducts;
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ProductsFilterPaginator;
import com.seldetra.core.android.networks.magento.model.AvailableOrderDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO;
import com.seldetra.core.android.networks.searchspring.SPOption;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;
import okhttp3.HttpUrl;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Converts a products-with-filters response into the list screen's model. The body has no paging
 * block, so the page, page size and category are read back from the request's searchCriteria.
 * An error response is thrown as an HttpException.
 */
public class MagentoProductsWithFilterMapper implements Function<Response<MagentoProductsWithFilterDTO>, MagentoProductsWithFilters> {

    @Override
    public MagentoProductsWithFilters apply(Response<MagentoProductsWithFilterDTO> response) {
        // Thrown inside an Rx Function, the HttpException ends the stream with onError rather than
        // emitting a result.
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        MagentoProductsWithFilterDTO dto = response.body();
        MagentoProductsWithFilters result = new MagentoProductsWithFilters();
        // A successful response with no body gives an empty result: no filters, sort options,
        // products or paginator.
        if (dto == null) {
            return result;
        }

        // MagentoFiltersMapper receives the whole DTO, not just the filter block, and runs only
        // when that block is present.
        if (dto.getFiltersDTO() != null) {
            result.setFilters(new MagentoFiltersMapper().apply(dto));
        }

        if (dto.getAvailableOrders() != null) {
            List<SPOption> sortingOptions = new ArrayList<>();
            for (AvailableOrderDTO order : dto.getAvailableOrders()) {
                // Only key and label come from the server; the first two SPOption arguments stay
                // null.
                sortingOptions.add(new SPOption(null, null, order.getKey(), order.getLabel()));
            }
            result.setSortingOptions(sortingOptions);
        }
        // The default sort key and direction are copied even when no option list came, and they
        // may be null.
        result.setDefaultSortKey(dto.getDefaultOrder());
        result.setDefaultSortDirection(dto.getDefaultOrderDirection());

        MagentoProducts products = new MagentoProducts();
        List<ProductItem> items = new ArrayList<>();
        // Missing products or items give an empty list, never null.
        if (dto.getProductsDTO() != null && dto.getProductsDTO().getItems() != null) {
            // One mapper instance serves every item on the page.
            MagentoCatalogProductItemMapper itemMapper = new MagentoCatalogProductItemMapper();
            for (MagentoProductDTO productDTO : dto.getProductsDTO().getItems()) {
                items.add(itemMapper.apply(productDTO));
            }
        }
        products.setProductItems(items);
        products.setCategoryBanners(dto.getCategoryBanner());

        // The values come from the raw OkHttp request, for example
        // searchCriteria[currentPage]=3&searchCriteria[pageSize]=24 gives page 3 with size 24.
        HttpUrl url = response.raw().request().url();
        ProductsFilterPaginator paginator = new ProductsFilterPaginator();
        paginator.setCategoryId(toInteger(url.queryParameter("catalogId")));
        paginator.setPageSize(toInteger(url.queryParameter("searchCriteria[pageSize]")));
        paginator.setCurrentPage(toInteger(url.queryParameter("searchCriteria[currentPage]")));
        // The total count is the only paging value read from the body; it is null when the product
        // block is missing.
        paginator.setTotalProductCount(dto.getProductsDTO() != null ? dto.getProductsDTO().getTotalCount() : null);
        products.setProductsFilterPaginator(paginator);
        result.setProducts(products);
        return result;
    }

    /**
     * For example, "24" gives 24, while "2.5" or " 24" gives null, because Integer.valueOf accepts
     * only an optional sign and digits.
     */
    private static Integer toInteger(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
