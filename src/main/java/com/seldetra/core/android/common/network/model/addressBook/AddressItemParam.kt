/*
 * Carries one address-book entry in two forms. Moshi maps it to and from JSON through the
 * snake_case names on each property. A hand-written Parcelable implementation lets it be passed
 * between Android components. writeToParcel and CREATOR.createFromParcel must handle exactly the
 * same values in the same order, so adding, removing or moving a property means changing both.
 */
package com.seldetra.core.android.common.network.model.addressBook

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is optional and defaults to null, so a JSON object with any subset of these keys,
 * or none of them, still builds an instance.
 */
@JsonClass(generateAdapter = true)
data class AddressItemParam(
        @Json(name = "id")
        val id: Long? = null,
        @Json(name = "region")
        val region: RegionParam? = null,
        @Json(name = "region_id")
        val regionId: Long? = null,
        @Json(name = "country_id")
        val countryId: String? = null,
        @Json(name = "street")
        val street: List<String>? = null,
        @Json(name = "telephone")
        val telephone: String? = null,
        @Json(name = "postcode")
        val postcode: String? = null,
        @Json(name = "city")
        val city: String? = null,
        @Json(name = "company")
        val company: String? = null,
        @Json(name = "firstname")
        val firstname: String? = null,
        @Json(name = "lastname")
        val lastname: String? = null,
        @Json(name = "default_shipping")
        val defaultShipping: Boolean? = null,
        @Json(name = "default_billing")
        val defaultBilling: Boolean? = null
) : Parcelable {
    /**
     * Returning 0 declares that the written data holds no file descriptors.
     */
    override fun describeContents(): Int = 0
    /**
     * Parcel has no null form for primitives, so each nullable Long and Boolean first gets an int
     * flag: 0 for null, 1 for present. Strings and the string list rely on Parcel's own null
     * handling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (id == null)
            writeInt(0)
        else {
            writeInt(1)
            writeLong(id)
        }
        if (region == null)
            writeInt(0)
        else {
            writeInt(1)
            // The nested region writes into the same parcel, so its data sits between the region
            // flag and the regionId flag.
            region.writeToParcel(parcel, flags)
        }
        if (regionId == null)
            writeInt(0)
        else {
            writeInt(1)
            writeLong(regionId)
        }
        writeString(countryId)
        writeStringList(street)
        writeString(telephone)
        writeString(postcode)
        writeString(city)
        writeString(company)
        writeString(firstname)
        writeString(lastname)
        if (defaultShipping == null)
            writeInt(0)
        else {
            writeInt(1)
            // A Boolean takes up to two ints: false becomes 1 then 0, true becomes 1 then 1, and
            // null becomes a single 0.
            writeInt(if (defaultShipping) 1 else 0)
        }
        if (defaultBilling == null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(if (defaultBilling) 1 else 0)
        }

    }

    companion object CREATOR : Parcelable.Creator<AddressItemParam> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Arguments are evaluated top to bottom, matching the write order, and each flag read
            // decides whether the following value is read at all.
            AddressItemParam(
                id = if (readInt() == 0) null else readLong(),
                region = if (readInt() == 0) null else parcelableCreator<RegionParam>().createFromParcel(parcel),
                regionId = if (readInt() == 0) null else readLong(),
                countryId = readString(),
                street = createStringArrayList(),
                telephone = readString(),
                postcode = readString(),
                city = readString(),
                company = readString(),
                firstname = readString(),
                lastname = readString(),
                defaultShipping = if (readInt() == 0) null else readInt() != 0,
                defaultBilling = if (readInt() == 0) null else readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AddressItemParam?> {
            return arrayOfNulls(size)
        }

    }
}
