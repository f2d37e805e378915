/*
 * Describes the version and settings payload Moshi reads from the Magento backend, mapping
 * snake_case JSON keys onto camelCase Kotlin properties. Every property is nullable and defaults
 * to null, so a key that is missing from the JSON and a key sent as null both end up as null.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.seldetra.core.android.utils.converter.SingleToArray

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses MagentoVersionInfoDTOJsonAdapter for this class. That
 * adapter passes the SingleToArray qualifier on otherSettings on to Moshi when it looks up the
 * list adapter.
 */
@JsonClass(generateAdapter = true)
data class MagentoVersionInfoDTO(
  @Json(name = "home_url") val homeUrl: String? = null,
  @Json(name = "home_url_alternative") val homeUrlAlternative: String? = null,
  @Json(name = "splash_android") val splashAndroid: String? = null,
  @Json(name = "other_settings") @SingleToArray val otherSettings: List<MagentoInfoOtherSettingDTO>? = null,
  @Json(name = "sites") val sites: List<MagentoInfoSitesDTO>? = null,
  @Json(name = "autocomplete_enabled") val autocompleteEnabled: Boolean? = null,
  @Json(name = "support_email") val supportEmail: String? = null,
  @Json(name = "support_phone") val supportPhone: String? = null,
  @Json(name = "related_message") val relatedMessage: String? = null,
  @Json(name = "online_product_messages") val onlineProductMessage: OnlineProductMessage? = null,
  @Json(name = "release_info_button") val releaseInfoButton: ReleaseInfoButton? = null,
  @Json(name = "online_products_reload_timeout") val onlineProductReloadTimeout: Int? = null,
)
