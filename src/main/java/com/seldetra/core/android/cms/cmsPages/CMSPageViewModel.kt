/*
 * Holds the state of a CMS screen that shows either a CMS page or a CMS block, and exposes it as
 * read-only LiveData backed by mutable fields. Load methods launch repository flows in
 * viewModelScope and hand them to collector classes, which write results back through the internal
 * mutable fields. setPageId or setBlockId must be called before reloadPage, since that method
 * replays whichever id was set last. Side loads for new releases, notify products and stores
 * follow the same flow-to-collector path but touch only their own LiveData.
 */
package com.seldetra.core.android.cms.cmsPages

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.product.NewReleasesCollectionResponse
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository
import java.security.SecureRandom
import kotlinx.coroutines.launch

class CMSPageViewModel(
    private val categoryRepository: CategoryRepository,
    private val productRepository: ProductRepository,
    private val storeRepository: StoreRepository,
    internal val uiConfig: UIConfig,
) : CoroutinesViewModel() {

    private val _blockId = MutableLiveData<String>()

    /**
     * Starts at 1 so observers get a value before updateToolbar is ever called.
     */
    private val _toolbarRefresh = MutableLiveData(1)

    private val _pageId = MutableLiveData<String>()

    private val _usePage = MutableLiveData<Boolean>()

    private val _isHomePage = MutableLiveData<Boolean>()

    private val _enableSearchBar = MutableLiveData<Boolean>()

    /**
     * Internal rather than private so the collector classes in this package can post results into
     * it.
     */
    internal val _displayMode = MutableLiveData<String>()

    internal val _isRefreshing = MutableLiveData<Boolean>()

    internal val _blockListItems = MutableLiveData<List<CMSBlockListItem>>()

    private val _skusListForLoadCollection = MutableLiveData<String>()

    internal val _notifyProducts = MutableLiveData<List<NotifyProduct>>()

    internal val _newReleasesCollection = MutableLiveData<NewReleasesCollectionResponse>()

    internal val _availableStores = MutableLiveData<List<StoreLocatorItems>>()

    private val _currentLocation = MutableLiveData<Location>()

    val availableStores: LiveData<List<StoreLocatorItems>> = _availableStores

    val blockId: LiveData<String> = _blockId

    val blockListItem: LiveData<List<CMSBlockListItem>> = _blockListItems

    val currentLocation: LiveData<Location> = _currentLocation

    val displayMode: LiveData<String> = _displayMode

    val enableSearchBar: LiveData<Boolean> = _enableSearchBar

    val newReleasesCollection: LiveData<NewReleasesCollectionResponse> =
        _newReleasesCollection

    val notifyProduct: LiveData<List<NotifyProduct>> = _notifyProducts

    val pageId: LiveData<String> = _pageId

    val skusListForLoadCollection: LiveData<String> = _skusListForLoadCollection

    val toolbarRefresh: LiveData<Int> = _toolbarRefresh

    val usePage: LiveData<Boolean> = _usePage

    val isHomePage: LiveData<Boolean> = _isHomePage

    val isRefreshing: LiveData<Boolean> = _isRefreshing

    /**
     * A new collector is built per call because isRefresh differs between first loads and reloads.
     */
    private val cmsPageResultCollector = { isRefresh: Boolean ->
        CMSPageResultCollector(
            isRefresh = isRefresh,
            viewModel = this
        )
    }

    private val cmsBlockResultCollector = { isRefresh: Boolean ->
        CMSBlockResultCollector(
            isRefresh = isRefresh,
            viewModel = this
        )
    }

    /**
     * These collectors keep no per-request state, so one instance each is shared by every load
     * call.
     */
    private val storeLocatorResultCollector = StoreLocatorResultCollector(viewModel = this)

    private val newReleaseResultCollector = NewReleaseResultCollector(viewModel = this)

    private val notifyProductsResultCollector = NotifyProductsResultCollector(viewModel = this)

    /**
     * Each block with a product SKU string posts it; with several such blocks posted in one pass,
     * LiveData may merge the posts so observers see only the last. A null list does nothing.
     */
    fun checkCMSBlockCollection(items: List<CMSBlockListItem>?) {
        items?.forEach {
            it.blueFootDto?.magentoProductList?.let { skus ->
                _skusListForLoadCollection.postValue(skus)
            }
        }
    }

    fun loadCmsBlock(id: String, isRefresh: Boolean = false) {
        // The loading flag is set at once, before the flow emits its own Loading result.
        _isLoading.postValue(true)
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id)
                .collect(cmsBlockResultCollector.invoke(isRefresh))
        }
    }

    fun loadCmsPage(id: String, isRefresh: Boolean = false) {
        // Same early loading flag as for blocks, so the UI shows progress before the page flow
        // starts.
        _isLoading.postValue(true)
        viewModelScope.launch {
            categoryRepository.getCmsPageById(id)
                .collect(cmsPageResultCollector.invoke(isRefresh))
        }
    }

    fun loadNewReleaseCollection(skus: String) {
        viewModelScope.launch {
            productRepository.loadNewReleasesFromSkus(skus).collect(newReleaseResultCollector)
        }
    }

    fun loadNotifyProducts(product: NotifyProduct?) {
        viewModelScope.launch {
            productRepository.loadNotifyProducts(product)
                .collect(notifyProductsResultCollector)
        }
    }

    fun loadStoreLocator() {
        viewModelScope.launch {
            storeRepository.loadStores().collect(storeLocatorResultCollector)
        }
    }

    fun reloadPage() {
        // Chooses page or block by the flag the setters maintain; if the chosen id was never set,
        // nothing reloads. Both paths pass isRefresh as true so the refreshing indicator is
        // driven.
        if (_usePage.value == true) {
            _pageId.value?.let { loadCmsPage(it, true) }
        } else {
            _blockId.value?.let { loadCmsBlock(it, true) }
        }
    }

    fun setAvailableStores(value: List<StoreLocatorItems>) {
        _availableStores.value = value
    }

    fun setBlockId(id: String) {
        // The mode flag is set before the id, so an observer of blockId already sees usePage as
        // false; setValue requires the main thread.
        _usePage.value = false
        _blockId.value = id
    }

    fun setCurrentLocation(location: Location) {
        _currentLocation.value = location
    }

    fun setDisplayMode(displayMode: String) {
        _displayMode.value = displayMode
    }

    fun setIsEnableSearchBar(value: Boolean) {
        _enableSearchBar.value = value
    }

    fun setIsHomePage(value: Boolean) {
        _isHomePage.value = value
    }

    fun setPageId(id: String) {
        // Mirrors setBlockId: page mode is flagged first, then the id stored for reloadPage to
        // replay.
        _usePage.value = true
        _pageId.value = id
    }

    fun updateToolbar() {
        // A fresh random int is posted as a refresh signal; its value carries no meaning and may
        // be negative.
        _toolbarRefresh.postValue(
            SecureRandom().nextInt()
        )
    }
}
