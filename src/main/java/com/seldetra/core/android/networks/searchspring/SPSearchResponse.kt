/*
 * Describes the top-level search response, which Moshi parses through a generated adapter. Every
 * field is nullable with a null default, so any section missing from the JSON stays null.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPSearchResponse(
    val breadcrumbs: List<SPBreadcrumb>? = null,
    val facets: List<SPFacet>? = null,
    val filterSummary: List<Any>? = null,
    val merchandising: SPMerchandising? = null,
    val pagination: SPPagination? = null,
    val resultLayout: String? = null,
    val results: List<SPResult>? = null,
    val sorting: SPSorting? = null,
    val didYouMean: SPDidYouMean? = null
)
