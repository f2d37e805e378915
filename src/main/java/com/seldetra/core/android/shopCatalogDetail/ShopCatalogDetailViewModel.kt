/*
 * Keeps a shop catalog detail screen's state in LiveData: the chosen Category, brand and
 * new-release category ids, a loaded flag, remote config, a toolbar refresh signal and CMS block
 * items. The on-set methods write with .value, so they must run on the main thread. updateToolbar
 * and loadCmsBlockByCategoryId write with postValue, so any thread may call them.
 * loadCmsBlockByCategoryId collects the repository flow in viewModelScope, drives _isLoading from
 * each result and publishes block items only on Success.
 */
package com.seldetra.core.android.shopCatalogDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.product.repo.CategoryRepository
import kotlinx.coroutines.launch
import java.security.SecureRandom
import java.util.Random

class ShopCatalogDetailViewModel(
    private val categoryRepository: CategoryRepository
): CoroutinesViewModel() {

    private var _category = MutableLiveData<Category>()
    val category: LiveData<Category> get() = _category

    private var _isLoaded = MutableLiveData(false)
    /**
     * These ids start at 514 and 51 and keep those values until onSetCategoryBrandId or
     * onSetCategoryNewReleaseId replaces them.
     */
    private var _categoryBrandId = MutableLiveData(514)
    private var _categoryNewReleasesId = MutableLiveData(51)
    val categoryBrandId: LiveData<Int> get() = _categoryBrandId
    val categoryNewReleasesId: LiveData<Int> get() = _categoryNewReleasesId

    private val _remoteConfig = MutableLiveData<RemoteConfigResponse?>(null)
    val remoteConfig: LiveData<RemoteConfigResponse?> get() = _remoteConfig

    private var _toolbarUpdate = MutableLiveData<Int>()
    val toolbarUpdate: LiveData<Int> get() = _toolbarUpdate

    private var _blockListItems = MutableLiveData<List<CMSBlockListItem>>()
    val blockListItem: LiveData<List<CMSBlockListItem>> get() = _blockListItems
    val isLoaded: LiveData<Boolean> get() = _isLoaded

    fun onSetCategory(value: Category) {
        _category.value = value
    }

    fun onSetCategoryBrandId(categoryId: Int) {
        _categoryBrandId.value = categoryId
    }

    fun onSetCategoryNewReleaseId(categoryId: Int) {
        _categoryNewReleasesId.value = categoryId
    }

    fun onSetIsLoaded(isLoaded: Boolean) {
        _isLoaded.value = isLoaded
    }

    fun onSetRemoteConfig(remoteConfigResponse: RemoteConfigResponse) {
        _remoteConfig.value = remoteConfigResponse
    }

    /**
     * Each call posts a fresh random int, so the value mostly differs from the previous one. If
     * two calls land before the main thread runs, observers get only the last value.
     */
    fun updateToolbar() {
        val random: Random = SecureRandom()
        _toolbarUpdate.postValue(random.nextInt())
    }

    fun loadCmsBlockByCategoryId(categoryId: String) {
        // Loading is set before the coroutine starts, so observers see it before the flow's first
        // emission.
        _isLoading.postValue(true)
        viewModelScope.launch {
            categoryRepository.getCMSBlockByCategoryId(categoryId).collect {
                // Every result except Loading clears _isLoading. On RequireAppUpdate,
                // RequireAuthorization or Error the earlier block list stays as it was.
                when(it) {
                    is BaseResult.Loading -> _isLoading.postValue(true)
                    is BaseResult.RequireAppUpdate -> _isLoading.postValue(false)
                    is BaseResult.RequireAuthorization -> _isLoading.postValue(false)
                    is BaseResult.Success -> {
                        _isLoading.postValue(false)
                        // A Success with an empty list still posts, which replaces any earlier
                        // items with nothing.
                        val data = it.data
                        _blockListItems.postValue(data)
                    }
                    is BaseResult.Error -> _isLoading.postValue(false)
                }
            }
        }
    }
}
