/*
 * Fills a tab's semantics: the selected flag, role 0, a click action, and a state description that
 * is "Selected" when selected is true and "Not selected" otherwise. The click action is a
 * ClickAction built from position, 2 and onClick.
 */
package app.checkout.ui

import app.semantics.SemanticsActions
import app.semantics.SemanticsProperties
import app.semantics.SemanticsPropertyReceiver

/** Sets the selected flag, click action and state description of a tab. */
class SelectedSemantics(
    val selected: Boolean,
    val onClick: SegmentState,
    val position: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        SemanticsProperties.selected.setValue(semanticsPropertyReceiver, selected)
        SemanticsActions.setRole(semanticsPropertyReceiver, 0)
        SemanticsActions.onClick(semanticsPropertyReceiver, ClickAction(position, 2, onClick))
        val description = if (selected) "Selected" else "Not selected"
        SemanticsProperties.stateDescription.setValue(semanticsPropertyReceiver, description)
    }
}
