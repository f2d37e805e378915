/*
 * Models one search facet and its values; the generated Moshi adapter builds it from JSON, and it
 * can be written to and rebuilt from an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order. Each nullable Int, and the values list, is preceded by
 * a 0 or 1 presence flag so that null survives the round trip.
 */
package com.seldetra.core.android.networks.searchspring

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPFacet (val collapse: Int? = null,
                   @Json(name = "facet_active")
        val facetActive: Int? = null,
                    val field: String? = null,
                    val label: String? = null,
                    val type: String? = null,
                    val values: List<SPValue>? = null) : Parcelable {

    /**
     * Each of these checks returns false when field is null, because the nullable equals only
     * matches null to null.
     */
    fun isFastShipping(): Boolean {
        return field.equals("fast_shipping", ignoreCase = true)
    }

    fun isFastShippingSize(): Boolean {
        return field.equals("fast_shipping_size")
    }

    fun isStoreAvailabilityFilter(): Boolean {
        return field.equals("store_availability", ignoreCase = true)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A collapse of 3 is written as 1 then 3, while null is written as a single 0, which
        // createFromParcel reads back as null.
        if (collapse == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(collapse)
        }
        if (facetActive == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(facetActive)
        }
        // Strings need no presence flag because writeString records null itself.
        parcel.writeString(field)
        parcel.writeString(label)
        parcel.writeString(type)
        if (values == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            for (value in values) {
                value.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SPFacet> {
        override fun createFromParcel(parcel: Parcel): SPFacet {
            // Kotlin evaluates these arguments left to right, so the reads follow the exact write
            // order of writeToParcel.
            return SPFacet(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // Size-prefixed list of values, each written by SPValue itself
                        val size = parcel.readInt()
                        val list = ArrayList<SPValue>(size)
                        repeat(size) { list.add(SPValue.CREATOR.createFromParcel(parcel)) }
                        list
                    })
        }

        override fun newArray(size: Int): Array<SPFacet?> {
            return arrayOfNulls(size)
        }
    }
}
