/*
 * Builds the cart's address request bodies from address book entries. apply accepts two nullable
 * entries for a shipping estimate. applyBilling needs one entry and also carries name, email and
 * phone.
 */
package com.seldetra.core.android.cart.repo

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.common.network.model.order.BillingAddress
import com.seldetra.core.android.common.network.model.order.BillingInformationParam
import com.seldetra.core.android.common.network.model.order.EstimateShippingAddressRequest
import com.seldetra.core.android.common.network.model.order.EstimateShippingRequest

/**
 * An address book entry as the cart's address requests take it: the shipping estimate's address
 * (the shipping address, else the billing one) and the billing address of the quote.
 */
class AddressMapper {

    fun apply(shippingAddress: AddressBookItem?, billingAddress: AddressBookItem?): EstimateShippingRequest {
        // Falls back to the billing entry. With both null the request still builds, with every
        // field null and an empty street list.
        val address = shippingAddress ?: billingAddress
        // Street keeps the lines that are present and not blank, in order: line1 12 Main St with a
        // blank line2 gives one entry. regionId is sent as text here.
        return EstimateShippingRequest(
            EstimateShippingAddressRequest(
                countryId = address?.countryId,
                postcode = address?.zip,
                city = address?.city,
                street = listOfNotNull(address?.addressLine1, address?.addressLine2).filter { it.isNotBlank() },
                regionId = address?.regionId?.toString(),
                region = address?.regionName,
            )
        )
    }

    /**
     * Unlike apply, regionId passes through unconverted, and every field comes from this one
     * entry.
     */
    fun applyBilling(billingAddress: AddressBookItem): BillingInformationParam {
        return BillingInformationParam(
            BillingAddress(
                email = billingAddress.email,
                region = billingAddress.regionName,
                firstname = billingAddress.firstName,
                lastname = billingAddress.lastName,
                regionId = billingAddress.regionId,
                countryId = billingAddress.countryId,
                telephone = billingAddress.phone,
                regionCode = billingAddress.regionCode,
                city = billingAddress.city,
                postcode = billingAddress.zip,
                street = listOfNotNull(billingAddress.addressLine1, billingAddress.addressLine2).filter { it.isNotBlank() },
            )
        )
    }
}
