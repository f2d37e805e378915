/*
 * Receives the profile request results and stores the user in the view model on Success. Every
 * non-Loading result clears the loading flag. An Error keeps any earlier profile.
 * RequireAuthorization also sends a sign-in message through the inherited _unauthorized LiveData.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.model.MagentoUser
import kotlinx.coroutines.flow.FlowCollector

class UserProfileCollector(
    private val viewModel: LoyaltyRewardsInformationViewModel
): FlowCollector<BaseResult<MagentoUser>> {
    override suspend fun emit(value: BaseResult<MagentoUser>) {
        when (value) {
            is BaseResult.Loading -> {
                viewModel._isLoading.value = true
            }
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                viewModel._userProfileLiveData.value = value.data
            }
            is BaseResult.Error -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> {
                viewModel._isLoading.value = false
            }
            is BaseResult.RequireAuthorization -> {
                viewModel._isLoading.value = false
                // Only this branch sets _unauthorized; RulesTextCollector ignores authorization
                // failures beyond clearing loading.
                viewModel._unauthorized.value = "You need to sign in."
            }
        }
    }
}
