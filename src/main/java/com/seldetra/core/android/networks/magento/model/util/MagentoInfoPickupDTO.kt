/*
 * Holds pickup settings: three optional flags for where pickup is enabled and seven optional texts
 * for messages, titles, a checkout CMS block and a button, each null when absent.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoInfoPickupDTO(
  @Json(name = "enabled_shipping")
  val enabledShipping: Boolean? = null,
  @Json(name = "enabled_on_product")
  val enabledOnProduct: Boolean? = null,
  @Json(name = "enabled_on_storelocator")
  val enableOnStoreLocator: Boolean? = null,
  @Json(name = "message_instock")
  val messageInstock: String? = null,
  @Json(name = "message_outstock")
  val messageOutstock: String? = null,
  @Json(name = "title_product_page")
  val titleProductPage: String? = null,
  @Json(name = "title_rate")
  val titleRate: String? = null,
  @Json(name = "cms_block_checkout_title")
  val cmsBlockCheckoutTitle: String? = null,
  @Json(name = "cms_block_checkout_content")
  val cmsBlockCheckoutContent: String? = null,
  @Json(name = "button_instock")
  val buttonInStock: String? = null
)
