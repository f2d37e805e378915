/*
 * Moshi-mapped banner entry for a category: an optional CMS block, its id and a position, where
 * absent ids and positions default to 0.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryBanner(
  @Json(name = "cms_block")
  val cmsBlock: MagentoCMSPageDTO? = null,
  @Json(name = "cms_block_id")
  val cmsBlockId: Int? = 0,
  @Json(name = "position")
  val position: Int? = 0
)
