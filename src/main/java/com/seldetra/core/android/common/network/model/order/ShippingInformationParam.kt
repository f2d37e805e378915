/*
 * Wraps an optional AddressInformation for the "addressInformation" JSON key and makes it
 * parcelable. A leading int flag in the parcel records whether the nested value is present.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingInformationParam(
  @Json(name = "addressInformation")
  val addressInformation: AddressInformation?,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writes 0 for null and 1 followed by the nested fields otherwise; createFromParcel must read
    // in this same order.
    if(addressInformation == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      addressInformation.writeToParcel(dest, flags)
    }
  }

  public companion object CREATOR : Parcelable.Creator<ShippingInformationParam> {
    override fun createFromParcel(parcel: Parcel): ShippingInformationParam {
      // Reads the flag first; the nested CREATOR is called only for a non-zero flag, so nothing
      // further is read for null.
      return ShippingInformationParam(
        if(parcel.readInt() == 0) null else
            AddressInformation.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<ShippingInformationParam?> {
      return arrayOfNulls(size)
    }
  }
}
