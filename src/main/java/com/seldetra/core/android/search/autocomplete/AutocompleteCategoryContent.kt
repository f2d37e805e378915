/*
 * Renders one category suggestion row; it adds only padding and alignment, so clicks and outer
 * sizing must come through modifier.
 */
package com.seldetra.core.android.search.autocomplete

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.seldetra.core.android.product.model.Category

/**
 * One category row: the title filling the width, then a chevron at the end, both inset by
 * horizontalPadding and drawn in textColor.
 */
@Composable
fun AutocompleteCategoryContent(
    modifier: Modifier,
    horizontalPadding: Dp,
    category: Category,
    textColor: Color,
) {
    // Padding follows the caller's modifier, so a click target set there also covers the inset.
    Row(
        modifier = modifier.padding(horizontal = horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title only the width left after the chevron, so a long title wraps
        // rather than pushing the chevron out.
        Text(text = category.title, color = textColor, modifier = Modifier.weight(1f))
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = textColor)
    }
}
