/*
 * Draws a white strip of up to five swatch cells under a product pager and ties them to that
 * pager's state. The first four cells show images and, when tapped, scroll the pager to the page
 * with the same index, and the cell for the current page gets a black outline. A fifth cell
 * appears only when there are five or more swatches, shows how many are left over and opens the
 * main product. The preview wraps an empty theme block.
 */
package com.seldetra.core.android.search.page

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.networks.searchspring.SPResult
import com.seldetra.core.android.networks.searchspring.SPSwatchesItem
import kotlinx.coroutines.launch
import app.checkout.compose.AppTheme
import kotlin.math.min

@Composable
fun SPSwatchIndicator(
    modifier: Modifier = Modifier,
    result: SPResult?,
    swatches: List<SPSwatchesItem>?,
    pagerState: PagerState,
    swatchSpace: Dp = 10.dp,
    swatchSize: Dp = swatchSpace,
    radius: Dp = swatchSpace,
    isSingleTone: Boolean = false,
    openMainProduct: () -> Unit
) {
    // scrollToPage is a suspend call, so each click launches it in this scope, which lasts as long
    // as the composable stays in the composition.
    val coroutineScope = rememberCoroutineScope()
    // With 7 swatches, samples is 4 and remaining is 3, so the fifth cell reads "3+". With exactly
    // 5 swatches it reads "1+". A null list gives 0 for both values.
    val samples = min(swatches?.size?:0, 4)
    val remaining = (swatches?.size?:0) - samples
    // At most five cells are drawn. With fewer than five swatches there is no overflow cell, and
    // remaining is never shown.
    val swatchList = swatches.orEmpty().take(5)
    Box(
        modifier = modifier.background(Color.White, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // radius sets the gap between cells, while swatchSpace is each cell's width and swatchSize
        // its height. All three default to swatchSpace.
        Row(
            horizontalArrangement = Arrangement.spacedBy(radius),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val swatchModifier = Modifier.size(swatchSpace, swatchSize)
            // In single-tone mode the border has zero width and is transparent, so no cell is
            // outlined. Otherwise only the cell whose index equals pagerState.currentPage gets the
            // black border.
            swatchList.forEachIndexed { index, swatch ->
                Box(
                    modifier = swatchModifier
                        .border(
                            if (isSingleTone) 0.dp else 1.dp,
                            if (index == pagerState.currentPage && !isSingleTone) Color.Black else Color.Transparent,
                            RectangleShape
                        )
                        .clickable {
                            // The first four swatches switch the pager, the last one opens the product
                            if (index < 4) {
                                coroutineScope.launch {
                                    pagerState.scrollToPage(index)
                                }
                            } else {
                                openMainProduct.invoke()
                            }
                        }
                ) {
                    // Index 4 exists only when the list holds five or more swatches, so the count
                    // text is drawn only in that case.
                    if (index == 4) {
                        Text(
                            modifier = Modifier
                                .wrapContentSize()
                                .align(Alignment.Center),
                            text = "$remaining+",
                            fontSize = 10.sp,
                            color = Color.Black,
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    } else {
                        // The image is padded by 1dp inside the cell, which leaves room for the
                        // 1dp selection border.
                        coil3.compose.AsyncImage(
                            modifier = Modifier
                                .padding(1.dp)
                                .size(swatchSpace, swatchSize)
                                .background(Color.White, RectangleShape),
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(
                                    data = (if (index == 0) result?.imageUrl else swatch.thumbnailUrl) ?: ""
                                )
                                .crossfade(true)
                                .placeholder(R.color.placeholder)
                                .error(R.color.placeholder)
                                .size(Size.ORIGINAL)
                                .build(),
                            contentDescription = null,
                            placeholder = ColorPainter(Color.White),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun SPComponentsPreview() {
    // Renders only the theme, with no content inside it.
    AppTheme {
    }

}
