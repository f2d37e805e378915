/*
 * Adapts a two-argument callback that takes a result key and a Bundle to one of two static result
 * handlers on ProductDetailFragment, chosen by kind.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class ProductDetailBundleFunction implements Function2 {
    public final int kind;

    public ProductDetailBundleFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        // Both casts run before the switch, so every kind throws ClassCastException unless the
        // first argument is a String and the second a Bundle.
        String key = (String) first;
        Bundle bundle = (Bundle) second;
        switch (kind) {
            case 0:
                // The handlers take the bundle first and the key second, the reverse of invoke's
                // order.
                return ProductDetailFragment.onChildFragmentResult(bundle, key);
            default:
                return ProductDetailFragment.onDialogFragmentResult(bundle, key);
        }
    }
}
