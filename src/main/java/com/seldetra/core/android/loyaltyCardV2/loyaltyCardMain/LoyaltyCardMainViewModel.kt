package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.GreenRewardsResult
import com.seldetra.core.android.profile.repo.CouponsRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.stepRewards.GreenRewardsRepository
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.launch

/**
 * The loyalty card screen's tiles: store coupons when the account may use them, green rewards
 * when the user is enrolled on this device or the server asks to restore the enrollment. The card
 * itself (profile, status, balance, barcode) is in LoyaltyCardSharedView.
 */
class LoyaltyCardMainViewModel(
    private val profileRepository: ProfileRepository,
    private val couponsRepository: CouponsRepository,
    private val greenRewardsRepository: GreenRewardsRepository
) : CoroutinesViewModel() {

    private val _rewardsCanOpenActive = MutableLiveData<Boolean>()
    val rewardsCanOpenActive: LiveData<Boolean> get() = _rewardsCanOpenActive

    private val _restoreGreenRewards = MutableLiveData<Boolean>()
    val restoreGreenRewards: LiveData<Boolean> get() = _restoreGreenRewards

    private val _isCanUseCoupons = MutableLiveData<Boolean>()
    val isCanUseCoupons: LiveData<Boolean> get() = _isCanUseCoupons

    fun loadCanUseCoupons() {
        _isCanUseCoupons.value = UserStore.getAccountCouponsIsEnabled() == true
    }

    fun loadGreenRewards() {
        viewModelScope.launch {
            greenRewardsRepository.getGreenRewards().collect { rewardsResult ->
                when (rewardsResult) {
                    is GreenRewardsResult.Success -> _rewardsCanOpenActive.value = true
                    is GreenRewardsResult.RequireRestoreGreenRewards -> _restoreGreenRewards.value = true
                    else -> {}
                }
            }
        }
    }
}
