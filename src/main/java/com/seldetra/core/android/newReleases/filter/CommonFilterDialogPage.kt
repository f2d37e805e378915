/*
 * Shows a scrollable filter dialog built from the view model's working filter, listing brand and
 * gender options as selectable chips in wrapping rows. Each tap goes to the view model, which
 * publishes a new filter, and the observed LiveData then recomposes this page with the updated
 * selection. The two bottom buttons only invoke the caller's callbacks, so applying or discarding
 * the working filter is up to the caller. setFilter must have been called on the view model first,
 * otherwise only the title, spacers and buttons appear.
 */
package com.seldetra.core.android.newReleases.filter

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.groupProduct.groupProductFilter.OptionItem
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import app.checkout.compose.AppButton

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CommonFilterDialogPage(
    modifier: Modifier = Modifier,
    viewModel: CommonFilterDialogViewModel,
    onApplyFilter: () -> Unit,
    onResetFilter: () -> Unit
) {
    // Null until the view model holds a value, which makes both option lists below null as well.
    val filter by viewModel.tempFilter.observeAsState()
    // Options with an empty label are dropped so no blank chip is drawn, and options of any type
    // other than gender or brand never show on this page.
    val genderFilter = filter?.options?.filter {  it.type == ProductFilterOptionType.GENDER && it.option.isNotEmpty() }
    val brandFilter = filter?.options?.filter {  it.type == ProductFilterOptionType.BRAND && it.option.isNotEmpty() }

    Column(
        modifier = modifier
            .wrapContentHeight()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 6.dp)
    ) {
        Spacer(modifier = Modifier.padding(vertical = 10.dp))
        Text(
            text = "FILTERS",
            modifier = Modifier.align(Alignment.CenterHorizontally).wrapContentWidth(),
            fontSize = 20.sp,
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.padding(vertical = 10.dp))

        // A group with no usable options hides its heading and row, but the spacer after the block
        // still renders, so the gap stays.
        if (!brandFilter.isNullOrEmpty()) {
            Text(
                text = "Brand",
                modifier = Modifier.padding(horizontal = 5.dp),
                fontSize = 20.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black
            )
            Spacer(modifier = Modifier.padding(vertical = 5.dp))

            // Each tap passes the negation of the selection seen in this composition, and the view
            // model matches by label alone, so every option with that same label changes, whether
            // brand or gender.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                content = {
                    brandFilter.forEach { item ->
                        OptionItem(
                            label = item.option,
                            selected = item.isSelected,
                            onClick = {
                                viewModel.onSelectFilterItem(item, !item.isSelected)
                            }
                        )
                    }
                }
            )
        }
        Spacer(modifier = Modifier.padding(vertical = 10.dp))

        // Mirrors the brand section and is placed after it, so brand options always appear above
        // gender options.
        if (!genderFilter.isNullOrEmpty()) {
            Text(
                text = "Gender",
                modifier = Modifier.padding(horizontal = 5.dp),
                fontSize = 20.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black
            )
            Spacer(modifier = Modifier.padding(vertical = 5.dp))

            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                content = {
                    genderFilter.forEach { item ->
                        OptionItem(
                            label = item.option,
                            selected = item.isSelected,
                            onClick = {
                                viewModel.onSelectFilterItem(item, !item.isSelected)
                            }
                        )
                    }
                }
            )
        }
        Spacer(modifier = Modifier.padding(vertical = 10.dp))

        Column(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentHeight()
        ) {
            // The 50dp height is set before the padding, so the 5dp vertical padding leaves 40dp
            // for the button, and the two horizontal paddings together inset it 24dp from each
            // side.
            AppButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                text = "SHOW RESULT",
                onClick = onApplyFilter,
                isPrimary = true
            )
            Spacer(modifier = Modifier.padding(vertical = 5.dp))

            // Uses the surface colour for both fill and border, so it reads as a secondary action
            // beside the primary button.
            AppButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                text = "Reset Filters",
                onClick = onResetFilter,
                isPrimary = false,
                backgroundColor = MaterialTheme.colorScheme.surface,
                borderColor = MaterialTheme.colorScheme.surface
            )
        }
        Spacer(modifier = Modifier.padding(vertical = 10.dp))
    }
}
