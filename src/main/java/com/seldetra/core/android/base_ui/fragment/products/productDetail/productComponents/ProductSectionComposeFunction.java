/*
 * Binds one of five product-section recompose calls into a Kotlin two-argument function. The
 * constructor captures the scope, the product, the listener and the start and end indices, plus
 * sectionIndex. invoke appends its M0.m and Integer arguments and forwards the full set, in one
 * order, to the chosen target.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents;

import Z0.s_2;

import com.seldetra.core.android.base_ui.listener.ProductPageListener;
import com.seldetra.core.android.product.model.ProductItemMV;

import kotlin.jvm.functions.Function2;

public final class ProductSectionComposeFunction implements Function2 {

    /**
     * 0 affirm promo, 1 pickup shipping, 2 related bundle, 3 size group, and any other value the
     * sizes UI.
     */
    public final int sectionIndex;

    public final s_2 scope;

    public final ProductItemMV product;
    public final int startIndex;
    public final ProductPageListener listener;
    public final int endIndex;

    /**
     * sectionIndex is the last parameter here but is stored first, so callers pass it after the
     * two indices.
     */
    public ProductSectionComposeFunction(s_2 modifier, ProductItemMV productItemMV, ProductPageListener productPageListener, int startIndex, int endIndex, int sectionIndex) {
        this.sectionIndex = sectionIndex;
        this.scope = modifier;
        this.product = productItemMV;
        this.listener = productPageListener;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each branch casts first to M0.m and unboxes second; a null second throws
        // NullPointerException.
        switch (this.sectionIndex) {
            case 0:
                M0.m composer = (M0.m) first;
                return ProductAffirmPromoUIKt.recomposeProductAffirmPromoUI(this.scope, this.product, this.listener, this.startIndex, this.endIndex, composer, ((Integer) second).intValue());
            case 1:
                M0.m composer2 = (M0.m) first;
                return ProductPickupShippingUIKt.recomposeProductPickupShippingUI(this.scope, this.product, this.listener, this.startIndex, this.endIndex, composer2, ((Integer) second).intValue());
            case 2:
                M0.m composer3 = (M0.m) first;
                return ProductRelatedBundleUIKt.invokeProductRelatedBundleUi(this.scope, this.product, this.listener, this.startIndex, this.endIndex, composer3, ((Integer) second).intValue());
            case 3:
                M0.m composer4 = (M0.m) first;
                // For sectionIndex 3 and arguments (m, 5), this calls sizeGroupUI(scope, product,
                // listener, startIndex, endIndex, m, 5).
                int changed = ((Integer) second).intValue();
                return ProductSizeGroupUIKt.sizeGroupUI(this.scope, this.product, this.listener, this.startIndex, this.endIndex, composer4, changed);
            default:
                M0.m composer5 = (M0.m) first;
                return ProductSizesUIKt.recomposeProductSizesUI(this.scope, this.product, this.listener, this.startIndex, this.endIndex, composer5, ((Integer) second).intValue());
        }
    }
}
