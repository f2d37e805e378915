/*
 * Builds a product-page ProductItem from the detail DTO in one pass. It starts from the catalog
 * mapping of the same DTO and then adds the page-only fields. It collects gallery URLs, falling
 * back to the product's plain image list, and turns the size and size-group DTOs into ProductSize
 * objects. The expedited-shipping texts are passed as four three-item arrays, and each related
 * product is mapped with the catalog mapper alone. Each call returns a new object, and no state is
 * kept between calls.
 */
package com.seldetra.core.android.base_ui.mapper.catalog;

import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ProductSizeGroup;
import com.seldetra.core.android.networks.magento.model.product.MagentoSizeGroupDTO;
import com.seldetra.core.android.base_ui.model.product.BundleSection;
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO;
import com.seldetra.core.android.networks.magento.model.MagentoMediaGalleryEntryDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO;
import com.seldetra.core.android.product.model.ProductSize;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Converts the product detail DTO into a ProductItem: the catalog fields as
 * MagentoCatalogProductItemMapper maps them, plus what the product page shows (description,
 * details, colour, gender, gallery, sizes, related and bundle data, raffle options).
 */
public class MagentoProductDetailMapper implements Function<MagentoProductDTO, ProductItem> {

    @Override
    public ProductItem apply(MagentoProductDTO dto) {
        // Every step below writes onto the object returned here, so a field the catalog mapper
        // filled keeps its value unless a later setter writes the same field.
        ProductItem productItem = new MagentoCatalogProductItemMapper().apply(dto);

        productItem.setDescription(dto.getDescription());
        productItem.setInfoList(dto.getInfoList());
        productItem.setColor(dto.getColor());
        productItem.setGender(dto.getGender());
        productItem.setMapPrice(dto.getPriceMap());
        productItem.setReleaseTime(dto.getReleaseDate());
        productItem.setRelatedRender(dto.getRelatedRender());
        productItem.setRelatedSalesRules(dto.getRelatedSalesRules());
        productItem.setBundleSections(BundleSection.fromDtos(dto.getBundleSections()));
        productItem.setGroupProducts(dto.getGroupProduct());
        // Only the first data-layer entry is kept; a null or empty list leaves dataLayer as the
        // catalog mapper returned it.
        if (dto.getDataLayer() != null && !dto.getDataLayer().isEmpty()) {
            productItem.setDataLayer(dto.getDataLayer().get(0));
        }
        // Raffle options follow the same rule: only the first entry counts, and an empty list sets
        // nothing.
        if (dto.getProductRaffleOptions() != null && !dto.getProductRaffleOptions().isEmpty()) {
            productItem.setProductRaffleOptions(dto.getProductRaffleOptions().get(0));
        }

        // Gallery: every enabled entry's images, in the order the server sends them.
        List<String> large = new ArrayList<>();
        // Both lists receive the same large URL at the same index, so position i names the same
        // image in each.
        List<String> origin = new ArrayList<>();
        if (dto.getMediaGalleryEntries() != null) {
            for (MagentoMediaGalleryEntryDTO entry : dto.getMediaGalleryEntries()) {
                // Boolean.TRUE.equals treats a null disabled flag as enabled; an entry with no
                // image list is skipped.
                if (Boolean.TRUE.equals(entry.getDisabled()) || entry.getImages() == null) {
                    continue;
                }
                for (BaseImageV2DTO image : entry.getImages()) {
                    // Images without a large URL are dropped, so the lists can be shorter than the
                    // total image count of the entries.
                    if (image.getLargeUrl() != null) {
                        large.add(image.getLargeUrl());
                        origin.add(image.getLargeUrl());
                    }
                }
            }
        }
        // The fallback runs only when the gallery gave no URL at all (no entries, all disabled, or
        // none with a large URL), so gallery and fallback URLs are never mixed.
        if (large.isEmpty() && dto.getImages() != null) {
            for (BaseImageV2DTO image : dto.getImages()) {
                if (image.getLargeUrl() != null) {
                    large.add(image.getLargeUrl());
                    origin.add(image.getLargeUrl());
                }
            }
        }
        // Both lists are set even when empty, so the item never gets null here.
        productItem.setMediaGalleryUrlsLarge(large);
        productItem.setMediaGalleryUrlsOrigin(origin);

        // Sizes: a size is available when its quantity is above zero.
        List<ProductSize> sizes = new ArrayList<>();
        // A null size list leaves sizes empty, so setSize never receives null.
        if (dto.getSize() != null) {
            for (MagentoProductsSizeDTO sizeDTO : dto.getSize()) {
                ProductSize size = new ProductSize();
                size.setSizeId(sizeDTO.getSizeId());
                size.setSizeLabel(sizeDTO.getValue());
                size.setSku(sizeDTO.getSku());
                size.setUseExpeditedShipping(sizeDTO.getUseExpeditedShipping());
                size.setExpeditedVendorName(sizeDTO.getExpeditedVendorName());
                // A size sent without a quantity is stored with qty 0.
                size.setQty(sizeDTO.getQty() != null ? sizeDTO.getQty() : 0);
                sizes.add(size);
            }
        }
        productItem.setSize(sizes);

        // Unlike size, sizeGroups is set only when the DTO has groups; a null list leaves the
        // field as the catalog mapper returned it.
        if (dto.getSizeGroups() != null) {
            List<ProductSizeGroup> groups = new ArrayList<>();
            for (MagentoSizeGroupDTO groupDTO : dto.getSizeGroups()) {
                List<ProductSize> groupSizes = new ArrayList<>();
                if (groupDTO.getSizes() != null) {
                    for (MagentoProductsSizeDTO sizeDTO : groupDTO.getSizes()) {
                        // Group sizes copy only id, label, sku and quantity; the
                        // expedited-shipping flag and vendor are set only on the top-level sizes.
                        ProductSize size = new ProductSize();
                        size.setSizeId(sizeDTO.getSizeId());
                        size.setSizeLabel(sizeDTO.getValue());
                        size.setSku(sizeDTO.getSku());
                        size.setQty(sizeDTO.getQty() != null ? sizeDTO.getQty() : 0);
                        groupSizes.add(size);
                    }
                }
                // A group whose size list is null still appears, with an empty size list.
                groups.add(new ProductSizeGroup(groupDTO.getGroupId(), groupDTO.getGroupName(), groupSizes));
            }
            productItem.setSizeGroups(groups);
        }
        productItem.setStorePickUpAvailable(dto.getStorePickupAvailable());
        productItem.setRewardInfo(dto.getRewardInfo());
        // Each array is ordered plain, HTML, dark HTML, which matches the indexes 0, 1 and 2 that
        // setExpeditedShipping reads; another order would store each text in the wrong field.
        productItem.setExpeditedShipping(dto.getExpeditedShippingDate(), dto.getExpeditedShippingLocalZone(),
                dto.getExpeditedScheduleDTO(), dto.getExpeditedShippingPickMessage(),
                new String[]{dto.getExpeditedShippingTodayMessage(), dto.getExpeditedShippingTodayMessageHtml(), dto.getExpeditedShippingTodayMessageHtmlDark()},
                new String[]{dto.getExpeditedShippingTomorrowMessage(), dto.getExpeditedShippingTommorowMessageHtml(), dto.getExpeditedShippingTommorowMessageHtmlDark()},
                new String[]{dto.getExpeditedShippingCommonMessage(), dto.getExpeditedShippingCommonMessageHtml(), dto.getExpeditedShippingCommonMessageHtmlDark()},
                new String[]{dto.getExpediteShippingOnDayMessage(), dto.getExpediteShippingOnDayMessageHtml(), dto.getExpediteShippingOnDayMessageHtmlDark()});

        // Related products get only the catalog mapping, so the mapping does not recurse and their
        // own related products are not followed.
        List<ProductItem> related = new ArrayList<>();
        if (dto.getRelatedProducts() != null) {
            for (MagentoProductDTO relatedDTO : dto.getRelatedProducts()) {
                related.add(new MagentoCatalogProductItemMapper().apply(relatedDTO));
            }
        }
        // This is an empty list when the DTO has no related products.
        productItem.setRelatedProducts(related);
        return productItem;
    }
}
