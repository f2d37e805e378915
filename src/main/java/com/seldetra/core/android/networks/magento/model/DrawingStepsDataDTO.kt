/*
 * Holds six optional strings, three title and body pairs, that Moshi fills from JSON and that
 * Android can pass between components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and Creator.createFromParcel reads them back in that same order into the
 * positional constructor. The two sequences must change together. CREATOR is a JVM static field so
 * the Parcelable machinery can find it.
 */
package com.seldetra.core.android.networks.magento.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up the class named DrawingStepsDataDTOJsonAdapter in this
 * package instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class DrawingStepsDataDTO(
    @Json(name = "before_enrollment_block_title")
    val beforeEnrollmentBlockTitle: String? = null,
    @Json(name ="before_enrollment_block")
    val beforeEnrollmentBlock: String? = null,
    @Json(name = "after_enrollment_block_title")
    val afterEnrollmentBlockTitle: String? = null,
    @Json(name = "after_enrollment_block")
    val afterEnrollmentBlock: String? = null,
    @Json(name = "after_notification_block_title")
    val afterNotificationBlockTitle: String? = null,
    @Json(name ="after_notification_block")
    val afterNotificationBlock: String? = null,

    ) : Parcelable {

    /**
     * Parcels carry no field names, so this order is the only thing that tells createFromParcel
     * which string belongs to which property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(beforeEnrollmentBlockTitle)
        parcel.writeString(beforeEnrollmentBlock)
        parcel.writeString(afterEnrollmentBlockTitle)
        parcel.writeString(afterEnrollmentBlock)
        parcel.writeString(afterNotificationBlockTitle)
        parcel.writeString(afterNotificationBlock)
    }

    /**
     * Zero means the parcel holds no file descriptors, which fits since only strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DrawingStepsDataDTO> {
        override fun createFromParcel(parcel: Parcel): DrawingStepsDataDTO {
            return DrawingStepsDataDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Used by Android when it unparcels arrays of this type; the slots start null and are
         * filled afterwards.
         */
        override fun newArray(size: Int): Array<DrawingStepsDataDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrawingStepsDataDTO> = Creator()
    }

}
