/*
 * Holds one optional field and value string pair parsed from JSON.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutAddMethodOption(
    val field: String? = null,
    val value: String? = null
)
