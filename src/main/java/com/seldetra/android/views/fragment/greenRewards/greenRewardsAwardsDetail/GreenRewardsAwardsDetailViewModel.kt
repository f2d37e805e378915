/*
 * Backs the awards detail screen. It holds the award handed in through onSetAwards and loads a CMS
 * block list through CategoryRepository with loadCmsBlock. The two calls share no state and can
 * happen in either order. Loading state for the CMS request goes through _isLoading, which comes
 * from CoroutinesViewModel rather than the local _isConfigLoading. It is raised before the
 * coroutine starts and lowered on every non-Loading result.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards
import com.seldetra.core.android.main.MainRepository
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.stepRewards.GreenRewardsRepository
import kotlinx.coroutines.launch

class GreenRewardsAwardsDetailViewModel(
    private val mainRepository: MainRepository,
    private val greenRewardsRepository: GreenRewardsRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    private val _isPageRefresh = MutableLiveData(false)
    private val _isConfigLoading = MutableLiveData(false)
    private val _awards = MutableLiveData<GreenRewardsAwards>()
    private val _blockListItems = MutableLiveData<List<CMSBlockListItem>>()
    private val _displayMode = MutableLiveData<String>()

    val awards: LiveData<GreenRewardsAwards>
        get() = _awards

    val blockListItem: LiveData<List<CMSBlockListItem>>
        get() = _blockListItems

    val displayMode: LiveData<String>
        get() = _displayMode

    val isConfigLoading: LiveData<Boolean>
        get() = _isConfigLoading

    val isPageRefresh: LiveData<Boolean>
        get() = _isPageRefresh

    fun loadCmsBlock(id: String) {
        // Set before launching, so the flag is already true even if the flow never emits a Loading
        // result.
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect {
                when (it) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _blockListItems.value = it.data
                        // Display mode is written only here, after the block list, so an observer
                        // of displayMode reads an already updated blockListItem.
                        _displayMode.value = ""
                    }
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> _isLoading.value = false
                }
            }
        }
    }

    /**
     * Stores the award exactly as given and triggers no loading, so the caller must supply the
     * complete item to display.
     */
    fun onSetAwards(item: GreenRewardsAwards) {
        _awards.value = item
    }

}
