package com.seldetra.core.android.base_ui.model.quiz

/**
 * The rows of a subscription's detail page.
 */
class SubscriptionDetailBundle {

    /**
     * One row; type picks the row (0 key/value, 1 charge error, 2 payment method, 3 address,
     * 4 store, 5 order date, 6 page header) and the fields that row reads.
     */
    data class SubscriptionDetailItem(
        val type: Int,
        val key: String? = null,
        val value: String? = null,
        val addressTypeLabel: String? = null,
        val addressDTO: SubscriptionAddressDTO? = null,
        val skeepMonth: Boolean? = null,
        val disableButtonSkipPeriod: Boolean? = null,
        val cardInfo: SubscriptionCardDTO? = null
    )

    /**
     * A shipping or billing address, or the pickup store (storeName and storeAddress).
     */
    data class SubscriptionAddressDTO(
        val firstname: String? = null,
        val lastname: String? = null,
        val street: List<String>? = null,
        val city: String? = null,
        val region: String? = null,
        val postcode: String? = null,
        val countryId: String? = null,
        val telephone: String? = null,
        val storeName: String? = null,
        val storeAddress: SubscriptionStoreAddressDTO? = null
    )
}
