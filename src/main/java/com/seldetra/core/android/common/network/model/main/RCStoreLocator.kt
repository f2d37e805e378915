/*
 * Holds the store locator's loyalty-enabled flag read from JSON; it is null when the key is
 * absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCStoreLocator(
    @Json(name = "is_loyalty_enabled")
    val isLoyaltyEnabled: Boolean? = null
)
