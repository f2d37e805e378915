package com.seldetra.core.android.product.model

import com.squareup.moshi.JsonClass

/**
 * One entry of the category menu as the server sends it; sub_menu nests entries to any depth.
 */
@JsonClass(generateAdapter = true)
data class CategoryItem(
    val uuid: String,
    val id: Int,
    val title: String,
    val imageUrl: String,
    val className: String,
    val link: String,
    val level: Int,
    val parentId: Int,
    val parentUuid: String,
    val displayMode: String,
    val menuItem: String,
    val position: Int,
    val subMenu: List<CategoryItem>
)
