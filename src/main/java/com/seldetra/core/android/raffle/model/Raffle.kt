/*
 * Holds a raffle's product, pickup, location, sharing and status details as one immutable value
 * with no logic of its own.
 */
package com.seldetra.core.android.raffle.model

/**
 * Every parameter has a default, so callers may pass any subset by name; raffleID alone is
 * non-nullable (default 0), and while most optional fields default to null, pickUpInformation
 * through shareUrl default to an empty string, false or 0, so a missing value reads differently
 * per field.
 */
data class Raffle(
    val raffleID: Int = 0,
    val id: Int? = null,
    val code: String? = null,
    val labelStatus: String? = null,
    val customerAttribute: String? = null,
    val productName: String? = null,
    val errorMessage: String? = null,
    val productImage: String? = null,
    val dateRelease: String? = null,
    val statusCode: String? = null,
    val token: String? = null,
    val expirationDate: String? = null,
    val releaseTime: String? = null,
    val instructions: String? = null,
    val pickupDateStart: String? = null,
    val pickupDateEnd: String? = null,
    val locationRequired: Boolean? = null,
    val locationRadius: Double? = null,
    val pickUpInformation: String? = "",
    val isUsedSalesToken: Boolean? = false,
    val storeCode: String? = "",
    val productId: Int? = 0,
    val pickUpTimeDescription: String? = "",
    val sku: String? = "",
    val pickUpTimeDescriptionLarge: String? = "",
    val color: String? = "",
    val brand: String? = "",
    val isRegistered: Boolean? = false,
    val errorCode: Int? = 0,
    val cardImage: String? = "",
    val shareText: String? = "",
    val shareUrl: String? = "",
    val state: RaffleState? = null,
    val storeId: Int? = null,
    val isVirtual: Boolean? = null
)
