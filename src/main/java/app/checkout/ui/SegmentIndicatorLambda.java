/*
 * Repeats a TextComposables.TextBlock call with nine stored values. Invoke needs an M0.m first and
 * a Number second, and forwards the values in constructor order, followed by the M0.m and two flag
 * values.
 */
package app.checkout.ui;

import app.checkout.compose.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls TextComposables.TextBlock again with the captured arguments.
 */
public final class SegmentIndicatorLambda implements Function2 {
    public final Z0.s_2 modifier;
    public final String label;
    public final long color;
    public final long linkColor;
    public final U1.k_2 style;
    public final int maxLines;
    /**
     * maxLines and overflow are adjacent ints in the call, so swapping them would compile but
     * change what TextBlock receives.
     */
    public final int overflow;
    public final long letterSpacing;
    public final int textAlign;
    public final int changed;
    public final int changed1;

    public SegmentIndicatorLambda(Z0.s_2 modifier, String label, long color, long linkColor, U1.k_2 style,
                           int maxLines, int overflow, long letterSpacing, int textAlign, int changed, int changed1) {
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.linkColor = linkColor;
        this.style = style;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M0.m c = (M0.m) p1;
        ((Number) (Object) p2).intValue();
        // changed is forwarded with its lowest bit forced on, so 10 becomes 11, while changed1
        // goes through as stored.
        TextComposables.TextBlock(modifier, label, color, linkColor, style, maxLines, overflow, letterSpacing,
                textAlign, c, M0.b_2.m(changed | 1), changed1);
        return Unit.INSTANCE;
    }
}
