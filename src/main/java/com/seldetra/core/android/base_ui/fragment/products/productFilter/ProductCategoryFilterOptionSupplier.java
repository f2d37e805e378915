/*
 * Holds back one of two actions until invoked. Index 0 selects a FilterProductOption on a
 * ProductCategoryFilterViewModel. Any other index passes a compose state and a Function1 to
 * updateState.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import app.runtime.ComposeState;

import com.seldetra.core.android.base_ui.model.FilterProductOption;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductCategoryFilterOptionSupplier implements Function0 {
    public final int index;
    public final Object subject;
    public final Object option;

    public ProductCategoryFilterOptionSupplier(int i, Object obj, Object obj2) {
        this.index = i;
        this.subject = obj;
        this.option = obj2;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0 :
                return ProductCategoryFilterPageKt$ProductCategoryFilterPage$1$1$2.selectOption(
                        (ProductCategoryFilterViewModel) this.subject, (FilterProductOption) this.option);
            // The fields swap roles here: option holds the ComposeState and subject holds the
            // Function1.
            default :
                return ProductCategoryFilterPageKt.updateState((ComposeState) this.option, (Function1) this.subject);
        }
    }
}
