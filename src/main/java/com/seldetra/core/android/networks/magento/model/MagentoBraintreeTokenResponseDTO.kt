/*
 * Maps a Magento response carrying a Braintree client token, display name, success flag, login
 * state and store code; every field defaults to null when missing.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoBraintreeTokenResponseDTO(
    @Json(name = "client_token") val clientToken: String? = null,
    @Json(name = "display_name") val displayName: String? = null,
    @Json(name = "action_success") val actionSuccess: String? = null,
    @Json(name = "is_logged_in") val isLoggedIn: Boolean? = null,
    @Json(name = "store_code") val storeCode: String? = null,
)
