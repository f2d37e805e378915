/*
 * Repeats a ButtonsKt.styledButton call from twelve stored values and three flag ints. Invoke
 * needs an M0.m first and a Number second, and passes the stored values in constructor order, then
 * the M0.m and the flags.
 */
package app.checkout.ui;

import app.checkout.compose.ButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls ButtonsKt.styledButton again with the captured arguments.
 */
public final class SegmentPanelLambda implements Function2 {
    public final Z0.s_2 modifier;
    public final String label;
    public final Function0 onClick;
    public final boolean enabled;
    public final long color;
    public final o0.k0_2 shape;
    public final boolean outlined;
    public final boolean fullWidth;
    public final float borderWidth;
    /**
     * The three g1.q_2 values share a type, so their order in the call must match styledButton's;
     * a mix-up would fill the wrong slots without a compile error.
     */
    public final g1.q_2 contentColor;
    public final g1.q_2 containerColor;
    public final g1.q_2 disabledColor;
    /**
     * Forwarded as M0.b_2.m(changed | 1), so for 0 the value passed is M0.b_2.m(1).
     */
    public final int changed;
    /**
     * Forwarded as M0.b_2.m(changed1) with no bit set, unlike changed.
     */
    public final int changed1;
    /**
     * Passed to styledButton as a raw int, with no M0.b_2.m call.
     */
    public final int defaultFlags;

    public SegmentPanelLambda(Z0.s_2 modifier, String label, Function0 onClick, boolean enabled,
                       long color, o0.k0_2 shape, boolean outlined, boolean fullWidth, float borderWidth,
                       g1.q_2 contentColor, g1.q_2 containerColor, g1.q_2 disabledColor,
                       int changed, int changed1, int defaultFlags) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.color = color;
        this.shape = shape;
        this.outlined = outlined;
        this.fullWidth = fullWidth;
        this.borderWidth = borderWidth;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.disabledColor = disabledColor;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M0.m c = (M0.m) p1;
        ((Number) (Object) p2).intValue();
        ButtonsKt.styledButton(modifier, label, onClick, enabled, color, shape, outlined, fullWidth,
                borderWidth, contentColor, containerColor, disabledColor, c,
                M0.b_2.m(changed | 1), M0.b_2.m(changed1), defaultFlags);
        return Unit.INSTANCE;
    }
}
