/*
 * Renders a design-time preview of filter chips that wrap across lines in a full-width FlowRow. It
 * shows OptionItem chips with short and longer labels, then StoreOptionItem chips in both stock
 * states, inside a system UI frame.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@OptIn(ExperimentalLayoutApi::class)
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun GroupProductFilterPreview() {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        OptionItem(
            Modifier.wrapContentWidth(),
            "2.5",
        )

        // The longer label shows how a wider chip wraps to a new row beside the short ones.
        OptionItem(
            Modifier.wrapContentWidth(),
            "2.5 dadkdowk odwkd ",
        )

        OptionItem(
            Modifier.wrapContentWidth(),
            "2.5",
        )

        OptionItem(
            Modifier.wrapContentWidth(),
            "2.5",
        )

        OptionItem(
            Modifier.wrapContentWidth(),
            "2.5",
        )

        OptionItem(
            Modifier.wrapContentWidth(),
            "2.5",
        )

        // Both inStock values are shown so the two store chip states can be compared side by side.
        StoreOptionItem(
            Modifier.wrapContentWidth(),
            inStock = true,
            storeName = "2.5",
        )

        StoreOptionItem(
            Modifier.wrapContentWidth(),
            inStock = false,
            storeName = "2.5",
        )
    }
}
