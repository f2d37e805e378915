package com.seldetra.core.android.cart.repo

import io.reactivex.rxjava3.functions.Function

/**
 * The answer of saving the quote's billing address: the saved address's id, as text.
 */
class OrderMapper : Function<Any, String> {

    override fun apply(answer: Any): String =
        (answer as? Number)?.toLong()?.toString() ?: answer.toString()
}
