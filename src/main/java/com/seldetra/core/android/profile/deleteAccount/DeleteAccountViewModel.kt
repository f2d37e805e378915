/*
 * Backs an account-deletion screen. It sends the delete request and loads CMS content blocks by
 * identifier. Each action collects a repository flow in viewModelScope and maps every BaseResult
 * case onto LiveData. The loading and unauthorized state come from CoroutinesViewModel, so both
 * flows share one loading flag.
 */
package com.seldetra.core.android.profile.deleteAccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.repo.ProfileRepository

class DeleteAccountViewModel(
    private val categoryRepository: CategoryRepository,
    private val profileRepository: ProfileRepository,
) : CoroutinesViewModel() {

    private val _blockListItems = MutableLiveData<List<CMSBlockListItem>>()
    /**
     * This is set only to true, and only on a successful delete, so observers get no value when
     * deletion fails.
     */
    private val _accountRemoved = MutableLiveData<Boolean>()

    val accountRemoved: LiveData<Boolean>
        get() = _accountRemoved

    val blockListItem: LiveData<List<CMSBlockListItem>>
        get() = _blockListItems

    fun deleteUserAccount() {
        // The flag is raised synchronously so the UI shows progress before the flow's first
        // emission arrives.
        _isLoading.value = true
        viewModelScope.launch {
            profileRepository.deleteUserAccount().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }

                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _accountRemoved.value = true
                    }

                    is BaseResult.Error -> {
                        // Error and app-update results only clear the loading flag, and nothing is
                        // posted to observers.
                        _isLoading.value = false
                    }

                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }

                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Only the delete path reports an authorization failure to observers of
                        // _unauthorized.
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    /**
     * Each call starts a separate collection, and the most recent success from any of them sets
     * the list.
     */
    fun loadCmsPage(id: String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }

                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _blockListItems.value = result.data
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }

                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }

                    is BaseResult.RequireAuthorization -> {
                        // Here an authorization failure only clears the loading flag.
                        _isLoading.value = false
                    }
                }
            }
        }
    }
}
