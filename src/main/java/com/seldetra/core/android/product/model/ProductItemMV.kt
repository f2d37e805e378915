/*
 * Holds mutable state for one product view, grouping the product with the user's selections, media
 * positions, section content and gift card input; every field has a default, so a no-argument
 * instance can be built.
 */
package com.seldetra.core.android.product.model

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.network.model.product.BundleRenderType

data class ProductItemMV(

    var productItem: ProductItem? = null,

    var selectedSize: ProductSize? = null,

    var imageSliderPosition: Int = 0,

    var videoSlideTimeMs: Long = 0,

    var relatedBundleProducts: List<RelatedProductMV>? = listOf(),

    var relatedSectionTitle: String? = null,

    var bundleSectionTitle: String? = null,

    var renderType: BundleRenderType? = null,

    var giftCardDescription: GiftCardDescriptionMV? = null,

    var errorMessageForProduct: String? = null

)
