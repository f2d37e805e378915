package com.seldetra.core.android.common.network.model.order

import android.os.Parcelable
import id.Json
import id.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Serialized as JSON and also passed as a Parcelable.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ApplyGiftCardParam(
    /**
     * giftCardAccountData
     */
    @Json(name = "giftCardAccountData")
    val giftCardAccountData: GiftCardAccountData?
) : Parcelable
