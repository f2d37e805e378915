/*
 * Holds one item's analytics fields as read from JSON, with every property nullable and defaulting
 * to null so any subset of keys may appear. The snake_case names in the Json annotations are the
 * keys on the wire, and Parcelize generates the Parcelable code so an instance can be passed in a
 * Bundle.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * generateAdapter asks Moshi codegen for an adapter class, and that adapter relies on the order
 * and types of this constructor's parameters.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class DataLayerItem(
    @Json(name = "affiliation")
    val affiliation: String? = null,
    @Json(name = "discount")
    val discount: Double? = null,
    @Json(name = "item_brand")
    val itemBrand: String? = null,
    @Json(name = "item_category")
    val itemCategory: String? = null,
    @Json(name = "item_category2")
    val itemCategory2: String? = null,
    @Json(name = "item_category3")
    val itemCategory3: String? = null,
    @Json(name = "item_category4")
    val itemCategory4: String? = null,
    @Json(name = "item_category5")
    val itemCategory5: String? = null,
    @Json(name = "item_department")
    val itemDepartment: String? = null,
    @Json(name = "item_gender")
    val itemGender: String? = null,
    @Json(name = "item_id")
    val itemId: String? = null,
    @Json(name = "item_name")
    val itemName: String? = null,
    @Json(name = "item_product_category")
    val itemProductCategory: String? = null,
    @Json(name = "item_variant")
    val itemVariant: String? = null,
    @Json(name = "price")
    val price: Double? = null,
    @Json(name = "quantity")
    val quantity: Int? = null,
): Parcelable
