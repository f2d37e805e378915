/*
 * Builds the content of one field from stored arguments. Invoke either calls R() on the M0.p_2
 * view of its first argument, or builds a modifier and wraps a TextFieldDecorator in a lambda from
 * U0.d_2.d. It then calls x0.k_2.a with label first, the stored callbacks and styling, and that
 * lambda. content, leadingContent, placeholder and the two colors reach only the decorator.
 */
package app.checkout.ui;

import I0.V2_2;

import compose.ModifiersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content of a text field: skips when possible, otherwise lays out the field with a
 * {@link TextFieldDecorator} as its decoration.
 */
public final class SegmentScaffoldLambda implements Function2 {
    public final Z0.s_2 modifier;
    public final String label;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final J1.U_2 textStyle;
    public final x0.T_2 visualTransformation;
    public final x0.S_2 colors;
    public final boolean singleLine;
    public final O1.G_2 shape;
    public final Function2 content;
    public final m0.k_2 requestProcessor;
    public final Function2 leadingContent;
    public final V2_2 textFieldColors;
    public final String placeholder;
    public final long startColor;
    public final long endColor;

    public SegmentScaffoldLambda(Z0.s_2 modifier, String label, Function1 onValueChange, boolean enabled,
                          boolean readOnly, J1.U_2 textStyle, x0.T_2 visualTransformation,
                          x0.S_2 colors, boolean singleLine, O1.G_2 shape, Function2 content,
                          m0.k_2 requestProcessor, Function2 leadingContent,
                          V2_2 textFieldColors, String placeholder, long startColor, long endColor) {
        this.modifier = modifier;
        this.label = label;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.colors = colors;
        this.singleLine = singleLine;
        this.shape = shape;
        this.content = content;
        this.requestProcessor = requestProcessor;
        this.leadingContent = leadingContent;
        this.textFieldColors = textFieldColors;
        this.placeholder = placeholder;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        M0.m c = (M0.m) p1;
        // The two low bits of this int decide the path. For 6, 6 & 3 = 2, so the first check
        // passes; 3 or 7 give 3 and always lead to the layout path.
        int i = ((Number) (Object) p2).intValue();
        // The R() branch needs both conditions: the low bits must equal 2 and B() must return
        // true. Otherwise the field is laid out.
        if ((i & 3) == 2 && ((M0.p_2) c).B()) {
            ((M0.p_2) c).R();
        } else {
            // x0.k_2.a receives this derived modifier, not the stored one.
            Z0.s_2 m = ModifiersKt.textFieldModifier(androidx.compose.foundation.layout.d_2.b(modifier.c(androidx.compose.foundation.layout.d_2.a), 30, 0.0f, 2));
            // startColor and endColor are copied into locals and passed to the TextFieldDecorator
            // constructor along with the other stored values.
            long sc = startColor;
            long ec = endColor;
            // -780436135 is the composable lambda's group key
            U0.c_2 cl = U0.d_2.d(
                    -780436135,
                    new TextFieldDecorator(content, label, enabled, singleLine, requestProcessor, leadingContent, textFieldColors, placeholder, sc, ec),
                    c);
            // label goes both here as the first argument and to the decorator above, so both
            // always see the same string.
            x0.k_2.a(label, onValueChange, m, enabled, readOnly, textStyle, visualTransformation, colors, singleLine, 0, 0, shape, null, null, null, cl, c, 0, 30208);
        }
        return Unit.INSTANCE;
    }
}
