package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Optional gift-card data carried inside a total segment's extension_attributes.
 */
@JsonClass(generateAdapter = true)
data class TotalExtensionAttributesDTO(
    @Json(name = "gift_cards") val giftCards: String? = null
)
