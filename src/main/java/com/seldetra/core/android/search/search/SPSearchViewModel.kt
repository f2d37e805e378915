/*
 * Holds the state for a search screen built on a search service: a paged product list, sort and
 * filter facets, redirects, spelling suggestions and the user's chosen store. The paged list is
 * driven only by termFlow, so results reload whenever a new search parameter is assigned to it.
 * Sort and filter facets are fetched separately through loadSortAndFilter, which publishes them to
 * LiveData. Once they arrive, invalidateSearch carries the term, and onApplySortAndFilter then
 * folds the current facets into termFlow to reload products.
 */
package com.seldetra.core.android.search.search

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.search.repo.SPSearchSource
import com.seldetra.core.android.search.repo.SearchSpringRepository
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.utils.UserStore

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class SPSearchViewModel(
    private val spRepository: SearchSpringRepository,
    private val storeRepository: StoreRepository,
) : CoroutinesViewModel() {
    /**
     * Starts with an empty term and no sort or filter; each assignment of a new value starts a new
     * paging stream in data.
     */
    val termFlow = MutableStateFlow(SPSearchParam("", null, null))

    @OptIn(ExperimentalCoroutinesApi::class)
    val data = termFlow.flatMapLatest {
        Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 10,
            ),
        ) {
            // A fresh source is built for each parameter value, since a paging source cannot be
            // reused once invalidated.
            SPSearchSource(spRepository, it)
        }.flow
    }.cachedIn(viewModelScope)

    private val _selectedStoreName = MutableLiveData<String?>()
    val selectedStoreName: LiveData<String?>
        get() = _selectedStoreName
    fun onSetSelectedStoreName(name: String?) {
        _selectedStoreName.value = name
    }

    // merchandising redirect of the search
    private val _redirect = MutableLiveData<String>()
    val redirect: LiveData<String>
        get() = _redirect

    private val _redirectProductSku = MutableLiveData<String>()
    val redirectProductSku: LiveData<String>
        get() = _redirectProductSku
    fun onSetProductRedirect(sku: String) {
        _redirectProductSku.value = sku
    }

    private val inputState = mutableStateOf("")
    val input: String
        get() = inputState.value

    private val _didYouMean = MutableLiveData<String>()
    val didYouMean: LiveData<String>
        get() = _didYouMean

    // sort and filter option
    private val _sortOption = MutableLiveData<List<SPOption>?>()
    val sortOptions: LiveData<List<SPOption>?>
        get() = _sortOption

    private val _invalidateSearch = MutableLiveData<String?>()
    val invalidateSearch: LiveData<String?>
        get() = _invalidateSearch

    private val _filterOptions = MutableLiveData<List<SPFacet>?>()
    val filterOptions: LiveData<List<SPFacet>?>
        get() = _filterOptions

    private val _productCount = MutableLiveData<Int?>()
    val productCount: LiveData<Int?>
        get() = _productCount

    /**
     * The store code is saved locally and isMyStore is set to true before any network call, so the
     * screen updates at once whether or not the user is signed in.
     */
    fun changeMyStore(storeCode: String) {
        if (UserStore.checkUser()) {
            UserStore.setMyStoreCode(storeCode)
            _isMyStore.value = true
            viewModelScope.launch {
                storeRepository.changeMyStore(
                    storeCode = storeCode,
                ).collect {
                    // Only a Success result or an authorization demand changes state here; loading
                    // and error results are ignored, so isMyStore stays true even if the server
                    // call fails.
                    when (it) {
                        is BaseResult.Loading -> {}

                        is BaseResult.Success -> {
                            _isMyStore.value = true
                        }

                        is BaseResult.Error -> {}

                        is BaseResult.RequireAppUpdate -> {}

                        is BaseResult.RequireAuthorization -> {
                            _unauthorized.value = "You need to sign in."
                        }
                    }
                }
            }
        } else {
            UserStore.setMyStoreCode(storeCode)
            _isMyStore.value = true
        }
    }

    private fun setInput(input: String) {
        inputState.value = input
    }

    // set my store selected value
    private val _isMyStore = MutableLiveData<Boolean?>()
    val isMyStore: LiveData<Boolean?>
        get() = _isMyStore

    fun onSetInput(term: String) {
        setInput(term)
    }

    /**
     * Clears the sort options, filters and count first so observers do not show values from the
     * previous term while the new facets load.
     */
    fun onInitialSearch(term: String) {
        _sortOption.value = null
        _filterOptions.value = null
        _productCount.value = null
        loadSortAndFilter(term = term)
    }

    /**
     * Builds a new search parameter from the facets currently held in sortOptions and
     * filterOptions and assigns it to termFlow, which restarts the paged list in data.
     */
    fun onApplySortAndFilter(term: String) {
        termFlow.value =
            termFlow.value.onApplySortAndFilter(
                searchTerm = term,
                options = sortOptions.value,
                filters = filterOptions.value,
            )
    }

    /**
     * Only refetches facets using arguments from a copy that carries the new sort; termFlow keeps
     * its old value, so the product list is unchanged until onApplySortAndFilter runs.
     */
    fun onApplySorting(sortSelected: SPOption?) {
        loadSortAndFilter(
            term = termFlow.value.searchTerm ?: "",
            sortFilterParam = termFlow.value.copy(selectedSort = sortSelected).filterSortingArgs,
        )
    }

    /**
     * Like onApplySorting, this passes the new filter list only as request arguments and leaves
     * termFlow as it was.
     */
    fun onApplyFilter(filter: List<SPFacet>) {
        loadSortAndFilter(
            term = termFlow.value.searchTerm ?: "",
            sortFilterParam = termFlow
                .value
                .onApplySortAndFilter(
                    searchTerm = termFlow.value.searchTerm,
                    options = sortOptions.value,
                    filters = filter,
                ).filterSortingArgs,
        )
    }

    /**
     * Matching ignores case and surrounding spaces, so a store named " Main St " matches a facet
     * value "main st"; if there is no store facet or no matching value, nothing is loaded.
     */
    fun addStoreFilterOption(store: StoreLocatorItems) {
        val storeFacet =
            filterOptions.value?.findLast {
                it.isStoreAvailabilityFilter()
            }

        val selectedItem = storeFacet?.values?.findLast {
            it.value?.trim().equals(store.storeName?.trim(), true)
        }

        selectedItem?.let {
            val selectedList = filterOptions.value?.map {
                if (it.isStoreAvailabilityFilter()) {
                    // The store facet is cut down to just the matched value, a copy with its first
                    // constructor argument set to true, so any other store values are dropped from
                    // the request.
                    val updatedValue = listOf(selectedItem.copy(true))
                    it.copy(values = updatedValue)
                } else {
                    it
                }
            }
            val updatedFilter = termFlow.value.onApplySortAndFilter(
                searchTerm = termFlow.value.searchTerm,
                options = sortOptions.value,
                filters = selectedList,
            )
            loadSortAndFilter(
                term = updatedFilter.searchTerm ?: "",
                sortFilterParam = updatedFilter.filterSortingArgs,
            )
        }
    }

    /**
     * Removes every store-availability facet from the current filters before reloading, rather
     * than just unselecting its values.
     */
    fun resetStoreFilter() {
        val updatedOption = filterOptions.value?.filter { option ->
            option.isStoreAvailabilityFilter().not()
        }
        val updatedFilter = termFlow.value.onApplySortAndFilter(
            searchTerm = termFlow.value.searchTerm,
            options = sortOptions.value,
            filters = updatedOption,
        )

        loadSortAndFilter(
            term = updatedFilter.searchTerm ?: "",
            sortFilterParam = updatedFilter.filterSortingArgs,
        )
    }

    /**
     * An empty sortFilterParam asks for the term with no sort or filter applied, which is how
     * onInitialSearch loads the default facets.
     */
    private fun loadSortAndFilter(
        term: String,
        sortFilterParam: Map<String, List<String>> = emptyMap(),
    ) {
        viewModelScope.launch {
            spRepository.loadSearchFiltersSorting(
                query = term,
                sortFilterParam = sortFilterParam,
            ).collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }

                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }

                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                    }

                    is BaseResult.Success -> {
                        // Outcomes are chosen in order: a spelling suggestion wins only when there
                        // are zero results and the suggestion is not blank; otherwise a non-blank
                        // redirect wins; otherwise facets are published. For example, totalResults
                        // 0 with suggestion "shoes" sets only didYouMean.
                        if (it.data?.pagination?.totalResults == 0 && !it.data.didYouMean?.query.isNullOrBlank()) {
                            _didYouMean.value = it.data.didYouMean?.query ?: ""
                        } else {
                            if (!it.data?.merchandising?.redirect.isNullOrBlank()) {
                                _redirect.value = it.data?.merchandising?.redirect ?: ""
                            } else {
                                _isLoading.value = false
                                _sortOption.value = it.data?.sorting?.options
                                _filterOptions.value = it.data?.facets
                                _productCount.value = it.data?.pagination?.totalResults
                                // Set after the sort, filter and count values, so an observer
                                // reacting to invalidateSearch reads the facets from this
                                // response.
                                _invalidateSearch.value = term
                            }
                        }
                    }
                }
            }
        }
    }
}
