package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * One marker of a BlueFoot item. The app reads none of its fields, so a marker carries nothing
 * through JSON or parcels.
 */
@JsonClass(generateAdapter = true)
class MagentoBlueFootMarkerDTO : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagentoBlueFootMarkerDTO> = object : Parcelable.Creator<MagentoBlueFootMarkerDTO> {
            override fun createFromParcel(parcel: Parcel): MagentoBlueFootMarkerDTO = MagentoBlueFootMarkerDTO()

            override fun newArray(size: Int): Array<MagentoBlueFootMarkerDTO?> = arrayOfNulls(size)
        }
    }
}
