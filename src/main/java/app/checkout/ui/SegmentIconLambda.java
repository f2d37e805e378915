/*
 * Repeats one TextComposables.FontStyledText call from ten stored values. Invoke requires an M0.m
 * and a Number, and passes the values in constructor order, then the M0.m and two flag values.
 */
package app.checkout.ui;

import app.checkout.compose.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls TextComposables.FontStyledText again with the captured arguments.
 */
public final class SegmentIconLambda implements Function2 {
    public final Z0.s_2 modifier;
    public final String label;
    public final long color;
    public final U1.l_2 fontWeight;
    public final long fontSize;
    public final U1.k_2 fontStyle;
    public final int textAlign;
    public final int maxLines;
    public final J1.U_2 textStyle;
    public final long letterSpacing;
    /**
     * Its lowest bit is set before forwarding, so 0 becomes 1 and 5 stays 5.
     */
    public final int changed;
    /**
     * Passed to FontStyledText unchanged, after the M0.b_2.m(changed | 1) value.
     */
    public final int changed1;

    public SegmentIconLambda(Z0.s_2 modifier, String label, long color, U1.l_2 fontWeight, long fontSize,
                      U1.k_2 fontStyle, int textAlign, int maxLines, J1.U_2 textStyle,
                      long letterSpacing, int changed, int changed1) {
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.fontWeight = fontWeight;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.letterSpacing = letterSpacing;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M0.m c = (M0.m) p1;
        ((Number) (Object) p2).intValue();
        // color, fontSize and letterSpacing are all longs, so reordering them here would still
        // compile but pass the wrong values.
        TextComposables.FontStyledText(modifier, label, color, fontWeight, fontSize, fontStyle, textAlign,
                maxLines, textStyle, letterSpacing, c, M0.b_2.m(changed | 1), changed1);
        return Unit.INSTANCE;
    }
}
