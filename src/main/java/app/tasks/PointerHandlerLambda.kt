package app.tasks

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.checkout.ui.SegmentState

/**
 * Pointer input of the segmented control ([kind] 1): a tap makes the tapped segment active and
 * reports its index through the state's callback.
 */
class PointerHandlerLambda(private val target: Any?, private val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (kind == 1) {
            val segment = target as SegmentState
            detectTapGestures { position ->
                val index = indexAt(this@invoke, segment, position)
                segment.activeIndex.value = index
                segment.onSegmentSelected.value.invoke(index)
            }
        }
    }

    companion object {
        /** The segment under [position]; segments split the width equally. */
        @JvmStatic
        fun indexAt(scope: PointerInputScope, segment: SegmentState, position: Offset): Int {
            val segmentWidth = scope.size.width.toFloat() / segment.count
            return (position.x / segmentWidth).toInt().coerceIn(0, segment.count - 1)
        }
    }
}
