package com.seldetra.core.android.product.model

/** Index of the item marked as selected, or 0 when none is. */
fun List<ProductSliderItem>.getSelectedSliderPosition(): Int =
    indexOfFirst { it.selectedPosition }.coerceAtLeast(0)
