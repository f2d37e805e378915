/*
 * A one-argument callback whose behaviour is chosen by kind. Kind 0 copies a toggle action's
 * checked value into checkedState and clears otherState when that value becomes true. Kind 1 and
 * every other kind pass both states and the argument, cast to String, to outside functions and
 * return their result.
 */
package app.checkout.ui

import app.checkout.ui.ToggleStateAction
import app.focus.ToggleStateActionImpl
import app.runtime.MutableState
import com.seldetra.android.views.fragment.greenRewards.GreenRewardsComponentKt
import com.seldetra.core.android.base_ui.customView.toolbar.ToolbarComposeKt

/** Callbacks working on two states; [kind] selects the behaviour. */
class ToggleCallbacks(
    val checkedState: MutableState<Boolean>,
    val otherState: MutableState<Boolean>,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val action = p1 as ToggleStateAction
            val checked = checkedState.value
            val actionImpl = action as ToggleStateActionImpl
            // Writes only on a real change. Example: stored false with action true sets
            // checkedState true and otherState false; action false leaves otherState untouched.
            if (checked != actionImpl.isChecked()) {
                checkedState.value = actionImpl.isChecked()
                if (checkedState.value) {
                    otherState.value = false
                }
            }
            Unit
        }
        1 -> GreenRewardsComponentKt.n(checkedState, otherState, p1 as String)
        else -> ToolbarComposeKt.i(checkedState, otherState, p1 as String)
    }
}
