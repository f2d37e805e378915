/*
 * Holds a currency, value, shipping, tax, coupon, transaction id, affiliation and a list of
 * DataLayerItem entries as a Parcelable Moshi model; every field is nullable and defaults to null
 * when its key is absent.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DataLayer(
  @Json(name = "currency")
  val currency: String? = null,
  @Json(name = "value")
  val value: Double? = null,
  @Json(name = "items")
  val items: List<DataLayerItem?>? = null,
  @Json(name = "coupon")
  val coupon: String? = null,
  @Json(name = "shipping")
  val shipping: Double? = null,
  @Json(name = "tax")
  val tax: Double? = null,
  @Json(name = "transaction_id")
  val transactionId: String? = null,
  @Json(name = "affiliation")
  val affiliation: String? = null
) : Parcelable
