/*
 * Holds one tooltip setting read from JSON by Moshi and passed between Android components as a
 * Parcelable. The Parcelable side is written by hand: writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order (tag, enabled flag, text, render type), or the values
 * read back will be shifted.
 */
package com.seldetra.core.android.common.network.model.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCTooltip(
    @Json(name = "tag")
    val tag: String?,
    @Json(name = "is_enabled")
    val isEnabled: Boolean?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "render_type")
    val renderType: String?,
) : Parcelable {
    /**
     * This is true only when renderType is exactly "question_icon" and text has at least one
     * character; a null or "" text gives false.
     */
    val isQuestionIconEnabled: Boolean get() = renderType == "question_icon" && text.isNullOrEmpty().not()
    val isBottomLineEnabled: Boolean get() = renderType == "bottom_line" && text.isNullOrEmpty().not()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        // A leading 0/1 marks whether the nullable flag is present
        if (isEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEnabled) 1 else 0)
        }
        dest.writeString(text)
        dest.writeString(renderType)
    }

    class Creator : Parcelable.Creator<RCTooltip> {
        /**
         * Reads in the order writeToParcel wrote. A first int of 0 means isEnabled was null; any
         * other value means a second int follows, where nonzero is true.
         */
        override fun createFromParcel(parcel: Parcel) = RCTooltip(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<RCTooltip?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCTooltip> = Creator()
    }
}
