/*
 * Pairs one review with one of its photos and writes both into one Parcel, review first and then
 * photo, so the pair can be passed between Android components as a single Parcelable.
 */
package com.seldetra.core.android.product.model

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.reviews.model.ReviewsModelView
import kotlinx.parcelize.parcelableCreator

data class CustomerPhoto(
    val review: ReviewsModelView.ReviewsModelItem,
    val photo: ReviewsResponse.Photo
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerPhoto> = object : Parcelable.Creator<CustomerPhoto> {
            override fun createFromParcel(parcel: Parcel): CustomerPhoto {
                // Reads must follow the order used in writeToParcel, review bytes before photo
                // bytes; swapping them would misread the parcel.
                val review = parcelableCreator<ReviewsModelView.ReviewsModelItem>().createFromParcel(parcel)
                val photo = parcelableCreator<ReviewsResponse.Photo>().createFromParcel(parcel)
                return CustomerPhoto(review, photo)
            }

            override fun newArray(size: Int): Array<CustomerPhoto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        review.writeToParcel(parcel, flags)
        photo.writeToParcel(parcel, flags)
    }
}
