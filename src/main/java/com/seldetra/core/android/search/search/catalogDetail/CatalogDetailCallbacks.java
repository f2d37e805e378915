/*
 * Adapts one Function1 callback to three fragment handlers, casting the incoming value to each
 * handler's type: kind 0 takes a toolbar, kind 1 a category and any other kind a string message.
 */
package com.seldetra.core.android.search.search.catalogDetail;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.product.model.Category;

import kotlin.jvm.functions.Function1;

// One class serves several fragment callbacks; kind selects which one runs.
public final class CatalogDetailCallbacks implements Function1 {
    public final int kind;
    public final SPCatalogDetailFragment fragment;

    public CatalogDetailCallbacks(SPCatalogDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Any kind other than 0 or 1, negatives included, reaches the default branch, so the value
        // must then be a String or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return SPCatalogDetailFragment$onCreateView$1$1$1.onShowToolbarInPadFeature(fragment, (SSToolbar) value);
            case 1:
                return SPCatalogDetailFragment$onCreateView$1$1$1.onOpenCategoryDetail(fragment, (Category) value);
            default:
                return SPCatalogDetailFragment.onGetOfferErrorToast(fragment, (String) value);
        }
    }
}
