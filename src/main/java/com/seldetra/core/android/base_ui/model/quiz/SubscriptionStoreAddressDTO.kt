package com.seldetra.core.android.base_ui.model.quiz

/**
 * The pickup store's address on a subscription.
 */
data class SubscriptionStoreAddressDTO(
    val state: String? = null,
    val city: String? = null,
    val address: String? = null,
    val zipCode: String? = null
)
