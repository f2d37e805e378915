/*
 * Holds the size option ID and brand parent category ID passed to the cart repository.
 */
package com.seldetra.core.android.common.config

data class ProductConfig(
    val sizeOptionId: String,
    val brandParentCategoryId: Int
)
