package com.seldetra.core.android.base_ui.fragment.products.productDetail;

/**
 * The component returned by generatedComponent() is cast to this to fill the fragment's fields.
 */
public interface ProductDetailFragment_GeneratedInjector {
    /**
     * Injects the members of the given fragment.
     */
    void injectProductDetailFragment(ProductDetailFragment unsafeCastedInjectedFragment);
}
