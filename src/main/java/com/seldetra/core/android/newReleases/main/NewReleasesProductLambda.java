/*
 * Binds a callback and a product into a one-argument Function1; the index picks a product-click or
 * a notify-click handler, each given the captured callback, the captured product and the invoked
 * product.
 */
package com.seldetra.core.android.newReleases.main;

import com.seldetra.core.android.product.model.BaseProduct;

import kotlin.jvm.functions.Function1;

public final class NewReleasesProductLambda implements Function1 {
    public final int index;
    public final Function1 callback;
    public final BaseProduct product;

    public NewReleasesProductLambda(final Function1 callback, final BaseProduct product, final int index) {
        this.index = index;
        this.callback = callback;
        this.product = product;
    }

    @Override
    public final Object invoke(final Object o) {
        // Index 0 goes to onProductItemClick and every other index to onNotifyProductClick; the
        // argument must be a BaseProduct or the cast throws.
        switch (this.index) {
            case 0: {
                return NewReleasesMainV2PageKt$NewReleasesMainV2Page$1$5$1$1$3$2$1.onProductItemClick(this.callback, this.product, (BaseProduct)o);
            }
            default: {
                return NewReleasesMainV2PageKt$NewReleasesMainV2Page$1$5$1$1$3$2$1.onNotifyProductClick(this.callback, this.product, (BaseProduct)o);
            }
        }
    }
}
