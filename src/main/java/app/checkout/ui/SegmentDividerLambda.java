/*
 * Repeats a TextComposables.HtmlTextBlock call from stored arguments. Invoke requires an M0.m
 * first and a Number second, then passes the stored modifier, text, colors, style, maxLines and
 * onLinkClick, plus the M0.m and two flag values.
 */
package app.checkout.ui;

import app.checkout.compose.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls TextComposables.HtmlTextBlock again with the captured arguments.
 */
public final class SegmentDividerLambda implements Function2 {
    public final Z0.s_2 modifier;
    public final String text;
    public final long color;
    public final long linkColor;
    public final U1.k_2 style;
    public final int maxLines;
    /**
     * Stored as given and handed to HtmlTextBlock on every invocation, so each repeat uses the
     * same callback instance.
     */
    public final Function1 onLinkClick;
    public final int changed;
    public final int changed1;

    public SegmentDividerLambda(Z0.s_2 modifier, String text, long color, long linkColor, U1.k_2 style,
                         int maxLines, Function1 onLinkClick, int changed, int changed1) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.linkColor = linkColor;
        this.style = style;
        this.maxLines = maxLines;
        this.onLinkClick = onLinkClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M0.m c = (M0.m) p1;
        ((Number) (Object) p2).intValue();
        // Only changed gets its lowest bit set, so 8 becomes 9; changed1 is passed as stored.
        TextComposables.HtmlTextBlock(modifier, text, color, linkColor, style, maxLines, onLinkClick,
                c, M0.b_2.m(changed | 1), changed1);
        return Unit.INSTANCE;
    }
}
