package com.seldetra.core.android.base_ui.fragment.products;

/**
 * The component returned by generatedComponent() is cast to this to fill the fragment's fields.
 */
public interface BaseProductDetailFragment_GeneratedInjector {
    /**
     * Injects the members of the given fragment.
     */
    void injectBaseProductDetailFragment(BaseProductDetailFragment unsafeCastedInjectedFragment);
}
