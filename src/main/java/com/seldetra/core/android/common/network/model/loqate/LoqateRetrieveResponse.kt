package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * <pre>
 * {
 *  "Items": [
 *          {
 *          "Id":"GB|RM|B|256924353_L",
 *          "BuildingNumber":"10",
 *          "Street":"Downing Street",
 *          "City":"WESTMINSTER",
 *          "Line1":"10 DOWNING STREET",
 *          "Line2":"WESTMINSTER, LONDON",
 *          "ProvinceCode":"ENG",
 *          "ProvinceName":"LONDON",
 *          "PostalCode":"SW1A 2AA",
 *          "CountryName":"United Kingdom",
 *          "CountryIso2":"GB",
 *          "Label":"10 DOWNING STREET\nLONDON\nSW1A 2AA\nUNITED KINGDOM"
 *          }
 *          ]
 * }
 * </pre>
 */
@JsonClass(generateAdapter = true)
data class LoqateRetrieveResponse(
    @Json(name = "Items")
    val items: List<LoqateRetrieveItem>?,
)
