/*
 * Zero-argument action whose behavior depends on kind. For kind 0, when the owner's last motion
 * event is a hover move or enter, it records the current uptime and posts the owner's hover
 * runnable again. Any other kind returns TouchOverlayView.runPending(owner).
 */
package ui.touch

import android.os.SystemClock
import android.view.MotionEvent

class TouchPollAction(
    val owner: ui.touch.TouchOverlayView,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        if (kind == 0) {
            // Re-posts the hover runnable while the last event is a hover move or enter.
            val event = owner.lastMotionEvent
            if (event != null) {
                val action = event.actionMasked
                if (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER) {
                    owner.lastHoverTime = SystemClock.uptimeMillis()
                    owner.post(owner.hoverRunnable)
                }
            }
            return kotlin.Unit
        } else {
            return ui.touch.TouchOverlayView.runPending(owner)
        }
    }
}
