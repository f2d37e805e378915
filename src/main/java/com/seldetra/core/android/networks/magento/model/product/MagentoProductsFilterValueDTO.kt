/*
 * Holds one filter option's name, count, code and store code as nullable strings, all defaulting
 * to null, for JSON parsing and for passing between Android components as a Parcelable.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoProductsFilterValueDTO(
    @param:Json(name = "name") val name: String? = null,
    @param:Json(name = "count") val count: String? = null,
    @param:Json(name = "code") val code: String? = null,
    @param:Json(name = "store_code") val storeCode: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in Creator.createFromParcel; reordering
     * either side shifts every later value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(count)
        dest.writeString(code)
        dest.writeString(storeCode)
    }

    class Creator : Parcelable.Creator<MagentoProductsFilterValueDTO> {
        override fun createFromParcel(parcel: Parcel): MagentoProductsFilterValueDTO =
            MagentoProductsFilterValueDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<MagentoProductsFilterValueDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagentoProductsFilterValueDTO> = Creator()
    }
}
