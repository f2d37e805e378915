package com.seldetra.core.android.base_ui.fragment.products.productFilter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.base_ui.model.FilterProductOption

/**
 * One filter value with a check box. A tap hands the option back with isSelected set to the state
 * before the tap, so the caller removes a selected value and adds an unselected one.
 * numberFilterItemSelected is accepted for the preview and not shown.
 */
@Composable
fun FilterValueItem(
    modifier: Modifier = Modifier,
    selected: Boolean? = null,
    filterOptions: FilterProductOption,
    onSelect: (FilterProductOption?) -> Unit,
    numberFilterItemSelected: Int = 0
) {
    val isSelected = selected ?: filterOptions.isSelected ?: false
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = isSelected,
            onCheckedChange = { onSelect(filterOptions.copy(isSelected = isSelected)) }
        )
        Text(
            modifier = Modifier.padding(end = 8.dp),
            text = filterOptions.itemName.orEmpty(),
            fontSize = 14.sp,
            maxLines = 1
        )
    }
}

/**
 * A group header showing how many of its values are selected, e.g. "color (5)".
 */
@Composable
fun FilterExpandedTitle(
    modifier: Modifier = Modifier,
    filterTitle: String,
    isExpanded: Boolean,
    numberFilterItemSelected: Int,
    onSelect: () -> Unit
) {
    FilterTitleLine(
        modifier = modifier,
        filterTitle = if (numberFilterItemSelected > 0) "$filterTitle ($numberFilterItemSelected)" else filterTitle,
        isExpanded = isExpanded,
        onSelect = onSelect
    )
}
