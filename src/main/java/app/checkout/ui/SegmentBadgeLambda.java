/*
 * Holds all the arguments of one TextComposables.BodyText call so that the call can be repeated
 * later. Invoke takes an M0.m as its first argument and a Number as its second, then calls
 * BodyText with the stored values and that M0.m.
 */
package app.checkout.ui;

import app.checkout.compose.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls TextComposables.BodyText again with the captured arguments.
 */
public final class SegmentBadgeLambda implements Function2 {
    public final Z0.s_2 modifier;
    public final String label;
    public final long color;
    public final long backgroundColor;
    public final U1.l_2 textStyle;
    public final U1.k_2 fontStyle;
    public final int maxLines;
    public final long fontSize;
    public final long lineHeight;
    public final int textAlign;
    /**
     * Passed on as M0.b_2.m(changed | 1), so its lowest bit is always set: 6 becomes 7 and 7 stays
     * 7.
     */
    public final int changed;
    /**
     * Unlike changed, this goes to BodyText unmodified as the last argument.
     */
    public final int changed1;

    public SegmentBadgeLambda(Z0.s_2 modifier, String label, long color, long backgroundColor,
                       U1.l_2 textStyle, U1.k_2 fontStyle, int maxLines, long fontSize, long lineHeight,
                       int textAlign, int changed, int changed1) {
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.fontStyle = fontStyle;
        this.maxLines = maxLines;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.textAlign = textAlign;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M0.m c = (M0.m) p1;
        ((Number) (Object) p2).intValue();
        TextComposables.BodyText(modifier, label, color, backgroundColor, textStyle, fontStyle,
                maxLines, fontSize, lineHeight, textAlign, c, M0.b_2.m(changed | 1), changed1);
        return Unit.INSTANCE;
    }
}
