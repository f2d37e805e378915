package com.seldetra.core.android.profile.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Body of PUT customers/me: the customer's names and e-mail under "customer". */
@JsonClass(generateAdapter = true)
data class MagentoUserRequest(
    @Json(name = "customer") val customer: MagentoUserCustomerParam,
)
