/*
 * Holds the address part of an order payload, with each JSON name bound by a Moshi annotation and
 * every property nullable with a null default. It implements Parcelable by hand, so writeToParcel
 * and CREATOR.createFromParcel must handle the same fields in the same order.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressInformation(

    @Json(name= "is_paypal_address")
    val isPaypalAddress: Int? = null,

    @Json(name= "shipping_address")
    val shippingAddress: AddressItemParam? = null,

    @Json(name= "billing_address")
    val billingAddress: AddressItemParam? = null,

    @Json(name= "shipping_method_code")
    val shippingMethodCode: String? = null,

    @Json(name= "shipping_carrier_code")
    val shippingCarrierCode: String? = null,
) : Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // An Int has no null form in a parcel, so a 0 flag stands for null, and a 1 flag is
        // followed by the value.
        if (isPaypalAddress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(isPaypalAddress)
        }
        if (shippingAddress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The nested address is written inline with its own writeToParcel and no class header,
            // so the reader must build it with AddressItemParam.CREATOR directly.
            shippingAddress.writeToParcel(parcel, flag)
        }
        if (billingAddress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            billingAddress.writeToParcel(parcel, flag)
        }
        // The strings need no flag, because writeString and readString carry null themselves.
        parcel.writeString(shippingMethodCode)
        parcel.writeString(shippingCarrierCode)
    }
    companion object CREATOR : Parcelable.Creator<AddressInformation> {
        /**
         * The arguments are evaluated left to right, which reads flags and values in the same
         * order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel) = AddressInformation(
            (if (parcel.readInt() == 0) null else parcel.readInt()),
            (if (parcel.readInt() == 0) null else AddressItemParam.CREATOR.createFromParcel(parcel)),
            (if (parcel.readInt() == 0) null else AddressItemParam.CREATOR.createFromParcel(parcel)),
            parcel.readString(),
            parcel.readString()
        )
        /**
         * Gives a typed array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<AddressInformation?>(size)
    }
}
