/*
 * Sets a button's text colour and background from a touch event's action, and reports repeat
 * subscriptions through ErrorReporter.
 */
package app.compose

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.widget.Button
import androidx.annotation.ColorRes
import com.dalvitro.mobile_sdk.doctor_app.ui.HSDoctorActivity
import io.reactivex.rxjava3.exceptions.ProtocolViolationException

/**
 * Applies the text colour and background that belong to the touch state of [event].
 * A missing or zero colour and a missing background leave the current ones unchanged.
 */
fun applyTouchStyle(
    button: Button,
    event: MotionEvent,
    context: HSDoctorActivity,
    @ColorRes requiredTextColorNormal: Int? = null,
    @ColorRes requiredTextColorWhileTouching: Int? = null,
    requiredBackgroundNormal: Bitmap? = null,
    requiredBackgroundWhileTouching: Bitmap? = null,
) {
    // ACTION_DOWN picks the pressed colour and ACTION_UP or ACTION_CANCEL the normal one; any
    // other action, such as ACTION_MOVE, yields null and skips the setter.
    when (event.action) {
        MotionEvent.ACTION_DOWN -> requiredTextColorWhileTouching
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> requiredTextColorNormal
        else -> null
    }?.takeIf { it != 0 }?.let { button.setTextColor(context.getColor(it)) }

    // The elvis return runs before the assignment, so a null bitmap keeps the old background; each
    // non-null bitmap is wrapped in a new BitmapDrawable.
    button.background = when (event.action) {
        MotionEvent.ACTION_DOWN -> requiredBackgroundWhileTouching
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> requiredBackgroundNormal
        else -> null
    }?.let { BitmapDrawable(context.resources, it) } ?: return
}

/**
 * Reports, rather than throws, a ProtocolViolationException that names the consumer's class, so
 * the call returns normally.
 */
fun throwAlreadySubscribed(consumer: Class<*>) {
    val className = consumer.name
    ErrorReporter.report(
        ProtocolViolationException(
            "It is not allowed to subscribe with a(n) " + className + " multiple times." +
                    " Please create a fresh instance of " + className + " and subscribe that to the target source instead."
        )
    )
}
