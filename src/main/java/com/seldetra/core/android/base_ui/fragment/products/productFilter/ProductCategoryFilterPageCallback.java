/*
 * Holds seven captured values and forwards them, plus the argument it is invoked with, to one of
 * two handlers chosen by index. Index 0 treats the argument as a Boolean and calls
 * ProductCategoryFilterPageKt.onOptionSelected with a view model, an option, two functions and
 * three compose states. Any other index treats the argument as a String and calls
 * ShopCatalogPageKt.onSearchQueryChanged with a coroutine scope, a UI config and a config holder.
 * The generic field names hold different types in each case.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import app.runtime.ComposeState;
import app.runtime.MutableState;
import app.coroutine2.CoroutineScope;

import com.seldetra.core.android.base_ui.model.FilterProductOption;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.shopCatalog.ShopCatalogPageKt;

import kotlin.jvm.functions.Function1;

import lists.ConfigHolder;

public final class ProductCategoryFilterPageCallback implements Function1 {
    public final int index;
    public final Object first;
    public final Object second;
    public final Function1 transform;
    public final Object third;
    public final Object fourth;
    /**
     * Declared as ComposeState, but the constructor takes a MutableState, and the default case
     * casts it back to MutableState.
     */
    public final ComposeState state;
    public final Object fifth;

    public ProductCategoryFilterPageCallback(Object obj, Object obj2, Function1 function1, Object obj3, Object obj4, MutableState mutableState, Object obj5, int i) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
        this.transform = function1;
        this.third = obj3;
        this.fourth = obj4;
        this.state = mutableState;
        this.fifth = obj5;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0 :
                return ProductCategoryFilterPageKt.onOptionSelected((ProductCategoryFilterViewModel) this.first,
                        (FilterProductOption) this.second,
                        this.transform,
                        (Function1) this.third,
                        (ComposeState) this.fourth,
                        this.state,
                        (ComposeState) this.fifth,
                        ((Boolean) obj).booleanValue());
            default :
                // In this case first, second, third, fourth and fifth must hold a CoroutineScope,
                // String, UIConfig, String and ConfigHolder. A mismatch fails with
                // ClassCastException when the callback is invoked, not when it is constructed.
                return ShopCatalogPageKt.onSearchQueryChanged((CoroutineScope) this.first,
                        (String) this.second,
                        this.transform,
                        (UIConfig) this.third,
                        (String) this.fourth,
                        (MutableState) this.state,
                        (ConfigHolder) this.fifth,
                        (String) obj);
        }
    }
}
