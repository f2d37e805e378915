/*
 * Parcelable, mutable holder for an optional SKU, a list of sizes and one selected size.
 */
package com.seldetra.core.android.product.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectSizeMV(
    var sku: String? = null,
    var sizes: List<ProductSize>? = null,
    var selectedSize: ProductSize? = null,
) : Parcelable
