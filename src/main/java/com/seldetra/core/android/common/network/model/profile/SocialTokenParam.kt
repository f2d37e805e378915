/*
 * Wraps a single customer token string, serialized under the JSON key customer_token.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialTokenParam(
  @Json(name = "customer_token")
  val customerToken: String
)
