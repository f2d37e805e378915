/*
 * Packs one of two UI calls into one Kotlin two-argument function. Each constructor fixes kind and
 * captures its arguments. invoke then adds its two arguments and forwards everything to the
 * matching recompose method: kind 0 goes to the also-available product UI, and kind 1 goes to the
 * loyalty card main item.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents;

import Z0.s_2;

import com.seldetra.core.android.base_ui.listener.ProductPageListener;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainPageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlsoAvailableOrLoyaltyFunction implements Function2 {

    /**
     * Set only by the constructor used: 0 by the ProductItem constructor, 1 by the String
     * constructor; invoke treats any non-zero value like 1.
     */
    public final int kind;

    public final s_2 scope;
    /**
     * Typed Object because it holds a ProductItem for kind 0 and a String for kind 1; invoke casts
     * it back according to kind.
     */
    public final Object item;

    /**
     * Holds a ProductPageListener for kind 0 or a Function0 for kind 1, cast back in invoke.
     */
    public final Object listener;

    public final int position;
    public final int columns;
    public final int flags;

    public AlsoAvailableOrLoyaltyFunction(s_2 modifier, ProductItem productItem, ProductPageListener productPageListener, int position, int columns, int flags) {
        this.kind = 0;
        this.scope = modifier;
        this.item = productItem;
        this.listener = productPageListener;
        this.position = position;
        this.columns = columns;
        this.flags = flags;
    }

    /**
     * Takes position before function0, unlike the other constructor, but stores both in the same
     * fields, so invoke passes them in each target's own order.
     */
    public AlsoAvailableOrLoyaltyFunction(s_2 modifier, String str, int position, Function0 function0, int columns, int flags) {
        this.kind = 1;
        this.scope = modifier;
        this.item = str;
        this.position = position;
        this.listener = function0;
        this.columns = columns;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // first must be an M0.m and second a non-null Integer; a wrong type throws
        // ClassCastException, and a null second throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0:
                return ProductAlsoAvailableUIKt.recomposeProductAlsoAvailableUI(this.scope, (ProductItem) this.item, (ProductPageListener) this.listener, this.position, this.columns, this.flags, (M0.m) first, ((Integer) second).intValue());
            default:
                M0.m composer = (M0.m) first;
                int changed = ((Integer) second).intValue();
                return LoyaltyCardMainPageKt.recomposeLoyaltyCardMainItem(this.scope, (String) this.item, this.position, (Function0) this.listener, this.columns, this.flags, composer, changed);
        }
    }
}
