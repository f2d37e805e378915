package com.seldetra.core.android.raffle.model

/**
 * A sales token row of the `sales_token` table; id 0 lets the database assign the id on insert.
 */
data class SalesToken(
    val id: Int = 0,
    val title: String? = null,
    val message: String? = null,
    val raffleId: String? = null,
    val type: String? = null,
    val userId: String? = null,
    val tokenForBuy: String? = null,
    val salesTokenPushMessage: String? = null,
    val salesTokenPushMessageShort: String? = null,
    val isShowBanner: Boolean? = null,
    val sku: String? = null,
    val expirationDate: String? = null,
    val finishAlertTimeout: Int? = null,
    val isOnline: Boolean? = null,
    val finishAlertMessage: String? = null,
    val image: String? = null,
    val configurableSKU: String? = null
) {
    companion object {
        /**
         * The token a `sales_token` push carries: its data keys are the field names; numbers and
         * flags that are missing or unreadable stay null.
         */
        fun dataToSalesToken(data: Map<String, String>): SalesToken = SalesToken(
            title = data["title"],
            message = data["message"],
            raffleId = data["raffleId"],
            type = data["type"],
            userId = data["userId"],
            tokenForBuy = data["tokenForBuy"],
            salesTokenPushMessage = data["salesTokenPushMessage"],
            salesTokenPushMessageShort = data["salesTokenPushMessageShort"],
            isShowBanner = data["isShowBanner"]?.toBooleanStrictOrNull(),
            sku = data["sku"],
            expirationDate = data["expirationDate"],
            finishAlertTimeout = data["finishAlertTimeout"]?.toIntOrNull(),
            isOnline = data["isOnline"]?.toBooleanStrictOrNull(),
            finishAlertMessage = data["finishAlertMessage"],
            image = data["image"],
            configurableSKU = data["configurableSKU"]
        )
    }
}
