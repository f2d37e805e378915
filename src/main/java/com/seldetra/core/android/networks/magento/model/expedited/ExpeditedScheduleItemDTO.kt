/*
 * One entry of the expedited schedule data: open and close times, a work-day flag, and day, day
 * name and date strings. All of them are optional and mapped from snake_case JSON keys. The entry
 * can be written to and read from an Android Parcel. writeToParcel and createFromParcel must
 * handle the fields in the same order, because a Parcel holds values by position with no names.
 */
package com.seldetra.core.android.networks.magento.model.expedited

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpeditedScheduleItemDTO(
    @Json(name = "open_time")
    val openTime: String? = null,
    @Json(name = "close_time")
    val closeTime: String? = null,
    @Json(name = "work_day")
    val workDay: Boolean? = null,
    @Json(name = "day")
    val day: String? = null,
    @Json(name = "day_name")
    val dayName: String? = null,
    @Json(name = "date")
    val date: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(openTime)
        dest.writeString(closeTime)
        // Nullable Boolean: a presence flag followed by the value.
        workDay?.let {
            dest.writeInt(1)
            // true is stored as 1 and false as 0. A null value writes only the 0 flag, so null,
            // false and true each come back unchanged.
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(day)
        dest.writeString(dayName)
        dest.writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<ExpeditedScheduleItemDTO> {
        override fun createFromParcel(parcel: Parcel): ExpeditedScheduleItemDTO {
            val openTime = parcel.readString()
            val closeTime = parcel.readString()
            val workDay = if (parcel.readInt() == 0) {
                null
            } else {
                // Any nonzero value reads back as true.
                parcel.readInt() != 0
            }
            val day = parcel.readString()
            val dayName = parcel.readString()
            val date = parcel.readString()
            return ExpeditedScheduleItemDTO(
                openTime = openTime,
                closeTime = closeTime,
                workDay = workDay,
                day = day,
                dayName = dayName,
                date = date
            )
        }

        override fun newArray(size: Int): Array<ExpeditedScheduleItemDTO?> = arrayOfNulls(size)

    }
}
