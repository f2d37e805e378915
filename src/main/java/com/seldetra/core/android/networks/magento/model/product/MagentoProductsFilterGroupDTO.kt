/*
 * Filter group decoded with its values, name and code; both flags compare code ignoring case, so
 * "FAST_SHIPPING" matches, and a null code makes both false.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoProductsFilterGroupDTO(
    @Json(name = "values") val values: List<MagentoProductsFilterValueDTO>? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "code") val code: String? = null,
) {
    val isFastShipping: Boolean get() = code.equals(other = "fast_shipping", ignoreCase = true)
    val isStoreAvailabilityFilter: Boolean
        get() = code.equals(
            other = "store_availability",
            ignoreCase = true
        )
}
