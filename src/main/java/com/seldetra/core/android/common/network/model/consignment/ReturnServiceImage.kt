/*
 * Image with an optional url. It can be read from JSON and passed between Android components as a
 * Parcel holding just that one string.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnServiceImage(
    val url: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<ReturnServiceImage> {
        override fun createFromParcel(parcel: Parcel): ReturnServiceImage =
            ReturnServiceImage(parcel.readString())

        override fun newArray(size: Int): Array<ReturnServiceImage?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnServiceImage> = Creator()
    }
}
