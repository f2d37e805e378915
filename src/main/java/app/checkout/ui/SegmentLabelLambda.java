/*
 * Repeats a TextComposables.PaddedText call from a stored modifier, label, color, padding and
 * background. Invoke requires an M0.m and a Number, and passes the five values, the M0.m and one
 * flag value.
 */
package app.checkout.ui;

import app.checkout.compose.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls TextComposables.PaddedText again with the captured arguments.
 */
public final class SegmentLabelLambda implements Function2 {
    public final Z0.s_2 modifier;
    public final String label;
    public final long color;
    public final float padding;
    public final g1.M_2 background;

    public SegmentLabelLambda(Z0.s_2 modifier, String label, long color, float padding, g1.M_2 background,
                       int changed) {
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.padding = padding;
        this.background = background;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M0.m c = (M0.m) p1;
        ((Number) (Object) p2).intValue();
        // The flag value passed is M0.b_2.m(28033), the same on every invocation.
        TextComposables.PaddedText(modifier, label, color, padding, background, c, M0.b_2.m(28033));
        return Unit.INSTANCE;
    }
}
