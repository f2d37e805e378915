/*
 * Repeats one ButtonsKt.checkoutButton call from stored arguments. Invoke takes an M0.m and a
 * Number, then calls checkoutButton with the ten stored values in constructor order, followed by
 * the M0.m and one flag value.
 */
package app.checkout.ui;

import app.checkout.compose.ButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls ButtonsKt.checkoutButton again with the captured arguments.
 */
public final class SegmentChipLambda implements Function2 {
    public final Z0.s_2 modifier;
    public final Function0 onClick;
    public final long backgroundColor;
    public final long contentColor;
    public final boolean enabled;
    public final boolean loading;
    public final int cornerRadius;
    public final float elevation;
    public final g1.q_2 borderColor;
    public final float borderWidth;
    /**
     * Forwarded as M0.b_2.m(changed | 1), so an even value such as 2 becomes 3 and an odd value is
     * unchanged.
     */
    public final int changed;

    public SegmentChipLambda(Z0.s_2 modifier, Function0 onClick, long backgroundColor, long contentColor,
                      boolean enabled, boolean loading, int cornerRadius, float elevation,
                      g1.q_2 borderColor, float borderWidth, int changed) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.loading = loading;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M0.m c = (M0.m) p1;
        ((Number) (Object) p2).intValue();
        // The argument order must match checkoutButton's parameters. Neighbouring values share
        // types (two longs, two booleans, two floats), so a swap would still compile but pass the
        // wrong values.
        ButtonsKt.checkoutButton(modifier, onClick, backgroundColor, contentColor, enabled, loading,
                cornerRadius, elevation, borderColor, borderWidth, c, M0.b_2.m(changed | 1));
        return Unit.INSTANCE;
    }
}
