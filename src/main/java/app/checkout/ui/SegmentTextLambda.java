/*
 * Repeats a TextComposables.StyledText call from a stored modifier, label, int textStyle and
 * color, adding the M0.m from invoke's first argument. The second argument must be a Number.
 */
package app.checkout.ui;

import app.checkout.compose.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls TextComposables.StyledText again with the captured arguments.
 */
public final class SegmentTextLambda implements Function2 {
    public final Z0.s_2 modifier;
    public final String label;
    public final int textStyle;
    public final long color;
    public final int changed;

    public SegmentTextLambda(Z0.s_2 modifier, String label, int textStyle, long color, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.textStyle = textStyle;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M0.m c = (M0.m) p1;
        ((Number) (Object) p2).intValue();
        // changed is passed with its lowest bit set, so 0 becomes 1 and 3 stays 3.
        TextComposables.StyledText(modifier, label, textStyle, color, c, M0.b_2.m(changed | 1));
        return Unit.INSTANCE;
    }
}
