/*
 * Parcelable holder for an optional gift card code and amount.
 */
package com.seldetra.core.android.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftCardModel(
    var code: String? = null,
    var amount: String? = null
) : Parcelable
