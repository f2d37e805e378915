/*
 * Holds seven optional fields read from JSON and makes them Parcelable. writeToParcel writes the
 * fields in a fixed order, and Creator reads them back in that same order.
 */
package com.seldetra.core.android.networks.searchspring

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPValue(
    val active: Boolean? = null,
    val count: Int? = null,
    val high: String? = null,
    val label: String? = null,
    val low: String? = null,
    val type: String? = null,
    val value: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nullable Boolean or Int gets a presence flag before its value: null writes 0 only, and a
     * value writes 1 and then the value, so count = 5 writes 1, 5. Strings use writeString, which
     * carries null itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (active) 1 else 0)
        }
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
        dest.writeString(high)
        dest.writeString(label)
        dest.writeString(low)
        dest.writeString(type)
        dest.writeString(value)
    }

    class Creator : Parcelable.Creator<SPValue> {
        /**
         * Kotlin evaluates arguments left to right, so each flag is read before its value, and the
         * reads follow writeToParcel's order exactly.
         */
        @Suppress("SimplifyBooleanWithConstants")
        override fun createFromParcel(parcel: Parcel): SPValue = SPValue(if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<SPValue?> = arrayOfNulls<SPValue?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SPValue> = Creator()
    }
}
