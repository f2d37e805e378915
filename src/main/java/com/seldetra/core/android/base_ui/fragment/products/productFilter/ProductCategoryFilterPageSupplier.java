/*
 * Wraps a single Function0 and, when invoked, hands it to one of seven click handlers in
 * ProductCategoryFilterPageKt chosen by index, so every page button can share this class. For
 * example, index 4 sends the delegate to onResetClick.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import kotlin.jvm.functions.Function0;

public final class ProductCategoryFilterPageSupplier implements Function0 {
    public final int index;
    public final Function0 delegate;

    public ProductCategoryFilterPageSupplier(int i, Function0 function0) {
        this.index = i;
        this.delegate = function0;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0 :
                return ProductCategoryFilterPageKt.onCloseClick(this.delegate);
            case 1 :
                return ProductCategoryFilterPageKt.onBackClick(this.delegate);
            case 2 :
                return ProductCategoryFilterPageKt.onClearSearchClick(this.delegate);
            case 3 :
                return ProductCategoryFilterPageKt.onCancelSearchClick(this.delegate);
            case 4 :
                return ProductCategoryFilterPageKt.onResetClick(this.delegate);
            case 5 :
                return ProductCategoryFilterPageKt.onApplyClick(this.delegate);
            // Any index outside 0 to 5 goes to onDoneClick.
            default :
                return ProductCategoryFilterPageKt.onDoneClick(this.delegate);
        }
    }
}
