/*
 * Parcels a BillingInformationParam by hand: it writes an int flag for whether the address is
 * present and then, only if it is, the address's own parcel data.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class BillingInformationParam(
    @Json(name = "address")
    val address: BillingAddress?
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (address == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      address.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BillingInformationParam> {
    override fun createFromParcel(parcel: Parcel): BillingInformationParam {
      // Reads the flag first, in the same order writeToParcel wrote it; 0 means no address data
      // follows.
      return BillingInformationParam(
          if (parcel.readInt() == 0) null else parcelableCreator<BillingAddress>().createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<BillingInformationParam?> {
      return arrayOfNulls(size)
    }
  }
}
