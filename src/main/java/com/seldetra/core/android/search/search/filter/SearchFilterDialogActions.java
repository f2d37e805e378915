/*
 * Adapts one no-argument callback to two dialog actions: kind 0 submits and any other kind clears
 * the filter.
 */
package com.seldetra.core.android.search.search.filter;

import kotlin.jvm.functions.Function0;

// One class serves several dialog actions; kind selects which one runs.
public final class SearchFilterDialogActions implements Function0 {
    public final int kind;
    public final SPSearchFilterDialog dialog;

    public SearchFilterDialogActions(SPSearchFilterDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Only 0 is checked, so every other kind, including 1 or a negative, runs the clear
        // action.
        switch (kind) {
            case 0:
                return SPSearchFilterDialog$onCreateView$1$1$1.onSubmit(dialog);
            default:
                return SPSearchFilterDialog$onCreateView$1$1$1.onClearFilter(dialog);
        }
    }
}
