/*
 * Holds search-filter state as LiveData and reruns the filter query whenever a filter is applied
 * or reset. Each apply or reset method builds an SPSearchParam from the current term and facet
 * list and gets the changed filters from it. It then turns those filters into an argument map for
 * refreshFilter. refreshFilter launches a repository flow whose results RefreshFilterCollector
 * writes back into the internal fields, so later edits start from the refreshed facets. Loading
 * the store list and changing the user's store follow the same collector pattern.
 */
package com.seldetra.core.android.search.search.filter

import kotlinx.coroutines.launch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.networks.searchspring.SPValue
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.search.repo.SearchSpringRepository
import com.seldetra.core.android.search.search.SPSearchParam
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.utils.UserStore

class SPSearchFilterViewModel(
    private val categoryRepository: CategoryRepository,
    private val spRepository: SearchSpringRepository,
    private val storeRepository: StoreRepository
) : CoroutinesViewModel() {

    private val _filterResultKey = MutableLiveData<String>()
    /**
     * Internal rather than private so that the collectors in this package can write it; the same
     * holds for the other internal fields.
     */
    internal val _filterOptions = MutableLiveData<List<SPFacet>>()
    private val _searchTerm = MutableLiveData<String>()
    internal val _productCount = MutableLiveData<Int>()
    /**
     * Starts as false, so observers get a defined value before any refresh runs.
     */
    internal val _isFilterLoading = MutableLiveData(false)
    private val _selectedStoreCode = MutableLiveData<String>()
    private val _successFullAddedStoreFilterOption = MutableLiveData<String>()
    /**
     * Names of expanded entries, kept free of duplicates by addShowMoreItems.
     */
    private val _showMoreItems = MutableLiveData<List<String>>()
    /**
     * Null when the latest refresh response had no store-availability facet.
     */
    private val _storeFilerOptions = MutableLiveData<SPFacet?>()
    private val _fastShippingFilerOptions = MutableLiveData<SPFacet?>()
    internal val _availableStores = MutableLiveData<List<StoreLocatorItems>?>()
    internal val _isMyStore = MutableLiveData<Boolean>()

    val filterResultKey: LiveData<String>
        get() = _filterResultKey

    val filterOptions: LiveData<List<SPFacet>>
        get() = _filterOptions

    val searchTerm: LiveData<String>
        get() = _searchTerm

    val productCount: LiveData<Int>
        get() = _productCount

    val selectedStoreCode: LiveData<String>
        get() = _selectedStoreCode

    val successFullAddedStoreFilterOption: LiveData<String>
        get() = _successFullAddedStoreFilterOption

    val showMoreItems: LiveData<List<String>>
        get() = _showMoreItems

    val storeFilerOptions: LiveData<SPFacet?>
        get() = _storeFilerOptions

    val fastShippingFilerOptions: LiveData<SPFacet?>
        get() = _fastShippingFilerOptions

    val availableStores: LiveData<List<StoreLocatorItems>?>
        get() = _availableStores

    val isMyStore: LiveData<Boolean>
        get() = _isMyStore

    val isFilterLoading: LiveData<Boolean>
        get() = _isFilterLoading

    fun setFilterOption(
        option: List<SPFacet>
    ) {
        _filterOptions.value = option
    }

    fun onSetFastShippingFilterOption(
        options: SPFacet?
    ) {
        _fastShippingFilerOptions.value = options
    }

    fun onSetStoreFilterOptions(
        options: SPFacet?
    ) {
        _storeFilerOptions.value = options
    }

    fun setSelectedStoreCode(
        code: String?
    ) {
        _selectedStoreCode.value = code
    }

    fun setFilterResultKey(
        key: String
    ) {
        _filterResultKey.value = key
    }

    fun setSearchTerm(
        term: String
    ) {
        _searchTerm.value = term
    }

    fun setProductCount(
        count: Int?
    ) {
        _productCount.value = count
    }

    /**
     * Builds a new list instead of mutating the old one, so observers see a changed value. For
     * example, starting from [a], adding a posts nothing and adding b posts [a, b].
     */
    fun addShowMoreItems(category: String) {
        val itemList = _showMoreItems.value ?: listOf()

        if (itemList.contains(category).not()) {
            _showMoreItems.value = itemList + category
        }
    }

    /**
     * Always posts a new list, even when the name was not present; a null list is treated as
     * empty.
     */
    fun removeShowMoreItems(category: String) {
        val itemList = _showMoreItems.value ?: listOf()
        _showMoreItems.value = itemList.filter { it != category }
    }

    /**
     * _filterOptions is not assigned here; it changes only when the refresh succeeds and
     * RefreshFilterCollector writes the new facets.
     */
    fun onApplyFilterOption(item: SPFacet, value: SPValue) {
        val searchTerm = _searchTerm.value ?: ""
        val param = SPSearchParam(
            searchTerm = searchTerm,
            filters = _filterOptions.value,
            selectedSort = null
        )
        val newFilterOptions = param.onApplyFilter(item, value)

        // The second SPSearchParam only derives filterSortingArgs from the new filters; a null
        // result falls back to an empty map, so the refresh still runs.
        refreshFilter(
            SPSearchParam(
                searchTerm = searchTerm,
                filters = newFilterOptions,
                selectedSort = null
            ).filterSortingArgs ?: mapOf()
        )
    }

    /**
     * Follows the same steps as onApplyFilterOption, but the new filters come from
     * onApplyStoreAvailableFilter, which receives only the chosen value.
     */
    fun onApplyFilterStoreOption(
        item: SPFacet, value: SPValue, isInStore: Boolean
    ) {
        val searchTerm = _searchTerm.value ?: ""
        val param = SPSearchParam(
            searchTerm = searchTerm,
            filters = _filterOptions.value,
            selectedSort = null
        )
        val newFilterOptions = param.onApplyStoreAvailableFilter(value)

        refreshFilter(
            SPSearchParam(
                searchTerm = searchTerm,
                filters = newFilterOptions,
                selectedSort = null
            ).filterSortingArgs ?: mapOf()
        )

        if (item.isStoreAvailabilityFilter()) {
        }
    }

    /**
     * Follows the same steps as onApplyFilterOption, but the new filters come from
     * onApplyFastShippingFilter, given only the chosen value.
     */
    fun onApplyFastShippingOption(
        item: SPFacet, value: SPValue, isInStore: Boolean
    ) {
        val searchTerm = _searchTerm.value ?: ""
        val param = SPSearchParam(
            searchTerm = searchTerm,
            filters = _filterOptions.value,
            selectedSort = null
        )
        val newFilterOptions = param.onApplyFastShippingFilter(value)

        refreshFilter(
            SPSearchParam(
                searchTerm = searchTerm,
                filters = newFilterOptions,
                selectedSort = null
            ).filterSortingArgs ?: mapOf()
        )

        if (item.isStoreAvailabilityFilter()) {
        }
    }

    /**
     * Lets SPSearchParam drop the store-availability selection and refreshes with the filters that
     * remain.
     */
    fun onResetFilterStoreOption() {
        val searchTerm = _searchTerm.value ?: ""
        val param = SPSearchParam(
            searchTerm = searchTerm,
            filters = _filterOptions.value,
            selectedSort = null
        )
        val newFilterOptions = param.onResetStoreAvailableFilter()
        refreshFilter(
            SPSearchParam(
                searchTerm = searchTerm,
                filters = newFilterOptions,
                selectedSort = null
            ).filterSortingArgs ?: mapOf()
        )
    }

    /**
     * Lets SPSearchParam drop the fast-shipping selection and refreshes with the filters that
     * remain.
     */
    fun onResetFilterFastShippingOption() {
        val searchTerm = _searchTerm.value ?: ""
        val param = SPSearchParam(
            searchTerm = searchTerm,
            filters = _filterOptions.value,
            selectedSort = null
        )
        val newFilterOptions = param.onResetFastShippingAvailableFilter()
        refreshFilter(
            SPSearchParam(
                searchTerm = searchTerm,
                filters = newFilterOptions,
                selectedSort = null
            ).filterSortingArgs ?: mapOf()
        )
    }

    /**
     * Reads the search term again when called. Overlapping calls each launch their own collection,
     * and whichever emits last sets the state. Because the collector assigns LiveData values, the
     * flow must deliver on the main thread.
     */
    private fun refreshFilter(sortFilterParam: Map<String, List<String>> = mapOf()) {
        val term = _searchTerm.value ?: ""
        viewModelScope.launch {
            spRepository.loadSearchFiltersSorting(
                query = term,
                sortFilterParam = sortFilterParam
            )
                .collect(RefreshFilterCollector(this@SPSearchFilterViewModel))
        }
    }

    /**
     * A successful load replaces _availableStores through StoreLocatorCollector; failures keep the
     * previous list.
     */
    fun loadStoreLocator() {
        viewModelScope.launch {
            storeRepository.loadStores()
                .collect(StoreLocatorCollector(this@SPSearchFilterViewModel))
        }
    }

    /**
     * Both branches save the code in UserStore and mark it as the user's store at once. Only when
     * UserStore.checkUser() is true is the change also sent through storeRepository, whose success
     * sets _isMyStore to true again.
     */
    fun changeMyStore(storeCode: String) {
        if (UserStore.checkUser()) {
            UserStore.setMyStoreCode(storeCode)
            // Set before the request so the UI updates without waiting; an error result from the
            // request does not reset it.
            _isMyStore.value = true
            viewModelScope.launch {
                storeRepository.changeMyStore(storeCode)
                    .collect(MyStoreCollector(this@SPSearchFilterViewModel))
            }
        } else {
            UserStore.setMyStoreCode(storeCode)
            _isMyStore.value = true
        }
    }
}
