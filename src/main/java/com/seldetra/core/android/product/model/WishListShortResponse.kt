package com.seldetra.core.android.product.model

import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WishListShortResponse(
    val data: List<String>
)
