/*
 * Repeats one TextComposables.HtmlText call. Invoke casts its first argument to M0.m, requires a
 * Number second, and passes the seven stored values plus that M0.m and one flag value.
 */
package app.checkout.ui;

import app.checkout.compose.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls TextComposables.HtmlText again with the captured arguments.
 */
public final class SegmentHeaderLambda implements Function2 {
    public final Z0.s_2 modifier;
    public final String label;
    public final long color;
    public final long linkColor;
    public final U1.k_2 style;
    public final int maxLines;
    public final Function1 onLinkClick;
    /**
     * Forwarded as M0.b_2.m(changed | 1). Unlike the similar SegmentDividerLambda, this class
     * passes no second flag value.
     */
    public final int changed;

    public SegmentHeaderLambda(Z0.s_2 modifier, String label, long color, long linkColor, U1.k_2 style,
                        int maxLines, Function1 onLinkClick, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.linkColor = linkColor;
        this.style = style;
        this.maxLines = maxLines;
        this.onLinkClick = onLinkClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M0.m c = (M0.m) p1;
        ((Number) (Object) p2).intValue();
        TextComposables.HtmlText(modifier, label, color, linkColor, style, maxLines, onLinkClick, c, M0.b_2.m(changed | 1));
        return Unit.INSTANCE;
    }
}
