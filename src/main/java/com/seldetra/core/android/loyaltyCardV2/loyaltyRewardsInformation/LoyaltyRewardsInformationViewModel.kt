/*
 * Holds the state for the rewards information page and starts the loads that fill it. Each load
 * sets the inherited _isLoading flag, then collects a repository flow in viewModelScope through a
 * collector object. That collector writes results back into the internal MutableLiveData fields
 * below. The fields are internal so the collectors can write them; the page reads only the
 * read-only LiveData views.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

class LoyaltyRewardsInformationViewModel(
    private val profileRepository: ProfileRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    internal val _rulesText = MutableLiveData<String>()
    internal val _rewardBalance = MutableLiveData<String>()
    internal val _currencyBalance = MutableLiveData<String>()
    internal val _pointBalanceTotal = MutableLiveData<String>()
    internal val _userProfileLiveData = MutableLiveData<MagentoUser>()

    val rulesText: LiveData<String> get() = _rulesText
    val rewardBalance: LiveData<String> get() = _rewardBalance
    val currencyBalance: LiveData<String> get() = _currencyBalance
    val pointBalanceTotal: LiveData<String> get() = _pointBalanceTotal
    val userProfileLiveData: LiveData<MagentoUser> get() = _userProfileLiveData

    /**
     * Call setRewardsBalance before this. RulesTextCollector reads the balances only when the
     * Success result arrives, and later balance changes never rewrite rulesText.
     */
    fun loadRulesText() {
        _isLoading.value = true

        viewModelScope.launch {
            // The first item of this CMS block supplies the rules template.
            categoryRepository.getCMSBlockByIdentifier("reward-points-info").collect(
                RulesTextCollector(this@LoyaltyRewardsInformationViewModel)
            )
        }
    }

    fun loadUserProfile() {
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository.getProfileInformation().collect(
                UserProfileCollector(this@LoyaltyRewardsInformationViewModel)
            )
        }
    }

    /**
     * All three values are set with value, which LiveData only allows on the main thread.
     */
    fun setRewardsBalance(pointBalance: String, currency: String, pointBalanceTotal: String) {
        this._rewardBalance.value = pointBalance
        this._currencyBalance.value = currency
        this._pointBalanceTotal.value = pointBalanceTotal
    }

    /**
     * Returns null until loadUserProfile has delivered a Success result.
     */
    fun getUserProfile(): MagentoUser? {
        return userProfileLiveData.value
    }
}
