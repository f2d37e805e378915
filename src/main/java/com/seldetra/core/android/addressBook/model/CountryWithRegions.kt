/*
 * Pairs one country with the regions that belong to it.
 */
package com.seldetra.core.android.addressBook.model

data class CountryWithRegions(
    val country: Countries,
    val availableRegions: List<AvailableRegion>,
)
