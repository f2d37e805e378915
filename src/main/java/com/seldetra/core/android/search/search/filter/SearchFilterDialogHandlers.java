/*
 * Sends one single-argument callback to one of four dialog handlers by kind: 0 takes a facet, 1 a
 * store item, 2 a store string and any other kind a size option string.
 */
package com.seldetra.core.android.search.search.filter;

import com.seldetra.core.android.networks.searchspring.SPFacet;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import kotlin.jvm.functions.Function1;

// One class serves several dialog handlers; kind selects which one runs.
public final class SearchFilterDialogHandlers implements Function1 {
    public final int kind;
    public final SPSearchFilterDialog dialog;

    public SearchFilterDialogHandlers(SPSearchFilterDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        // Each case casts the value to its handler's type, so a value that doesn't match the kind
        // throws ClassCastException. Kind 2 and the default both take Strings, so only the kind
        // tells them apart.
        switch (kind) {
            case 0:
                return SPSearchFilterDialog$onCreateView$1$1$1.onSubCategoryItemSelected(dialog, (SPFacet) value);
            case 1:
                return SPSearchFilterDialog$onCreateView$1$1$1.onSelectedStore(dialog, (StoreLocatorItems) value);
            case 2:
                return SPSearchFilterDialog.onSelectedPulseStore(dialog, (String) value);
            default:
                return SPSearchFilterDialog.onOpenOptionSizePage(dialog, (String) value);
        }
    }
}
