/*
 * Holds a points balance and an earn amount, both optional and read from JSON keys "point_balance"
 * and "earn", and formats each as a whole-number string for display. It implements Parcelable by
 * hand: writeToParcel and the Creator must handle the fields in the same order, each written as an
 * int presence flag followed by the double when present.
 */
package com.seldetra.core.android.networks.magento.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class SunbitInfoDTO(
    @Json(name = "point_balance") val pointBalance: Double? = null,
    @Json(name = "earn") val earn: Double? = null
) : Parcelable {

    /**
     * Rounds to no decimals under a fixed English locale, so the text does not change with the
     * device locale; null is shown as "0", and 12.5 is shown as "13".
     */
    val pointBalanceText: String
        get() = pointBalance?.run {
            String.format(Locale.ENGLISH, "%.0f", this)
        } ?: String.format(Locale.ENGLISH, "%.0f", 0.0)

    val earnText: String
        get() = earn?.run {
            String.format(Locale.ENGLISH, "%.0f", this)
        } ?: String.format(Locale.ENGLISH, "%.0f", 0.0)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 1 means a double follows and 0 means the value is null; createFromParcel reads
        // the flags back in this same order.
        pointBalance?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
        earn?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<SunbitInfoDTO> {
        /**
         * Arguments are evaluated top to bottom, so pointBalance's flag and double are read before
         * earn's, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): SunbitInfoDTO {
            return SunbitInfoDTO(
                pointBalance = if (parcel.readInt() == 0) null else parcel.readDouble(),
                earn = if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SunbitInfoDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SunbitInfoDTO> = Creator()
    }
}
