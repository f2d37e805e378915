/*
 * Holds raffle settings parsed from JSON: two win templates, a sales-token block and a list of
 * boosts. Each one is null when its key is absent.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCRaffle(
    @Json(name = "win_template_online") val winTemplateOnline: String? = null,
    @Json(name = "win_template_store") val winTemplateStore: String? = null,
    @Json(name = "sales_token") val salesTokenConfig: RCRaffleSalesToken? = null,
    @Json(name = "boosts") val boosts: List<RCRaffleBoostItem?>? = null
)
