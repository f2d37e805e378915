/*
 * Holds the expedited schedule payload as two optional lists of items, mapped from the JSON keys
 * "schedule" and "holidays", and lets it travel in an Android Parcel. writeToParcel turns each
 * list into flags, counts and items, passing each item to ExpeditedScheduleItemDTO.writeToParcel.
 * CREATOR rebuilds the object by reading the same values in the same order through the item
 * CREATOR.
 */
package com.seldetra.core.android.networks.magento.model.expedited

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpeditedScheduleDTO(
    @Json(name = "schedule")
    val schedule: List<ExpeditedScheduleItemDTO>? = null,
    @Json(name = "holidays")
    val holidays: List<ExpeditedScheduleItemDTO>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    // Each list is written as a presence flag, then its size and items.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0, but an empty list writes 1 then 0, so null and empty each
        // come back as they went in.
        schedule?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
        holidays?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object CREATOR: Parcelable.Creator<ExpeditedScheduleDTO> {
        override fun createFromParcel(parcel: Parcel): ExpeditedScheduleDTO {
            // Reads must mirror writeToParcel exactly: schedule before holidays, each as a flag, a
            // size and then that many items. For example, a parcel of 1, 2, item, item, 0 gives a
            // two-item schedule and null holidays.
            val schedule = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<ExpeditedScheduleItemDTO>().apply {
                    (0 until size).forEach { _ ->
                        add(ExpeditedScheduleItemDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val holidays = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<ExpeditedScheduleItemDTO>().apply {
                    (0 until size).forEach { _ ->
                        add(ExpeditedScheduleItemDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return ExpeditedScheduleDTO(
                schedule = schedule,
                holidays = holidays
            )
        }

        override fun newArray(size: Int): Array<ExpeditedScheduleDTO?> = arrayOfNulls(size)

    }
}
