package com.seldetra.core.android.common.network.model.profile

import id.Json
import id.JsonClass

/**
 * Nests the customer object beside a top-level password field.
 */
@JsonClass(generateAdapter = true)
data class MagentoLoginParam(
  @Json(name = "customer")
  val customer: CustomerRequest,
  @Json(name = "password")
  val password: String
)
