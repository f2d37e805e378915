/*
 * Holds the state for the new-releases page as LiveData that only this class writes. Each load
 * method starts a coroutine in viewModelScope, collects a repository flow and publishes only
 * Success data, while the loading flags track progress. Every successful collection load rebuilds
 * the filter from both tabs' products. setFilter, resetFilter and getFilterOptions then work on
 * that filter, so before the first success setFilter does nothing, resetFilter stores an empty
 * filter and getFilterOptions returns an empty one. The loading flag _isLoading comes from
 * CoroutinesViewModel.
 */
package com.seldetra.core.android.newReleases.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.product.NewReleasesCollectionResponse
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOption
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.model.newReleaseProductToBaseProduct
import com.seldetra.core.android.product.model.generateFilter as generateBaseProductFilter
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import kotlinx.coroutines.launch

class NewReleasesMainV2ViewModel(
    private val productRepository: ProductRepository,
    private val categoryRepository: CategoryRepository,
) : CoroutinesViewModel() {
    private val _newReleasesCollection = MutableLiveData<NewReleasesCollectionResponse>()
    val newReleasesCollection: LiveData<NewReleasesCollectionResponse>
        get() = _newReleasesCollection

    private val _filter = MutableLiveData<ProductFilter>()
    val filter: LiveData<ProductFilter>
        get() = _filter

    private val _notifyProducts = MutableLiveData<List<NotifyProduct>>()
    val notifyProduct: LiveData<List<NotifyProduct>>
        get() = _notifyProducts

    private val _newReleasesBlocks = MutableLiveData<List<CMSBlockListItem>>()
    val newReleasesBlocks: LiveData<List<CMSBlockListItem>>
        get() = _newReleasesBlocks

    private val _topBlockListItem = MutableLiveData<List<CMSBlockListItem>>()
    val topBlockListItem: LiveData<List<CMSBlockListItem>>
        get() = _topBlockListItem

    /**
     * Starts false so the pull-to-refresh spinner is hidden before any load.
     */
    private val _isPageRefresh = MutableLiveData(false)
    val isPageRefresh: LiveData<Boolean>
        get() = _isPageRefresh

    /**
     * isRefresh only decides whether Loading turns on the pull-to-refresh spinner; the general
     * loading flag is set at once either way, and every later result clears both.
     */
    fun loadNewReleaseCollection(isRefresh: Boolean) {
        _isLoading.value = true
        viewModelScope.launch {
            productRepository.loadNewReleasesCollection().collect {
                when (it) {
                    is BaseResult.Loading -> {
                        if (isRefresh) {
                            _isPageRefresh.value = true
                        }
                    }
                    is BaseResult.Error -> {
                        _isPageRefresh.value = false
                        _isLoading.value = false
                    }
                    is BaseResult.Success -> {
                        _isPageRefresh.value = false
                        _newReleasesCollection.value = it.data
                        // Replaces the whole filter, so the user's selections are lost after each
                        // reload or refresh.
                        generateFilter(it.data)
                        _isLoading.value = false
                    }
                    else -> {
                        _isPageRefresh.value = false
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Options are built from upcoming plus dropped products, so the same filter covers both tabs.
     * For example, 2 upcoming and 3 dropped products, one of them null, yield options from 4
     * products.
     */
    private fun generateFilter(data: NewReleasesCollectionResponse) {
        _filter.value = generateBaseProductFilter(
            data.upcoming.orEmpty().mapNotNull {
                it?.let(newReleaseProductToBaseProduct)
            } + data.dropped.orEmpty().mapNotNull {
                it?.let(newReleaseProductToBaseProduct)
            }
        )
    }

    /**
     * Selections are replaced, not merged, and options are matched on their option field. With
     * current options A, B, C and input [A selected, B unselected], the result is A true, B false,
     * C false; input options not in the current filter are ignored.
     */
    fun setFilter(filterOptions: List<ProductFilterOption>) {
        val options = _filter.value
            ?.options
            ?.map { option ->
                option.copy(
                    isSelected = filterOptions.find { it.option == option.option }?.isSelected
                        ?: false
                )
            }
        // Without a generated filter the call has no effect.
        if (options != null) {
            _filter.value = ProductFilter(options)
        }
    }

    /**
     * Clears selections of one type only, for example all options of one type while the others
     * stay. Unlike setFilter, with no filter yet it stores an empty ProductFilter.
     */
    fun resetFilter(type: ProductFilterOptionType) {
        _filter.value = ProductFilter(
            _filter.value
                ?.options
                ?.map {
                    if (it.type == type)
                        it.copy(
                            isSelected = false
                        )
                    else
                        it
                }
                .orEmpty()
        )
    }

    /**
     * Read-only: it returns a new ProductFilter of the matching options with their selection state
     * and leaves _filter unchanged.
     */
    fun getFilterOptions(types: List<ProductFilterOptionType>) =
        ProductFilter(
            _filter.value?.options?.filter {
                it.type in types
            } ?: emptyList()
        )

    /**
     * Uses a fixed block identifier and does not touch the loading flags; on failure the previous
     * blocks stay.
     */
    fun loadNewReleasesBlocks() {
        viewModelScope.launch {
            categoryRepository
                .getCMSBlockByIdentifier("releases_page_product_carousel")
                .collect {
                    when (it) {
                        is BaseResult.Loading -> {
                        }
                        is BaseResult.Error,
                        is BaseResult.RequireAppUpdate,
                        is BaseResult.RequireAuthorization -> {
                        }
                        is BaseResult.Success -> {
                            _newReleasesBlocks.value = it.data
                        }
                    }
                }
        }
    }

    /**
     * Only Success replaces the list; the page uses it to decide where to show the notify bell.
     */
    fun loadNotifyProducts(notifyProduct: NotifyProduct?) {
        viewModelScope.launch {
            productRepository
                .loadNotifyProducts(notifyProduct)
                .collect {
                    when (it) {
                        is BaseResult.Loading -> {
                        }
                        is BaseResult.Success -> {
                            _notifyProducts.value = it.data
                        }
                        else -> {
                        }
                    }
                }
        }
    }

    /**
     * The loading flag is set before launch and again on each Loading emission; every other result
     * clears it, but only Success replaces the top blocks.
     */
    fun loadTopCmsBlock(id: String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository
                .getCMSBlockByIdentifier(id)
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
                            _topBlockListItem.value = it.data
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
}
