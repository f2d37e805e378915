package com.seldetra.core.android.groupProduct.ui;

import com.seldetra.core.android.networks.magento.model.product.GroupProductItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

import layouts.GridScope;

/**
 * The constructor decides the case: an item gives case 0, a list gives case 1, and payload holds
 * whichever was passed.
 */
public final class GroupProductUiCallback implements Function1 {
    public final int caseIndex;

    public final Function1 callback;

    public final Object payload;

    public GroupProductUiCallback(Function1 callback, GroupProductItem item) {
        this.caseIndex = 0;
        this.callback = callback;
        this.payload = item;
    }

    public GroupProductUiCallback(List items, Function1 callback) {
        this.caseIndex = 1;
        this.payload = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (caseIndex) {
            case 0: {
                return GroupProductUIKt$GroupProductDetailPage$1$3$1$1.invoke$lambda$0(this.callback, (GroupProductItem) this.payload, (GroupProductItem) argument);
            }

            default: {
                // Case 1 expects a GridScope argument and the list payload set by the list
                // constructor.
                return GroupProductUIKt.populateSubProductGrid((List) this.payload, this.callback, (GridScope) argument);
            }
        }
    }
}
