// Stand-in for Braintree Android v5 card tokenization (`com.braintreepayments.api.card`: Card, CardClient,
// CardResult, CardNonce, CardTokenizeCallback); v5 is not served. A payment stand-in: tokenizing
// is declined unless a test first calls CardClient.approveNext(nonce).
package com.braintreepayments.api.card

import android.content.Context
import com.braintreepayments.api.core.PaymentMethodNonce
import kotlinx.parcelize.Parcelize

class Card {
    var number: String? = null
    var expirationMonth: String? = null
    var expirationYear: String? = null
    var cvv: String? = null
}

@Parcelize
class CardNonce(override val string: String) : PaymentMethodNonce()

sealed class CardResult {
    class Success(val nonce: CardNonce) : CardResult()
    class Failure(val error: Exception) : CardResult()
}

fun interface CardTokenizeCallback {
    fun onCardResult(cardResult: CardResult)
}

class CardClient(context: Context, authorization: String) {

    fun tokenize(card: Card, callback: CardTokenizeCallback) {
        val nonce = approved
        approved = null
        callback.onCardResult(
            if (nonce != null) CardResult.Success(CardNonce(nonce)) else CardResult.Failure(Exception("Card declined"))
        )
    }

    companion object {
        private var approved: String? = null

        /** Test hook: the next tokenize call succeeds with this nonce. */
        @JvmStatic
        fun approveNext(nonce: String) {
            approved = nonce
        }
    }
}
