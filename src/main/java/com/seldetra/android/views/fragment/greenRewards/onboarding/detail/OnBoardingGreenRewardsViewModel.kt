/*
 * Drives the green rewards onboarding screen by loading the remote config, the user's green
 * rewards and each slide's CMS blocks, and exposing them as read-only LiveData. Each load collects
 * a repository flow in viewModelScope and maps every result state onto private mutable LiveData.
 * The active slide index is reset to 0 whenever a config arrives, either from loadRemoteConfig or
 * setRemoteConfig. onNextSlide bounds the index by that config's onboarding block count, so a
 * config must be present before slides can advance.
 */
package com.seldetra.android.views.fragment.greenRewards.onboarding.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.android.views.fragment.greenRewards.onboarding.repo.OnBoardingRepository
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.GreenRewardsResult
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.main.MainRepository
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.stepRewards.GreenRewardsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OnBoardingGreenRewardsViewModel(
    private val onBoardingRepository: OnBoardingRepository,
    private val mainRepository: MainRepository,
    private val greenRewardsRepository: GreenRewardsRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    private val _isPageRefresh: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _isConfigLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _remoteConfig: MutableLiveData<RemoteConfigResponse?> = MutableLiveData(null)
    private val _greenRewards: MutableLiveData<GreenRewards?> = MutableLiveData(null)
    /**
     * Starts as null; both slide-navigation methods treat null as slide 0.
     */
    private val _activeSlide: MutableLiveData<Int?> = MutableLiveData()
    /**
     * Only ever set to true here; nothing in this class resets it.
     */
    private val _restoreGreenRewards = MutableLiveData<Boolean>()

    private val _activeSlideCMSBlock = MutableLiveData<List<CMSBlockListItem?>>()
    /**
     * Holds the running CMS block collection so a newer request can cancel it.
     */
    private var slideCmsBlockJob: Job? = null

    val activeSlide: LiveData<Int?>
        get() = _activeSlide

    val activeSlideCMSBlock: LiveData<List<CMSBlockListItem?>>
        get() = _activeSlideCMSBlock

    val greenRewards: LiveData<GreenRewards?>
        get() = _greenRewards

    val remoteConfig: LiveData<RemoteConfigResponse?>
        get() = _remoteConfig

    val restoreGreenRewards: LiveData<Boolean>
        get() = _restoreGreenRewards

    val isConfigLoading: LiveData<Boolean>
        get() = _isConfigLoading

    val isPageRefresh: LiveData<Boolean>
        get() = _isPageRefresh

    /**
     * Only Success and RequireRestoreGreenRewards change state; Loading, Error, RequireAppUpdate
     * and RequireAuthorization are ignored, so greenRewards keeps its previous value on failure.
     */
    fun loadGreenRewards() {
        viewModelScope.launch {
            greenRewardsRepository.getGreenRewards()
                .collect {
                    when (it) {
                        is GreenRewardsResult.Loading -> {

                        }
                        is GreenRewardsResult.Error -> {

                        }
                        is GreenRewardsResult.Success -> {
                            _greenRewards.value = it.data
                        }
                        is GreenRewardsResult.RequireAppUpdate -> {

                        }
                        is GreenRewardsResult.RequireRestoreGreenRewards -> {
                            _restoreGreenRewards.value = true
                        }
                        is GreenRewardsResult.RequireAuthorization -> {

                        }
                    }
                }
        }
    }


    /**
     * Every non-Loading state clears isConfigLoading, so the loading flag cannot stay stuck on
     * error, update or auth results.
     */
    fun loadRemoteConfig() {
        viewModelScope.launch {
            mainRepository.getMainConfig()
                .collect {
                    when (it) {
                        is BaseResult.Loading -> {
                            _isConfigLoading.value = true
                        }
                        is BaseResult.Error -> {
                            _isConfigLoading.value = false
                        }
                        is BaseResult.Success -> {
                            _isConfigLoading.value = false
                            _remoteConfig.value = it.data
                            // A fresh config restarts the onboarding at the first slide.
                            _activeSlide.value = 0
                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isConfigLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isConfigLoading.value = false
                        }
                    }
                }
        }
    }

    /**
     * Uses the loading flag inherited from CoroutinesViewModel rather than isConfigLoading, so
     * config and slide loading are reported separately.
     */
    fun loadSlideCmsBlock(id: String) {
        _isLoading.value = true
        // Clears the previous slide's blocks so they are not shown while the new slide loads.
        _activeSlideCMSBlock.value= listOf()
        // Cancelling before launching keeps a slower earlier request from overwriting the newer
        // slide's blocks.
        slideCmsBlockJob?.cancel()
        slideCmsBlockJob = viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id)
                .collect {
                    when (it) {
                        is BaseResult.Loading -> {
                            _isLoading.value = true
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
                        }
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            _activeSlideCMSBlock.value = it.data

                        }
                        is BaseResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> {
                            _isLoading.value = false
                        }
                    }

                }
        }
    }

    /**
     * Moves back one slide but never below 0; at slide 0 nothing is posted.
     */
    fun onBackSlide() {
        var slide = _activeSlide.value ?: 0
        if (slide > 0) {
            slide--
            _activeSlide.value = slide
        }
    }

    fun onNextSlide() {
        // With no config loaded this is 0, so the slide can never advance.
        val maxItems =
            remoteConfig.value?.data?.rewardsPrograms?.greenRewards?.onboarding?.onboardingBlocks?.size ?: 0
        var slide = _activeSlide.value ?: 0
        // Allows indices 0 to maxItems - 1; with 3 blocks, slide 2 stays at 2 because 3 < 3 is
        // false.
        if (slide + 1 < maxItems) {
            slide++
            _activeSlide.value = slide
        }
    }

    /**
     * Lets a caller supply an already-fetched config; it resets the slide like the Success branch
     * but leaves isConfigLoading untouched.
     */
    fun setRemoteConfig(configResponse: RemoteConfigResponse) {
        _remoteConfig.value = configResponse
        _activeSlide.value = 0
    }
}
