package com.seldetra.core.android.common.network.model.profile

import id.Json
import id.JsonClass

/**
 * Serialized under the key customer_token, not under the property name.
 */
@JsonClass(generateAdapter = true)
data class SocialTokenParam(
  @Json(name = "customer_token")
  val customerToken: String
)
