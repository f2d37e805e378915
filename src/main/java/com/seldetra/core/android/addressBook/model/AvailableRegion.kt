/*
 * Holds one selectable region of a country, keyed by id.
 */
package com.seldetra.core.android.addressBook.model

data class AvailableRegion(
    val id: String = "",
    val countryId: String? = null,
    val code: String? = null,
    val name: String? = null
)
