/*
 * Packs the arguments of one of three composable calls into a two-argument function object, so the
 * call can be replayed later with an m value and an Integer. The eight-argument constructor lets
 * the caller choose the target through type; the seven-argument one fixes type to 2, which lands
 * in the default branch. invoke casts the two Object-typed fields to what the chosen target
 * expects and forwards the other fields unchanged, in a fixed order.
 */
package com.seldetra.core.android.consignment.ui;

import M0.m;

import Z0.s_2;

import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductFilterPageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConsignmentComposeLambda implements Function2 {
    // Selects which composable is invoked again.
    public final int type;
    public final s_2 innerConsignmentListPadding;
    public final boolean index;
    /**
     * Holds a String when type is 0 and a Function0 for every other type; the cast in invoke
     * enforces this.
     */
    public final Object imageRes;
    public final boolean ticketTitle;
    /**
     * Holds a Function0 when type is 1 and a String for every other type.
     */
    public final Object ticketStatus;
    public final int labelLength;
    public final int creationDate;

    /**
     * ticketStatus comes before imageRes here, the same order in which cases 0 and 1 pass them on.
     */
    public ConsignmentComposeLambda(s_2 modifier, boolean index, boolean ticketTitle, Object ticketStatus, Object imageRes, int labelLength, int creationDate, int type) {
        this.type = type;
        this.innerConsignmentListPadding = modifier;
        this.index = index;
        this.ticketTitle = ticketTitle;
        this.ticketStatus = ticketStatus;
        this.imageRes = imageRes;
        this.labelLength = labelLength;
        this.creationDate = creationDate;
    }

    // Always invokes the group product filter page.
    public ConsignmentComposeLambda(s_2 modifier, boolean index, Function0 imageRes, boolean ticketTitle, String ticketStatus, int labelLength, int creationDate) {
        this.type = 2;
        this.innerConsignmentListPadding = modifier;
        this.index = index;
        this.imageRes = imageRes;
        this.ticketTitle = ticketTitle;
        this.ticketStatus = ticketStatus;
        this.labelLength = labelLength;
        this.creationDate = creationDate;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Only 0 and 1 have their own cases, so 2 and any other value reach the default branch; a
        // field of the wrong type fails with ClassCastException at these casts, not at
        // construction.
        switch (this.type) {
            case 0: {
                Object statusValue = this.ticketStatus;
                Object imageValue = this.imageRes;
                m composer = (m) composerObject;
                // The second argument must be an Integer; it is unboxed and passed last.
                int intValue = ((Integer) changedObject).intValue();
                return TicketStatusBarKt.TicketStatusBar(this.innerConsignmentListPadding, this.index, this.ticketTitle, (String) statusValue, (String) imageValue, this.labelLength, this.creationDate, composer, intValue);
            }
            case 1: {
                Function0 statusValue = (Function0) this.ticketStatus;
                Function0 imageValue = (Function0) this.imageRes;
                m composer = (m) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TopBarKt.TopBar(this.innerConsignmentListPadding, this.index, this.ticketTitle, statusValue, imageValue, this.labelLength, this.creationDate, composer, intValue);
            }
            default: {
                Function0 imageValue = (Function0) this.imageRes;
                String statusValue = (String) this.ticketStatus;
                m composer = (m) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return GroupProductFilterPageKt.GroupProductFilterPage(this.innerConsignmentListPadding, this.index, imageValue, this.ticketTitle, statusValue, this.labelLength, this.creationDate, composer, intValue);
            }
        }
    }
}
