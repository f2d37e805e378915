/*
 * Makes a Compose field take part in autofill. It builds an AutofillNode for the given types and
 * adds it to the current autofill tree. Layout keeps the node's window bounds current. Focus
 * changes then request or cancel autofill for that node.
 */
package com.seldetra.core.android.utils.composeUtils

import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: (String) -> Unit
) = composed {
    val autofill = LocalAutofill.current
    val autofillNode = AutofillNode(autofillTypes = autofillTypes, onFill = onFill)
    LocalAutofillTree.current += autofillNode

    // Remembered per node, so the same lambda is reused while the node stays the same. Each layout
    // pass copies the field's bounds in window coordinates onto the node.
    val onPositioned = remember(autofillNode) {
        { coordinates: LayoutCoordinates ->
            autofillNode.boundingBox = coordinates.boundsInWindow()
        }
    }

    val onFocusChange = remember(autofill, autofillNode) {
        { focusState: FocusState ->
            if (autofill != null) {
                // When no autofill service is present, focus changes do nothing.
                if (focusState.isFocused) {
                    autofill.requestAutofillForNode(autofillNode)
                } else {
                    autofill.cancelAutofillForNode(autofillNode)
                }
            }
            Unit
        }
    }
    onGloballyPositioned(onPositioned).onFocusChanged(onFocusChange)
}
