/*
 * Turns newsletter subscribe-status results into CheckoutViewModel state. A success sets the
 * subscribe choice through onSetSubscribe and then stores the raw status. An authorization demand
 * sets the sign-in message, and all other results are ignored.
 */
package com.seldetra.core.android.checkout

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout
import com.seldetra.core.android.profile.newsLetterSubscription.SubscribeStatus
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeStatusCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<SubscribeStatus>> {

    override suspend fun emit(value: BaseResult<SubscribeStatus>) {
        when (value) {
            is BaseResult.Loading -> Unit
            is BaseResult.Success -> {
                // For DEFAULT, the choice is the config's defaultValue when the config is an
                // RCNewsletterCheckout. It is false when the config is another type, null, or has
                // no default. Any other status gives true only for SUBSCRIBED.
                if (value.data == SubscribeStatus.DEFAULT) {
                    // Without a stored choice, fall back to the newsletter config's default
                    (viewModel.newsLetterConfig.value as? RCNewsletterCheckout)?.defaultValue.run {
                        viewModel.onSetSubscribe(this ?: false)
                    }
                } else {
                    viewModel.onSetSubscribe(value.data == SubscribeStatus.SUBSCRIBED)
                }
                viewModel._subscribeStatus.value = value.data
            }
            is BaseResult.Error,
            is BaseResult.RequireAppUpdate -> Unit
            is BaseResult.RequireAuthorization -> viewModel._unauthorized.value =
                "You need to sign in."
        }
    }
}
