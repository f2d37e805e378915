package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reply of the customer-token and social-login calls: error 1000 with the token and the customer,
 * or another code (1004: bad credentials).
 */
@JsonClass(generateAdapter = true)
data class MagentoTokenDTO(
    @Json(name = "token") val token: String? = null,
    @Json(name = "error") val error: Int? = null,
    @Json(name = "customer_data") val customerData: MagentoUserDTO? = null,
)
