/*
 * Single-argument function that binds one product section's view binding from the captured
 * ProductItemMV. sectionIndex, fixed at construction, picks the binder to run and the binding type
 * the argument must have. The binder's result is returned unchanged.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents;

import com.seldetra.core.android.databinding.ProductSectionAffirmPromoBinding;
import com.seldetra.core.android.databinding.ProductSectionExpeditedShippingBinding;
import com.seldetra.core.android.databinding.ProductSectionPickupShippingBinding;
import com.seldetra.core.android.databinding.ProductSectionSizeBinding;
import com.seldetra.core.android.product.model.ProductItemMV;

import kotlin.jvm.functions.Function1;

public final class ProductSectionBindingFunction implements Function1 {

    /**
     * 0 affirm promo, 1 expedited shipping, 2 pickup shipping, and any other value sizes for
     * simple products.
     */
    public final int sectionIndex;

    public final ProductItemMV product;

    public ProductSectionBindingFunction(ProductItemMV productItemMV, int sectionIndex) {
        this.sectionIndex = sectionIndex;
        this.product = productItemMV;
    }

    @Override
    public final Object invoke(Object binding) {
        // The argument is cast to the binding class of the chosen section; passing a binding for
        // another section throws ClassCastException.
        switch (this.sectionIndex) {
            case 0:
                return ProductAffirmPromoUIKt.bindAffirmPromo(this.product, (ProductSectionAffirmPromoBinding) binding);
            case 1:
                return ProductExpeditedShippingUIKt.bindExpeditedShipping(this.product, (ProductSectionExpeditedShippingBinding) binding);
            case 2:
                return ProductPickupShippingUIKt.bindPickupShipping(this.product, (ProductSectionPickupShippingBinding) binding);
            default:
                return ProductSizesForSimpleUIKt.bindSizesForSimple(this.product, (ProductSectionSizeBinding) binding);
        }
    }
}
