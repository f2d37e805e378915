/*
 * Converts one Magento product DTO into a ProductItem for the UI and serves as an RxJava Function
 * inside map. It copies the plain fields, then derives view and product types from
 * case-insensitive strings, adjusts price and minimum price, takes the first image and first
 * brand, and builds swatches from linked products with the parent product first. Every call builds
 * a fresh item with new random UUIDs, so mapping the same DTO twice yields different uuids.
 */
package com.seldetra.core.android.base_ui.mapper.catalog;

import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.product.SwatchItem;
import com.seldetra.core.android.networks.magento.model.product.LinkedProduct;
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductDTO;
import com.seldetra.core.android.product.model.ProductType;
import com.seldetra.core.android.product.model.ProductViewType;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.rxjava3.functions.Function;

/**
 * Has no fields, so one instance can map any number of products.
 */
public class MagentoCatalogProductItemMapper implements Function<MagentoProductDTO, ProductItem> {

    @Override
    public ProductItem apply(MagentoProductDTO magentoProductDTO) {
        ProductItem productItem = new ProductItem();

        // A label equal to looped_in, ignoring case, marks the item; without one, setLoopedIn is
        // never called and the ProductItem default stays.
        if (magentoProductDTO.getLabels() != null) {
            for (String string : magentoProductDTO.getLabels()) {
                if (string.equalsIgnoreCase("looped_in")) {
                    productItem.setLoopedIn(true);
                }
            }
        }
        // A random uuid per call, separate from the Magento id, so repeated mappings of one
        // product get different uuids.
        productItem.setUuid(UUID.randomUUID().toString());
        productItem.setId(magentoProductDTO.getId());
        productItem.setSku(magentoProductDTO.getSku());
        productItem.setName(magentoProductDTO.getName());
        // This price may be replaced by the min price in the fix-up below.
        productItem.setPrice(magentoProductDTO.getPrice());
        productItem.setStatus(magentoProductDTO.getStatus());
        productItem.setInWishList(magentoProductDTO.getInWishList());
        // Both the in-stock flag here and stockStatus further down come from getStockStatus.
        productItem.setInStock(magentoProductDTO.getStockStatus());
        productItem.setTypeId(magentoProductDTO.getTypeId());
        productItem.setLabels(magentoProductDTO.getLabels());
        productItem.setLinkedProducts(magentoProductDTO.getLinkedProducts());
        productItem.setSizeChartUrl(magentoProductDTO.getSizeChartUrl());
        productItem.setCurrentValidDrawingStep(magentoProductDTO.getValidDrawingProductStep());
        productItem.setCategories(magentoProductDTO.getCategoryDTOS());

        // Chosen by case-insensitive match, e.g. GiftCard gives GIFT_CARD; a null or unlisted
        // value falls back to USUAL.
        if (magentoProductDTO.getProductViewType() != null) {
            if (magentoProductDTO.getProductViewType().equalsIgnoreCase("related")) {
                productItem.setProductViewType(ProductViewType.RELATED);
            } else if (magentoProductDTO.getProductViewType().equalsIgnoreCase("giftcard")) {
                productItem.setProductViewType(ProductViewType.GIFT_CARD);
            } else if (magentoProductDTO.getProductViewType().equalsIgnoreCase("online_product")) {
                productItem.setProductViewType(ProductViewType.ONLINE);
            } else if (magentoProductDTO.getProductViewType().equalsIgnoreCase("virtual")) {
                productItem.setProductViewType(ProductViewType.VIRTUAL);
            } else if (magentoProductDTO.getProductViewType().equalsIgnoreCase("drawing_product")) {
                productItem.setProductViewType(ProductViewType.DRAWING);
            } else {
                productItem.setProductViewType(ProductViewType.USUAL);
            }
        } else {
            productItem.setProductViewType(ProductViewType.USUAL);
        }


        // Same scheme for typeId: a null or unlisted value, e.g. bundle, maps to UNKNOW.
        if (magentoProductDTO.getTypeId() != null) {
            if (magentoProductDTO.getTypeId().equalsIgnoreCase("simple")) {
                productItem.setProductType(ProductType.SIMPLE);
            } else if (magentoProductDTO.getTypeId().equalsIgnoreCase("configurable")) {
                productItem.setProductType(ProductType.CONFIGURABLE);
            } else if (magentoProductDTO.getTypeId().equalsIgnoreCase("grouped")) {
                productItem.setProductType(ProductType.GROUPED);
            } else if (magentoProductDTO.getTypeId().equalsIgnoreCase("virtual")) {
                productItem.setProductType(ProductType.VIRTUAL);
            } else {
                productItem.setProductType(ProductType.UNKNOW);
            }
        } else {
            productItem.setProductType(ProductType.UNKNOW);
        }
        productItem.setStockStatus(magentoProductDTO.getStockStatus());
        // Checked in order: a zero price with a non-zero min price takes the min for both, e.g.
        // price 0, min 15 gives 15 and 15; otherwise a lower min is kept, e.g. price 20, min 15
        // gives min 15; otherwise min equals price, e.g. price 20, min 25 gives min 20, and a null
        // price leaves min null.
        if (magentoProductDTO.getMinPrice() != null && magentoProductDTO.getPrice() != null && magentoProductDTO.getPrice() == 0 && magentoProductDTO.getMinPrice() != 0) {
            productItem.setPrice(magentoProductDTO.getMinPrice());
            productItem.setMinPrice(magentoProductDTO.getMinPrice());
        } else if (magentoProductDTO.getMinPrice() != null && magentoProductDTO.getPrice() != null && magentoProductDTO.getMinPrice() < magentoProductDTO.getPrice()) {
            productItem.setMinPrice(magentoProductDTO.getMinPrice());
        } else {
            productItem.setMinPrice(magentoProductDTO.getPrice());
        }
        // Only the first image supplies the origin, medium and large urls; with no images these
        // stay unset.
        if (magentoProductDTO.getImages() != null && magentoProductDTO.getImages().size() > 0) {
            productItem.setImageOrigin(magentoProductDTO.getImages().get(0).getOriginalUrl());
            productItem.setImageMedium(magentoProductDTO.getImages().get(0).getMediumUrl());
            productItem.setImageLarger(magentoProductDTO.getImages().get(0).getLargeUrl());
        }
        // Only the first brand is used, for both the brand name and its id.
        if (magentoProductDTO.getBrand() != null && magentoProductDTO.getBrand().size() > 0) {
            MagentoBrandDTO magentoBrandDTO = magentoProductDTO.getBrand().get(0);
            productItem.setBrand(magentoBrandDTO.getValue());
            productItem.setBrandId(magentoBrandDTO.getId());
        }
        productItem.setDiscountExcluded(magentoProductDTO.isDiscountExcluded());
        // Swatches are built only when linked products exist; the first stands for this product
        // itself, using its medium image in both image slots and the prices already adjusted
        // above.
        if (magentoProductDTO.getLinkedProducts() != null && magentoProductDTO.getLinkedProducts().isEmpty() == false) {
            ArrayList<SwatchItem> swatchItems = new ArrayList<>();
            swatchItems.add(new SwatchItem(UUID.randomUUID().toString(), productItem.getImageMedium(), productItem.getImageMedium(), productItem.getSku(), productItem.getPrice(), productItem.getMinPrice(), productItem.getMapPrice()));

            for (LinkedProduct linkedProduct : magentoProductDTO.getLinkedProducts()) {
                // Defaults for missing linked-product fields, empty strings and 0.0 prices, so
                // linked swatches hold no nulls.
                String imageMedium = "";
                String imageOrigin = "";
                Double price = 0.0;
                Double specialPrice = 0.0;
                Double mapPrice = 0.0;
                String sku = "";
                if (linkedProduct.getThumbnailUrl() != null) {
                    // The thumbnail fills both image slots.
                    imageMedium = linkedProduct.getThumbnailUrl();
                    imageOrigin = imageMedium;
                }
                if (linkedProduct.getSku() != null) {
                    sku = linkedProduct.getSku();
                }
                if (linkedProduct.getPrice() != null) {
                    price = linkedProduct.getPrice();
                }
                if (linkedProduct.getMinPrice() != null) {
                    // The linked min price goes in the same position the parent swatch uses for
                    // its min price.
                    specialPrice = linkedProduct.getMinPrice();
                }
                if (linkedProduct.getPriceMap() != null) {
                    mapPrice = linkedProduct.getPriceMap();
                }
                swatchItems.add(new SwatchItem(UUID.randomUUID().toString(), imageMedium, imageOrigin, sku, price, specialPrice, mapPrice));
            }
            productItem.setSwatchItems(swatchItems);
        }
        // Group products are copied only when non-empty, so an empty list leaves the item's group
        // products unset.
        if (magentoProductDTO.getGroupProduct() != null && magentoProductDTO.getGroupProduct().isEmpty() == false) {
            productItem.setGroupProducts(magentoProductDTO.getGroupProduct());
        }

        return productItem;
    }
}
