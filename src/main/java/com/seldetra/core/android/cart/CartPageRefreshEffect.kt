package com.seldetra.core.android.cart

import M0.W0_2
import M0.c0_2

import Ve.H_2

/**
 * Clears the local refreshing flag once loading has ended. A null loading value counts as not
 * finished, so the flag stays as it is.
 */
@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "PropertyName", "VariableNaming", "RedundantVisibilityModifier")
internal suspend fun H_2.CartPageRefreshEffect(
    `$isLoading$delegate`: W0_2,
    `$isRefreshingLocal$delegate`: c0_2,
) {
    if (CartUIKt.`CartPage$lambda$12`(`$isLoading$delegate`) == false
        && CartUIKt.`CartPage$lambda$21`(`$isRefreshingLocal$delegate`)
    ) {
        CartUIKt.`CartPage$lambda$22`(`$isRefreshingLocal$delegate`, false)
    }
}
