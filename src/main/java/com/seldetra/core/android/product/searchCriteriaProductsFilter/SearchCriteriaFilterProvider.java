/*
 * Zero-argument callback whose kind picks one action from the filter page: kind 0 returns the
 * page's initial state, kinds 1 to 3 forward the filter, sort and close clicks, and any other kind
 * forwards the apply click.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter;

import kotlin.jvm.functions.Function0;

public final class SearchCriteriaFilterProvider implements Function0 {
    public final int kind;

    public SearchCriteriaFilterProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SearchCriteriaProductFilterPageKt$SellerProductFilterPage$1$2$1$1$1.createInitialState();
            case 1:
                return SearchCriteriaProductsFilterFragment$onCreateView$1$1$1.onFilterClick();
            case 2:
                return SearchCriteriaProductsFilterFragment$onCreateView$1$1$1.onSortClick();
            case 3:
                return SearchCriteriaProductsFilterFragment$onCreateView$1$1$1.onCloseClick();
            // Also reached by negative kinds or any value above 3.
            default:
                return SearchCriteriaProductsFilterFragment$onCreateView$1$1$1.onApplyClick();
        }
    }
}
