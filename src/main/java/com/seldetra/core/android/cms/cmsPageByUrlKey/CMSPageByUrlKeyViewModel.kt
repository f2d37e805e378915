/*
 * Holds the UI state for a CMS page looked up by URL key: the mapped blocks, loading and
 * pull-to-refresh flags, the current key and a toolbar refresh signal. Each is a private mutable
 * holder exposed as read-only LiveData. loadCmsPageByUrlKey collects the repository's result
 * stream in viewModelScope and updates the flags and blocks as each result arrives.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.cmsmodule.BaseCMSPageMapper
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import kotlinx.coroutines.launch
import java.security.SecureRandom

class CMSPageByUrlKeyViewModel(
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    private val _urlKey = MutableLiveData<String>()
    val urlKey: LiveData<String>
        get() = _urlKey

    private val _blockListItems = MutableLiveData<List<CMSBlockListItem>>()
    val blockListItem: LiveData<List<CMSBlockListItem>>
        get() = _blockListItems

    private val _toolbarRefresh = MutableLiveData<Int>(1)
    val toolbarRefresh: LiveData<Int>
        get() = _toolbarRefresh

    private val _isRefreshing = MutableLiveData<Boolean>()
    val isRefreshing: LiveData<Boolean>
        get() = _isRefreshing

    /**
     * isRefreshing changes only when isRefresh is true, so a plain load leaves it untouched; the
     * inherited loading flag goes true at once and again on each Loading result.
     */
    fun loadCmsPageByUrlKey(key: String, isRefresh: Boolean = false) {
        _isLoading.value = true

        viewModelScope.launch {
            categoryRepository.getCMSPageByUrlKey(key).collect {
                when (it) {
                    is BaseResult.Success -> {
                        if (isRefresh) {
                            _isRefreshing.value = false
                        }
                        _isLoading.value = false
                        // Only a success replaces the block list, so the blocks shown before stay
                        // in place after an error.
                        val blocks = BaseCMSPageMapper().apply(it.data)
                        _blockListItems.value = blocks
                        it.data.categoryDisplayMode
                    }

                    is BaseResult.Loading -> {
                        if (isRefresh) {
                            _isRefreshing.value = true
                        }
                        _isLoading.value = true
                    }

                    else -> {
                        if (isRefresh) {
                            _isRefreshing.value = false
                        }
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    fun setUrlKey(key: String) {
        // postValue allows calls from any thread, but observers see the key only after the main
        // thread handles it, and a burst of posts delivers only the last one.
        _urlKey.postValue(key)
    }

    fun updateToolbar() {
        // Each call sets a new value so that toolbar observers run again; the value starts at 1.
        _toolbarRefresh.value = SecureRandom().nextInt()
    }
}
