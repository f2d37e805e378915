package com.seldetra.core.android.base_ui.mapper

import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO
import com.seldetra.core.android.raffle.model.RaffleItem
import io.reactivex.rxjava3.functions.Function

/**
 * A list of draws from the server as RaffleItems, in response order, each through RaffleItemMapper.
 */
class RaffleItemsMapper : Function<List<MagentoRaffleItemDTO>, List<RaffleItem>> {

    override fun apply(dtos: List<MagentoRaffleItemDTO>): List<RaffleItem> {
        val itemMapper = RaffleItemMapper()
        return dtos.map { itemMapper.apply(it) }
    }
}
