/*
 * Holds one option group of a bundle product and the shopper's choice in it, kept as selected
 * flags on its products and their sizes rather than in separate fields. fromDtos builds sections
 * from the network DTOs. The page reads getProductLinks and getSelectedProductPosition to draw the
 * row, and it changes the choice through setSelectedProduct and setSelectedSize. ishasSelectedSize
 * checks the choice, and getBundleAddToCartParams turns it into cart parameters. setSelectedSize
 * changes nothing until a product is selected, so the product has to be chosen before its size.
 */
package com.seldetra.core.android.base_ui.model.product;

import com.seldetra.core.android.base_ui.model.ProductLink;
import com.seldetra.core.android.networks.magento.model.product.BundleProductDTO;
import com.seldetra.core.android.networks.magento.model.product.BundleProductSizeDTO;
import com.seldetra.core.android.networks.magento.model.product.BundleSectionDTO;
import com.seldetra.core.android.product.model.ProductSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One option group of a bundle product: the products offered in it, of which one is chosen, and
 * the size chosen for that product. A section that is not required counts as complete without a
 * size.
 */
public class BundleSection {
    private final Integer optionId;
    private final String sectionTitle;
    private final Boolean required;
    private final List<BundleProductOption> productOptions;

    public BundleSection(Integer optionId, String sectionTitle, Boolean required, List<BundleProductOption> productOptions) {
        this.optionId = optionId;
        this.sectionTitle = sectionTitle;
        this.required = required;
        this.productOptions = productOptions;
    }

    /**
     * The sections as the product page shows them; a product marked default starts selected.
     */
    public static List<BundleSection> fromDtos(List<BundleSectionDTO> dtos) {
        // A null list gives null rather than an empty list, while a null products list gives a
        // section with no options.
        if (dtos == null) {
            return null;
        }
        List<BundleSection> sections = new ArrayList<>();
        for (BundleSectionDTO dto : dtos) {
            List<BundleProductOption> options = new ArrayList<>();
            if (dto.getProducts() != null) {
                for (BundleProductDTO product : dto.getProducts()) {
                    // Null products are dropped, so a section can hold fewer options than the DTO
                    // has entries.
                    if (product == null) {
                        continue;
                    }
                    List<ProductSize> sizes = new ArrayList<>();
                    if (product.getSizes() != null) {
                        for (BundleProductSizeDTO sizeDTO : product.getSizes()) {
                            ProductSize size = new ProductSize();
                            size.setSizeId(sizeDTO.getSizeId() != null ? String.valueOf(sizeDTO.getSizeId()) : null);
                            size.setSizeLabel(sizeDTO.getValue());
                            size.set_qty(sizeDTO.getQty());
                            // Only an explicit TRUE makes a size available, and a null in-stock
                            // flag counts as out of stock.
                            size.setAvailable(Boolean.TRUE.equals(sizeDTO.getInStock()));
                            // The section's option id and the product id are copied into each size
                            // as strings, and each is null when it is absent.
                            size.setBundleSectionId(dto.getOptionId() != null ? String.valueOf(dto.getOptionId()) : null);
                            size.setProductOptionId(product.getId() != null ? String.valueOf(product.getId()) : null);
                            sizes.add(size);
                        }
                    }
                    // A missing price becomes "0", which getProductLinks later parses to 0.0.
                    String price = product.getPrice() != null ? String.valueOf(product.getPrice()) : "0";
                    String image = product.getImage() != null ? product.getImage().getMediumUrl() : null;
                    // Every product flagged as default starts selected, so two defaults leave two
                    // selected products, and getSelectedProductPosition then reports the first of
                    // them.
                    options.add(new BundleProductOption(price, sizes, Boolean.TRUE.equals(product.isDefault()),
                            product.getId(), product.getSku(), product.getTitle(), image));
                }
            }
            sections.add(new BundleSection(dto.getOptionId(), dto.getSectionTitle(), dto.getRequired(), options));
        }
        return sections;
    }

    public List<BundleProductOption> getProductOptions() {
        return productOptions;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public Boolean getRequired() {
        return required;
    }

    /**
     * The offered products as cells of the section's row; sectionPosition is the row's adapter
     * position.
     */
    public List<ProductLink> getProductLinks(int sectionPosition) {
        if (productOptions == null) {
            return Collections.emptyList();
        }
        List<ProductLink> links = new ArrayList<>();
        for (BundleProductOption option : productOptions) {
            Double price;
            // The price string is parsed back to a Double, and text that is not a number gives a
            // null price instead of failing the whole row.
            try {
                price = Double.valueOf(option.getPrice());
            } catch (NumberFormatException e) {
                price = null;
            }
            links.add(new ProductLink(option.getId() != null ? String.valueOf(option.getId()) : null,
                    optionId != null ? String.valueOf(optionId) : null, sectionPosition, option.getSku(),
                    option.getName(), option.getImage(), null, option.isSelected(), price));
        }
        return links;
    }

    /**
     * Index of the chosen product, 0 when none is chosen.
     */
    public int getSelectedProductPosition() {
        // A result of 0 is ambiguous: it means either that the first product is chosen or that
        // none is. For three products with none selected, the result is 0.
        if (productOptions != null) {
            for (int i = 0; i < productOptions.size(); i++) {
                if (productOptions.get(i).isSelected()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Chooses the product at the position; a size chosen for another product is dropped.
     */
    public void setSelectedProduct(int position) {
        // Only the chosen product keeps its size. Passing 1 with three products clears the sizes
        // of products 0 and 2 and leaves product 1's size as it was. A position outside the list
        // deselects every product and clears all sizes.
        for (int i = 0; i < productOptions.size(); i++) {
            BundleProductOption option = productOptions.get(i);
            if (i != position) {
                for (ProductSize size : option.getSizes()) {
                    size.setSelected(false);
                }
            }
            option.setSelected(i == position);
        }
    }

    /**
     * Chooses the size at sizePosition of the chosen product.
     */
    public void setSelectedSize(String productId, String sizeIdName, int sizePosition) {
        // The sizes of every selected product are reset so that only sizePosition stays chosen. An
        // out-of-range position clears them all, and with no product selected nothing changes.
        for (BundleProductOption option : productOptions) {
            if (option.isSelected()) {
                List<ProductSize> sizes = option.getSizes();
                for (int i = 0; i < sizes.size(); i++) {
                    sizes.get(i).setSelected(i == sizePosition);
                }
            }
        }
    }

    /**
     * This is true only when a selected product has a selected size, so sizes left on unselected
     * products do not count.
     */
    public boolean isSelectedSize() {
        for (BundleProductOption option : productOptions) {
            if (option.isSelected()) {
                for (ProductSize size : option.getSizes()) {
                    if (size.isSelected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean ishasSelectedSize() {
        // Only an explicit FALSE skips the size check, so a null required is treated as required.
        // With no size chosen, required false gives true and required null gives false.
        return Boolean.FALSE.equals(required) || isSelectedSize();
    }

    /**
     * The chosen product of this section with quantity 1, when a size is chosen for it.
     */
    public List<BundleAddToCartParam> getBundleAddToCartParams() {
        List<BundleAddToCartParam> params = new ArrayList<>();
        for (BundleProductOption option : productOptions) {
            // A chosen product with a null id is left out even when one of its sizes is chosen.
            if (option.isSelected() && option.getId() != null) {
                for (ProductSize size : option.getSizes()) {
                    if (size.isSelected()) {
                        // The size itself is not sent: the param carries the section's option id,
                        // quantity 1 and the product id as its only selection. The break stops a
                        // second selected size from adding a duplicate param.
                        params.add(new BundleAddToCartParam(optionId, 1, Collections.singletonList(option.getId())));
                        break;
                    }
                }
            }
        }
        return params;
    }
}
