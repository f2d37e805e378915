/*
 * Holds a product's SKU, name and image and makes them Parcelable: writeToParcel writes the three
 * strings in declared order, and the CREATOR field rebuilds the object by reading them back in
 * that same order.
 */
package com.seldetra.core.android.reviews.model

import android.os.Parcel
import android.os.Parcelable

data class ProductForReview(
    val productSku: String,
    val productName: String,
    val productImage: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productSku)
        dest.writeString(productName)
        dest.writeString(productImage)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ProductForReview> {
        /**
         * Reads must follow the write order exactly; if a null string is read, the !! throws
         * instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): ProductForReview = ProductForReview(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ProductForReview?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductForReview> = Creator()
    }
}
