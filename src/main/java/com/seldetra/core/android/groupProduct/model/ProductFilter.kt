package com.seldetra.core.android.groupProduct.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The options of a local product filter, passed to the filter screens in their arguments. */
@Parcelize
data class ProductFilter(
    val options: List<ProductFilterOption> = emptyList()
) : Parcelable
