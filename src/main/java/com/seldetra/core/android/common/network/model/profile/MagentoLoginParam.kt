/*
 * Pairs a nested CustomerRequest with a password, serialized under the keys customer and password.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoLoginParam(
  @Json(name = "customer")
  val customer: CustomerRequest,
  @Json(name = "password")
  val password: String
)
