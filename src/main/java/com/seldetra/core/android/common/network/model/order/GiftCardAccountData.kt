/*
 * Holds an optional list of gift card strings that Moshi reads from "gift_cards" and that can be
 * passed through an Android Parcel.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftCardAccountData(
  @Json(name = "gift_cards")
  val giftCards: List<String>? = null,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // writeStringList accepts null, and createStringArrayList reads that back as null, so a null
    // list round-trips unchanged.
    dest.writeStringList(giftCards)
  }

  public companion object CREATOR : Parcelable.Creator<GiftCardAccountData> {
    override fun createFromParcel(parcel: Parcel): GiftCardAccountData {
      // Reads the list in the same position that writeToParcel wrote it.
      return GiftCardAccountData(
        parcel.createStringArrayList()
      )
    }

    override fun newArray(size: Int): Array<GiftCardAccountData?> {
      return arrayOfNulls(size)
    }
  }
}
