/*
 * Binds a ProductDetailFragment to one of four no-argument actions in
 * ProductDetailFragment$onCreateView$1$1 and runs the selected action on each invoke. kind picks
 * the action: back, retry, view all reviews or size chart.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

import kotlin.jvm.functions.Function0;

public final class ProductDetailFragmentSupplier implements Function0 {
    public final ProductDetailFragment fragment;
    public final int kind;

    public ProductDetailFragmentSupplier(ProductDetailFragment productDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = productDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 1 and 2 are matched explicitly; 3 and every other value, such as 7, reach the
        // size-chart handler.
        switch (this.kind) {
            case 0:
                // The stored fragment is the only input; invoke takes no arguments to pass along.
                return ProductDetailFragment$onCreateView$1$1.onBackClick(this.fragment);
            case 1:
                return ProductDetailFragment$onCreateView$1$1.onRetryClick(this.fragment);
            case 2:
                return ProductDetailFragment$onCreateView$1$1.onViewAllReviewsClick(this.fragment);
            default:
                return ProductDetailFragment$onCreateView$1$1.onSizeChartClick(this.fragment);
        }
    }
}
