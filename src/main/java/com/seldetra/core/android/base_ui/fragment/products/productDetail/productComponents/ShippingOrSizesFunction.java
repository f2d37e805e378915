/*
 * Binds one of two recompose calls, expedited shipping or sizes for simple products, into a Kotlin
 * two-argument function. It captures the scope, the product and the start and end indices, and
 * appends invoke's two arguments when forwarding.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents;

import Z0.s_2;

import com.seldetra.core.android.product.model.ProductItemMV;

import kotlin.jvm.functions.Function2;

public final class ShippingOrSizesFunction implements Function2 {
    /**
     * 0 expedited shipping; any other value sizes for simple products.
     */
    public final int kind;
    public final s_2 scope;
    public final ProductItemMV product;
    public final int startIndex;
    public final int endIndex;

    public ShippingOrSizesFunction(s_2 modifier, ProductItemMV productItemMV, int startIndex, int endIndex, int kind) {
        this.kind = kind;
        this.scope = modifier;
        this.product = productItemMV;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // first must be an M0.m and second a non-null Integer, or the cast or unboxing throws.
        switch (this.kind) {
            case 0:
                return ProductExpeditedShippingUIKt.recomposeProductExpeditedShippingUI(this.scope, this.product, this.startIndex, this.endIndex, (M0.m) first, ((Integer) second).intValue());
            default:
                return ProductSizesForSimpleUIKt.recomposeProductSizesForSimpleUI(this.scope, this.product, this.startIndex, this.endIndex, (M0.m) first, ((Integer) second).intValue());
        }
    }
}
