/*
 * Carries reward, store-credit and gift-card figures parsed from JSON, each nullable with a null
 * default. Four computed properties turn the numeric fields into display text with two decimals,
 * using Locale.ENGLISH so the decimal mark stays a point whatever the device locale, and a missing
 * value shows as "0.00". giftCards has no text form.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Locale

@JsonClass(generateAdapter = true)
data class MagentoAdditionalDataDTO(
    @Json(name = "reward_points_balance")
    val rewardPointsBalance: Double? = null,
    @Json(name = "reward_currency_amount")
    val rewardCurrencyAmount: Double? =null,
    @Json(name = "customer_balance_amount")
    val customerBalanceAmount: Double? = null,
    @Json(name = "gift_cards")
    val giftCards: String?=null,
    @Json(name ="gift_cards_amount")
    val giftCardsAmount:Double? = null

) {
    /**
     * Not a constructor property, so Moshi's generated adapter neither reads nor writes it; for
     * example 3.5 gives "3.50" and null gives "0.00".
     */
    val rewardCurrencyAmountText: String
        get() {
            rewardCurrencyAmount?.let {
                return  String.format(Locale.ENGLISH,"%.2f",rewardCurrencyAmount)
            }
            return  String.format(Locale.ENGLISH,"%.2f",0.00)
        }

    /**
     * Formats rewardPointsBalance, a point count, with the same two-decimal rule as the amounts.
     */
    val rewardPointBalanceText: String
        get() {
            rewardPointsBalance?.let {
                return  String.format(Locale.ENGLISH,"%.2f",rewardPointsBalance)
            }
            return  String.format(Locale.ENGLISH,"%.2f",0.00)
        }

    val giftCardsAmountText: String
        get() {
            giftCardsAmount?.let {
                return  String.format(Locale.ENGLISH,"%.2f",giftCardsAmount)
            }
            return  String.format(Locale.ENGLISH,"%.2f",0.00)
        }

    val customerBalanceAmountText: String
        get() {
            customerBalanceAmount?.let {
                return  String.format(Locale.ENGLISH,"%.2f",customerBalanceAmount)
            }
            return  String.format(Locale.ENGLISH,"%.2f",0.00)
        }

}
