/*
 * Builds the AddressInformation body from address book entries and a chosen shipping method. Both
 * addresses go through one private mapper.
 */
package com.seldetra.core.android.cart.repo

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.common.network.model.order.AddressInformation
import com.seldetra.core.android.common.network.model.order.AddressItemParam

/**
 * The shipping information of a quote: both addresses and the chosen method. The cart id is the
 * guest quote's (null for a signed-in customer, whose cart the token names).
 */
class AddressToCartConverter {

    fun apply(
        cartId: String?,
        shippingAddress: AddressBookItem?,
        billingAddress: AddressBookItem?,
        shippingMethod: ShippingMethodItem?
    ): AddressInformation {
        // Billing falls back to shipping, so a single entry fills both. Without a method, both
        // codes stay null.
        return AddressInformation(
            shippingAddress = address(shippingAddress),
            billingAddress = address(billingAddress ?: shippingAddress),
            shippingMethodCode = shippingMethod?.methodCode,
            shippingCarrierCode = shippingMethod?.carrierCode,
        )
    }

    /**
     * Null gives null, so with both entries null both addresses are null. Street keeps the lines
     * that are present and not blank, in order.
     */
    private fun address(item: AddressBookItem?): AddressItemParam? {
        item ?: return null
        return AddressItemParam(
            regionCode = item.regionCode,
            region = item.regionName,
            regionId = item.regionId,
            countryId = item.countryId,
            street = listOfNotNull(item.addressLine1, item.addressLine2).filter { it.isNotBlank() },
            telephone = item.phone,
            postcode = item.zip,
            city = item.city,
            firstname = item.firstName,
            lastname = item.lastName,
            email = item.email,
        )
    }
}
