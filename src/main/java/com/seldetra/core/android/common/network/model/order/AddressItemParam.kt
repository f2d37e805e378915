/*
 * Holds address fields, all optional, that Moshi can convert to JSON and Android can pass through
 * Parcels. writeToParcel and the nested Creator must handle the fields in exactly the same
 * sequence, because a Parcel stores values by position without names.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressItemParam(
    @Json(name = "region_code") val regionCode: String? = null,
    @Json(name = "region") val region: String? = null,
    @Json(name = "region_id") val regionId: Long? = null,
    @Json(name = "country_id") val countryId: String? = null,
    @Json(name = "street") val street: List<String>? = null,
    @Json(name = "telephone") val telephone: String? = null,
    @Json(name = "postcode") val postcode: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "company") val company: String? = null,
  @Json(name = "firstname") val firstname: String? = null,
  @Json(name = "lastname") val lastname: String? = null,
  @Json(name = "email") val email: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(regionCode)
    parcel.writeString(region)
    // A Long? cannot be written directly, so an int flag comes first: 0 for null, or 1 followed by
    // the value, e.g. regionId 42 writes 1 then 42.
    if (regionId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(regionId)
    }
    parcel.writeString(countryId)
    parcel.writeStringList(street)
    parcel.writeString(telephone)
    parcel.writeString(postcode)
    parcel.writeString(city)
    parcel.writeString(company)
    parcel.writeString(firstname)
    parcel.writeString(lastname)
    parcel.writeString(email)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<AddressItemParam> {
    override fun createFromParcel(parcel: Parcel): AddressItemParam {
      return AddressItemParam(
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readLong(),
          parcel.readString(),
          parcel.createStringArrayList(),
          parcel.readString(),
          parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<AddressItemParam?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AddressItemParam> = AddressItemParam.Creator()
  }
}
