package com.seldetra.core.android.groupProduct.groupProductFilter;

import com.seldetra.core.android.groupProduct.model.ProductFilterOption;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Binds a callback to one filter option so it can run later with no arguments; caseIndex picks
 * which page lambda receives them.
 */
public final class ProductFilterOptionSupplier implements Function0 {
    public final int caseIndex;

    public final Function1 callback;

    public final ProductFilterOption option;

    /**
     * Argument order differs from GroupProductFilterPageSupplier: caseIndex comes last.
     */
    public ProductFilterOptionSupplier(Function1 callback, ProductFilterOption option, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                return GroupProductFilterPageKt$GroupProductFilterPage$1$1.invoke$lambda$0(this.callback, this.option);
            }

            default: {
                return GroupProductFilterPageKt$GroupProductFilterPage$1$2.invoke$lambda$0(this.callback, this.option);
            }
        }
    }
}
