/*
 * Holds one online raffle product; every field has a default, so an empty constructor works, and
 * only code and dateRelease can be reassigned.
 */
package com.seldetra.core.android.raffle.model

data class OnlineProduct(
        val id: Int = 0,
        val parentSku: String? = null,
        val title: String? = null,
        val selectedSize: String? = null,
        var code: String? = null,
        var dateRelease: String? = null,
        val productSku: String? = null,
        val brand: String? = null,
        val image: String? = null,
        val salesTokenState: Int? = null
)
