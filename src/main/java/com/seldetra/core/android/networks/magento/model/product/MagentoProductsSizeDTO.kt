/*
 * Describes one product size with its quantity, stock flag, SKU and expedited shipping details; it
 * is parsed from JSON and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the seven properties in the same order. Each nullable Int
 * or Boolean carries an extra presence int so that null survives the round trip.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcel
import android.os.Parcelable

import com.seldetra.core.android.utils.converter.ForceToString

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoProductsSizeDTO(
    @param:Json(name = "size_id") val sizeId: String? = null,
    @param:Json(name = "qty") val qty: Int? = null,
    @param:Json(name = "value")
    @param:ForceToString val value: String? = null,
    @param:Json(name = "in_stock") val inStock: Boolean? = null,
    @param:Json(name = "sku") val sku: String? = null,
    @param:Json(name = "use_expedited_shipping") val useExpeditedShipping: Boolean? = null,
    @param:Json(name = "vendor_name") val expeditedVendorName: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sizeId)
        // Nullable values are written as a presence flag followed by the value
        val qty = this.qty
        if (qty == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(qty)
        }
        dest.writeString(value)
        val inStock = this.inStock
        if (inStock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: inStock = false writes 1 then 0, while null writes only 0, so the reader
            // consumes either one int or two.
            dest.writeInt(if (inStock) 1 else 0)
        }
        dest.writeString(sku)
        val useExpeditedShipping = this.useExpeditedShipping
        if (useExpeditedShipping == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (useExpeditedShipping) 1 else 0)
        }
        dest.writeString(expeditedVendorName)
    }

    class Creator : Parcelable.Creator<MagentoProductsSizeDTO> {
        /**
         * Arguments are evaluated in order, and each flag-then-value read matches the write side.
         * The useExpeditedShipping argument tests its flag the other way round but decodes the
         * same encoding.
         */
        override fun createFromParcel(parcel: Parcel): MagentoProductsSizeDTO = MagentoProductsSizeDTO(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<MagentoProductsSizeDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagentoProductsSizeDTO> = Creator()
    }
}
