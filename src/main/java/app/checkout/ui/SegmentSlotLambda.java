/*
 * Repeats either SegmentedControlKt.SegmentDividers or SegmentedControlKt.SegmentIndicator for one
 * stored SegmentState, chosen by kind, passing the M0.m from the first argument.
 */
package app.checkout.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the segment dividers or the segment indicator of a {@link SegmentState}.
 */
public final class SegmentSlotLambda implements Function2 {
    public final int kind; // 0 = SegmentDividers, otherwise SegmentIndicator
    public final SegmentState state;

    public SegmentSlotLambda(SegmentState state, int changed, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Both branches require a Number as the second argument and pass the same fixed flag
        // value, M0.b_2.m(7).
        if (kind == 0) {
            M0.m c = (M0.m) p1;
            ((Number) (Object) p2).intValue();
            SegmentedControlKt.SegmentDividers(state, c, M0.b_2.m(7));
            return Unit.INSTANCE;
        } else {
            M0.m c = (M0.m) p1;
            ((Number) (Object) p2).intValue();
            SegmentedControlKt.SegmentIndicator(state, c, M0.b_2.m(7));
            return Unit.INSTANCE;
        }
    }
}
