/*
 * Holds one store's contact details, coordinates, images, opening hours and linked raffle or
 * product-size data as a mutable, parcelable record. Its only behaviour computes the distance from
 * a caller-supplied point to the store's own coordinates.
 */
package com.seldetra.core.android.store.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.raffle.model.RaffleNewRelease
import com.seldetra.core.android.utils.UtilFunction
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so an instance can be built with any subset of
 * fields; distanceByUser is filled in by setDistanceByUser, while distanceFromApi is a separate
 * Double.
 */
@Keep
@Parcelize
data class StoreLocatorItems(

    var storeLocatorId: Int? = 0,
    var storeName: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var address: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var state: String? = null,
    var city: String? = null,
    var zipcode: String? = null,
    var sortorder: Int? = 0,
    var baseImage: String? = null,
    var openingHour: StoreLocatorOpeningHour? = null,
    var distanceByUser: Float = 0F,
    var distanceFromApi: Double = 0.0,
    var raffleNewRelease: RaffleNewRelease? = null,
    var baseImageMedium: String? = null,
    var baseImageLarger: String? = null,
    var isFavorite: Boolean ?= false,
    var storeCode: String? = "",
    var productSizeList: List<ProductSize> ?= null,
    var isSelectable: Boolean? = false,
    var isVirtual: Int? = 0
): Parcelable {

    /**
     * Callers must ensure latitude and longitude are set first, because the non-null assertions
     * throw NullPointerException when either is null.
     */
    fun setDistanceByUser(lng: LatLng) {
       // The result of UtilFunction.getDistance replaces any earlier value, so a later call with a
       // new point overwrites the stored distance.
       this.distanceByUser =  UtilFunction.getDistance(
            lng,
            LatLng(latitude!!, longitude!!)
        )
    }
}
