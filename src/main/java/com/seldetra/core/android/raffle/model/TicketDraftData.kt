/*
 * Carries one ticket draft record between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and CREATOR.createFromParcel reads them back positionally in that
 * same order. Any change to one method's order must be mirrored in the other. Nullable strings go
 * straight through writeString and readString, while the nullable ticketId uses a presence flag.
 */
package com.seldetra.core.android.raffle.model

import android.os.Parcel
import android.os.Parcelable

data class TicketDraftData(
    val id: Int = 0,
    val email: String? = "",
    val superType: String? = "",
    val type: String? = "",
    val storeCode: String? = "",
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val ticketId: Int? = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(email)
        dest.writeString(superType)
        dest.writeString(type)
        dest.writeString(storeCode)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        // A leading 0/1 marks whether the nullable ticket id follows
        val ticketId = this.ticketId
        // A null id writes only the 0 flag (one int); for example, ticketId 42 writes 1 then 42
        // (two ints).
        if (ticketId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ticketId)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketDraftData> {
        override fun createFromParcel(parcel: Parcel): TicketDraftData {
            // The last argument reads the flag first and reads a second int only when the flag is
            // non-zero. This matches the one or two ints that writeToParcel emits.
            return TicketDraftData(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TicketDraftData?> {
            return arrayOfNulls(size)
        }
    }
}
