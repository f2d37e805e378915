package app.checkout.ui

import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.effects.FocusEffect
import app.focus.FocusManager
import app.platform.LocalFocusManager
import app.runtime.Composer
import app.runtime.ComposerConstants
import app.runtime.ComposerImpl
import app.runtime.MutableState
import app.runtime.SideEffects
import app.ui2.Modifier
import app.util.KeyboardVisibility
import app.view.ViewCoroutines

/** Composed modifier that tracks focus and, while focused, follows a state produced from the current view. */
object FocusOnSelectModifier : Function3<Modifier, Composer, Int, Modifier> {
    /**
     * Groups opened here are closed in reverse order before the modifier is returned. Any added
     * early return must still close every group it has opened.
     */
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        val composer = p2 as ComposerImpl
        composer.startReplaceableGroup(1093035757)
        composer.startReplaceableGroup(-245170963)
        var focusedValue = composer.rememberedValue()
        val empty = ComposerConstants.Empty
        // Both Boolean states start false and are remembered once, so they keep their values
        // across recompositions.
        if (focusedValue == empty) {
            focusedValue = androidx.compose.runtime.d_2.i(false)
            composer.updateRememberedValue(focusedValue)
        }
        val focusedState = focusedValue as MutableState<Boolean>
        var pendingValue = androidx.recyclerview.widget.i_2.i(composer, false, -245168435)
        if (pendingValue == empty) {
            pendingValue = androidx.compose.runtime.d_2.i(false)
            composer.updateRememberedValue(pendingValue)
        }
        val pendingFocusRequestState = pendingValue as MutableState<Boolean>
        composer.endReplaceableGroup(false)
        composer.startReplaceableGroup(-245166802)
        // The view, the producer and the launched effect are composed only while focused. Losing
        // focus drops all three.
        if (focusedState.value) {
            composer.startReplaceableGroup(-1119664041)
            val view = composer.consume(AndroidCompositionLocals_androidKt.f) as View
            // The produced state starts from the keyboard visibility reported for the current view
            // at this moment.
            val initialValue = KeyboardVisibility.isVisible(view)
            composer.startReplaceableGroup(339012386)
            val viewChanged = composer.changedInstance(view)
            var producerValue = composer.rememberedValue()
            // A different view instance gets a new producer; the same view keeps the remembered
            // one.
            if (viewChanged || producerValue == empty) {
                producerValue = ViewCoroutines(view, null, 23)
                composer.updateRememberedValue(producerValue)
            }
            val producer = producerValue as Function2<*, *, *>
            composer.endReplaceableGroup(false)
            val targetState = androidx.compose.runtime.d_2.j(composer, initialValue, producer)
            composer.endReplaceableGroup(false)
            val focusManager = composer.consume(LocalFocusManager.local) as FocusManager
            val isItemFocused = targetState.value as Boolean
            composer.startReplaceableGroup(-245161693)
            // The effect is rebuilt when the target state or the focus manager instance changes.
            val changed = composer.changed(targetState) or composer.changedInstance(focusManager)
            var effectValue = composer.rememberedValue()
            if (changed || effectValue == empty) {
                effectValue = FocusEffect(focusManager, targetState, pendingFocusRequestState, null)
                composer.updateRememberedValue(effectValue)
            }
            val effect = effectValue as Function2<*, *, *>
            composer.endReplaceableGroup(false)
            // Keyed on the current Boolean value, so the effect restarts each time that value
            // flips.
            SideEffects.launchedEffect(composer, isItemFocused, effect)
        }
        var callbackValue = androidx.recyclerview.widget.i_2.i(composer, false, -245154034)
        if (callbackValue == empty) {
            // Remembered once with kind 0. Gaining focus sets focusedState and clears
            // pendingFocusRequestState.
            callbackValue = ToggleCallbacks(focusedState, pendingFocusRequestState, 0)
            composer.updateRememberedValue(callbackValue)
        }
        val onFocusChanged = callbackValue as Function1<*, *>
        composer.endReplaceableGroup(false)
        val returnedModifier = androidx.compose.ui.focus.a_2.c(p1, onFocusChanged)
        composer.endReplaceableGroup(false)
        return returnedModifier
    }
}
