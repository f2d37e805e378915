/*
 * Shows an order receipt image loaded from a URL held in the view model, on a full-screen backdrop
 * with a close icon and a share button. The view model's LiveData is observed as Compose state, so
 * the screen recomposes once the URL is set. Until then a spinner is shown. After that, the image
 * sits in a scrolling box and a Share button passes the URL to onShare. Closing and sharing are
 * handled by the caller's callbacks.
 */
package com.seldetra.core.android.order.orderReceipt

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.R
import app.checkout.compose.ActionButton

@Composable
fun OrderReceiptPage(
    modifier: Modifier = Modifier,
    viewModel: OrderReceiptViewModel,
    onClose: () -> Unit,
    onShare: (String) -> Unit
) {
    // observeAsState with no initial value yields null until the LiveData has been given a value.
    val isLoading by viewModel.isLoading.observeAsState()
    val receiptUrl by viewModel.receiptUrl.observeAsState()
    // Dark theme uses the theme background, while light theme uses a fixed colour.
    val backgroundColor = if (isSystemInDarkTheme()) MaterialTheme.colorScheme.background else Color(0xFFE6E5EC)

    Box(modifier = modifier.background(backgroundColor).fillMaxSize()) {
        // The size is applied before the padding, so with 35dp minus 8dp the drawn and clickable
        // area is 27dp square, inset from the top-end corner.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier
                .size(35.dp)
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 8.dp)
                .clickable { onClose() }
        )
        // Loading is judged by the URL alone, which stays null until setReceiptUrl runs. The
        // spinner's top padding of a third of the screen height (300dp on a 900dp screen) places
        // it below the centre.
        if (receiptUrl == null) {
            // Progress indicator until the receipt URL arrives
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = (LocalConfiguration.current.screenHeightDp / 3f).dp)
                    .align(Alignment.Center)
                    .size(25.dp)
            )
        } else {
            // A top padding of 50dp keeps the image clear of the close icon. A bottom padding of
            // 90dp keeps it clear of the 80dp share button, and tall receipts scroll.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 50.dp, bottom = 90.dp)
                    .padding(horizontal = 10.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Hardware bitmaps are disabled and the image is loaded at its original size, so
                // FillWidth scales the full-resolution image to the width.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(receiptUrl)
                        .allowHardware(false)
                        .placeholder(R.color.placeholder)
                        .error(R.color.placeholder)
                        .size(Size.ORIGINAL)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .fillMaxWidth(),
                    placeholder = ColorPainter(Color.LightGray),
                    contentScale = ContentScale.FillWidth
                )
            }
            // The button is drawn over the bottom of the image box. The 80dp height minus 16dp of
            // vertical padding on each side leaves 48dp. The horizontal insets add up to 24dp per
            // side.
            ActionButton(
                modifier = Modifier
                    .height(80.dp)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 16.dp),
                text = "Share",
                onClick = { onShare(receiptUrl ?: "") },
                enabled = true,
                isLoading = false
            )
        }
    }
}
