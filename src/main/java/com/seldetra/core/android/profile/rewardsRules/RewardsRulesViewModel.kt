/*
 * Builds the rules text in two chained loads. loadRules collects the profile flow, and each
 * success or non-authorization failure starts loadRulesText. loadRulesText collects the
 * "reward-points-info" CMS block and fills the customer's balances into its textarea. A failed
 * profile still loads the block, with empty balances, while the loading flag and unauthorized
 * stream belong to the base class.
 */
package com.seldetra.core.android.profile.rewardsRules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.main.MainRepository
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

/**
 * The reward points rules: the rules CMS block with the customer's balances filled into its
 * {points_balance}, {points_amount} and {points_balance_total} placeholders.
 */
class RewardsRulesViewModel(
    private val profileRepository: ProfileRepository,
    private val categoryRepository: CategoryRepository,
    private val mainRepository: MainRepository
) : CoroutinesViewModel() {

    private val _rulesText = MutableLiveData<String>()
    val rulesText: LiveData<String> get() = _rulesText

    fun loadRules() {
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository.getProfileInformation().collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        val user = result.data
                        // Null balances become empty strings, so their placeholders are removed
                        // from the text rather than left in it; the loading flag stays up until
                        // the CMS result clears it.
                        loadRulesText(
                            user.rewardPointBalanceText ?: "",
                            user.rewardCurrencyAmountText ?: "",
                            user.magentoRewardInfoDTO?.pointsBalance?.toString() ?: ""
                        )
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        _unauthorized.value = result.message
                    }
                    else -> loadRulesText("", "", "")
                }
            }
        }
    }

    private fun loadRulesText(points: String, currency: String, pointsTotal: String) {
        // A new coroutine per call, so each profile result that reaches here starts its own CMS
        // request.
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier("reward-points-info").collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Only the first block is read; an empty list or a missing textarea gives
                        // an empty string.
                        val textarea = result.data.getOrNull(0)?.blueFootDto?.textarea ?: ""
                        // "{points_balance}" does not match inside "{points_balance_total}",
                        // because the next character there is an underscore. Example: "You have
                        // {points_balance} points" with points "120" becomes "You have 120
                        // points".
                        _rulesText.value = textarea.replace("{points_balance}", points)
                            .replace("{points_amount}", currency)
                            .replace("{points_balance_total}", pointsTotal)
                    }
                    else -> _isLoading.value = false
                }
            }
        }
    }
}
