/*
 * Holds a sort key and direction that are read from JSON through a Moshi adapter and passed
 * between Android components as a Parcelable.
 */
package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoCMSSortDTO(
    @Json(name = "key")
    val key: String? = null,
    @Json(name = "direction")
    val direction: String? = null
): Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes key and then direction; createFromParcel reads them back in that order, so the two
     * must stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(direction)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagentoCMSSortDTO> = object : Parcelable.Creator<MagentoCMSSortDTO> {
            override fun createFromParcel(parcel: Parcel): MagentoCMSSortDTO {
                return MagentoCMSSortDTO(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<MagentoCMSSortDTO?> {
                return arrayOfNulls(size)
            }
        }
    }

}
