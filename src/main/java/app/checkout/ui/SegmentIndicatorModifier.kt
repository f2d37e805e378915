/*
 * Builds the graphics-layer modifier for the sliding segment indicator. When selected, the scale
 * animates toward state.scale and the shift toward selectedOffset; otherwise they animate back to
 * 1f and 0 dp. The animated State objects, not their values, go to SegmentOffsetLambda, which
 * reads them when the layer is drawn.
 */
package app.checkout.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

class SegmentIndicatorModifier(
    val selected: Boolean,
    val state: SegmentState,
    val index: Int
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val scaleState = animateFloatAsState(if (selected) state.scale.value else 1f)
        val offsetState = animateDpAsState(if (selected) selectedOffset else 0.dp)

        // Keyed on the animation states, index and state, so the same block instance is reused
        // across recompositions while none of these change.
        val block = remember(scaleState, index, state, offsetState) {
            SegmentOffsetLambda(index, state, scaleState, offsetState)
        }

        return modifier
            .graphicsLayer(block)
    }
}
