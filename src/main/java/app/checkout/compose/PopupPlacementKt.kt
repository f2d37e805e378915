package app.checkout.compose

import android.graphics.RectF
import popup.Placement

/**
 * Returns this placement if the popup fits inside [bounds] there; otherwise flips it:
 * Top falls back to Bottom, Bottom falls back to Top, and Left falls back to Top or else Bottom.
 *
 * @param bounds the area where the popup is allowed to be placed
 * @param popupHeight the height of the popup
 * @param anchorY the vertical position the popup is placed against
 */
fun Placement.flipPlacement(bounds: RectF, popupHeight: Float, anchorY: Float): Placement {

    // The popup fits above only if its full height above the anchor stays inside bounds.top.
    val validTop = anchorY - 0.0F - popupHeight >= bounds.top

    // The popup is centered on the anchor. For example, anchorY 100 and height 80 span 60 to 140,
    // and both ends must lie inside bounds.
    val validVerticalTop = anchorY - popupHeight / 2 >= bounds.top && popupHeight / 2 + anchorY <= bounds.bottom

    val validBottom = anchorY + 0.0F + popupHeight <= bounds.bottom

    // The fallback side is not checked again, so the result may also not fit.
    return when (this) {
        Placement.Top    -> if (validTop)            this
        else                        Placement.Bottom
        Placement.Left  -> if (validVerticalTop)    this
        else if (validTop)          Placement.Top
        else                        Placement.Bottom
        Placement.Bottom ->   if (validBottom)         this
        else                        Placement.Top
    }
}
