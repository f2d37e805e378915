/*
 * Renders the in-store pickup row of a product catalog in Compose, plus a preview of its selected
 * state. The row's label and trailing icon switch on isStoreSelected. Tapping the row body calls
 * onSelectStore, and tapping the trailing icon calls onClear.
 */
package com.seldetra.core.android.base_ui.fragment.products.productCatalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.R
import app.checkout.compose.AppTheme
import app.checkout.compose.TextBlock
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close

/**
 * Preview in the selected state with a sample store name and no-op callbacks, so the row reads
 * "In-store Southland Mall" with a close icon.
 */
@Preview
@Composable
fun ProductCatalogPreview() {
    AppTheme {
        ProductCatalogSelectedStore(
            Modifier.fillMaxWidth(),
            true,
            "Southland Mall",
            onClear = {
            },
            onSelectStore = {
            }
        )
    }
}

@Composable
fun ProductCatalogSelectedStore(
    modifier: Modifier = Modifier,
    isStoreSelected: Boolean,
    storeName: String?,
    onClear: () -> Unit,
    onSelectStore: () -> Unit
) {
    val tintColor = MaterialTheme.colorScheme.primary
    // A selected row with a null storeName reads "In-store " with a trailing space; an unselected
    // row ignores storeName entirely.
    val title = if (isStoreSelected) "In-store ${storeName ?: ""}" else "In-store"
    val imageResource = if (isStoreSelected) Icons.Filled.Close else Icons.AutoMirrored.Filled.KeyboardArrowRight

    // Modifier order matters here. The outer padding sits outside the border and the click area,
    // so taps in that 10 by 5 dp margin do nothing.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(10.dp))
            .clickable {
                onSelectStore()
            }
    ) {
        Image(
            painter = painterResource(R.drawable.ic_pick_store),
            contentDescription = "check",
            modifier = Modifier
                .size(30.dp)
                .padding(5.dp)
                .align(Alignment.CenterStart),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(tintColor)
        )

        // The 35 dp start and end padding keeps the text clear of the 30 dp icons aligned at each
        // edge.
        TextBlock(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 35.dp, end = 35.dp)
                .align(Alignment.CenterStart),
            text = title,
            color = tintColor
        )

        // This icon has its own clickable, which takes the tap before the row's. A tap on it calls
        // onClear and not onSelectStore, in both the selected and unselected state.
        Icon(
            imageVector = imageResource,
            contentDescription = "arrow",
            modifier = Modifier
                .size(30.dp)
                .padding(start = 5.dp, end = 5.dp)
                .clickable {
                    onClear()
                }
                .align(Alignment.CenterEnd),
            tint = tintColor
        )
    }
}
