/*
 * Repeats a SegmentedControlKt.SegmentLabel call with a stored title, selected flag and color, the
 * M0.m from invoke's first argument, and two flag values. The second argument must be a Number.
 */
package app.checkout.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls SegmentedControlKt.SegmentLabel again with the captured arguments.
 */
public final class SegmentTitleLambda implements Function2 {
    public final String title;
    public final boolean selected;
    public final long color;
    public final int changed;
    public final int changed1;

    public SegmentTitleLambda(String title, boolean selected, long color, int changed, int changed1) {
        this.title = title;
        this.selected = selected;
        this.color = color;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M0.m c = (M0.m) p1;
        ((Number) (Object) p2).intValue();
        // Only changed gets its lowest bit set, so 4 becomes 5; changed1 goes through as stored.
        SegmentedControlKt.SegmentLabel(title, selected, color, c, M0.b_2.m(changed | 1), changed1);
        return Unit.INSTANCE;
    }
}
