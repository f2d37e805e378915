/*
 * Immutable category record in which only uuid, position, parentUUId and categoryType are
 * required; the numeric id, parentId and display fields may be null.
 */
package com.seldetra.core.android.product.repo.model

data class MagentoCategory(
    val uuid: String,
    val id: Int?,
    val title: String?,
    val imageUrl: String?,
    val level: Int?,
    val link: String?,
    val position: Int,
    val parentId: Int?,
    val parentUUId: String,
    val displayMode: String?,
    val landingPage: Int?,
    val categoryType: String
)
