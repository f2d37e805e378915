/*
 * Renders a group product's detail screen from a GroupProductDetailViewModel, using a header and a
 * two-column grid of its sub products. GroupProductDetailPage reads four LiveData streams from the
 * view model as Compose state. On every recomposition it applies the current filter to the sub
 * product list. It derives a price range from the filtered list and passes it to
 * GroupProductHeader. Each filtered item is drawn by GroupProductCatalogItem, and clicks and the
 * filter button are reported through callbacks, so navigation stays with the caller.
 */
package com.seldetra.core.android.groupProduct.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.consignment.ui.SSTopBar
import com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailViewModel
import com.seldetra.core.android.networks.magento.model.product.GroupProductItem
import com.seldetra.core.android.networks.magento.model.product.applyFilter

@Composable
fun GroupProductDetailPage(
    modifier: Modifier = Modifier,
    viewModel: GroupProductDetailViewModel,
    onBack: () -> Unit,
    onOpenProductDetail: (GroupProductItem) -> Unit,
    onOpenFilter: () -> Unit,
) {

    // observeAsState makes the page recompose whenever the view model posts a new value, so
    // everything derived below is recomputed on each change rather than cached.
    val isLoading = viewModel.isLoading.observeAsState()
    var groupProduct = viewModel.groupProductDetail.observeAsState()

    var subProductList = viewModel.subProductList.observeAsState()

    var filter = viewModel.filter.observeAsState()
    // Null when the sub product list has not arrived yet; a null filter is handed straight to
    // applyFilter.
    var filteredSubProduct = subProductList.value?.applyFilter(filter.value)

    // A null price counts as 0.0, so an unpriced item is picked as the lowest. With prices 12.0,
    // null and 30.0, the range would start at the unpriced item's minPriceText rather than at the
    // 12.0 item's.
    val lowestPriceProduct = filteredSubProduct?.minByOrNull { it.price ?: 0.0 }
    val highestPriceProduct = filteredSubProduct?.maxByOrNull { it.price ?: 0.0 }

    // Fallback label used when the filtered list is null or empty, since minByOrNull and
    // maxByOrNull then return null. If the group has no lowest price either, the label is just
    // "$".
    var groupProductRange = "$" + (groupProduct.value?.productLowestPrice ?: "")
    if (lowestPriceProduct != null && highestPriceProduct != null) {
        // Both ends use minPriceText, including the highest-priced item. With a single filtered
        // item, both ends show the same text.
        groupProductRange = "$${lowestPriceProduct.minPriceText} - $${highestPriceProduct.minPriceText}"
    }

    // Column returns Unit, so this return only ends the function.
    return Column(
        modifier = modifier.fillMaxSize()
    ) {

        SSTopBar(
            title = "VNDS",
            onBack = onBack,
            showBackButton = true,
            topBarActions = {
                Box(modifier = Modifier.wrapContentSize(Alignment.TopEnd)) {
                    // Only calls onOpenFilter; the filter itself arrives later through
                    // viewModel.filter and triggers a recomposition.
                    IconButton(onClick = onOpenFilter) {
                        Icon(
                            imageVector = Icons.Filled.List,
                            contentDescription = null
                        )
                    }
                }
            },
        )

        // The spinner is drawn above whatever content is already present rather than replacing it.
        // The header and grid still render while isLoading is true.
        if (isLoading.value == true) {
            CircularProgressIndicator(
                modifier = Modifier.fillMaxWidth()
            )
        }

        // The header is skipped until the group product detail has loaded. The brand line is
        // always passed empty here.
        groupProduct.value?.let {
            GroupProductHeader(
                modifier = Modifier.padding(horizontal = 4.dp),
                productImage = it.productImage,
                brand = "",
                name = it.productTitle.orEmpty(),
                priceRange = groupProductRange,
                description = it.productDescription
            )
        }

        // Nothing is drawn below the header when the filtered list is null or empty, so an empty
        // filter result leaves no grid and no message.
        filteredSubProduct?.let { productList ->

            if (productList.isNotEmpty()) {
                // Each grid cell passes its own captured item to onOpenProductDetail, so the value
                // the callback receives always matches the tapped cell.
                LazyVerticalGrid(
                    modifier = Modifier,
                    columns = GridCells.Fixed(count = 2),
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    content = {
                        items(productList) { item ->

                            GroupProductCatalogItem(
                                groupProductItem = item,
                                onOpenProduct = {
                                    onOpenProductDetail(item)
                                },
                                modifier = Modifier.padding(4.dp)
                            )

                        }
                    },
                )
            }
        }

    }

}

@Composable
fun GroupProductHeader(
    modifier: Modifier = Modifier,
    productImage: String,
    brand: String,
    name: String,
    priceRange: String,
    description: String
) {

    // Text colour follows the system dark-theme setting rather than the Material colour scheme.
    // Only the description uses the theme's primary colour.
    val color = if (isSystemInDarkTheme()) {
        Color.White
    } else {
        Color.Black
    }

    Row(modifier = modifier) {

        // The image's loading painter uses this same white as the background behind the image.
        val productImageBackgroundColor = Color.White

        // With weights 3 and 6 and a fixed 4dp spacer, the image gets one third of the remaining
        // row width and the text column two thirds. The background is applied after the padding,
        // so the white fill sits inside the padded area. Size.ORIGINAL asks Coil for the image at
        // full resolution instead of the 150dp view size.
        AsyncImage(
            modifier = Modifier
                .weight(3f)
                .fillMaxWidth()
                .height(150.dp)
                .padding(start = 5.dp, top = 8.dp, bottom = 8.dp)
                .background(productImageBackgroundColor),
            model = ImageRequest.Builder(LocalContext.current)
                .data(productImage)
                .crossfade(true)
                .placeholder(R.color.placeholder)
                .error(R.color.placeholder)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = null,
            placeholder = ColorPainter(productImageBackgroundColor),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(4.dp))

        Column(
            modifier = Modifier
                .weight(6f)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 8.dp)
        ) {
            Text(
                text = brand,
                color = color,
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The name is shown in upper case no matter how it is stored.
            Text(
                text = name.uppercase(),
                color = color,
                fontSize = 17.sp
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = priceRange,
                color = color,
                fontSize = 18.sp
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = description,
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp
            )
        }
    }
}

@Composable
fun GroupProductCatalogItem(
    modifier: Modifier = Modifier,
    groupProductItem: GroupProductItem,
    onOpenProduct: (GroupProductItem) -> Unit
) {

    // This uses the same theme-based colour choice as the header.
    val color = if (isSystemInDarkTheme()) {
        Color.White
    } else {
        Color.Black
    }

    val productImageBackgroundColor = Color.White

    // The whole cell is the click target, covering the image, size, condition and price.
    Column(modifier = modifier.fillMaxWidth().clickable(
        onClick = {
            onOpenProduct(groupProductItem)
        },
    )
    ) {

        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .background(productImageBackgroundColor),
            model = ImageRequest.Builder(LocalContext.current)
                .data(groupProductItem.images?.getOrNull(0)?.mediumUrl)
                .crossfade(true)
                .placeholder(R.color.placeholder)
                .error(R.color.placeholder)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = null,
            placeholder = ColorPainter(productImageBackgroundColor),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.height(5.dp))

        // The size row and the condition/price column are both anchored at the top of one Box, at
        // opposite corners. They are not placed by a Row, so nothing reserves space between them.
        Box(modifier = Modifier.fillMaxWidth()) {

            Row(modifier = Modifier.align(Alignment.TopStart)) {

                Icon(
                    painter = painterResource(id = R.drawable.ruler),
                    contentDescription = "add",
                    tint = MaterialTheme.colorScheme.primary
                )

                Spacer(modifier = Modifier.width(5.dp))

                Text(
                    text = groupProductItem.size?.getOrNull(0)?.value ?: "",
                    color = color,
                    fontSize = 15.sp
                )
            }

            Column(modifier = Modifier.align(Alignment.TopEnd)) {

                Text(
                    modifier = Modifier.align(Alignment.End),
                    text = groupProductItem.condition ?: "",
                    color = color,
                    fontSize = 14.sp
                )

                Spacer(modifier = Modifier.height(5.dp))

                // The price label is the minPriceText with a "$" added in front, the same text
                // format used for the page's price range.
                Text(
                    modifier = Modifier.align(Alignment.End),
                    text = "$" + groupProductItem.minPriceText,
                    color = color,
                    fontSize = 16.sp
                )
            }
        }

    }

}
