/*
 * One payout form field option, holding a field key, a label and the enabled and required flags;
 * each property is null when its JSON key is absent.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutPaymentFormsItemOption(
    @Json(name = "enabled") val enabled: Boolean? = null,
    @Json(name = "field") val field: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "required") val required: Boolean? = null
)
