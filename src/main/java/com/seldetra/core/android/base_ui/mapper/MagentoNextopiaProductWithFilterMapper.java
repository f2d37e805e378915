/*
 * Maps a Nextopia search result into MagentoProductsWithFilters. Refinables become filter groups
 * without values, and each result becomes a ProductItem through toProductItem. Paging and the
 * suggested spelling go into one paginator attached to the product block. Numeric fields arrive as
 * strings and are parsed leniently, so unparsable numbers become null.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.MagentoProducts;
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters;
import com.seldetra.core.android.base_ui.model.ProductFilterGroup;
import com.seldetra.core.android.base_ui.model.ProductFilterValue;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ProductsFilterPaginator;
import com.seldetra.core.android.networks.nextopia.general.NextopiaFilterValueDTO;
import com.seldetra.core.android.networks.nextopia.general.NextopiaSearchProductDTO;
import com.seldetra.core.android.networks.nextopia.general.NextopiaSearchResultDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.rxjava3.functions.Function;

/**
 * Converts a Nextopia search result into the list screen's model: one product per result, one
 * filter group per refinable (keyed by its refinable name), the paging block, the suggested
 * spelling and the merchandizing link.
 */
public class MagentoNextopiaProductWithFilterMapper implements Function<NextopiaSearchResultDTO, MagentoProductsWithFilters> {

    @Override
    public MagentoProductsWithFilters apply(NextopiaSearchResultDTO dto) {
        MagentoProductsWithFilters result = new MagentoProductsWithFilters();

        // Filters stay unset when there are no refinables; otherwise each refinable gives a group
        // named by its display name, or by its key when that name is missing, and coded by its
        // key.
        if (dto.getRefinables() != null) {
            List<ProductFilterGroup> groups = new ArrayList<>();
            for (Map.Entry<String, NextopiaFilterValueDTO> entry : dto.getRefinables().entrySet()) {
                String name = entry.getValue() != null && entry.getValue().getName() != null ? entry.getValue().getName() : entry.getKey();
                groups.add(new ProductFilterGroup(new ArrayList<ProductFilterValue>(), name, entry.getKey()));
            }
            result.setFilters(groups);
        }

        List<ProductItem> items = new ArrayList<>();
        if (dto.getResults() != null) {
            for (NextopiaSearchProductDTO productDTO : dto.getResults()) {
                items.add(toProductItem(productDTO));
            }
        }
        MagentoProducts products = new MagentoProducts();
        products.setProductItems(items);

        // The paginator is always attached, even without a pagination block, so the suggested
        // spelling is carried either way.
        ProductsFilterPaginator paginator = new ProductsFilterPaginator();
        if (dto.getPagination() != null) {
            paginator.setCurrentPage(dto.getPagination().getCurrentPage());
            paginator.setTotalProductCount(dto.getPagination().getTotalProducts());
        }
        paginator.setSuggestedSpelling(dto.getSuggestedSpelling());
        products.setProductsFilterPaginator(paginator);
        result.setProducts(products);

        // An empty merchandizing value is treated like a missing one and not copied.
        if (dto.getMerchandizing() != null && !dto.getMerchandizing().isEmpty()) {
            result.setMerchandizing(dto.getMerchandizing());
        }
        return result;
    }

    private static ProductItem toProductItem(NextopiaSearchProductDTO dto) {
        ProductItem item = new ProductItem();
        // A fresh random UUID is made on each mapping, so mapping the same product twice gives two
        // different uuids.
        item.setUuid(UUID.randomUUID().toString());
        item.setId(toInteger(dto.getId()));
        item.setSku(dto.getSku());
        item.setName(dto.getName());
        item.setPrice(toDouble(dto.getPrice()));
        item.setBrand(dto.getBrand());
        item.setColor(dto.getColor());
        item.setDescription(dto.getDescription());
        item.setImageMedium(dto.getImage());
        item.setImageOrigin(dto.getImage());
        // Stock counts as available unless the quantity parses to zero or less: qty null, "abc" or
        // "3" gives true, while "0" or "-1" gives false.
        item.setInStock(dto.getQty() == null || toDouble(dto.getQty()) == null || toDouble(dto.getQty()) > 0);
        return item;
    }

    /**
     * Trims before parsing, so " 42 " gives 42, while "4.2", "abc" or null gives null instead of
     * throwing.
     */
    private static Integer toInteger(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The same lenient parse for decimals: "19.99" gives 19.99, and anything unparsable gives
     * null.
     */
    private static Double toDouble(String value) {
        try {
            return value == null ? null : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
