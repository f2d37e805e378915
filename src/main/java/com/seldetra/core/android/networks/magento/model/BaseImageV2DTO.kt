/*
 * Holds four optional image URLs from JSON and can be passed through an Android Parcel. The
 * computed URLs prefer the cropped variant and fall back to the uncropped one.
 */
package com.seldetra.core.android.networks.magento.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class BaseImageV2DTO(

    @Json(name = "medium")
    val mediumLegacy: String? = null,

    @Json(name = "large")
    val largeLegacy: String? = null,

    @Json(name = "medium_crop")
    val mediumCrop: String? = null,

    @Json(name = "large_crop")
    val largeCrop: String? = null,

    ) : Parcelable {

    /**
     * With medium_crop absent and medium set, this returns the medium URL.
     */
    val mediumUrl: String?
        get() = mediumCrop ?: mediumLegacy

    val largeUrl: String?
        get() = largeCrop ?: largeLegacy

    /** The uncropped large image. */
    val originalUrl: String?
        get() = largeLegacy

    /**
     * The write order must match the positional constructor arguments in createFromParcel, or the
     * fields come back in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediumLegacy)
        parcel.writeString(largeLegacy)
        parcel.writeString(mediumCrop)
        parcel.writeString(largeCrop)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android finds it when it rebuilds this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BaseImageV2DTO> {
        override fun createFromParcel(parcel: Parcel): BaseImageV2DTO {
            return BaseImageV2DTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BaseImageV2DTO?> {
            return arrayOfNulls(size)
        }
    }

}
