/*
 * Response body for customer registration. Every field is nullable, so any subset of the five
 * keys, including none, parses without error.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeldetraLoyaltyCustomerRegisterResponse (
    @Json(name = "status") val status: String?,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "message") val message: String?
)
