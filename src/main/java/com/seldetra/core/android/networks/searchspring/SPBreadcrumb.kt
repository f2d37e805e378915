/*
 * Moshi-parsed breadcrumb for a filter; the removal lists are untyped, so Moshi fills them with
 * generic maps, lists or primitives.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SPBreadcrumb(
    val field: String? = null,
    val filterLabel: String? = null,
    val filterValue: String? = null,
    val label: String? = null,
    val removeFilters: List<Any>? = null,
    val removeRefineQuery: List<Any>? = null
)
