/*
 * Builds request parameters from address book entries. Each field of an AddressBookItem is copied
 * into the parameter type the checkout requests expect, with zip becoming postcode, phone becoming
 * telephone and regionName becoming region. The two address lines are flattened into a street
 * list. One builder pairs a shipping and a billing address with a chosen method, and the other
 * sends only a billing address.
 */
package com.seldetra.core.android.common.network.model.order

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem

/**
 * The shipping and billing addresses are mapped the same way. The method supplies both the method
 * code and the carrier code.
 */
fun ShippingInformationParam(
    shippingAddress: AddressBookItem,
    billingAddress: AddressBookItem,
    method: ShippingMethodItem,
    customerAddressId: Int?
): ShippingInformationParam =
    ShippingInformationParam(
  AddressInformation(
        shippingAddress = AddressItemParam(
            countryId = shippingAddress.countryId,
            regionId = shippingAddress.regionId,
            city = shippingAddress.city,
            postcode = shippingAddress.zip,
            firstname = shippingAddress.firstName,
            lastname = shippingAddress.lastName,
            telephone = shippingAddress.phone,
            region = shippingAddress.regionName,
            regionCode = shippingAddress.regionCode,
            street = listOf(shippingAddress.addressLine1 ?: "", shippingAddress.addressLine2 ?: ""),
            email = shippingAddress.email
        ),
        billingAddress = AddressItemParam(
            countryId = billingAddress.countryId,
            regionId = billingAddress.regionId,
            city = billingAddress.city,
            postcode = billingAddress.zip,
            firstname = billingAddress.firstName,
            lastname = billingAddress.lastName,
            telephone = billingAddress.phone,
            region = billingAddress.regionName,
            regionCode = billingAddress.regionCode,
            street = listOf(billingAddress.addressLine1 ?: "", billingAddress.addressLine2 ?: ""),
            email = billingAddress.email
        ),
        shippingMethodCode = method.methodCode,
        shippingCarrierCode = method.carrierCode
    )
)

/**
 * This uses the same field mapping and two-entry street rule as the billing address above, but
 * wraps it in BillingAddress.
 */
fun BillingInformationParam(
    billingAddress: AddressBookItem,
): BillingInformationParam =
    BillingInformationParam(
        BillingAddress(
        countryId = billingAddress.countryId,
        regionId = billingAddress.regionId,
        city = billingAddress.city,
        postcode = billingAddress.zip,
        firstname = billingAddress.firstName,
        lastname = billingAddress.lastName,
        telephone = billingAddress.phone,
        region = billingAddress.regionName,
        regionCode = billingAddress.regionCode,
        street = listOf(billingAddress.addressLine1 ?: "", billingAddress.addressLine2 ?: ""),
        email = billingAddress.email
        )
    )
