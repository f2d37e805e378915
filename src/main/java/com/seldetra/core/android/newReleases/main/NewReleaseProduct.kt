/*
 * Draws one new-release card as a column: the product item, with an optional bell icon over its
 * top-right corner, then the release date and the notify button, each shown only when its text is
 * present. Taps on the product item go to onProductClick and taps on the button go to
 * onProductNotify. The card keeps no state of its own.
 */
package com.seldetra.core.android.newReleases.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.compose.AppButton
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.ui.SearchProductItem

/**
 * A release card: the product (image, brand, name, price), its release date and its button
 * (btnTitle), which calls onProductNotify. showNotify marks a product the user is notified about
 * with a bell. isCms cards (carousels) are narrower, so their text gets less side padding.
 */
@Composable
fun NewReleaseProduct(
    modifier: Modifier = Modifier,
    product: BaseProduct,
    showNotify: Boolean,
    onProductNotify: () -> Unit,
    onProductClick: () -> Unit,
    isCms: Boolean = false
) {
    // The same value pads the date and the button, and is also passed to SearchProductItem as
    // itemWidth.
    val sidePadding = if (isCms) 5.dp else 10.dp
    Column(modifier = modifier) {
        // The Box stacks its children, so the Icon, drawn second, sits above the product item and
        // is positioned by align(Alignment.TopEnd).
        Box {
            SearchProductItem(
                modifier = Modifier.clickable { onProductClick() },
                product = product,
                singleSku = true,
                sp = null,
                itemWidth = sidePadding
            )
            if (showNotify) {
                Icon(
                    imageVector = Icons.Filled.Notifications,
                    contentDescription = "notify",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                        .size(20.dp)
                )
            }
        }
        // isNullOrBlank also smart-casts releaseDate to a non-null String inside the branch; null,
        // "" and "  " all hide the date line.
        if (!product.releaseDate.isNullOrBlank()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding, vertical = 4.dp),
                text = product.releaseDate,
                fontSize = 13.sp,
                color = Color.Black,
                textAlign = TextAlign.Center
            )
        }
        if (!product.btnTitle.isNullOrBlank()) {
            // The height comes before the padding, so the 45dp includes the 4dp above and below
            // and the button itself gets 37dp. enabled is true when btnDisabled is null or false,
            // and false only when it is true.
            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .padding(horizontal = sidePadding, vertical = 4.dp),
                text = product.btnTitle,
                onClick = onProductNotify,
                isPrimary = true,
                enabled = product.btnDisabled != true
            )
        }
    }
}
