/*
 * Maps one JSON object to typed sections such as search, checkout and feature settings, each
 * parsed by its own nested model. Every property is nullable and defaults to null, so a key
 * missing from the JSON leaves that section null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCData(
    @Json(name = "app_logo_dark") val appLogoDark: String? = null,
    @Json(name = "app_logo_light") val appLogoLight: String? = null,
    val search: RCSearch? = null,
    val product: RCProduct? = null,
    val order: RCOrder? = null,
    @Json(name = "storelocator") val storeLocator: RCStoreLocator? = null,
    val account: RCAccount? = null,
    @Json(name = "expedited_shipping") val expediteShipping: RCExpediteShipping? = null,
    @Json(name = "home_page") val homePage: RCHomePage? = null,
    val raffle: RCRaffle? = null,
    @Json(name = "reward_programs") val rewardsPrograms: RCRewardsPrograms? = null,
    @Json(name = "reward_points") val rewardPoints: RCRewardPoints? = null,
    @Json(name = "versions") val versions: RCVersions? = null,
    @Json(name = "cms_blocks") val cmsBlocks: List<RCCMSBlock>? = null,
    @Json(name = "sunbit") val sunbit: RCSunbit? = null,
    @Json(name = "headers") val headers: RCHeaders? = null,
    @Json(name = "tooltips") val tooltips: List<RCTooltip>? = null,
    @Json(name = "live_activity") val liveActivity: RCLiveActivity? = null,
    @Json(name = "checkout") val checkout: RCCheckout? = null,
    @Json(name = "features") val features: RCFeatures? = null
)
