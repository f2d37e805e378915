package com.seldetra.core.android.product.model

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.network.model.product.NewReleaseProductResponse
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO

/** A product of a CMS block as a BaseProduct: its first brand and first image, price and minimum price. */
val cmsProductToBaseProduct: (MagentoBlueFootDTO) -> BaseProduct = { product ->
    BaseProduct(
        sku = product.sku,
        name = product.name,
        brand = product.brand?.firstOrNull()?.value,
        image = product.images?.firstOrNull()?.mediumUrl,
        price = product.price,
        salesPrice = product.minPrice
    )
}

/** A new-release product as a BaseProduct, with its release date and button. */
val newReleaseProductToBaseProduct: (NewReleaseProductResponse) -> BaseProduct = { product ->
    BaseProduct(
        sku = product.sku,
        name = product.name,
        brand = product.brand,
        image = product.image,
        price = product.price?.toString(),
        salesPrice = product.specialPrice?.toString(),
        color = product.color,
        gender = product.gender,
        nickName = product.nickname,
        ageGroup = product.ageGroup,
        releaseDate = product.releaseDate,
        category = product.category,
        btnTitle = product.button?.title,
        btnAction = product.button?.action,
        btnUrl = product.button?.url,
        btnDeepLink = product.button?.deepLink,
        imageThumbnail = product.imageCrop
    )
}

/** A product of a search result as a BaseProduct: its medium image, price and minimum price, and its type. */
val productItemToBaseProduct: (ProductItem) -> BaseProduct = { product ->
    BaseProduct(
        sku = product.sku,
        name = product.name,
        brand = product.brand,
        image = product.imageMedium,
        price = product.price?.toString(),
        salesPrice = product.minPrice?.toString(),
        color = product.color,
        description = product.description,
        productType = product.productType,
        gender = product.gender
    )
}
