/*
 * Holds one store's location, contact, image and weekday opening details as an immutable value;
 * since every field has a default, a Store can be built from any subset of values.
 */
package com.seldetra.core.android.store.model

/**
 * Defaults are not uniform: storeLocatorId and sortOrder start at 0, image_small, image_larger and
 * storeCode at empty strings, and the rest at null, so checks for absence must cover both forms.
 * Each weekday keeps separate status, open and close fields, and times stay unparsed strings.
 */
data class Store(
    val storeLocatorId: Int = 0,
    val storeName: String? = null,
    val phone: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val state: String? = null,
    val city: String? = null,
    val zipcode: String? = null,
    val sortOrder: Int? = 0,
    val image_small: String? = "",
    val image_larger: String? = "",
    val storeCode: String? = "",
    val timeZone: String? = null,
    val mondayStatus: Int? = null,
    val tuesdayStatus: Int? = null,
    val wednesdayStatus: Int? = null,
    val thursdayStatus: Int? = null,
    val fridayStatus: Int? = null,
    val saturdayStatus: Int? = null,
    val sundayStatus: Int? = null,
    val mondayOpen: String? = null,
    val tuesdayOpen: String? = null,
    val wednesdayOpen: String? = null,
    val thursdayOpen: String? = null,
    val fridayOpen: String? = null,
    val saturdayOpen: String? = null,
    val sundayOpen: String? = null,
    val mondayClose: String? = null,
    val tuesdayClose: String? = null,
    val wednesdayClose: String? = null,
    val thursdayClose: String? = null,
    val fridayClose: String? = null,
    val saturdayClose: String? = null,
    val sundayClose: String? = null
)
