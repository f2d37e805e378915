/*
 * Adds in-place RectF helpers for setting edges from any Number, shifting all edges and picking
 * the left or right edge. rotateRect grows a rect to the axis-aligned box of itself rotated about
 * its center. Also declares a nullable thread field exposed to Java as a static field.
 */
package app.compose

import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin


fun RectF.setRect(left: Number, top: Number, right: Number, bottom: Number) {
    set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
}

fun RectF.offsetRect(dx: Float, dy: Float) {
    left += dx
    top += dy
    right += dx
    bottom += dy
}

fun RectF.getEdge(startEdge: Boolean) = if (startEdge) left else right


@JvmField
var backgroundThread: Thread? = null

/**
 * Grows the rect around its center so it holds the rect rotated by [rotation] degrees.
 */
fun RectF.rotateRect(rotation: Float) {
    when {
        // Kotlin % keeps the sign, so -180f and 540f also land here and leave the rect unchanged.
        rotation % 180f == 0f -> {} // multiple of 180
        rotation % 90f == 0f -> { // odd multiple of 90: width and height swap
            if (width() != height()) {
                // A 100x40 rect centered at (50, 20) becomes left 30, top -30, right 70, bottom
                // 70; all arguments are read before set runs, so the old center is used.
                setRect(
                    centerX() - (height().div(2)),
                    centerY() - (width().div(2)),
                    centerX() + (height().div(2)),
                    centerY() + (width().div(2)),
                )
            }
        }
        else -> {
            val angleRads = Math.toRadians(rotation.toDouble())
            val sinAngle = sin(angleRads)
            val cosAngle = cos(angleRads)
            // At 45 degrees a 100x40 rect gives w = h ≈ 70.71 + 28.28 ≈ 98.99, kept around the
            // same center.
            val w =
                abs((width() * cosAngle)) + abs(
                    (height() * sinAngle))
            val h =
                abs((width() * sinAngle)) + abs(height() * cosAngle)
            setRect(
                centerX() - w / 2,
                centerY() - h / 2,
                centerX() + w / 2,
                centerY() + h / 2,
            )
        }
    }
}
