/*
 * Binds one of three related-items recompose calls into a Kotlin two-argument function. The
 * constructor captures the scope, the product, the config, the listener, the bundle list and the
 * start and end indices. invoke appends its M0.m and Integer arguments and forwards everything, in
 * the same order, to the target that kind selects.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents;

import Z0.s_2;

import com.seldetra.core.android.base_ui.listener.ProductPageListener;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.product.model.ProductItemMV;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class RelatedBundleContentFunction implements Function2 {
    /**
     * 0 related items, 1 related-related items, and any other value the related bundle section.
     */
    public final int kind;
    public final s_2 scope;
    public final ProductItemMV product;
    public final UIConfig config;
    public final ProductPageListener listener;
    public final List bundles;
    public final int startIndex;
    public final int endIndex;

    public RelatedBundleContentFunction(s_2 modifier, ProductItemMV productItemMV, UIConfig uIConfig, ProductPageListener productPageListener, List list, int startIndex, int endIndex, int kind) {
        this.kind = kind;
        this.scope = modifier;
        this.product = productItemMV;
        this.config = uIConfig;
        this.listener = productPageListener;
        this.bundles = list;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each branch casts first to M0.m and unboxes second, so a wrong type or a null second
        // throws before the target is called.
        switch (this.kind) {
            case 0:
                M0.m composer = (M0.m) first;
                int changed = ((Integer) second).intValue();
                return ProductRelatedBundleUIKt.invokeProductRelatedItemsUi(this.scope, this.product, this.config, this.listener, this.bundles, this.startIndex, this.endIndex, composer, changed);
            case 1:
                M0.m composer2 = (M0.m) first;
                int changed2 = ((Integer) second).intValue();
                return ProductRelatedBundleUIKt.invokeProductRelatedRelatedItemsUi(this.scope, this.product, this.config, this.listener, this.bundles, this.startIndex, this.endIndex, composer2, changed2);
            default:
                M0.m composer3 = (M0.m) first;
                int changed3 = ((Integer) second).intValue();
                return ProductRelatedBundleUIKt.invokeProductRelatedBundleSection(this.scope, this.product, this.config, this.listener, this.bundles, this.startIndex, this.endIndex, composer3, changed3);
        }
    }
}
