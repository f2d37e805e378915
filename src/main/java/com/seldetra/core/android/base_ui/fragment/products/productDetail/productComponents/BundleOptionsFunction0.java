/*
 * Zero-argument Kotlin function that captures no state and, on each call, returns the result of
 * onBundleOptionsDismissed.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents;

import kotlin.jvm.functions.Function0;

public final class BundleOptionsFunction0 implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$ProductBundleOptionsUIKt$1.onBundleOptionsDismissed();
    }
}
