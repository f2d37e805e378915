/*
 * Function0 that captures no state; invoke() calls one static helper of the
 * ProductVideoSliderFullScreen page code and returns its result.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

import kotlin.jvm.functions.Function0;

public final class ProductVideoSliderFunction implements Function0 {
    @Override
    public final Object invoke() {
        return FullScreenSliderPageKt$ProductVideoSliderFullScreen$1.ProductVideoSliderFullScreen$lambda$2$lambda$1();
    }
}
