/*
 * Parcelable Moshi model of card details that maps the JSON key image_url to imageUrl, with every
 * field nullable and null when absent.
 */
package com.seldetra.core.android.base_ui.model.quiz

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SubscriptionCardDetailsDTO(
        @param:Json(name="type") val type: String? = null,
        @param:Json(name="maskedCC") val maskedCC: String? = null,
        @param:Json(name="expirationDate") val expirationDate: String? = null,
        @param:Json(name="image_url") val imageUrl: String? = null
) : Parcelable
