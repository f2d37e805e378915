/*
 * Holds the loyalty card screen's state as LiveData that views observe: the user profile, card
 * status, rewards balance text, and barcode text and bitmap. Profile loading and card activation
 * each launch a coroutine in viewModelScope that collects a repository flow and maps each
 * BaseResult to the inherited loading flag and the matching state. The other setters write the
 * values callers pass in. All writes use setValue, which LiveData requires on the main thread.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.CouponsRepository
import com.seldetra.core.android.profile.repo.ProfileRepository

class LoyaltyCardSharedView(
    private val profileRepository: ProfileRepository,
    private val couponsRepository: CouponsRepository
) : CoroutinesViewModel() {
    private val _userProfileLiveData: MutableLiveData<MagentoUser?> =
        MutableLiveData<MagentoUser?>()
    /**
     * Starts empty and is set only by setLoyaltyCardStatus or activateCard.
     */
    private val _loyaltyCardStatus =
        MutableLiveData<LoyaltyCardStatus?>()
    private val _rewardsBalanceText = MutableLiveData<String>()

    val userProfileLiveData: LiveData<MagentoUser?>
        get() = _userProfileLiveData


    val loyaltyCardStatus: LiveData<LoyaltyCardStatus?>
        get() = _loyaltyCardStatus

    fun setLoyaltyCardStatus(status: LoyaltyCardStatus){
        _loyaltyCardStatus.value = status
    }
    val rewardsBalanceText: LiveData<String>
        get() = _rewardsBalanceText

    /**
     * Reads the current profile value, which stays null until loadUserProfile receives a Success.
     */
    val userProfile: MagentoUser?
        get() = userProfileLiveData.value

    private val _barcodeTextValue: MutableLiveData<String> = MutableLiveData<String>()
    val barcodeTextValue: LiveData<String>
        get() = _barcodeTextValue
    fun setBarcodeTextValue(text: String) {
        _barcodeTextValue.value = text
    }
    private val _barcodeImage: MutableLiveData<Bitmap?> =
        MutableLiveData<Bitmap?>()
    val barcodeImage: LiveData<Bitmap?>
        get() = _barcodeImage
    fun setBarcodeBitmap(image: Bitmap) {
        // Does the same write as the value assignments in the other setters and notifies active
        // observers at once.
        _barcodeImage.setValue(image)
    }

    fun loadUserProfile() {
        // The flag is set before the launch so observers see loading at once; each final result
        // branch clears it again.
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository.getProfileInformation().collect { baseResult ->
                when (baseResult) {
                    is BaseResult.Success<MagentoUser> -> {
                        _isLoading.value = false
                        _userProfileLiveData.value = baseResult.data
                    }

                    is BaseResult.Error -> {
                        // Error and RequireAppUpdate only clear loading, keep any profile loaded
                        // earlier and report nothing.
                        _isLoading.value = false
                    }

                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // This is the only outcome that reports through the inherited unauthorized
                        // LiveData.
                        _unauthorized.value = "You need to sign in."
                    }

                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }

                    is BaseResult.Loading -> {
                        // If the flow emits Loading after a final result, the flag turns back on.
                        _isLoading.value = true
                    }
                }
            }
        }
    }

    /**
     * The status switches to IN_ACTIVATING before the request starts. A Success result
     * overwrites it; any other final result sets NOT_ACTIVATED, which offers a retry.
     */
    fun activateCard(isRetry: Boolean) {
        _isLoading.value = true
        _loyaltyCardStatus.value = LoyaltyCardStatus.IN_ACTIVATING
        viewModelScope.launch {
            // isRetry goes to the repository unchanged, and each collected result can replace the
            // status shown.
            profileRepository.activateLoyaltyCard(isRetry)
                .collect { baseResult ->
                    when (baseResult) {
                        is BaseResult.Success<LoyaltyCardStatus> -> {
                            _isLoading.value = false
                            // The repository's status is shown as it is, with no check of its
                            // value here.
                            _loyaltyCardStatus.value = baseResult.data
                        }

                        is BaseResult.Error -> {
                            _isLoading.value = false
                            _loyaltyCardStatus.value = LoyaltyCardStatus.NOT_ACTIVATED
                        }

                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                            _loyaltyCardStatus.value = LoyaltyCardStatus.NOT_ACTIVATED
                        }

                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                            _loyaltyCardStatus.value = LoyaltyCardStatus.NOT_ACTIVATED
                        }

                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                    }
                }
        }
    }


    /**
     * Stores the caller's text unformatted, and observers receive it as given.
     */
    fun setBalanceText(text: String) {
        _rewardsBalanceText.value = text
    }
}
