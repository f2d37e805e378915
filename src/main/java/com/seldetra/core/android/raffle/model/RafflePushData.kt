/*
 * Holds a raffle push message and lets it travel inside an Android Parcel. Each nullable state or
 * timestamp is written as a presence flag, 1 or 0, followed by its value only when the flag is 1.
 * The secondary constructor reads the fields back in exactly the order writeToParcel writes them.
 */
package com.seldetra.core.android.raffle.model

import android.os.Parcel
import android.os.Parcelable

data class RafflePushData (
    val raffleID: String = "",
    val state: RafflePushState? = null,
    val title: String? = "",
    val message: String? = "",
    val type: String? = "",
    val userId: String? = "",
    val token: String? = "",
    val tokenForBuy: String? = "",
    val createAt: Long? = null,
    val expirationDate: Long? = null
) : Parcelable {
    /**
     * Field order here must match writeToParcel, and the !! on raffleID throws if the parcel holds
     * null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else RafflePushState.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(raffleID)
        dest.writeInt(state ?. let { 1 } ?: 0)
        // The state name is only written when a state is present
        state?.also {
            dest.writeString(it.name)
        }
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(type)
        dest.writeString(userId)
        dest.writeString(token)
        dest.writeString(tokenForBuy)
        // For example, createAt = 5 writes 1 then 5, while null writes only 0.
        dest.writeInt(createAt ?. let { 1 } ?: 0)
        createAt?.also {
            dest.writeLong(it)
        }
        dest.writeInt(expirationDate ?. let { 1 } ?: 0)
        expirationDate?.also {
            dest.writeLong(it)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RafflePushData> {
        override fun createFromParcel(parcel: Parcel): RafflePushData {
            return RafflePushData(parcel)
        }

        override fun newArray(size: Int): Array<RafflePushData?> {
            return arrayOfNulls(size)
        }
    }
}
