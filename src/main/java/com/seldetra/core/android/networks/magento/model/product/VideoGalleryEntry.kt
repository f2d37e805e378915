package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Used to keep Video Data
 *
 * @param autoplay parsed from the JSON key "autoplay".
 * @param loop parsed from the JSON key "loop".
 * @param mediaType parsed from the JSON key "media_type".
 * @param position parsed from the JSON key "position".
 * @param url parsed from the JSON key "url".
 */
@JsonClass(generateAdapter = true)
data class VideoGalleryEntry(
    @Json(name = "autoplay") val autoplay: String? = null,
    @Json(name = "loop") val loop: String? = null,
    @Json(name = "media_type") val mediaType: String? = null,
    @Json(name = "position") val position: String? = null,
    @Json(name = "url") val url: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so the two sequences must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(autoplay)
            writeString(loop)
            writeString(mediaType)
            writeString(position)
            writeString(url)
        }

    companion object CREATOR : Parcelable.Creator<VideoGalleryEntry> {

        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                // The five reads fill autoplay, loop, mediaType, position and url in that order,
                // matching writeToParcel.
                VideoGalleryEntry(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

        override fun newArray(size: Int) = arrayOfNulls<VideoGalleryEntry>(size)
    }
}
