/*
 * Turns the server's shipping method list into ShippingMethodItem values one for one, keeping
 * order and count. An empty list gives an empty list.
 */
package com.seldetra.core.android.cart.repo

import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.networks.magento.model.MagentoShippingMethodDTO
import io.reactivex.rxjava3.functions.Function

/**
 * The shipping methods the server offers for an address, in its order.
 */
class ShippingMethodMapper : Function<List<MagentoShippingMethodDTO>, List<ShippingMethodItem>> {

    /**
     * Fields copy across by name except for two: expeditedShippingLocalZone becomes
     * expeditedTimeZone and expeditedShippingOnDayMessage becomes expeditedOnDayMessage. Nothing
     * is filtered, so unavailable methods stay in the list with their available flag and error
     * message.
     */
    override fun apply(dtos: List<MagentoShippingMethodDTO>): List<ShippingMethodItem> = dtos.map {
        ShippingMethodItem(
            carrierCode = it.carrierCode,
            methodCode = it.methodCode,
            carrierTitle = it.carrierTitle,
            methodTitle = it.methodTitle,
            amount = it.amount,
            baseAmount = it.baseAmount,
            available = it.available,
            errorMessage = it.errorMessage,
            priceExclTax = it.priceExclTax,
            priceInclTax = it.priceInclTax,
            expeditedShippingUse = it.expeditedShippingUse,
            expeditedShippingDate = it.expeditedShippingDate,
            expeditedShippingTodayMessage = it.expeditedShippingTodayMessage,
            expeditedShippingTomorrowMessage = it.expeditedShippingTomorrowMessage,
            expeditedShippingCommonMessage = it.expeditedShippingCommonMessage,
            expeditedShippingVendorName = it.expeditedShippingVendorName,
            expeditedTimeZone = it.expeditedShippingLocalZone,
            expeditedOnDayMessage = it.expeditedShippingOnDayMessage,
            expeditedScheduleDTO = it.expeditedScheduleDTO,
        )
    }
}
