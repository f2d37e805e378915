package app.cms.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import kotlinx.coroutines.launch

/**
 * Loads one CMS block by its identifier for a bottom sheet. Only a successful load replaces the
 * blocks; the loading flag is raised before the request starts.
 */
class CouponCategoryViewModel(private val categoryRepository: CategoryRepository) : CoroutinesViewModel() {

    private val _cmsBlock = MutableLiveData<List<CMSBlockListItem>>()
    val cmsBlock: LiveData<List<CMSBlockListItem>> get() = _cmsBlock

    /** A block code the sheet loads when one is posted. */
    val cmsBlockCodeObserver: LiveData<String> = MutableLiveData()

    fun fetchCMSBlock(blockId: String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(blockId).collect {
                when (it) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _cmsBlock.value = it.data
                    }
                    else -> _isLoading.value = false
                }
            }
        }
    }
}
