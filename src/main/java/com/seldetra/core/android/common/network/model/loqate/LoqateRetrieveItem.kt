package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * <pre>
 * {
 *  "Id":"GB|RM|B|256924353_L",
 *  "BuildingNumber":"10",
 *  "Street":"Downing Street",
 *  "City":"WESTMINSTER",
 *  "Line1":"10 DOWNING STREET",
 *  "Line2":"WESTMINSTER, LONDON",
 *  "ProvinceCode":"ENG",
 *  "ProvinceName":"LONDON",
 *  "PostalCode":"SW1A 2AA",
 *  "CountryName":"United Kingdom",
 *  "CountryIso2":"GB",
 *  "Label":"10 DOWNING STREET\nLONDON\nSW1A 2AA\nUNITED KINGDOM"
 * }
 * </pre>
 */
@JsonClass(generateAdapter = true)
data class LoqateRetrieveItem(
    @Json(name = "Id")
    val id: String,
    @Json(name = "BuildingNumber")
    val buildingNumber: String?,
    @Json(name = "Street")
    val street: String?,
    @Json(name = "City")
    val city: String?,
    @Json(name = "Line1")
    val lineOne: String?,
    @Json(name = "Line2")
    val lineTwo: String?,
    @Json(name = "ProvinceCode")
    val stateCode: String?,
    @Json(name = "ProvinceName")
    val stateTitle: String?,
    @Json(name = "PostalCode")
    val postalCode: String?,
    @Json(name = "CountryName")
    val countryTitle: String?,
    @Json(name = "CountryIso2")
    val countryCode: String?,
    @Json(name = "Label")
    val addressLabel: String?,
)
