/*
 * A named filter group and its values, parcelable so it can pass between Android components.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ProductFilterGroup(var values: MutableList<ProductFilterValue>? = null,
                              var name: String? = null,
                              var code: String? = null): Parcelable {
    /**
     * Case-insensitive match on code; a null code yields false rather than throwing.
     */
    fun isFastShipping(): Boolean {
        return code.equals("fast_shipping", true)
    }

    fun isStoreAvailabilityFilter(): Boolean {
        return code.equals("store_availability", true)
    }
}
