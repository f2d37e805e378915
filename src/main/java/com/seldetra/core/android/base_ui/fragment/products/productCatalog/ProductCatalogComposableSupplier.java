/*
 * Supplies one of two composable singleton lambdas, selected by the kind fixed at construction.
 */
package com.seldetra.core.android.base_ui.fragment.products.productCatalog;

import kotlin.jvm.functions.Function0;

public final class ProductCatalogComposableSupplier implements Function0 {
    public final int kind;

    public ProductCatalogComposableSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 selects the first lambda; 1, -3 or any other value falls to the second.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$ProductCatalogComponentKt$1.firstSingletonLambda();
            default:
                return ComposableSingletons$ProductCatalogComponentKt$1.secondSingletonLambda();
        }
    }
}
