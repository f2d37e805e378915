/*
 * Holds reward balances and a rewards flag, filled from JSON through Moshi's generated adapter
 * under the snake_case names below. It can also be sent through a Parcel. The four strings go
 * straight into the Parcel, and the nullable flag needs two ints to keep null distinct from false.
 */
package com.seldetra.core.android.base_ui.model.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class ProductDetailRewardInfo (
  @Json(name = "customer_status")
  var customerStatus: String? = null,

  @Json(name = "points_balance")
  var pointsBalance: String? = null,

  @Json(name = "currency_balance")
  var currencyBalance: String? = null,

  @Json(name = "earn_balance")
  var earnBalance: String? = null,

  var isKLRewards: Boolean? = false
) : Parcelable
{
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // writeString and readString carry null themselves, so the strings need no presence flag.
    dest.writeString(customerStatus)
    dest.writeString(pointsBalance)
    dest.writeString(currencyBalance)
    dest.writeString(earnBalance)
    val klRewards = isKLRewards
    // true is written as 1, 1, false as 1, 0 and null as a single 0. CREATOR reads the second int
    // only when the first is non-zero.
    if (klRewards == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (klRewards) 1 else 0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductDetailRewardInfo> =
      object : Parcelable.Creator<ProductDetailRewardInfo> {
        override fun createFromParcel(parcel: Parcel) = ProductDetailRewardInfo(
          customerStatus = parcel.readString(),
          pointsBalance = parcel.readString(),
          currencyBalance = parcel.readString(),
          earnBalance = parcel.readString(),
          isKLRewards = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductDetailRewardInfo?>(size)
      }
  }
}
