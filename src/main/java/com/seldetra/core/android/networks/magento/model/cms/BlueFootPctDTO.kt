/*
 * Holds an x and y pair as nullable strings, read from JSON keys of the same names by a
 * Moshi-generated adapter and passed between Android components as a Parcelable.
 */
package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlueFootPctDTO(

    @Json(name = "x")
    val x: String? = null,
    @Json(name = "y")
    val y: String? = null

) : Parcelable {

    /**
     * Reads in the order writeToParcel writes, x then y; readString returns null for a string
     * written as null, so absent values survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(x)
        parcel.writeString(y)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BlueFootPctDTO> {
            override fun createFromParcel(parcel: Parcel): BlueFootPctDTO {
                return BlueFootPctDTO(parcel)
            }

            override fun newArray(size: Int): Array<BlueFootPctDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
