/*
 * Models one tracking event, with a message, a raw datetime string and an optional location, that
 * can be parcelled and read from JSON. toShipTimeItem turns it into a ShippingTimeItemModel for
 * display, building the place text from city and state only.
 */
package com.seldetra.core.android.trackingOrders.model

import android.os.Parcelable
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingTimeItemModel
import com.seldetra.core.android.common.extenstion.convertTrackingDateTimeToShort
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TrackingItem(

    @Json(name = "message")
    val message: String?,

    @Json(name = "datetime")
    val datetime: String?,

    @Json(name = "tracking_location")
    val trackingLocation: TrackingLocation?,

    ) : Parcelable {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class TrackingLocation(
        @Json(name = "city")
        val city: String?,

        @Json(name = "state")
        val state: String?,


        @Json(name = "country")
        val country: String?,

        ) : Parcelable

    /**
     * For example, city "Austin" with state "TX" gives "Austin, TX"; a null city with state "TX"
     * gives "TX"; a null trackingLocation gives an empty string.
     */
    fun toShipTimeItem(): ShippingTimeItemModel {
        // "city, state", or whichever of the two is present
        val datetimeStr = trackingLocation?.let {
            var location = it.city?.let { city -> city }?: ""
            it.state?.let {
                // Comparing to "" while ignoring case amounts to an emptiness check, so an empty
                // city string also leads to no comma.
                if (location.equals("", true))
                    location += it
                else
                    location += ", ${it}"
            }
            location
        } ?: ""

        // The message fills description, and the composed place string fills destination.
        return ShippingTimeItemModel(
            time = datetime?.convertTrackingDateTimeToShort() ?: "",
            description = message ?: "" ,
            destination = datetimeStr
        )
    }

}
