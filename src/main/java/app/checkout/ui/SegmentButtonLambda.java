/*
 * Stores the arguments of one ButtonsKt.actionButton call and repeats it. Invoke casts its first
 * argument to M0.m, requires the second to be a Number, and calls actionButton with the stored
 * modifier, label, onClick, color and enabled.
 */
package app.checkout.ui;

import app.checkout.compose.ButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls ButtonsKt.actionButton again with the captured arguments.
 */
public final class SegmentButtonLambda implements Function2 {
    public final Z0.s_2 modifier;
    public final String label;
    public final Function0 onClick;
    public final long color;
    public final boolean enabled;
    public final int changed;

    public SegmentButtonLambda(Z0.s_2 modifier, String label, Function0 onClick, long color,
                        boolean enabled, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.color = color;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M0.m c = (M0.m) p1;
        ((Number) (Object) p2).intValue();
        // Only one flag value is passed: changed with its lowest bit set, so 4 becomes 5.
        ButtonsKt.actionButton(modifier, label, onClick, color, enabled, c, M0.b_2.m(changed | 1));
        return Unit.INSTANCE;
    }
}
