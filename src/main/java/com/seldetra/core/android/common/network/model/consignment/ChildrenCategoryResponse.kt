/*
 * Child category record decoded from JSON, with the key parent_id mapped to parentId; every field
 * defaults to null, and the class is Parcelable so it can travel in Android bundles.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChildrenCategoryResponse(
    val id: Int? = null,
    @Json(name = "parent_id")
    val parentId: Int? = null,
    val sizes: String? = null,
    val title: String? = null
) : Parcelable
