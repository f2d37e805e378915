/*
 * Holds the saved-cards flag from checkout JSON, which is null when unset or absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCCheckout(
    @Json(name = "is_saved_cards_enabled")
    val isSavedCardsEnabled: Boolean? = null
)
