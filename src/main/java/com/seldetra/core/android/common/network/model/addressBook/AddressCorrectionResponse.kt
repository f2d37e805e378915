/*
 * Holds an address record that Moshi decodes from JSON and that Android components pass to each
 * other through a Parcel. writeToParcel and CREATOR.createFromParcel write and read the fields in
 * one fixed order. The nullable region id is carried as a presence flag followed by the value. The
 * street list is exposed as a two-line Street value.
 */
package com.seldetra.core.android.common.network.model.addressBook

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressCorrectionResponse(
    @Json(name = "telephone") val telephone: String?,
    @Json(name = "firstname") val firstName: String?,
    @Json(name = "lastname") val lastName: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "country_id") val countryId: String?,
    @Json(name = "postcode") val postCode: String?,
    @Json(name = "region") val region: String?,
    @Json(name = "region_id") val regionId: Int?,
    @Json(name = "street") val streetValue: List<String>?,
) : Parcelable {

    /**
     * Unlike a JSON object with missing keys, this constructor fills every string with an empty
     * value, sets the region id to 0 and uses an empty street list, so no property is null.
     */
    constructor() : this("", "", "", "", "", "", "", 0, emptyList())

    /**
     * Rebuilt on each access from the first two entries of streetValue. A null list or a missing
     * entry gives an empty line, and entries past the second are dropped. For example, ["1 Main
     * St"] gives Street("1 Main St", "").
     */
    val street: Street
        get() = Street(
            streetValue?.getOrNull(0).orEmpty(),
            streetValue?.getOrNull(1).orEmpty()
        )

    /**
     * The two lines are parcelled as firstLine and then secondLine, and createFromParcel reads
     * them back in that same order.
     */
    data class Street(val firstLine: String, val secondLine: String) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(firstLine)
            dest.writeString(secondLine)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Street> = object :
                Parcelable.Creator<Street> {
                override fun createFromParcel(parcel: Parcel): Street {
                    // Both properties are non-null Strings, so writeToParcel never writes a null
                    // string that would trip these assertions.
                    return Street(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Street?> {
                    return arrayOfNulls(size)
                }
            }
        }
        
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel holds no field names, so these writes must match the reads in createFromParcel one
     * for one. Moving a single write shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(telephone)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(city)
        dest.writeString(countryId)
        dest.writeString(postCode)
        dest.writeString(region)
        // presence flag, followed by the value when present
        if (regionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(regionId)
        }
        // A null list is written as a marker, which lets createStringArrayList give null back
        // instead of an empty list.
        dest.writeStringList(streetValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressCorrectionResponse> = object :
            Parcelable.Creator<AddressCorrectionResponse> {
            override fun createFromParcel(parcel: Parcel): AddressCorrectionResponse {
                // Kotlin evaluates the arguments left to right, so the reads follow the write
                // order. For the region id, the flag is read first and the value only when the
                // flag is non-zero: null is written as 0 and read back as null, while 42 is
                // written as 1, 42 and read back as 42.
                return AddressCorrectionResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<AddressCorrectionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
