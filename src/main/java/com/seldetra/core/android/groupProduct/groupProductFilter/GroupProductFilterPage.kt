/*
 * Builds a filter screen for grouped products from three LiveData streams on the view model:
 * products, the current filter and a loading flag. The filter's options are split by type into
 * size and condition groups, and each group is drawn as a wrapping row of bordered chips. A chip
 * tap only calls onSelectOption, so a chip looks different only after the view model publishes a
 * filter with updated selection. The button label counts the products that pass the current
 * filter. OptionItem and StoreOptionItem share one border style: full primary color at 2dp when
 * selected, 40% alpha at 1dp otherwise.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.R
import com.seldetra.core.android.groupProduct.model.ProductFilterOption
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import com.seldetra.core.android.networks.magento.model.product.applyFilter
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import app.checkout.compose.primaryFontFamily
import androidx.compose.material3.MaterialTheme
import app.checkout.compose.AppTheme
import app.checkout.compose.AppButton
import app.checkout.compose.TextBlock

/**
 * Keeps no state of its own apart from scroll position. Everything shown is derived from view
 * model values on each recomposition, and user actions go back out through the callbacks.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GroupProductFilterPage(
    modifier: Modifier = Modifier,
    viewModel: GroupProductViewModel,
    onResetFilter: () -> Unit,
    onApplyFilter: () -> Unit,
    onSelectOption: (ProductFilterOption) -> Unit,
) {
    val isLoading by viewModel.isLoading.observeAsState()
    val groupProducts by viewModel.groupProducts.observeAsState()
    val filter by viewModel.filter.observeAsState()
    // Stays null until groupProducts has emitted a value. The filter is passed through even when
    // it is null.
    val filteredGroupProduct = groupProducts?.let { it.applyFilter(filter) }

    // Options of any other type are never shown. A null filter or null options list gives null
    // here, and that group is then left out below.
    val sizeOptions = filter?.options?.filter { it.type == ProductFilterOptionType.SIZE }
    val conditionOptions = filter?.options?.filter { it.type == ProductFilterOptionType.CONDITION }

    // Text color follows the system dark setting rather than the theme colors.
    val color = if (isSystemInDarkTheme()) Color.White else Color.Black
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        TextBlock(
            text = "Filter",
            fontSize = 20.sp,
            color = color,
        )
        // A Spacer with only vertical padding adds 20dp of height (10dp above plus 10dp below) and
        // has no content.
        Spacer(
            modifier = Modifier
                .padding(vertical = 10.dp)
        )

        // Sizes
        if (!sizeOptions.isNullOrEmpty()) {
            TextBlock(
                text = "Size",
                fontSize = 20.sp,
                color = color,
            )
            FlowRow(modifier = Modifier.fillMaxWidth()) {
                // The isNullOrEmpty check above smart-casts sizeOptions to non-null inside this
                // block.
                for (option in sizeOptions) {
                    // Selection is read from the option itself, so the chip cannot change on tap
                    // until new filter data arrives.
                    val selected = option.isSelected

                    OptionItem(
                        label = option.option,
                        selected = selected,
                        onClick = { onSelectOption(option) },
                    )
                }
            }
        }
        // Condition
        if (!conditionOptions.isNullOrEmpty()) {
            TextBlock(
                text = "Condition",
                fontSize = 20.sp,
                color = color,
            )
            FlowRow(modifier = Modifier.fillMaxWidth()) {
                for (option in conditionOptions) {
                    val selected = option.isSelected

                    OptionItem(
                        label = option.option,
                        selected = selected,
                        onClick = { onSelectOption(option) },
                    )
                }
            }
        }

        // Gives a 60dp gap (30dp on each side) before the button.
        Spacer(
            modifier = Modifier
                .padding(vertical = 30.dp)
        )

        // With 3 matching products the label reads "SHOW 3 RESULT". While products are still null
        // it falls back to "SHOW 0 RESULT".
        AppButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            text = "SHOW " + (filteredGroupProduct?.count()
                ?: 0) + " RESULT",
            onClick = onApplyFilter
        )

    }

}

/**
 * Modifier order matters here. The first 5dp padding lies outside the clickable area and the
 * border, so the gaps between chips ignore taps. The last padding sits inside the border, around
 * the text.
 */
@Composable
fun OptionItem(
    modifier: Modifier = Modifier,
    label: String,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // An unselected chip keeps the primary hue at 0.4 alpha, so both states use the theme's
    // primary color.
    val outColor = if (selected)
        MaterialTheme.colorScheme.primary
    else MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)
    val borderWidth = if (selected) 2.dp else 1.dp
    Box(
        modifier = modifier
            .padding(5.dp)
            .wrapContentSize()
            .clickable { onClick() }
            .border(borderWidth, outColor, RectangleShape)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // The label goes through SimpleHtmlCompose and is capped at one line, ending in an
        // ellipsis if it is too long.
        SimpleHtmlCompose(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center),
            text = label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle.Default.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                fontFamily = primaryFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
            ),
        )
    }
}

@Preview
@Composable
fun OptionItemPreview() {
    // Wrapped in AppTheme because OptionItem reads its colors from the theme.
    AppTheme {
        // Only the unselected state is previewed, because selected defaults to false.
        OptionItem(label = "Size")
    }
}

/**
 * Takes its label from stock state rather than from a parameter. In stock, it shows the store
 * name, or an empty string when storeName is null. Otherwise it shows a fixed pick-up prompt.
 */
@Composable
fun StoreOptionItem(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit = {},
    inStock: Boolean,
    storeName: String?
) {
    val label = if (inStock)
        storeName.orEmpty()
    else "Select store for Pick up"
    val outColor = if (selected)
        MaterialTheme.colorScheme.primary
    else MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)
    val borderWidth = if (selected) 2.dp else 1.dp
    // defaultMinSize comes before border, so the bordered box is at least 55dp by 50dp even when
    // the label is short or empty.
    Box(
        modifier = modifier
            .padding(5.dp)
            .wrapContentSize()
            .defaultMinSize(minWidth = 55.dp, minHeight = 50.dp)
            .clickable { onClick() }
            .border(borderWidth, outColor, RectangleShape)
            .padding(horizontal = 8.dp)
    ) {
        // The icon box is 30dp, and its 5dp padding leaves 20dp for the drawing, pinned to the
        // start edge.
        Image(
            painter = painterResource(id = R.drawable.ic_pick_store),
            contentDescription = "check",
            modifier = Modifier
                .size(30.dp)
                .padding(5.dp)
                .align(Alignment.CenterStart),
            contentScale = ContentScale.Fit,
        )
        // Text column sits to the right of the store icon
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 35.dp)
                .align(Alignment.Center)
        ) {
            SimpleHtmlCompose(
                modifier = Modifier.wrapContentSize(),
                text = label,
                maxLines = 1,
                style = TextStyle.Default.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = primaryFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                ),
            )
            // Only in stock does a second, smaller line at 11sp appear, built from the same label
            // value.
            if (inStock) {
                SimpleHtmlCompose(
                    modifier = Modifier.wrapContentSize(),
                    text = label,
                    maxLines = 1,
                    style = TextStyle.Default.copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = primaryFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 11.sp,
                    ),
                )
            }
        }
    }
}
