/*
 * Holds one drawing step's fields, all nullable with null defaults. A generated Moshi adapter
 * decodes it from JSON using the snake_case names, and it travels between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle fields in the same order,
 * because a Parcel carries values by position only. Adding or moving a field means changing both
 * together.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawingStep(
    @Json(name = "step_code")
    val stepCode: Int? = null,
    @Json(name = "raffle_closes")
    val raffleCloses: String? = null,
    @Json(name = "drops")
    val drops: String? = null,
    @Json(name = "countdown_time")
    val countdownTime: String? = null,
    @Json(name = "countdown_title")
    val countDownTitle: String? = null,
    @Json(name = "block_information")
    val blockInformation: String? = null,
    @Json(name = "btn_action")
    val btnAction: String? = null,
    @Json(name = "btn_label")
    val btnLabel: String? = null,
    @Json(name = "date_title_action")
    val dateTitleAction: String? = null,
    @Json(name = "drop_title")
    val dropTitle: String? = null,
    @Json(name = "block_title")
    val blockTitle: String? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // A leading 0/1 flag marks whether the step code is present
        stepCode.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(raffleCloses)
        dest.writeString(drops)
        dest.writeString(countdownTime)
        dest.writeString(countDownTitle)
        dest.writeString(blockInformation)
        dest.writeString(btnAction)
        dest.writeString(btnLabel)
        dest.writeString(dateTitleAction)
        dest.writeString(dropTitle)
        dest.writeString(blockTitle)
    }

    class Creator : Parcelable.Creator<DrawingStep> {
        override fun createFromParcel(parcel: Parcel): DrawingStep {
            // Reads the presence flag first; any nonzero flag leads to reading the code itself,
            // matching the order writeToParcel used.
            return DrawingStep(
                stepCode = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                raffleCloses = parcel.readString(),
                drops = parcel.readString(),
                countdownTime = parcel.readString(),
                countDownTitle = parcel.readString(),
                blockInformation = parcel.readString(),
                btnAction = parcel.readString(),
                btnLabel = parcel.readString(),
                dateTitleAction = parcel.readString(),
                dropTitle = parcel.readString(),
                blockTitle = parcel.readString()
            )
        }

        /**
         * The framework uses this to allocate arrays of parcelled steps; every slot starts null.
         */
        override fun newArray(size: Int): Array<DrawingStep?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by that
         * name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DrawingStep> = Creator()
    }
}
