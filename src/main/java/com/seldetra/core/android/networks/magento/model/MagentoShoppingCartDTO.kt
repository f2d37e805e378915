/*
 * Holds a shopping cart read from JSON: its product items, customer, currency, and cart flags,
 * counts and ids, each mapped from a snake_case key by its @Json name. Every property is nullable
 * and defaults to null, so any subset of keys can be parsed.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MagentoShoppingCartDTO(
  @Json(name = "items")
  public val items: List<MagentoCartProductItem>? = null,
  @Json(name = "id")
  public val id: Int? = null,
  @Json(name = "created_at")
  public val createdAt: String? = null,
  @Json(name = "updated_at")
  public val updatedAt: String? = null,
  @Json(name = "is_active")
  public val active: Boolean? = null,
  @Json(name = "is_virtual")
  public val virtual: Boolean? = null,
  @Json(name = "items_count")
  public val itemsCount: Int? = null,
  @Json(name = "items_qty")
  public val itemsQty: Int? = null,
  @Json(name = "customer")
  public val customer: MagentoUserDTO? = null,
  @Json(name = "orig_order_id")
  public val origOrderId: Int? = null,
  @Json(name = "currency")
  public val currency: MagentoCurrencyDTO? = null,
  @Json(name = "customer_is_guest")
  public val customerIsGuest: Boolean? = null,
  @Json(name = "customer_note_notify")
  public val customerNoteNotify: Boolean? = null,
  @Json(name = "customer_tax_class_id")
  public val customerTaxClassId: Int? = null,
  @Json(name = "store_id")
  public val storeId: Int? = null
)
