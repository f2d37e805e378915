/*
 * Holds a product's descriptive fields, status and timestamps, and lets Android pass it through a
 * Parcel. writeToParcel writes each field in declaration order, and the private constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order, so the two must
 * change together.
 */
package com.seldetra.core.android.raffle.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a default, so an empty instance can be built; status defaults to -1 and strings
 * to empty, though each may still be null.
 */
data class TicketDraftProduct (
    val id: Int = 0,
    val brand: String? = "",
    val color: String? = "",
    val condition: String? = "",
    val description: String? = "",
    val gender: String? = "",
    val name: String? = "",
    val price: String? = "",
    val size: String? = "",
    val status: Int? = -1,
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val productId: Int? = 0,
) : Parcelable {

    // Nullable ints are written as a presence flag followed by the value.
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        brand = parcel.readString(),
        color = parcel.readString(),
        condition = parcel.readString(),
        description = parcel.readString(),
        gender = parcel.readString(),
        name = parcel.readString(),
        price = parcel.readString(),
        size = parcel.readString(),
        status = if (parcel.readInt() == 0) null else parcel.readInt(),
        createdAt = parcel.readString(),
        updatedAt = parcel.readString(),
        productId = if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.brand)
        dest.writeString(this.color)
        dest.writeString(this.condition)
        dest.writeString(this.description)
        dest.writeString(this.gender)
        dest.writeString(this.name)
        dest.writeString(this.price)
        dest.writeString(this.size)
        // For example, status 3 is written as 1 then 3, while a null status is written as a single
        // 0; the reader checks that flag before reading a value.
        if (this.status == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        dest.writeString(this.createdAt)
        dest.writeString(this.updatedAt)
        if (this.productId == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(productId)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Android rebuilds instances and arrays through this object, found by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<TicketDraftProduct> {
        override fun createFromParcel(parcel: Parcel): TicketDraftProduct {
            return TicketDraftProduct(parcel)
        }

        override fun newArray(size: Int): Array<TicketDraftProduct?> {
            return arrayOfNulls(size)
        }
    }
}
