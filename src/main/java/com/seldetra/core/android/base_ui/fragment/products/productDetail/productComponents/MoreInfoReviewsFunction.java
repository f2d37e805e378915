/*
 * Binds one of three recompose calls for a product into a Kotlin two-argument function. The
 * constructor captures the scope, the item, the start and end indices and a kind. invoke appends
 * its own two arguments and forwards all of them to the more-information, no-promo-block or
 * legacy-reviews recompose method that kind selects.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents;

import Z0.s_2;

import com.seldetra.core.android.base_ui.model.ProductItem;

import kotlin.jvm.functions.Function2;

public final class MoreInfoReviewsFunction implements Function2 {
    /**
     * 0 selects more information, 1 the no-promo block, and any other value the legacy reviews UI.
     */
    public final int kind;
    public final s_2 scope;
    public final ProductItem item;
    public final int startIndex;
    public final int endIndex;

    public MoreInfoReviewsFunction(s_2 modifier, ProductItem productItem, int startIndex, int endIndex, int kind) {
        this.kind = kind;
        this.scope = modifier;
        this.item = productItem;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Every branch casts first to M0.m and unboxes second, so a wrong type or a null second
        // throws before any target runs.
        switch (this.kind) {
            case 0:
                return ProductMoreInformationUIKt.recomposeProductMoreInformation(this.scope, this.item, this.startIndex, this.endIndex, (M0.m) first, ((Integer) second).intValue());
            case 1:
                return ProductNoPromoBlockUIKt.recomposeProductNoPromoBlock(this.scope, this.item, this.startIndex, this.endIndex, (M0.m) first, ((Integer) second).intValue());
            default:
                return ProductReviewsLegacyUIKt.recomposeProductReviewsLegacyUI(this.scope, this.item, this.startIndex, this.endIndex, (M0.m) first, ((Integer) second).intValue());
        }
    }
}
