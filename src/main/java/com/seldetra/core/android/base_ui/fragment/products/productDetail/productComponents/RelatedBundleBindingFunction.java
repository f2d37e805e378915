/*
 * Single-argument function that fills a related-product section binding. The constructor captures
 * the product model, two c0_2 values, the UI config, a bundle list and the listener. invoke passes
 * all of these, plus the binding cast to ProductSectionRelatedProductBinding, to one of two
 * binders chosen by kind.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents;

import M0.c0_2;

import com.seldetra.core.android.base_ui.listener.ProductPageListener;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.databinding.ProductSectionRelatedProductBinding;
import com.seldetra.core.android.product.model.ProductItemMV;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RelatedBundleBindingFunction implements Function1 {
    /**
     * 0 uses bindRelatedItemsBinding; any other value uses bindRelatedRelatedItemsBinding, with
     * identical arguments.
     */
    public final int kind;

    public final List bundles;

    public final UIConfig config;

    public final ProductPageListener listener;

    public final c0_2 product;

    public final c0_2 selectionState;

    public final ProductItemMV productMV;

    /**
     * The parameter order differs from the call order: config comes before the list and
     * selectionState here, while both binders take product, productState, config, bundles,
     * selectionState and listener, in that order.
     */
    public RelatedBundleBindingFunction(ProductItemMV productItemMV, c0_2 productState, UIConfig uIConfig, List list, c0_2 selectionState, ProductPageListener productPageListener, int kind) {
        this.kind = kind;
        this.productMV = productItemMV;
        this.product = productState;
        this.config = uIConfig;
        this.bundles = list;
        this.selectionState = selectionState;
        this.listener = productPageListener;
    }

    @Override
    public final Object invoke(Object binding) {
        switch (this.kind) {
            case 0:
                return ProductRelatedBundleUIKt.bindRelatedItemsBinding(this.productMV, this.product, this.config, this.bundles, this.selectionState, this.listener, (ProductSectionRelatedProductBinding) binding);
            default:
                return ProductRelatedBundleUIKt.bindRelatedRelatedItemsBinding(this.productMV, this.product, this.config, this.bundles, this.selectionState, this.listener, (ProductSectionRelatedProductBinding) binding);
        }
    }
}
