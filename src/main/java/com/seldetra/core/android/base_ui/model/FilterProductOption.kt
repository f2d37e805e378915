/*
 * Describes one selectable filter option and carries it across a Parcel inside
 * FilterCategoryOption's data. Six of the seven fields are written, and isSelected is left out, so
 * an option read back from a parcel always has isSelected null. The nullable Boolean is stored as
 * a presence int followed by a value int. Reads must follow the same order as the writes.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcel
import android.os.Parcelable

data class FilterProductOption(
    val itemCode: String? = null,
    val itemName: String? = null,
    val filterCategoryName: String? = null,
    val filterCategoryCode: String? = null,
    val fromDeepLink: Boolean? = null,
    val storeCode: String? = null,
    // Screen state only; not written to the parcel.
    val isSelected: Boolean? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterProductOption> = object : Parcelable.Creator<FilterProductOption> {
            override fun createFromParcel(parcel: Parcel): FilterProductOption {
                // The arguments are positional and follow the write order, with isSelected left at
                // its default.
                return FilterProductOption(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FilterProductOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemCode)
        dest.writeString(itemName)
        dest.writeString(filterCategoryName)
        dest.writeString(filterCategoryCode)
        // Presence marker, then the value
        fromDeepLink?.run { dest.writeInt(1); dest.writeInt(if(this) 1 else 0) } ?: dest.writeInt(0)
        dest.writeString(storeCode)
    }

    /**
     * A missing value counts as false.
     */
    fun isFromDeepLink() = fromDeepLink ?: false

    /**
     * A null filterCategoryCode never matches, because Kotlin's equals on a null receiver is true
     * only when the argument is also null.
     */
    fun isFastShipping() = filterCategoryCode.equals("fast_shipping", ignoreCase = true)

    fun isStoreAvailabilityFilter() = filterCategoryCode.equals("store_availability", ignoreCase = true)
}
