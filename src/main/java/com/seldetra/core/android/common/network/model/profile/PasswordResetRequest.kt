package com.seldetra.core.android.common.network.model.profile

import id.Json
import id.JsonClass

/**
 * email and template are both mandatory when parsing.
 */
@JsonClass(generateAdapter = true)
data class PasswordResetRequest(
  @Json(name = "email")
  val email: String,
  @Json(name = "template")
  val template: String
)
