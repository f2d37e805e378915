package com.seldetra.core.android.groupProduct.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One value of a product filter; option is the value compared with the product's field. */
@Parcelize
data class ProductFilterOption(
    val type: ProductFilterOptionType,
    val option: String,
    val isSelected: Boolean = false
) : Parcelable
