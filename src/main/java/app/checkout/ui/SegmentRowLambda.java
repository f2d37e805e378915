/*
 * Repeats a TextComposables.SubtitleText call. Invoke needs an M0.m and a Number, then calls
 * SubtitleText with the stored values, that M0.m, and a flag value derived from changed.
 */
package app.checkout.ui;

import app.checkout.compose.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls TextComposables.SubtitleText again with the captured arguments.
 */
public final class SegmentRowLambda implements Function2 {
    public final Z0.s_2 modifier;
    public final String label;
    public final long color;
    public final long linkColor;
    public final int topPadding;
    public final long textColor;
    public final int changed;
    public final int bottomPadding;

    public SegmentRowLambda(Z0.s_2 modifier, String label, long color, long linkColor, int topPadding,
                     long textColor, int changed, int bottomPadding) {
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.linkColor = linkColor;
        this.topPadding = topPadding;
        this.textColor = textColor;
        this.changed = changed;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M0.m c = (M0.m) p1;
        ((Number) (Object) p2).intValue();
        // SubtitleText takes its arguments in a different order from this class's fields.
        // topPadding, the flag value and bottomPadding come first, then the three longs, then the
        // M0.m, with modifier and label last.
        TextComposables.SubtitleText(topPadding, M0.b_2.m(changed | 1), bottomPadding, color,
                linkColor, textColor, c, modifier, label);
        return Unit.INSTANCE;
    }
}
