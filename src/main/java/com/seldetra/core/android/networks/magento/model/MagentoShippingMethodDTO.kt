/*
 * Describes one shipping option as Moshi reads it from JSON, mapping each snake_case key onto a
 * camelCase property through @Json and passing the nested schedule object to the
 * ExpeditedScheduleDTO adapter. Every property is nullable and defaults to null, so a missing key
 * leaves its property null instead of failing the parse.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoShippingMethodDTO(
    @Json(name = "carrier_code")
    val carrierCode: String? = null,
    @Json(name = "method_code")
    val methodCode: String? = null,
    @Json(name = "carrier_title")
    val carrierTitle: String? = null,
    @Json(name = "method_title")
    val methodTitle: String? = null,
    @Json(name = "amount")
    val amount: Double? = null,
    @Json(name = "base_amount")
    val baseAmount: Double? = null,
    @Json(name = "available")
    val available: Boolean? = null,
    @Json(name = "error_message")
    val errorMessage: String? = null,
    @Json(name = "price_excl_tax")
    val priceExclTax: Double? = null,
    @Json(name = "price_incl_tax")
    val priceInclTax: Double? = null,
    @Json(name = "expedited_shipping_use")
    val expeditedShippingUse: Boolean? = null,
    @Json(name = "expedited_shipping_date")
    val expeditedShippingDate: String? = null,
    @Json(name = "expedited_shipping_today_message")
    val expeditedShippingTodayMessage: String? = null,
    @Json(name = "expedited_shipping_tomorrow_message")
    val expeditedShippingTomorrowMessage: String? = null,
    @Json(name = "expedited_shipping_common_message")
    val expeditedShippingCommonMessage: String? = null,
    @Json(name = "expedited_shipping_vendor_name")
    val expeditedShippingVendorName: String? = null,
    @Json(name = "expedited_shipping_on_day_message")
    val expeditedShippingOnDayMessage: String? = null,
    @Json(name = "expedited_shipping_local_zone")
    val expeditedShippingLocalZone: String? = null,
    @Json(name = "expedited_shipping_schedule")
    val expeditedScheduleDTO: ExpeditedScheduleDTO? = null
)
