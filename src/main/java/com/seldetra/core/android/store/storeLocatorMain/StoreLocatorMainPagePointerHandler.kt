/*
 * Turns horizontal drags into a swipe that dismisses the loyalty card. It reads and writes two
 * MutableState values that it shares with whoever installs it.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class StoreLocatorMainPagePointerHandler(
    private val dragOffset: MutableState<Float>,
    private val isLoyaltyCardVisible: MutableState<Boolean>,
) : PointerInputEventHandler {
    companion object {
        // Dragging far enough to the left hides the loyalty card and resets the offset.
        fun onDragChange(
            dragOffset: MutableState<Float>,
            isLoyaltyCardVisible: MutableState<Boolean>,
            change: PointerInputChange,
            dragAmount: Float,
        ): Unit = run {
            // Consuming the change marks this drag as handled for other pointer handlers.
            change.consume()
            dragOffset.value += dragAmount
            // The offset builds up across events and gestures and is reset only here. For example,
            // moves of -30 then -25 reach -55, which is below -50, so the card hides.
            if (dragOffset.value < -50f) {
                isLoyaltyCardVisible.value = false
                dragOffset.value = 0f
            }
        }
    }

    override suspend fun PointerInputScope.invoke(): Unit = run {
        detectHorizontalDragGestures { change, dragAmount ->
            onDragChange(dragOffset, isLoyaltyCardVisible, change, dragAmount)
        }
    }
}
