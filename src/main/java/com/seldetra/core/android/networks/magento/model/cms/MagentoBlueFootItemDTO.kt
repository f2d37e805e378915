/*
 * Describes one item with an id, title, image, optional marker list and string fields for
 * Instagram status, position and tag, parsed from snake_case JSON keys by a Moshi-generated
 * adapter. For parcelling, the strings go through writeString and readString, while markers are
 * written as a flag, a count and each marker's own output. The Parcel constructor reads back in
 * exactly this order, so a field added on one side must sit at the same spot on the other.
 */
package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoBlueFootItemDTO(
    @Json(name = "entity_id")
    val entityId: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "markers")
    val markers: List<MagentoBlueFootMarkerDTO>? = null,
    @Json(name = "instagram_status")
    val instagramStatus: String? = null,
    @Json(name = "position")
    val position: String? = null,
    @Json(name = "tag")
    val tag: String? = null
) : Parcelable {

    /**
     * Nested markers are rebuilt through MagentoBlueFootMarkerDTO.CREATOR, which must consume
     * exactly what marker.writeToParcel wrote, or every later field is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else parcel.readInt().let { size ->
            ArrayList<MagentoBlueFootMarkerDTO>(size).apply {
                repeat(size) { add(MagentoBlueFootMarkerDTO.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entityId)
        parcel.writeString(title)
        parcel.writeString(image)
        // An empty list still writes flag 1 and size 0, so it comes back empty rather than null;
        // with two markers the stream is 1, 2, then both markers.
        if (markers == null) parcel.writeInt(0)
        else {
            // Presence flag, then the size, then each marker without per-item flags
            parcel.writeInt(1)
            parcel.writeInt(markers.size)
            for (marker in markers) {
                marker.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(instagramStatus)
        parcel.writeString(position)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MagentoBlueFootItemDTO> {
            override fun createFromParcel(parcel: Parcel): MagentoBlueFootItemDTO {
                return MagentoBlueFootItemDTO(parcel)
            }

            override fun newArray(size: Int): Array<MagentoBlueFootItemDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
