/*
 * Receives each result of the CMS block request and turns it into the page's rules text, updating
 * the loading flag for every result kind. On Success it takes the first block's textarea, fills
 * its placeholders from the balances already stored in the view model, and publishes the result.
 * Every other non-Loading result only clears the loading flag and leaves any earlier rules text in
 * place.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class RulesTextCollector(private val viewModel: LoyaltyRewardsInformationViewModel) : FlowCollector<BaseResult<List<CMSBlockListItem>>> {
    override suspend fun emit(value: BaseResult<List<CMSBlockListItem>>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                // Unset balances become empty strings, so their placeholders are removed rather
                // than left visible.
                val rewardBalance = viewModel._rewardBalance.value ?: ""
                val currencyBalance = viewModel._currencyBalance.value ?: ""
                val pointBalanceTotal = viewModel._pointBalanceTotal.value ?: ""

                // An empty list, or a missing blueFootDto or textarea, yields "", so the published
                // rules text is empty.
                val textarea = value.data.getOrNull(0)?.blueFootDto?.textarea ?: ""
                // Example: with the template "You have {points_balance} points worth
                // {points_amount}", a balance of "120" and an amount of "$5", the result is "You
                // have 120 points worth $5".
                val replacedValue = textarea.replace("{points_balance}", rewardBalance)
                    .replace("{points_amount}", currencyBalance)
                    .replace("{points_balance_total}",pointBalanceTotal)
                viewModel._rulesText.value = replacedValue
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
            }
        }
    }
}
