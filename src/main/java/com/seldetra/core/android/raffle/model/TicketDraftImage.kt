/*
 * Holds one image attached to a ticket draft, parcelled so it can pass between Android components.
 * writeToParcel writes id, then a flag-guarded productRaftId, then seven nullable strings.
 * createFromParcel must consume them in exactly that sequence. Here the nullable int sits second
 * rather than last, so its flag shifts the position of every string that follows.
 */
package com.seldetra.core.android.raffle.model

import android.os.Parcel
import android.os.Parcelable

data class TicketDraftImage(
    val id: Int = 0,
    val productRaftId: Int? = 0,
    val devicePath: String? = "",
    val name: String? = "",
    val path: String? = "",
    val file: String? = "",
    val url: String? = "",
    val createdAt: String? = "",
    val updatedAt: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // A leading 0/1 marks whether the nullable raffle id follows
        val productRaftId = this.productRaftId
        // When productRaftId is null, only the 0 flag is written, so the next read position lands
        // directly on devicePath.
        if (productRaftId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productRaftId)
        }
        dest.writeString(devicePath)
        dest.writeString(name)
        dest.writeString(path)
        dest.writeString(file)
        dest.writeString(url)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketDraftImage> {
        override fun createFromParcel(parcel: Parcel): TicketDraftImage {
            // The second argument consumes the flag and, only when the flag is non-zero, the id
            // itself. Reading it after the strings would misalign all seven string fields.
            return TicketDraftImage(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<TicketDraftImage?> {
            return arrayOfNulls(size)
        }
    }
}
