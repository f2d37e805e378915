/*
 * Builds AddressBookItem values from Braintree PostalAddress data (PayPal, Google Pay or bare) and
 * from store locator entries. Missing names and street lines mostly fall back to empty strings.
 * Email is copied from a nonce only when UserStore.checkUser() returns false.
 */
package com.seldetra.core.android.addressBook.model

import com.braintreepayments.api.core.PostalAddress
import com.braintreepayments.api.googlepay.GooglePayCardNonce
import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore

fun PostalAddress.toAddressBookItem(accountNonce: PayPalAccountNonce): AddressBookItem {
    return AddressBookItem(
        email = if (!UserStore.checkUser()) accountNonce.email else null,
        firstName = accountNonce.firstName ?: "",
        lastName = accountNonce.lastName ?: "",
        addressLine1 = streetAddress ?: "",
        addressLine2 = extendedAddress ?: "",
        city = locality,
        regionName = region,
        zip = postalCode,
        countryId = countryCodeAlpha2,
        phone = accountNonce.phone
    )
}

fun PostalAddress.toAddressBookItem(nonce: GooglePayCardNonce? = null): AddressBookItem {
    val recipientName = recipientName?.let { name ->
        val recipientArray = name.split(' ').size
        if (recipientArray > 1) {
            // Worked case: "Ann Smith" gives first = "Smith" and last = "Ann", and Pair(last,
            // first) then puts "Ann" into firstName and "Smith" into lastName.
            val first = name.substring(name.indexOf(" ") + 1)
            val last = name.substring(0, name.lastIndexOf(' '))

            Pair(last, first)
        } else {
            // A one-word name fills both firstName and lastName.
            Pair(name, name)
        }
    } ?: Pair(null, null)
    return AddressBookItem(
        email = if (!UserStore.checkUser() && nonce != null) nonce.email else null,
        firstName = recipientName.first ?: "",
        lastName = recipientName.second ?: "",
        addressLine1 = streetAddress ?: "",
        addressLine2 = extendedAddress ?: "",
        city = locality,
        regionName = region,
        zip = postalCode,
        countryId = countryCodeAlpha2,
        phone = phoneNumber
    )
}

/**
 * Unlike the overloads above, this one passes street lines through as they are and puts the whole
 * recipient name in both name fields.
 */
fun PostalAddress.toAddressBookItem(): AddressBookItem {
    return AddressBookItem(
        firstName = recipientName ?: "",
        lastName = recipientName ?: "",
        addressLine1 = streetAddress,
        addressLine2 = extendedAddress,
        city = locality,
        regionName = region,
        zip = postalCode,
        countryId = countryCodeAlpha2,
        phone = phoneNumber
    )
}

/**
 * The store name becomes firstName and the country is fixed to "US". A non-null storeLocatorId
 * must parse as a Long, or toLong() throws.
 */
fun StoreLocatorItems.toAddressBookItem(): AddressBookItem {
    return AddressBookItem(
        id = storeLocatorId?.toLong(),
        email = email,
        firstName = storeName,
        lastName = "",
        addressLine1 = address,
        addressLine2 = "",
        city = city,
        regionName = state,
        zip = zipcode,
        countryId = "US",
        phone = phone
    )
}
