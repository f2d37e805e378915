package com.seldetra.core.android.groupProduct.model

/** The header of a group (bundle) product page. */
data class GroupProductDetail(
    val productImage: String,
    val productTitle: String?,
    val productLowestPrice: String?,
    val productDescription: String
)
