/*
 * Builds an exposed dropdown box: a text field anchored to the menu, with a trailing icon, and a
 * menu listing items. First p3 gets the scope's change bits, and the body is skipped when nothing
 * changed and the composer is skipping. Text edits go through an ExposedItems callback and
 * dismissal goes through a DismissRequest callback. Both are kept in remembered slots inside their
 * own replaceable groups. The menu is open while expandedState.value is true, and its rows come
 * from an ExposedLabel lambda that also gets onDismiss, focusManager and textColor.
 */
package app.checkout.ui

import app.focus.FocusManager
import app.focus.FocusRequester
import app.graphics.ColorValues
import app.graphics.Shapes
import app.runtime.ComposableLambdaFactory
import app.runtime.Composer
import app.runtime.ComposerConstants
import app.runtime.ComposerImpl
import app.runtime.MutableState
import app.text.TextStyle
import app.text.font.TextWeight
import app.textfield.KeyboardConfig
import app.textfield.KeyboardHandlers
import app.theme.Fonts
import app.ui2.ExposedDropdownMenuBoxScope
import app.ui2.FieldDefaults
import app.checkout.ui.FormFields
import app.ui2.ModifierCompanion
import app.ui2.TextLocals
import app.ui2.ThemeColors
import app.ui2.ThemeLocals
import app.util.Dimens

/** Content of an exposed dropdown box: the editable anchor field and its menu. */
class ExposedDropdownContent(
    val focusRequester: FocusRequester,
    val textColor: Long,
    val backgroundColor: Long,
    val label: String,
    val onValueChange: (String) -> Unit,
    val items: List<String>,
    val enabled: Boolean,
    val colors: KeyboardConfig,
    val shape: KeyboardHandlers,
    val expanded: Boolean,
    val expandedState: MutableState<Boolean>,
    val onDismiss: (String) -> Unit,
    val focusManager: FocusManager
) : Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    override fun invoke(exposedDropdownMenuBoxScope: ExposedDropdownMenuBoxScope, composer: Composer, p3: Int) {
        var flags = p3
        // Runs only when bits 1–2 of p3 carry no answer. Bit 3 then picks changed or
        // changedInstance for the scope, and 4 or 2 is ORed in. Example: p3 = 16 with an unchanged
        // scope gives 18, which passes the skip test below.
        if ((flags and 6) == 0) {
            val scopeChanged = if ((flags and 8) == 0) {
                (composer as ComposerImpl).changed(exposedDropdownMenuBoxScope)
            } else {
                (composer as ComposerImpl).changedInstance(exposedDropdownMenuBoxScope)
            }
            flags = flags or (if (scopeChanged) 4 else 2)
        }
        if ((flags and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // The same value feeds both the anchor field's modifier and the menu modifier.
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            val fieldModifier = exposedDropdownMenuBoxScope.menuAnchor(
                androidx.compose.ui.focus.a_2.a(fillWidth, focusRequester),
                "PrimaryEditable"
            )
            val localTextStyle = TextLocals.style
            val composerImpl = composer as ComposerImpl
            val currentStyle = composerImpl.consume(localTextStyle) as TextStyle
            val fontFamily = Fonts.primary
            val fontWeight = TextWeight.Medium
            val fontSize = Dimens.sp(13)
            // Copies the style read from TextLocals, overriding color with textColor, size with 13
            // sp, weight with Medium and family with the primary font. The remaining arguments are
            // passed exactly as given.
            val textStyle = TextStyle.copy(
                currentStyle,
                textColor,
                fontSize,
                fontWeight,
                fontFamily,
                0L,
                0,
                0L,
                null,
                null,
                16777176
            )
            val defaults = FieldDefaults.instance
            val transparent = ColorValues.transparent
            // textColor fills the first three colour slots and the eighth, and backgroundColor the
            // fourth and fifth. The sixth gets 0L, and the remaining slots are transparent.
            val fieldColors = FieldDefaults.colors(
                textColor,
                textColor,
                textColor,
                backgroundColor,
                backgroundColor,
                0L,
                transparent,
                textColor,
                transparent,
                transparent,
                transparent,
                transparent,
                composerImpl,
                2147452488
            )
            composerImpl.startReplaceableGroup(560072845)
            val onValueChange = this.onValueChange
            // Both checks always run. ExposedItems is rebuilt when onValueChange or the items list
            // instance changes, but expandedState is not among the checked values.
            val changed = composerImpl.changed(onValueChange) or composerImpl.changedInstance(items)
            var textChangeValue = composerImpl.rememberedValue()
            val empty = ComposerConstants.Empty
            val expandedState = this.expandedState
            if (changed || textChangeValue == empty) {
                textChangeValue = ExposedItems(onValueChange, items, expandedState, 2)
                composerImpl.updateRememberedValue(textChangeValue)
            }
            val onTextChange = textChangeValue as Function1<*, *>
            composerImpl.endReplaceableGroup(false)
            val trailingIconComposable = ComposableLambdaFactory.composableLambda(
                -69201020,
                TrailingIcon(1, textColor),
                composerImpl
            )
            // The field gets the constructor's expanded value, while the menu below opens on
            // expandedState.value, so the two come from separate sources.
            FormFields.textField(
                label,
                onTextChange,
                fieldModifier,
                false,
                textStyle,
                trailingIconComposable,
                enabled,
                null,
                colors,
                shape,
                expanded,
                0,
                0,
                null,
                fieldColors,
                composerImpl,
                1572864,
                0
            )
            // expandedState.value is read after the text field is emitted and decides whether the
            // menu is shown in this pass.
            val isExpanded = expandedState.value
            composerImpl.startReplaceableGroup(560133877)
            var dismissValue = composerImpl.rememberedValue()
            // Nothing is checked besides Empty, so DismissRequest is built once for this group
            // position and keeps the expandedState it first captured.
            if (dismissValue == empty) {
                dismissValue = DismissRequest(expandedState, 11)
                composerImpl.updateRememberedValue(dismissValue)
            }
            val onDismissRequest = dismissValue as Function0<*>
            composerImpl.endReplaceableGroup(false)
            val menuColor = (composerImpl.consume(ThemeLocals.colors) as ThemeColors).containerColor
            val rectangle = Shapes.rectangle
            // The containerColor background with a rectangle shape is applied first, then
            // fillWidth is chained after it through then.
            val menuModifier = androidx.compose.foundation.layout.d_2.h(
                androidx.compose.foundation.a_2.a(ModifierCompanion.instance, menuColor, rectangle).then(fillWidth),
                0.0f,
                200f,
                1
            )
            val menuContent = ComposableLambdaFactory.composableLambda(
                719938146,
                ExposedLabel(items, onDismiss, focusManager, textColor, expandedState),
                composerImpl
            )
            // The scope's change bits are shifted into the next slot. Example: flags = 4 gives (4
            // shl 3) and 0x70 = 32, and 6 or 32 = 38.
            exposedDropdownMenuBoxScope.exposedDropdownMenu(
                isExpanded,
                onDismissRequest,
                menuModifier,
                null,
                false,
                null,
                0L,
                0.0f,
                0.0f,
                menuContent,
                composerImpl,
                48,
                6 or ((flags shl 3) and 0x70),
                1016
            )
        }
    }
}
