/*
 * Holds an x and y pair as nullable integers, parsed from JSON keys x and y by a Moshi-generated
 * adapter and parcelled for Android. A Parcel has no nullable int, so each value carries a leading
 * flag, and the constructor must read flags and values in the order writeToParcel writes them.
 */
package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlueFootPxDTO(

    @Json(name = "x")
    val x: Int? = null,
    @Json(name = "y")
    val y: Int? = null

) : Parcelable {

    // Each value is written as a presence flag followed by the value itself
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Example: x = 5 and y = null write 1, 5, 0, so the reader sees flag 1 for x and takes 5, then
     * flag 0 leaves y null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (x == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(x)
        }
        if (y == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(y)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BlueFootPxDTO> {
            override fun createFromParcel(parcel: Parcel): BlueFootPxDTO {
                return BlueFootPxDTO(parcel)
            }

            override fun newArray(size: Int): Array<BlueFootPxDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
