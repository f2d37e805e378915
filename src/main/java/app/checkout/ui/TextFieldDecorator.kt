/*
 * Wraps the inner text field p1 in FieldDefaults.decorationBox with an 8-rounded shape and the
 * given label, colours, interaction source and trailing icon. The label slot is a FieldContent
 * lambda built from startPadding, endPadding and textBackground. The optional decorator is passed
 * alongside it and also sets the start padding.
 */
package app.checkout.ui

import app.interaction.MutableStateProvider
import app.layout.Padding
import app.runtime.ComposableLambdaFactory
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.shape.RoundedShapes
import app.text.input.VisualTransformation
import app.ui2.FieldDefaults
import app.ui2.TextFieldColors

/** Decoration around a text field; the invoked lambda is the inner text field. */
class TextFieldDecorator(
    val decorator: Function2<Composer, Int, Unit>?,
    val label: String,
    val enabled: Boolean,
    val isError: Boolean,
    val interactionSource: MutableStateProvider,
    val trailingIcon: Function2<Composer, Int, Unit>,
    val colors: TextFieldColors,
    val textBackground: String,
    val startPadding: Long,
    val endPadding: Long
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(p1: Function2<Composer, Int, Unit>, p2: Composer, p3: Int) {
        var flags = p3
        // Records whether p1 changed as 4, or 2 if unchanged. The body is skipped only when the
        // masked flags equal 18 and the composer is skipping.
        if ((flags and 6) == 0) {
            flags = flags or (if ((p2 as ComposerImpl).changedInstance(p1)) 4 else 2)
        }
        if ((flags and 0x13) == 18 && (p2 as ComposerImpl).skipping) {
            (p2 as ComposerImpl).skipToGroupEnd()
        } else {
            val defaults = FieldDefaults.instance
            val shape = RoundedShapes.rounded(8)
            // The start padding is dropped when a decorator is set.
            val start = if (decorator != null) 0f else 12f
            val zero = 0f
            // Example: with a null decorator this becomes Padding(12f, 0f, 0f, 0f), and with any
            // decorator it becomes all zeros.
            val paddingValue = Padding(start, zero, zero, zero)
            val labelContent = ComposableLambdaFactory.composableLambda(
                1631730833,
                FieldContent(startPadding, endPadding, textBackground),
                p2
            )
            // The flag argument shifts p1's change bits into the second slot. Example: flags 4
            // gives 32, ORed into 0x6036000.
            defaults.decorationBox(
                label,
                p1,
                enabled,
                isError,
                VisualTransformation.None,
                interactionSource,
                false,
                null,
                labelContent,
                decorator,
                trailingIcon,
                shape,
                colors,
                paddingValue,
                null,
                p2,
                ((flags shl 3) and 0x70) or 0x6036000,
                145600
            )
        }
    }
}
