package com.seldetra.core.android.base_ui.model.product;

/**
 * One row of the product page: its section type (the adapter's view type) and, for bundle option
 * rows, the bundle section it shows.
 */
public class ProductModel {
    private final int sectionType;
    private BundleSection bundleSection;

    public ProductModel(int sectionType) {
        this.sectionType = sectionType;
    }

    public int getSectionType() {
        return sectionType;
    }

    public BundleSection getBundleSection() {
        return bundleSection;
    }

    public void setBundleSection(BundleSection bundleSection) {
        this.bundleSection = bundleSection;
    }
}
