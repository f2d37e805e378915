/*
 * Wraps a nullable ConsignmentDataResponse body together with a nullable version string.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsignmentConfigResponse(
        val data: ConsignmentDataResponse? = null,
        val version: String? = null
)
