/*
 * Single-argument function whose only state is kind. It casts the given binding to the class for
 * that kind and passes it to the matching section binder: no-promo block, legacy reviews, rewards
 * points or size chart.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents;

import com.seldetra.core.android.databinding.FragmentProductPageReviewsBinding;
import com.seldetra.core.android.databinding.ProductSectionNoBlockBinding;
import com.seldetra.core.android.databinding.ProductSectionRewardsPointBinding;
import com.seldetra.core.android.databinding.ProductSectionSizeChartBinding;

import kotlin.jvm.functions.Function1;

public final class SectionBindingFunction implements Function1 {
    /**
     * 0 no-promo block, 1 legacy reviews, 2 rewards points, and any other value the size chart.
     */
    public final int kind;

    public SectionBindingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object binding) {
        // A binding that does not match kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ProductNoPromoBlockUIKt.bindProductNoPromoBlock((ProductSectionNoBlockBinding) binding);
            case 1:
                return ProductReviewsLegacyUIKt.bindProductReviewsLegacyBinding((FragmentProductPageReviewsBinding) binding);
            case 2:
                return ProductRewardsPointsUIKt.bindProductRewardsPoints((ProductSectionRewardsPointBinding) binding);
            default:
                return ProductSizeChartUIKt.acceptSizeChartBinding((ProductSectionSizeChartBinding) binding);
        }
    }
}
