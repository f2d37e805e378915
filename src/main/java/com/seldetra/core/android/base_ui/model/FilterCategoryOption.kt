/*
 * Holds a category key and an optional list of product options, and carries them across a Parcel.
 * writeToParcel writes the category, a presence int, then the list size and each option through
 * its own writeToParcel. CREATOR reads the values back in exactly that order, so any change to one
 * side must be made to the other.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class FilterCategoryOption(
    val category: String,
    val filterOptions: List<FilterProductOption>?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterCategoryOption> = object : Parcelable.Creator<FilterCategoryOption> {
            override fun createFromParcel(parcel: Parcel): FilterCategoryOption {
                val category = parcel.readString()
                // A 0 marker restores a null list, while a 1 followed by size 0 restores an empty
                // list, so null and empty survive the round trip as different values.
                val filterOptions = if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<FilterProductOption>().run {
                        repeat(parcel.readInt()) {
                            // Each option's fields sit inline in this parcel, and
                            // FilterProductOption's CREATOR consumes exactly what its
                            // writeToParcel produced.
                            add(FilterProductOption.CREATOR.createFromParcel(parcel))
                        }

                        this
                    }
                }
                // category is never null when written, so readString returns a string here, but a
                // parcel written in another layout would make this throw.
                return FilterCategoryOption(category!!, filterOptions)
            }

            override fun newArray(size: Int): Array<FilterCategoryOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        if (filterOptions == null) {
            dest.writeInt(0)
        } else {
            // Presence marker, then the list size and its items
            dest.writeInt(1)
            // The size must come first because createFromParcel uses it as the repeat count.
            dest.writeInt(filterOptions!!.size)
            for(str in filterOptions) {
                str.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * The comparison ignores case, so both "FAST_SHIPPING" and "fast_shipping" match.
     */
    fun isFastShipping() = category.equals("fast_shipping", ignoreCase = true)

    fun isStoreAvailabilityFilter() = category.equals("store_availability", ignoreCase = true)
}
