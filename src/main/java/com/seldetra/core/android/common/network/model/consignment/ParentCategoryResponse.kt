/*
 * Holds a parent category's id and title. Moshi parses it from JSON, and it is parcelable for
 * passing between Android components.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParentCategoryResponse(
    val id: Int? = null,
    val title: String? = null
) : Parcelable {
    /**
     * An int flag precedes the id so null and 0 stay distinct. createFromParcel reads the flag,
     * the id, then the title in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(title)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ParentCategoryResponse> {
        override fun createFromParcel(parcel: Parcel) = ParentCategoryResponse(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ParentCategoryResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParentCategoryResponse> = Creator()
    }
}
