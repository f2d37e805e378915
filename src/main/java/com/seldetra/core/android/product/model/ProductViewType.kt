/*
 * Lists the view types a product can be shown as.
 */
package com.seldetra.core.android.product.model

enum class ProductViewType {
    RAFFLE_INTERNAL, RELATED, GIFT_CARD, RELEASE_TIMER, ONLINE, USUAL, BUNDLE, VIRTUAL, SIMPLE, DRAWING
}
