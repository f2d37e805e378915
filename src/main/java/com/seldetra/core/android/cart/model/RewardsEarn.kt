/*
 * Holds an earned rewards amount and points as optional strings, parsed from JSON and passed as a
 * Parcelable.
 */
package com.seldetra.core.android.cart.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Locale

@JsonClass(generateAdapter = true)
@Parcelize
data class RewardsEarn(
    @Json(name = "amount") val amount: String? = null,
    @Json(name = "points") val points: String? = null,
) : Parcelable {

    val amountText: String
        get() {
            // A null or non-numeric amount counts as zero, so "12.5" gives "12.50" and "abc" gives
            // "0.00".
            val amountValue = amount?.toDoubleOrNull() ?: 0.0
            return "%.2f".format(Locale.US, amountValue)
        }
}
