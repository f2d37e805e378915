/*
 * Draws a daily progress summary in white. A tinted graph icon sits on the left, a title and the
 * step count sit beside it, and an arrow icon sits on the right. The class is a composable
 * function value that receives a ColumnScope, which invoke does not use. All three parts are
 * placed inside one Box, and their alignment puts them at its start or end. The step count is the
 * only input.
 */
package com.seldetra.android.views.fragment.greenRewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.compose.HeadlineText
import app.checkout.compose.TitleText
import com.seldetra.android.R

internal class GreenRewardsProgressShortContent(
    private val dailySteps: Int
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 10.dp, vertical = 15.dp),
        ) {
            // The SrcIn blend with white replaces the drawable's colors but keeps its alpha, so
            // the graph appears as a white silhouette whatever its source colors.
            Image(
                painter = painterResource(id = R.drawable.graph),
                contentDescription = "graph",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(50.dp)
                    .padding(0.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(Color.White, BlendMode.SrcIn)
            )

            // Box children overlap instead of flowing one after another. The 60.dp start padding
            // clears the 50.dp icon plus a 10.dp gap, so resizing the icon means changing this
            // padding too.
            Column(
                modifier = Modifier
                    .padding(start = 60.dp)
                    .align(Alignment.CenterStart)
            ) {
                TitleText(
                    text = "Your Daily Progress",
                    fontSize = 18.sp,
                    color = Color.White
                )
                // dailySteps is inserted with no number formatting, so 4500 is shown as "4500
                // Steps".
                HeadlineText(
                    text = "$dailySteps Steps",
                    modifier = Modifier.padding(top = 0.dp),
                    fontSize = 22.sp,
                    color = Color.White
                )
            }
            // Aligned to CenterEnd of the Box, the arrow sits at the right edge, vertically
            // centered with the icon and the text.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = "arrow",
                tint = Color.White,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = { })
            )
        }
    }
}
