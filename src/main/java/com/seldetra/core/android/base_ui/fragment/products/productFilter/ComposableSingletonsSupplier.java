/*
 * Supplies one of five no-argument actions from
 * ComposableSingletons$ProductCategoryFilterPageKt$1, chosen by the index fixed at construction,
 * so one class can stand in for the empty close, apply, reset, back and done callbacks.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonsSupplier implements Function0 {
    public final int index;

    public ComposableSingletonsSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 3 pick fixed actions; any other value, negative ones included, falls
        // through to the done action.
        switch (index) {
            case 0 :
                return ComposableSingletons$ProductCategoryFilterPageKt$1.emptyCloseAction();
            case 1 :
                return ComposableSingletons$ProductCategoryFilterPageKt$1.emptyApplyAction();
            case 2 :
                return ComposableSingletons$ProductCategoryFilterPageKt$1.emptyResetAction();
            case 3 :
                return ComposableSingletons$ProductCategoryFilterPageKt$1.emptyBackAction();
            default :
                return ComposableSingletons$ProductCategoryFilterPageKt$1.emptyDoneAction();
        }
    }
}
