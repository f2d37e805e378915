/*
 * Emits one menu item for each string in items, in list order. Each label is an ItemLabel lambda
 * built from the item and textColor. Each click handler is a SelectItem built from onItemClick,
 * the item and selectedState. It is kept in the composer's remembered slot, so it is rebuilt only
 * when needed. An empty list emits nothing.
 */
package app.checkout.ui

import app.layout.ExposedMenuScope
import app.runtime.ComposableLambdaFactory
import app.runtime.Composer
import app.runtime.ComposerConstants
import app.runtime.ComposerImpl
import app.runtime.MutableState
import app.ui2.ButtonKt

/** Menu content that emits one item for each entry of [items]. */
class DropdownMenuItems(
    val items: List<String>,
    val onItemClick: (String) -> Unit,
    val textColor: Long,
    val selectedState: MutableState<String>
) : Function3<ExposedMenuScope, Composer, Int, Unit> {
    override fun invoke(p1: ExposedMenuScope, p2: Composer, p3: Int) {
        // The body is skipped only when p3 has bit 4 set and bit 0 clear, and the composer reports
        // skipping.
        if ((p3 and 0x11) == 16 && (p2 as ComposerImpl).skipping) {
            (p2 as ComposerImpl).skipToGroupEnd()
        } else {
            for (item in items) {
                val text = ComposableLambdaFactory.composableLambda(-1709410457, ItemLabel(item, textColor, 0), p2)
                val composer = p2 as ComposerImpl
                composer.startReplaceableGroup(1664964723)
                val onItemClick = this.onItemClick
                // The non-short-circuit or makes both changed checks run every time; a new
                // SelectItem is made when either the callback or the item changed, or when the
                // slot still holds Empty on first composition.
                val changed = composer.changed(onItemClick) or composer.changed(item)
                var onClick = composer.rememberedValue()
                if (changed || onClick == ComposerConstants.Empty) {
                    onClick = SelectItem(onItemClick, item, selectedState, 0)
                    composer.updateRememberedValue(onClick)
                }
                val onClickAction = onClick as Function0<*>
                composer.endReplaceableGroup(false)
                ButtonKt.menuItem(text, onClickAction, null, false, null, null, composer, 6, 508)
            }
        }
    }
}
