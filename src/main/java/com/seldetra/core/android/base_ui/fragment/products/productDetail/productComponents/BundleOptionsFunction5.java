/*
 * Adapts onBundleOptionSelected to a five-argument Kotlin function with no captured state.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents;

import kotlin.jvm.functions.Function5;

public final class BundleOptionsFunction5 implements Function5 {
    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        // Reorders arguments: invoke("a", "b", "c", 1, 2) calls onBundleOptionSelected("a", 1, 2,
        // "b", "c"), so the two Integers move between the strings.
        String firstText = (String) first;
        String secondText = (String) second;
        String thirdText = (String) third;
        return ComposableSingletons$ProductBundleOptionsUIKt$1.onBundleOptionSelected(firstText, (Integer) fourth, (Integer) fifth, secondText, thirdText);
    }
}
