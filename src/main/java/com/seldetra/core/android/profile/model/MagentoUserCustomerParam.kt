/*
 * Customer's e-mail, first and last name, all required and non-null, sent as email, firstname and
 * lastname.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoUserCustomerParam(
    @Json(name = "email") val email: String,
    @Json(name = "firstname") val firstName: String,
    @Json(name = "lastname") val lastName: String,
)
