/*
 * Shows the rewards a cart earns by composing CartRewardsEarn from a CartTotal inside the app
 * theme, resetting the ComposeView's content on each bind.
 */
package com.seldetra.core.android.cart

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.checkout.compose.AppTheme
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.utils.BaseViewHolder

class SectionRewardsEarnViewHolder(private val composeView: ComposeView) : BaseViewHolder<CartTotal>(composeView) {

    override fun bind(item: CartTotal) {
        composeView.setContent {
            AppTheme {
                // The padding is 0dp horizontally and 10dp vertically.
                CartRewardsEarn(Modifier.padding(0.dp,10.dp), item.rewardsEarn,item.magentoUser)
            }
        }
    }
}
