/*
 * Adapts page creation to a Kotlin one-argument function: invoke casts its argument to Context and
 * returns whatever createFromContext builds from it.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ContextToPageFunction implements Function1 {
    @Override
    public final Object invoke(Object context) {
        return ProductDetailPageKt$ProductDetailPage$1.createFromContext((Context) context);
    }
}
