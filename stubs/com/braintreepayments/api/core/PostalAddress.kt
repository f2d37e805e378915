// Stand-in for Braintree Android v5 `com.braintreepayments.api.core.PostalAddress` (v5 is not served).
package com.braintreepayments.api.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * This stub has only the fields the app sets; Braintree's PostalAddress also has a sortingCode
 * field and an isEmpty check.
 */
@Parcelize
data class PostalAddress(
    var recipientName: String? = null,
    var phoneNumber: String? = null,
    var streetAddress: String? = null,
    var extendedAddress: String? = null,
    var locality: String? = null,
    var region: String? = null,
    var postalCode: String? = null,
    var countryCodeAlpha2: String? = null,
) : Parcelable
