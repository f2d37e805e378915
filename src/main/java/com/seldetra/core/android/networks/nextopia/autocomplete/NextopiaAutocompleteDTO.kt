/*
 * Models the autocomplete response: an optional product section under "products" and optional term
 * suggestions under "terms".
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextopiaAutocompleteDTO(
    @Json(name = "products") var products: NextopiaProductDTO? = null,
    @Json(name = "terms") var searchTerms: NextopiaTermsDTO? = null
)
