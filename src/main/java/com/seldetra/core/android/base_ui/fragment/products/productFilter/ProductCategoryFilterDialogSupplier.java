/*
 * Supplies the dialog's no-argument button actions. Index chooses apply, close or clear, and the
 * stored dialog is passed to the chosen handler in ProductCategoryFilterDialog$onCreateView$1$1$1.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import kotlin.jvm.functions.Function0;

public final class ProductCategoryFilterDialogSupplier implements Function0 {
    public final int index;
    public final ProductCategoryFilterDialog dialog;

    public ProductCategoryFilterDialogSupplier(ProductCategoryFilterDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0 :
                return ProductCategoryFilterDialog$onCreateView$1$1$1.onApplyClicked(this.dialog);
            case 1 :
                return ProductCategoryFilterDialog$onCreateView$1$1$1.onCloseClicked(this.dialog);
            // Every index other than 0 and 1, negative ones included, runs the clear handler.
            default :
                return ProductCategoryFilterDialog$onCreateView$1$1$1.onClearClicked(this.dialog);
        }
    }
}
