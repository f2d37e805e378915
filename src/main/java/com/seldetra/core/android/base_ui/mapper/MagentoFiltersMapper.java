/*
 * Builds one filter group per server filter group, in response order, each holding one value per
 * server value with its name, count, code and store code.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.ProductFilterGroup;
import com.seldetra.core.android.base_ui.model.ProductFilterValue;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterGroupDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Converts the filters of a products-with-filters response into the filter groups.
 */
public class MagentoFiltersMapper implements Function<MagentoProductsWithFilterDTO, List<ProductFilterGroup>> {

    @Override
    public List<ProductFilterGroup> apply(MagentoProductsWithFilterDTO dto) {
        List<ProductFilterGroup> groups = new ArrayList<>();
        // No filter list yields an empty group list, not null.
        if (dto.getFiltersDTO() == null) {
            return groups;
        }
        for (MagentoProductsFilterGroupDTO groupDTO : dto.getFiltersDTO()) {
            List<ProductFilterValue> values = new ArrayList<>();
            // A group without values is still kept, with an empty value list.
            if (groupDTO.getValues() != null) {
                for (MagentoProductsFilterValueDTO valueDTO : groupDTO.getValues()) {
                    values.add(new ProductFilterValue(valueDTO.getName(), valueDTO.getCount(), valueDTO.getCode(), valueDTO.getStoreCode()));
                }
            }
            groups.add(new ProductFilterGroup(values, groupDTO.getName(), groupDTO.getCode()));
        }
        return groups;
    }
}
