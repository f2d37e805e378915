/*
 * One selectable value inside a filter group; count and code are kept as strings, and storeCode is
 * optional.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ProductFilterValue(var name: String? = null,
                              var count: String? = null,
                              var code: String? = null,
                              var storeCode: String? = null): Parcelable
