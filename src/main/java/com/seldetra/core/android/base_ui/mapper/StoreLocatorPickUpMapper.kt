package com.seldetra.core.android.base_ui.mapper

import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO
import io.reactivex.rxjava3.functions.Function

/**
 * The pickup store search (or a pickup store change) as a StoreLocator: the stores found, the
 * customer's current pickup store as favoriteStore, and the stock of each asked product per store.
 */
class StoreLocatorPickUpMapper : Function<MagentoPickUpInventoryByProductsDTO, StoreLocator> {

    override fun apply(dto: MagentoPickUpInventoryByProductsDTO): StoreLocator {
        val itemMapper = StoreLocatorItemMapper()
        return StoreLocator(
            storeLocators = dto.stores?.map { itemMapper.apply(it) },
            favoriteStore = dto.current?.let { itemMapper.apply(it) },
            qtyjsonDTOS = dto.qtyjson,
        )
    }
}
