/*
 * Wraps an optional GiftCardAccountData, sent as JSON under the key giftCardAccountData and
 * passable between Android components as a Parcelable.
 */
package com.seldetra.core.android.common.network.model.order

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ApplyGiftCardParam(
    /**
     * giftCardAccountData
     */
    @Json(name = "giftCardAccountData")
    val giftCardAccountData: GiftCardAccountData?
) : Parcelable
