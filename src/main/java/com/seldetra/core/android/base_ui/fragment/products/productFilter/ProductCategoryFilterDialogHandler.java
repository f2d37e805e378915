/*
 * Routes one-argument callbacks from the dialog's content back to ProductCategoryFilterDialog,
 * with index choosing the target: filter option changes, store selection, filter results or query
 * updates. Each case casts the argument to the type its target expects.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import com.seldetra.core.android.base_ui.model.ProductsFilterResult;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductCategoryFilterDialogHandler implements Function1 {
    public final int index;
    public final ProductCategoryFilterDialog dialog;

    public ProductCategoryFilterDialogHandler(ProductCategoryFilterDialog productCategoryFilterDialog, int i) {
        this.index = i;
        this.dialog = productCategoryFilterDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0 :
                return ProductCategoryFilterDialog$onCreateView$1$1$1.onFilterOptionsChanged(this.dialog, (List) obj);
            case 1 :
                return ProductCategoryFilterDialog$onCreateView$1$1$1.onStoreSelected(this.dialog, (StoreLocatorItems) obj);
            case 2 :
                return ProductCategoryFilterDialog.onFilterResult(this.dialog, (ProductsFilterResult) obj);
            // Any index other than 0 to 2 treats the argument as a String query; an argument of
            // another type fails with ClassCastException.
            default :
                return ProductCategoryFilterDialog.onQueryUpdated(this.dialog, (String) obj);
        }
    }
}
