/*
 * Carries a username and password as a JSON object, with both keys required and non-null.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginPassParam(
  @Json(name = "username")
  val username: String,
  @Json(name = "password")
  val password: String
)
