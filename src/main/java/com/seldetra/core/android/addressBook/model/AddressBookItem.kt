/*
 * Holds one address-book entry. Every property is a var that defaults to null except select, which
 * starts false. An empty AddressBookItem() is therefore valid, and equality compares all seventeen
 * properties.
 */
package com.seldetra.core.android.addressBook.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressBookItem(
    var id: Long? = null,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var city: String? = null,
    var regionId: Long? = null,
    var regionName: String? = null,
    var regionCode: String? = null,
    var countryId: String? = null,
    var zip: String? = null,
    var phone: String? = null,
    var defaultShipping: Boolean? = null,
    var defaultBilling: Boolean? = null,
    var isReserveSubscription: Boolean? = null,
    var select: Boolean = false
) : Parcelable
