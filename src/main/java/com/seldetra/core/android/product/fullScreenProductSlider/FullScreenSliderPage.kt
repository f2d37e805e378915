/*
 * Shows a full-screen, white-backed horizontal pager over product slide items taken from
 * FullScreenSliderViewModel, with a close icon pinned to the top-right corner.
 * FullScreenSliderPage observes the view model's item list and, once it is non-null, hands it to
 * ProductVideoSliderFullScreen. That composable renders each page as a zoomable image or a video
 * player, depending on the item's slider type. Page changes flow back the other way: the pager's
 * current page is collected and passed to onSetSelectedPosition, so the view model's
 * selectedPosition follows the visible page.
 */
package com.seldetra.core.android.product.fullScreenProductSlider

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.ProductSliderType
import com.seldetra.core.android.product.model.getSelectedSliderPosition
import com.seldetra.core.android.product.ui.Media3VideoPlayer
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
fun FullScreenSliderPage(
    modifier: Modifier = Modifier,
    viewModel: FullScreenSliderViewModel,
    onClose: () -> Unit,
) {
    viewModel.isLoading.observeAsState()
    val productSlideItems by viewModel.productSlideItems.observeAsState()
    Box(
        modifier = modifier
            .background(Color.White)
            .fillMaxSize(),
    ) {
        // Until setProductSlideItems has been called, productSlideItems is null and only the close
        // icon is drawn.
        productSlideItems?.let { slideItems ->
            ProductVideoSliderFullScreen(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize(),
                imageSliderUrls = slideItems,
                onSelectedPosition = viewModel::onSetSelectedPosition
            )
        }

        // Declared after the slider so it is drawn on top of it in the Box. Padding comes after
        // size, so the 60dp box includes the 16dp insets, and the icon and its click area fill the
        // remaining 44dp square.
        Icon(
            modifier = Modifier
                .size(60.dp)
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 16.dp)
                .clickable { onClose.invoke() },
            tint = Color.Black,
            imageVector = Icons.Filled.Close,
            contentDescription = "Close"
        )
    }
}

@Composable
fun ProductVideoSliderFullScreen(
    modifier: Modifier,
    imageSliderUrls: List<ProductSliderItem>,
    onSelectedPosition: (Int) -> Unit,
) {
    // The pager opens on whatever index getSelectedSliderPosition returns for this list. Because
    // rememberPagerState keeps its state across recompositions, a different result here later does
    // not move the pager.
    val initialPage = imageSliderUrls.getSelectedSliderPosition()
    // The pageCount lambda captures this size, so a list of 5 items gives pages 0..4 and index
    // below always stays within the list.
    val size = imageSliderUrls.size
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { size }
    )

    // ImageDecoder-based GIF decoding is only available from API 28
    val gifDecoder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // The factory is chosen once per composition and shared by every image request in the
        // pager.
        ImageDecoderDecoder.Factory()
    } else {
        GifDecoder.Factory()
    }

    // With beyondViewportPageCount at 0, only the visible page and any page mid-swipe are
    // composed, so off-screen image and video pages leave composition.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(0.dp),
        beyondViewportPageCount = 0,
        verticalAlignment = Alignment.Top
    ) { index ->
        val currentItem = imageSliderUrls[index]
        Box(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
        ) {
            when (currentItem.sliderType) {
                ProductSliderType.IMAGE -> {
                    // Size.ORIGINAL loads the image at full resolution instead of the view's size,
                    // which keeps detail when zoomed in. Scale.FIT together with ContentScale.Fit
                    // shows the whole image. Each page gets its own rememberZoomState, so zoom is
                    // per page and is reset once the page leaves composition.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(currentItem.sourceUrl)
                            .crossfade(false)
                            .placeholder(R.color.placeholder)
                            .error(R.color.placeholder)
                            .decoderFactory(gifDecoder)
                            .size(Size.ORIGINAL)
                            .scale(Scale.FIT)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center)
                            .zoomable(
                                zoomState = rememberZoomState()
                            ),
                        placeholder = ColorPainter(Color.White),
                        contentScale = ContentScale.Fit,
                    )
                }

                ProductSliderType.VIDEO -> {
                    Media3VideoPlayer(
                        currentItem.sourceUrl,
                        {}
                    )
                }
            }
        }
    }

    // Keyed on pagerState, so the collector starts once and survives recompositions. snapshotFlow
    // emits the initial page, then each distinct change; for example, swiping from page 2 to 3
    // calls onSelectedPosition(3).
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { onSelectedPosition(it) }
    }
}
