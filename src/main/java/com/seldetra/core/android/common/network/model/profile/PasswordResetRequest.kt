/*
 * Pairs an email string with a template string, both required, under the keys email and template.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordResetRequest(
  @Json(name = "email")
  val email: String,
  @Json(name = "template")
  val template: String
)
