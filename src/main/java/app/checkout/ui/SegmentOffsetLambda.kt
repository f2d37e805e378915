/*
 * Applies a segment indicator's scale and horizontal shift inside a graphics layer, reading both
 * from animated State values each time the block runs.
 */
package app.checkout.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp

class SegmentOffsetLambda(
    val index: Int,
    val state: SegmentState,
    val scaleState: State<Float>,
    val offsetState: State<Dp>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val scale = scaleState.value

        scope.scaleX = scale
        scope.scaleY = scale
        // Edge segments scale towards their outer edge.
        scope.transformOrigin = TransformOrigin(
            when (index) {
                0 -> 0f
                state.count - 1 -> 1f
                else -> 0.5f
            },
            0.5f
        )

        // The first segment moves right and the last moves left, both by the offset converted to
        // pixels. For example, 1 dp at density 2.5 gives 2.5 px. With count 1, index 0 matches the
        // first branch and moves right.
        val x = when (index) {
            0 -> offsetState.value.value * scope.density
            state.count - 1 -> -(offsetState.value.value * scope.density)
            else -> 0f
        }

        scope.translationX = x
    }
}
