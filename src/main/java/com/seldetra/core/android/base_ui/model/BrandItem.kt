/*
 * Mutable brand record whose fields all default to null except isCategoryName, which defaults to
 * false; isFeatured is an Int, not a Boolean.
 */
package com.seldetra.core.android.base_ui.model

data class BrandItem(
    var id: Int? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var imageUrlPng: String? = null,
    var status: Int? = null,
    var brandValueId: Int? = null,
    var isFeatured: Int? = null,
    var featuredOrder: Int? = null,
    var isCategoryName: Boolean = false,
    var urlCategory: Int? = null
)
