package com.seldetra.core.android.networks.magento.model.storeLocator

import com.seldetra.core.android.networks.magento.model.StoreLocatorItemsDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * Used to keep MagentoPickUpInventoryByProductsDTO Data
 *
 * @param current is variable of type StoreLocatorItemsDTO with the current store data.
 * @param stores is variable of type List pickupstore data
 * @param qtyjson is variable of type List of MagentoQtyjsonDTO with the quantity data
 */
@JsonClass(generateAdapter = true)
data class MagentoPickUpInventoryByProductsDTO(
    @Json(name = "current") val current: StoreLocatorItemsDTO? = null,
    @Json(name = "stores") val stores: List<StoreLocatorItemsDTO>? = null,
    @Json(name = "qtyjson") val qtyjson: List<MagentoQtyjsonDTO>? = null
)
