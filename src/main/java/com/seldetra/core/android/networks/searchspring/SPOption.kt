/*
 * Carries one sort or search option with active, direction, field and label values that Moshi can
 * decode and that can travel in an Android Parcel. writeToParcel and Creator must agree on the
 * order: an int presence marker, then active if present, then the three strings.
 */
package com.seldetra.core.android.networks.searchspring

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPOption(
    val active: Int? = null,
    val direction: String? = null,
    val field: String? = null,
    val label: String? = null,
) : Parcelable {
    class Creator : Parcelable.Creator<SPOption> {
        override fun createFromParcel(parcel: Parcel): SPOption {
            return SPOption(
                // A leading 0 marks a null active value; otherwise the value follows.
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SPOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SPOption> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: active = 3 writes 1 then 3, and null writes only 0, so the reader takes a
        // second int only after a nonzero marker.
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(active)
        }
        parcel.writeString(direction)
        parcel.writeString(field)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }
}
