/*
 * Describes one image or video entry in a product slider, at a given position, and parcels it as
 * four values in a fixed order.
 */
package com.seldetra.core.android.product.model

import android.os.Parcel
import android.os.Parcelable

data class ProductSliderItem(
    val sliderType: ProductSliderType,
    val sourceUrl: String,
    val position: Int,
    val selectedPosition: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The enum is stored by its constant name and restored with valueOf, so renaming a
            // constant stops older parcels from being read.
            writeString(sliderType.name)
            writeString(sourceUrl)
            writeInt(position)
            writeInt(if (selectedPosition) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ProductSliderItem> {
        /**
         * The non-null assertions hold because writeToParcel always writes both strings from
         * non-null properties; an unknown type name makes valueOf throw.
         */
        override fun createFromParcel(source: Parcel): ProductSliderItem = ProductSliderItem(
            ProductSliderType.valueOf(source.readString()!!),
            source.readString()!!,
            source.readInt(),
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<ProductSliderItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSliderItem> = Creator()
    }
}
