/*
 * Feeds a loyalty screen by turning repository flows into LiveData. Each loader sets the shared
 * _isLoading flag from CoroutinesViewModel, launches a coroutine in viewModelScope and collects a
 * BaseResult flow, mapping each state to that flag plus one result holder. All loaders share the
 * one flag, so if two run at once, whichever emits last decides what observers see. The config is
 * pushed in through setSunbitConfig, not fetched here.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCSunbitMain
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository

/**
 * The three repositories are the only data sources, and each loader uses just one of them.
 */
class SunbitMainViewModel constructor(
    private val loyaltyRepository: LoyaltyRepository,
    private val categoryRepository: CategoryRepository,
    private val profileRepository: ProfileRepository,

    ) : CoroutinesViewModel() {

    /**
     * Each private MutableLiveData is exposed through a read-only LiveData getter, so only this
     * class can post values.
     */
    private val _isPageRefresh: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val isPageRefresh : LiveData<Boolean>
        get() = _isPageRefresh

    private val _isConfigLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val isConfigLoading: LiveData<Boolean>
        get() = _isConfigLoading

    private val _blockListItems: MutableLiveData<List<CMSBlockListItem>> = MutableLiveData<List<CMSBlockListItem>>()
    val blockListItem: LiveData<List<CMSBlockListItem>>
        get() = _blockListItems

    private val _displayMode: MutableLiveData<String> = MutableLiveData<String>()
    val displayMode: LiveData<String>
        get() = _displayMode

    private val _rewardsHistoryLiveData: MutableLiveData<List<RewardsHistoryItem>> =
        MutableLiveData()
    val rewardsHistoryLiveData: LiveData<List<RewardsHistoryItem>>
        get() = _rewardsHistoryLiveData

    private val _userProfileLiveData: MutableLiveData<MagentoUser> = MutableLiveData<MagentoUser>()
    val userProfileLiveData: LiveData<MagentoUser>
        get() = _userProfileLiveData

    /**
     * Nullable, so observers must handle a cleared or missing config.
     */
    private val _sunbitConfig = MutableLiveData<RCSunbitMain?>();
    val sunbitConfig : LiveData<RCSunbitMain?>
        get() = _sunbitConfig


    fun loadCmsBlock(id: String) {
        // Set before the coroutine starts, so observers see loading at once, even before the
        // flow's first emission.
        _isLoading.value = true
        viewModelScope.launch {
            // Each call starts a new collector, and earlier ones keep running. So calling this
            // twice can deliver two block lists in either order.
            categoryRepository.getCMSBlockByIdentifier(id).collect {
                when (it) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {

                        _isLoading.value = false
                        _blockListItems.value = it.data
                        // Every successful load resets the display mode to an empty string, even
                        // if it was set before.
                        _displayMode.value = ""

                    }
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                    }

                }

            }
        }
    }

    fun loadSunbitHistory() {
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository.getSunbitHistory().collect {
                when (it) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // Only Success replaces the history, so on Error or RequireAuthorization
                        // the last list stays visible.
                        _rewardsHistoryLiveData.value = it.data

                    }
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                    }

                }

            }
        }
    }

    fun loadUserProfile() {
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository.getProfileInformation().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _userProfileLiveData.value = it.data

                    }
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Only this loader reports an auth failure through _unauthorized. The
                        // other two just clear the loading flag.
                        _unauthorized.value = "You need to sign in."
                    }

                }

            }
        }
    }

    /**
     * Sets the value at once through .value, so it must be called on the main thread. Passing null
     * clears it for observers.
     */
    fun setSunbitConfig(data : RCSunbitMain?){
        _sunbitConfig.value = data

    }

}
