/*
 * Hosts content in a separate DialogWrapper window whose composition is parented to the caller's,
 * and provides a layout that stacks its children at one origin. The wrapper is built once per view
 * and density, is shown while it stays in composition, and receives fresh callbacks and properties
 * after each composition.
 */
package app.checkout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import java.util.UUID

@Composable
fun ComposeViewHost(
    onDismissRequest: () -> Unit,
    properties: DialogProperties,
    content: @Composable () -> Unit
) {
    val localView = LocalView.current
    val density = LocalDensity.current
    val localLayoutDirection = LocalLayoutDirection.current

    val parentCtx = rememberCompositionContext()
    // The window's content is set only once, so it reads this state to pick up a new content
    // lambda without the window being rebuilt.
    val currentContent by rememberUpdatedState(content)

    // This is saved across recreation, so a rebuilt wrapper gets the same id.
    val rememberComposeId = rememberSaveable { UUID.randomUUID() }

    // Recreated only when the view or the density changes
    val hostView = remember(localView, density) {
        DialogWrapper(
            onDismissRequest,
            properties,
            localView,
            localLayoutDirection,
            density,
            rememberComposeId
        ).apply {
            setContent(parentCtx) {
                currentContent()
            }
        }
    }

    DisposableEffect(hostView) {
        hostView.show()
        // This runs when the host leaves composition or a new wrapper replaces this one; the
        // window is dismissed before its composition is disposed.
        onDispose {
            hostView.dismiss()
            hostView.disposeComposition()
        }
    }

    // The wrapper keeps the values it was built with, so this passes the current ones after every
    // successful composition.
    SideEffect {
        hostView.updateParameters(onDismissRequest, properties, localLayoutDirection)
    }
}

@Composable
fun ComposeViewHostLayout(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        // The layout takes the largest child on each axis, so children of 100x40 and 60x80 give
        // 100x80; with no children, the minimum constraints are used.
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        layout(width, height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
