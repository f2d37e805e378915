/*
 * Adapts onBundleOptionClicked to a four-argument Kotlin function without capturing any state.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents;

import kotlin.jvm.functions.Function4;

public final class BundleOptionsFunction4 implements Function4 {
    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // Reorders arguments: the two Integers wrap the two strings, so invoke("a", "b", 1, 2)
        // calls onBundleOptionClicked(1, "a", "b", 2).
        String firstText = (String) first;
        String secondText = (String) second;
        return ComposableSingletons$ProductBundleOptionsUIKt$1.onBundleOptionClicked((Integer) third, firstText, secondText, (Integer) fourth);
    }
}
