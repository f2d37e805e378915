/*
 * Adapts FragmentResultListener to ProductCategoryFilterDialog.onFragmentResult, passing the
 * stored dialog along with each result.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class ProductCategoryFilterResultListener implements FragmentResultListener {
    public final ProductCategoryFilterDialog dialog;

    public ProductCategoryFilterResultListener(ProductCategoryFilterDialog productCategoryFilterDialog) {
        this.dialog = productCategoryFilterDialog;
    }

    @Override
    public final void a(Bundle bundle, String str) {
        ProductCategoryFilterDialog.onFragmentResult(this.dialog, str, bundle);
    }
}
