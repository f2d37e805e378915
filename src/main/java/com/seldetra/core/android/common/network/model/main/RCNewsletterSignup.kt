/*
 * Holds four nullable values mapped from snake_case JSON keys and can also be carried in an
 * Android Parcel. writeToParcel and createFromParcel must handle the fields in the same order:
 * text, isEnabled, bottomText, defaultValue.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCNewsletterSignup(
    val text: String? = null,
    @Json(name = "is_enabled") val isEnabled: Boolean? = null,
    @Json(name = "bottom_text") val bottomText: String? = null,
    @Json(name = "default_value") val defaultValue: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // A nullable Boolean is written as a presence int followed by a value int: false writes 1
        // then 0, and null writes only 0.
        isEnabled?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(bottomText)
        defaultValue?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<RCNewsletterSignup> {
        override fun createFromParcel(parcel: Parcel) = RCNewsletterSignup(
            text = parcel.readString(),
            isEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            bottomText = parcel.readString(),
            defaultValue = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<RCNewsletterSignup?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCNewsletterSignup> = Creator()
    }
}
