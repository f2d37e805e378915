/*
 * Carries the optional customer for an address-book add call, mapped to JSON by Moshi and passed
 * between Android components as a Parcelable. The parcel holds an int flag, 0 for no customer and
 * 1 otherwise, and the customer's fields follow only when the flag is 1, so writeToParcel and the
 * Parcel constructor must change together.
 */
package com.seldetra.core.android.common.network.model.addressBook

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class AddAddressBookParam(
        @Json(name = "customer") val customer: CustomerParam?
) : Parcelable {
    // A leading int flag marks whether a customer follows
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcelableCreator<CustomerParam>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // No class name is written, so the reader must use CustomerParam's creator directly.
            customer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddAddressBookParam> {
        override fun createFromParcel(parcel: Parcel): AddAddressBookParam {
            return AddAddressBookParam(parcel)
        }

        override fun newArray(size: Int): Array<AddAddressBookParam?> {
            return arrayOfNulls(size)
        }
    }
}
