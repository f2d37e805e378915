/*
 * Serves two callbacks of the filter page, selected by the constructor that built the instance.
 * The first constructor fixes index 0 and fills a LazyListScope with filter groups. The second
 * fixes index 1 and reports a checked change for one FilterProductOption.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import app.runtime.ComposeState;
import app.runtime.MutableState;

import com.seldetra.core.android.base_ui.model.FilterProductOption;

import kotlin.jvm.functions.Function1;

import lists.LazyListScope;

public final class ProductCategoryFilterPageHandler implements Function1 {
    public final int index;
    public final ProductCategoryFilterViewModel viewModel;
    public final Object value;
    public final ComposeState state;

    public ProductCategoryFilterPageHandler(MutableState composeState, MutableState composeState2, ProductCategoryFilterViewModel productCategoryFilterViewModel) {
        this.index = 0;
        // The first MutableState goes into state and the second into value, and
        // populateFilterGroups receives them in that order.
        this.state = composeState;
        this.value = composeState2;
        this.viewModel = productCategoryFilterViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0 :
                return ProductCategoryFilterPageKt.populateFilterGroups(this.state, (ComposeState) this.value, this.viewModel, (LazyListScope) obj);
            default :
                // Reached only through the second constructor, so value holds the
                // FilterProductOption. The Boolean argument is unboxed, so a null argument throws
                // NullPointerException.
                return ProductCategoryFilterPageKt.onOptionChecked(this.viewModel, (FilterProductOption) this.value, this.state, ((Boolean) obj).booleanValue());
        }
    }

    public ProductCategoryFilterPageHandler(ProductCategoryFilterViewModel productCategoryFilterViewModel, FilterProductOption filterProductOption, MutableState composeState) {
        this.index = 1;
        this.viewModel = productCategoryFilterViewModel;
        this.value = filterProductOption;
        this.state = composeState;
    }
}
