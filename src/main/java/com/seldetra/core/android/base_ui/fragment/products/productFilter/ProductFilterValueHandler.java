/*
 * Dispatches one-argument callbacks by index. Indexes 0 and 1 forward a Boolean to empty checked
 * and toggle handlers, and any other index passes a String to the dialog's search query or search
 * text handler.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import kotlin.jvm.functions.Function1;

public final class ProductFilterValueHandler implements Function1 {
    public final int index;

    public ProductFilterValueHandler(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0 :
                return ComposableSingletons$ProductCategoryFilterPageKt$1.emptyCheckedChange((Boolean) obj);
            case 1 :
                return ComposableSingletons$ProductCategoryFilterPageKt$1.emptyToggleChange((Boolean) obj);
            case 2 :
                return ProductCategoryFilterDialog.onSearchQuery((String) obj);
            // Every index from 3 up, and any negative one, reaches onSearchText.
            default :
                return ProductCategoryFilterDialog.onSearchText((String) obj);
        }
    }
}
