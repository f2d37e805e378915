package com.seldetra.core.android.base_ui.mapper

import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.networks.magento.model.StoreLocatorItemsDTO
import io.reactivex.rxjava3.functions.Function

/**
 * The store locator response (a list of stores) as a StoreLocator: every store in response order,
 * and the one the server marks as the customer's favorite as favoriteStore.
 */
class StoreLocatorMapper : Function<List<StoreLocatorItemsDTO>, StoreLocator> {

    override fun apply(dtos: List<StoreLocatorItemsDTO>): StoreLocator {
        val itemMapper = StoreLocatorItemMapper()
        val items = dtos.map { itemMapper.apply(it) }
        return StoreLocator(
            storeLocators = items,
            favoriteStore = items.firstOrNull { it.isFavorite == true }
        )
    }
}
