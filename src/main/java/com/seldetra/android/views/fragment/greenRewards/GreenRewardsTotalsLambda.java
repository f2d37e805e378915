/*
 * Keeps a modifier, one untyped value and two ints. On each invoke it hands them, with the two
 * call arguments, to one of four content functions from the rewards, cart, checkout and ticket
 * areas, chosen by kind. Only kind 1 has a typed constructor. For the other kinds the caller must
 * store a value that matches the branch's cast.
 */
package com.seldetra.android.views.fragment.greenRewards;

import Z0.s_2;

import com.seldetra.core.android.base_ui.customView.SeldetraOrderTotalViewData;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.cart.CartUIKt;
import com.seldetra.core.android.checkout.CheckoutUIKt;
import com.seldetra.core.android.consignment.model.TicketState;
import com.seldetra.core.android.consignment.ui.TicketStatusBarKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class GreenRewardsTotalsLambda implements Function2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final s_2 modifier;
    public final Object value;
    public final int changed;
    public final int defaults;

    public GreenRewardsTotalsLambda(s_2 modifier, Object value, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes value before modifier, matching recomposeOrderTotalView's parameter order. It fixes
     * kind to 1, so that branch's cast always gets the SeldetraOrderTotalViewData it expects.
     */
    public GreenRewardsTotalsLambda(SeldetraOrderTotalViewData value, s_2 modifier, int changed, int defaults) {
        this.kind = 1;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 1 is the only branch that passes value before the modifier. Any kind other than 0,
        // 1 or 2 reaches the ticket status bar.
        switch (this.kind) {
            case 0:
                // Kind 0 expects a List in value. A null value also passes this cast and reaches
                // stepChartContent as null.
                List list = (List) this.value;
                M0.m composer = (M0.m) obj;
                int intValue = ((Integer) obj2).intValue();
                return GreenRewardsComponentKt.stepChartContent(this.modifier, list, this.changed, this.defaults, composer, intValue);
            case 1:
                return CartUIKt.recomposeOrderTotalView((SeldetraOrderTotalViewData) this.value, this.modifier, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            case 2:
                return CheckoutUIKt.expedite(this.modifier, (ShippingMethodItem) this.value, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
            default:
                return TicketStatusBarKt.ticketStatusBarContent(this.modifier, (TicketState) this.value, this.changed, this.defaults, (M0.m) obj, ((Integer) obj2).intValue());
        }
    }
}
