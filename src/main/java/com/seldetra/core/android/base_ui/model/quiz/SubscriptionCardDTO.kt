/*
 * Parcelable Moshi model of a subscription card, holding a code, a nonce URL, a public hash and
 * nested details, each nullable and null when absent from the JSON.
 */
package com.seldetra.core.android.base_ui.model.quiz

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SubscriptionCardDTO(
        @param:Json(name="code") val code: String? = null,
        @param:Json(name="nonceUrl") val nonceUrl: String? = null,
        @param:Json(name="details") val details: SubscriptionCardDetailsDTO? = null,
        @param:Json(name="publicHash") val publicHash: String? = null
) : Parcelable
