package app.checkout.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Modifier helpers of the animated bars. */
object AnimationHelper {
    /** [modifier] drawn at [alpha] (0 hides it, 1 draws it fully). */
    fun applyAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
