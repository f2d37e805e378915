/*
 * Holds one raffle entry as Moshi reads it from a snake_case JSON payload, with nested DTOs for
 * the store, codes, images, boosts, location rules and drawing steps. Every field can be missing
 * or null, so callers must check each value before use. The one computed property turns the raw
 * status code into a non-null string.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.common.network.model.raffle.VenueLocation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoRaffleItemDTO(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "customer_attribute") val customerAttribute: String? = null,
    @Json(name = "product_name") val productName: String? = null,
    @Json(name = "configurable_sku") val configurableSku: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "codes") val codes: List<MagentoRaffleCode>? = null,
    @Json(name = "label_status") val labelStatus: String? = null,
    @Json(name = "date_release") val dateRelease: String? = null,
    @Json(name = "expiration_date") val expirationDate: String? = null,
    @Json(name = "release_time") val releaseTime: String? = null,
    @Json(name = "store") val store: StoreLocatorItemsDTO? = null,
    @Json(name = "status_code") val _statusCode: String? = null,
    @Json(name = "token") val token: String? = null,
    @Json(name = "information") val information: String? = null,
    @Json(name = "pickup_date_start") val pickupDateStart: String? = null,
    @Json(name = "pickup_date_end") val pickupDateEnd: String? = null,
    @Json(name = "product_images") val productImages: List<BaseImageV2DTO>? = null,
    @Json(name = "pickup_information") val pickupInformation: String? = null,
    @Json(name = "sales_token_is_used") val salesTokenIsUsed: Boolean? = null,
    @Json(name = "boost") val boost: List<RaffleBoostDTO>? = null,
    @Json(name = "already_registered") val alreadyRegistered: Boolean? = null,
    @Json(name = "attributes") val attributes: List<String>? = null,
    @Json(name = "product_id") val productId: Int? = null,
    @Json(name = "location") val locationRequrementDTO: MagentoLocationRequrementDTO? = null,
    @Json(name = "raffle_id") val raffleId: Int? = null,
    @Json(name = "registration_status") val registrationStatus: String?,
    @Json(name = "card_image") val cardImage: String? = null,
    @Json(name = "share_text") val shareText: String? = null,
    @Json(name = "share_url") val shareUrl: String? = null,
    @Json(name = "venue_locations") val venueLocation: List<VenueLocation>? = null,
    @Json(name = "option_label") val optionLabel: String? = null,
    @Json(name = "drawing_steps_data") val drawingStepsData: DrawingStepsDataDTO? = null,
    @Transient
    val codeForLoad: String? = null
) {

    // Maps a missing or null status_code to "", so callers can read and compare the status without
    // null checks.
    val statusCode: String
        get() = _statusCode ?: ""

}
