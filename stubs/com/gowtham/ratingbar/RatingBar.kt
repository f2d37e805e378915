// Stand-in for the Compose rating bar (com.github.a914-gowtham:compose-ratingbar), which the
// registry does not serve. It draws numOfStars stars, filled up to the rounded value; unless it is
// an indicator, a tap on a star sets the rating to that star and reports it to both callbacks.
package com.gowtham.ratingbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

sealed class RatingBarStyle {
    data class Fill(
        val activeColor: Color = Color(0xFFFFCA00),
        val inActiveColor: Color = Color(0x66FFCA00)
    ) : RatingBarStyle()
}

@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    numOfStars: Int = 5,
    size: Dp = 32.dp,
    spaceBetween: Dp = 6.dp,
    isIndicator: Boolean = false,
    style: RatingBarStyle,
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit
) {
    val fill = style as RatingBarStyle.Fill
    val filled = value.roundToInt()
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spaceBetween)) {
        for (star in 1..numOfStars) {
            val starModifier = Modifier.size(size)
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                tint = if (star <= filled) fill.activeColor else fill.inActiveColor,
                modifier = if (isIndicator) starModifier else starModifier.clickable {
                    onValueChange(star.toFloat())
                    onRatingChanged(star.toFloat())
                }
            )
        }
    }
}
