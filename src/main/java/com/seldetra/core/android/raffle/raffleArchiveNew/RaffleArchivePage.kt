/*
 * Shows a paged list of past raffle drawings under a native back toolbar, with a loading spinner
 * and an empty-state message. RaffleArchivePage collects the view model's paging flow and draws
 * one RaffleUIItem row per loaded entry. Each row shows an image plus whichever name, status,
 * release date, selected option and store fields are present. The preview composables render a
 * single row inside AppTheme in light or dark mode.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.raffle.model.RaffleItem
import app.checkout.compose.BodyText
import app.checkout.compose.CenteredText
import app.checkout.compose.AppTheme

@Composable
fun RaffleArchivePage(
    modifier: Modifier,
    viewModel: RaffleArchiveViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    onSelectRaffleItem: (RaffleItem) -> Unit
) {
    // remember keeps the first flow reference across recompositions, so a new viewModel instance
    // passed later would not replace it; the flow is already cachedIn, so collecting it again
    // reuses loaded pages.
    val lazyPagingItems = remember { viewModel.data }.collectAsLazyPagingItems()
    // Taken from the system dark setting rather than from MaterialTheme, and used only for the
    // empty-state message.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    // The toolbar sits above the content; update reapplies setupBackToolbarDefaults to the same
    // SSToolbar on each recomposition that runs it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Toolbar
        AndroidView(factory = { context ->
            SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
        }, update = { toolbar -> setupBackToolbarDefaults(toolbar) })

        // Box stacks the spinner, the empty message and the list in the same area, drawn in that
        // order, so the list is on top.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {

            //Loading state
            if (lazyPagingItems.loadState.refresh is LoadState.Loading) {
                // Shown while the refresh load, such as the first page, is in progress; prepend
                // and append loads do not show it.
                CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // Empty only when prepend has finished with no earlier pages and no items are loaded,
            // so an empty result shows the message instead of a blank screen.
            val isEmpty = lazyPagingItems.loadState.prepend is LoadState.NotLoading
                    && lazyPagingItems.loadState.prepend.endOfPaginationReached
                    && lazyPagingItems.itemCount == 0

            // The empty LazyColumn drawn above it has no rows, so this text stays visible.
            if (isEmpty) {
                CenteredText(
                    Modifier.fillMaxSize(),
                    "No Past Drawings Found.",
                    16.sp,
                    textColor,
                    2,
                    20.sp
                )
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(0.dp),
            ) {
                // Reading lazyPagingItems[index] tells Paging which position is on screen, which
                // lets it load the next page of eight as the user scrolls near the end.
                items(lazyPagingItems.itemCount) { index ->
                    lazyPagingItems[index]?.let {
                        RaffleUIItem(modifier = Modifier.wrapContentHeight(), raffleItem = it)

                        // Drawn only for non-null entries, so a null placeholder adds neither a
                        // row nor a divider.
                        Divider(color = Color.LightGray)
                    }
                }
            }
        }
    }
}

@Composable
fun RaffleItemPreview() {
    RaffleItemPreviewContent(false)
}

@Composable
fun RaffleItemPreviewDarkTheme() {
    RaffleItemPreviewContent(true)
}

/**
 * The item has only an id set, so the preview shows just the fields that RaffleItem fills by
 * default.
 */
@Composable
fun RaffleItemPreviewContent(isDarkTheme: Boolean) {
    AppTheme(isDarkTheme) {
        RaffleUIItem(
            raffleItem = RaffleItem(
                id = 1000162L,
            ),
            modifier = Modifier
        )
    }
}

/**
 * Each text line appears only when its source field is present, so rows vary in height.
 */
@Composable
fun RaffleUIItem(
    modifier: Modifier,
    raffleItem: RaffleItem
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        val context = LocalContext.current

        // Size.ORIGINAL decodes at full resolution instead of the 120dp box. Because padding comes
        // after size, the white background covers the inner 104 by 104 dp area, since 120 minus 8
        // on each side is 104.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(raffleItem.imageLarge)
                .crossfade(true)
                .placeholder(R.color.placeholder)
                .error(R.color.placeholder)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .padding(8.dp)
                .background(Color.White),
            placeholder = ColorPainter(Color.White),
            contentScale = ContentScale.Fit
        )

        // Centered vertically against the image so short text blocks do not sit at the top of the
        // row.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.CenterVertically)
                .padding(start = 2.dp, end = 5.dp)
        ) {

            // Name
            raffleItem.productName?.let {
                BodyText(
                    modifier = Modifier.padding(vertical = 2.dp),
                    text = it,
                    fontSize = 16.sp,
                    color = MaterialTheme.colorScheme.primary
                )
            }

            //Status
            raffleItem.labelStatus?.let {
                BodyText(
                    modifier = Modifier.padding(vertical = 2.dp),
                    text = "Status: $it",
                    fontSize = 16.sp,
                    color = MaterialTheme.colorScheme.primary
                )
            }

            //Date
            raffleItem.releaseDateFormatted?.let {
                BodyText(
                    modifier = Modifier.padding(vertical = 2.dp),
                    text = "Release date: $it",
                    fontSize = 16.sp,
                    color = MaterialTheme.colorScheme.primary
                )
            }

            //Selected option
            if (!raffleItem.optionLabel.isNullOrBlank() && raffleItem.selectedSize != null) {
                // Needs both a non-blank label and a size: label "Size" with selectedSize 10 gives
                // "Size: 10".
                BodyText(
                    modifier = Modifier.padding(vertical = 2.dp),
                    text = "${raffleItem.optionLabel}: ${raffleItem.selectedSize}",
                    fontSize = 16.sp,
                    color = MaterialTheme.colorScheme.primary
                )
            }

            //Store
            raffleItem.store?.storeName?.let {
                // The store name appears only when the store and its name are both present and
                // checkIsVirtual returns false.
                if (!raffleItem.checkIsVirtual()) {
                    BodyText(
                        modifier = Modifier.padding(vertical = 2.dp),
                        text = "Store: $it",
                        fontSize = 16.sp,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}
