package app.checkout.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Composed modifier that tracks focus and, while focused, follows a state produced from the current view. */
fun Modifier.applyFieldBehavior(): Modifier = composed {
    // Both Boolean states start false and are remembered once, so they keep their values
    // across recompositions.
    val focusedState = remember { mutableStateOf(false) }
    val pendingFocusRequestState = remember { mutableStateOf(false) }
    // The view, the producer and the launched effect are composed only while focused. Losing
    // focus drops all three.
    if (focusedState.value) {
        val view = LocalView.current
        // The produced state starts from the keyboard visibility reported for the current view
        // at this moment; a different view instance gets a new producer.
        val isKeyboardVisible by produceState(isKeyboardVisible(view), view) {
            val listener = ViewTreeObserver.OnGlobalLayoutListener { value = isKeyboardVisible(view) }
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            awaitDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }
        val focusManager = LocalFocusManager.current
        // Keyed on the current Boolean value, so the effect restarts each time that value flips:
        // the keyboard showing marks a request, and its closing afterwards clears the focus.
        LaunchedEffect(isKeyboardVisible) {
            if (isKeyboardVisible) {
                pendingFocusRequestState.value = true
            } else if (pendingFocusRequestState.value) {
                focusManager.clearFocus()
            }
        }
    }
    // Writes only on a real change; gaining focus also clears pendingFocusRequestState.
    onFocusEvent {
        if (focusedState.value != it.isFocused) {
            focusedState.value = it.isFocused
            if (focusedState.value) {
                pendingFocusRequestState.value = false
            }
        }
    }
}

private fun isKeyboardVisible(view: View): Boolean =
    ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
