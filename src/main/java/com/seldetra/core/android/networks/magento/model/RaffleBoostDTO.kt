/*
 * Carries three optional text fields of a raffle boost, read from JSON by Moshi and passed between
 * Android components as a Parcelable.
 */
package com.seldetra.core.android.networks.magento.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaffleBoostDTO(
    @Json(name = "icon_url") val iconUrl: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "type") val type: String? = null,
) : Parcelable {

    /**
     * Parcel fields have no names, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconUrl)
        dest.writeString(label)
        dest.writeString(type)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RaffleBoostDTO> {
        override fun createFromParcel(parcel: Parcel): RaffleBoostDTO = RaffleBoostDTO(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<RaffleBoostDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RaffleBoostDTO> = Creator()
    }
}
