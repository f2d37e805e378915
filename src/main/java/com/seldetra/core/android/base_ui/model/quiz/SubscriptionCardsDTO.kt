/*
 * Makes the subscription card entry parcelable by hand. writeToParcel emits a presence flag and
 * the nested config, then the selected flag as an int, and CREATOR reads them back in that same
 * order.
 */
package com.seldetra.core.android.base_ui.model.quiz

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionCardsDTO(
    @Json(name = "config") val config: SubscriptionCardDTO? = null,
    val selected: Boolean = false,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubscriptionCardsDTO> {
        override fun createFromParcel(parcel: Parcel): SubscriptionCardsDTO {
            return SubscriptionCardsDTO(
                config = if (parcel.readInt() == 0) null else parcelableCreator<SubscriptionCardDTO>().createFromParcel(
                    parcel
                ),
                selected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubscriptionCardsDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (config == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            config.writeToParcel(dest, flags)
        }
        dest.writeInt(if (selected) 1 else 0)
    }
}
