/*
 * Both overloads draw the same centered row of circular dots; the Int overload only converts its
 * size and spacing to dp before it delegates.
 */
package com.seldetra.core.android.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The page dots under a pager: totalDots circles, the one at selectedIndex in selectedColor. */
@Composable
fun DotsIndicator(
    modifier: Modifier,
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unSelectedColor: Color,
    dotSize: Dp,
    spaceBetweenDots: Dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Draws dots 0 to totalDots-1, so a count of zero or less draws none, and a selectedIndex
        // outside that range leaves every dot unselected.
        for (index in 0 until totalDots) {
            // Half the spacing pads each side, so neighbouring dots sit spaceBetweenDots apart: 8
            // dp spacing gives 4 dp per side, and the row's two ends also gain 4 dp. Padding comes
            // before size, so each circle stays exactly dotSize.
            Box(
                modifier = Modifier
                    .padding(horizontal = spaceBetweenDots / 2)
                    .size(dotSize)
                    .background(if (index == selectedIndex) selectedColor else unSelectedColor, CircleShape)
            )
        }
    }
}

/** The same dots with their size and spacing given in dp as plain numbers. */
@Composable
fun DotsIndicator(
    modifier: Modifier,
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unSelectedColor: Color,
    dotSize: Int,
    spaceBetweenDots: Int
) = DotsIndicator(modifier, totalDots, selectedIndex, selectedColor, unSelectedColor, dotSize.dp, spaceBetweenDots.dp)
