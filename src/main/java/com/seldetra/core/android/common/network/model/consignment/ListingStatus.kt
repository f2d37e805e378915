/*
 * Holds a listing's status code, label and allowed action strings. Moshi reads it from JSON, and
 * it travels between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingStatus(
    @Json(name = "status_code") val statusCode: Int? = null,
    @Json(name = "status_label") val statusLabel: String? = null,
    @Json(name = "allow_actions") val allowActions: List<String>? = null
) : Parcelable {
    /**
     * A null statusCode is written as a lone 0 flag. A value such as 5 is written as flag 1
     * followed by 5, so null stays distinct from zero.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (statusCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(statusCode)
        }
        dest.writeString(statusLabel)
        dest.writeStringList(allowActions)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ListingStatus> {
        /**
         * The flag is read before the int, then the label and the list, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = ListingStatus(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int) = arrayOfNulls<ListingStatus?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingStatus> = Creator()
    }
}
