/*
 * Holds the state of a product category filter screen as LiveData and rebuilds it from repository
 * flows. The screen sets a category id and picks filter options, which addItemToResult and
 * deleteItemFromResult keep in one ProductsFilterResult. loadFilters then sends both to the
 * product repository and splits the answer into a product count, filter groups, store-availability
 * options and a fast-shipping option. loadStoreLocator fills the store list and changeMyStore
 * records the user's store. Public setters use postValue, while code inside the coroutine
 * collectors assigns value directly.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.base_ui.model.FilterCategoryOption
import com.seldetra.core.android.base_ui.model.FilterProductOption
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterGroupDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Uses the product repository for filter queries and the store repository for the store list and
 * the my-store change.
 */
class ProductCategoryFilterViewModel(
    private val productRepository: ProductRepository,
    private val storeRepository: StoreRepository,
) : CoroutinesViewModel() {

    private val _filterResultKey = MutableLiveData<String>()
    private val _selectedStoreCode = MutableLiveData<String?>()
    private val _successFullAddedFilterOption = MutableLiveData<String?>()
    private val _successFullAddedStoreFilterOption = MutableLiveData<String?>()
    private val _categoryId = MutableLiveData<String>()
    private val _productCount = MutableLiveData<Int>()
    private val _isFilterLoading = MutableLiveData(false)
    private val _filterResult = MutableLiveData<ProductsFilterResult?>()
    private val _filterGroupResult = MutableLiveData<List<MagentoProductsFilterGroupDTO>?>()
    /**
     * Category codes whose option lists are shown expanded; addShowMoreItems keeps them free of
     * duplicates.
     */
    private val _showMoreItems = MutableLiveData<List<String>>()
    private val _storeFilerOptions = MutableLiveData<List<MagentoProductsFilterValueDTO>>()
    private val _fastShippingFilerOptions = MutableLiveData<MagentoProductsFilterValueDTO?>()
    private val _availableStores = MutableLiveData<List<StoreLocatorItems>>()
    private val _isMyStore = MutableLiveData<Boolean>()
    /**
     * The running filter request, kept so loadFilters can cancel it before starting another and an
     * older response cannot overwrite newer state.
     */
    private var loadFiltersJob: Job? = null

    //Returning Data
    fun getFilterResultKey(): LiveData<String> {
        return _filterResultKey
    }

    fun getSelectedStoreCode(): LiveData<String?> {
        return _selectedStoreCode
    }

    fun getSuccessFullAddedFilterOption(): LiveData<String?> {
        return _successFullAddedFilterOption
    }

    fun getSuccessFullAddedStoreFilterOption(): LiveData<String?> {
        return _successFullAddedStoreFilterOption
    }

    fun getCategoryId(): LiveData<String> {
        return _categoryId
    }

    fun getProductCount(): LiveData<Int> {
        return _productCount
    }

    val isFilterLoading: LiveData<Boolean>
        get() = _isFilterLoading

    fun getFilterResult(): LiveData<ProductsFilterResult?> {
        return _filterResult
    }

    fun getFilterGroupResult(): LiveData<List<MagentoProductsFilterGroupDTO>?> {
        return _filterGroupResult
    }

    fun getShowMoreItems(): LiveData<List<String>> {
        return _showMoreItems
    }

    fun getStoreFilerOptions(): LiveData<List<MagentoProductsFilterValueDTO>> {
        return _storeFilerOptions
    }

    fun getFastShippingFilerOptions(): LiveData<MagentoProductsFilterValueDTO?> {
        return _fastShippingFilerOptions
    }

    fun getAvailableStores(): LiveData<List<StoreLocatorItems>> {
        return _availableStores
    }

    val isMyStore: LiveData<Boolean>
        get() = _isMyStore

    //OnSetting Data
    fun setFilterResultKey(key: String) {
        // postValue hands the value to the main thread later, so reading value straight after a
        // set still returns the previous value.
        _filterResultKey.postValue(key)
    }

    fun setSelectedStoreCode(code: String?) {
        _selectedStoreCode.postValue(code)
    }

    fun onSetSuccessFullAddedFilterOption(code: String?) {
        _successFullAddedFilterOption.postValue(code)
    }

    fun onSetSuccessFullAddedStoreFilterOption(code: String?) {
        _successFullAddedStoreFilterOption.postValue(code)
    }

    fun setCategoryId(category: String) {
        _categoryId.postValue(category)
    }

    fun setFilterResult(filterResult: ProductsFilterResult?) {
        _filterResult.postValue(filterResult)
    }

    fun addShowMoreItems(category: String) {
        // Builds a new list instead of changing the old one, so observers get a fresh instance,
        // and a category already present is not added twice.
        val showMoreItems = _showMoreItems.value ?: emptyList()
        if (!showMoreItems.contains(category)) {
            _showMoreItems.postValue(showMoreItems + category)
        }
    }

    fun removeShowMoreItems(category: String) {
        val showMoreItems = _showMoreItems.value ?: emptyList()
        // Drops every entry equal to category; an absent category just reposts the same content.
        _showMoreItems.postValue(showMoreItems.filter { it != category })
    }

    internal fun onSetStoreFilterOptions(storeFilerOptions: List<MagentoProductsFilterValueDTO>) {
        // Assigns value directly, so callers must be on the main thread, as the loadFilters
        // collector is.
        _storeFilerOptions.value = storeFilerOptions
    }

    internal fun onSetFastShippingFilterOption(fastShippingFilerOptions: MagentoProductsFilterValueDTO) {
        _fastShippingFilerOptions.value = fastShippingFilerOptions
    }

    fun loadFilters() {
        // With no result set yet an empty ProductsFilterResult is sent, and with no category id
        // the string "-1" is sent.
        val filterResult = _filterResult.value ?: ProductsFilterResult()
        val categoryId = _categoryId.value ?: "-1"
        // Cancelling first means only the newest request's results reach the LiveData fields
        // below.
        loadFiltersJob?.cancel()
        loadFiltersJob = viewModelScope.launch {
            productRepository.getProductsByCategoryWithFilters(
                categoryId = categoryId,
                filterResult = filterResult,
            ).collect { result ->

                when (result) {
                    is BaseResult.Loading -> {
                        _isFilterLoading.value = true
                    }

                    is BaseResult.Success -> {
                        _isFilterLoading.value = false
                        // Takes the last group flagged isStoreAvailabilityFilter; a missing group
                        // or a null values list resets the store options to an empty list.
                        result.data.filtersDTO?.lastOrNull { it.isStoreAvailabilityFilter }?.values?.let { storeFilerOptions ->
                            onSetStoreFilterOptions(storeFilerOptions)
                        } ?: run {
                            onSetStoreFilterOptions(emptyList())
                        }
                        // Only the first value of the last "fast_shipping" group is used, and when
                        // there is none the previously set option stays in place.
                        result.data.filtersDTO?.lastOrNull { it.code == "fast_shipping" }?.values?.firstOrNull()?.let { fastShippingFilerOption ->
                            onSetFastShippingFilterOption(fastShippingFilerOptions = fastShippingFilerOption)
                        }
                        // A response without products, or without a total count, shows 0.
                        _productCount.value = result.data.productsDTO?.totalCount ?: 0
                        _filterGroupResult.value = result.data.filtersDTO
                    }

                    is BaseResult.Error -> {
                        // Error, authorization and app-update outcomes only clear the loading
                        // flag, so the count and groups keep their previous values.
                        _isFilterLoading.value = false
                    }

                    is BaseResult.RequireAuthorization -> {
                        _isFilterLoading.value = false
                    }

                    is BaseResult.RequireAppUpdate -> {
                        _isFilterLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Adds one chosen option to the filter result under category parentCode, applying the
     * store/fast-shipping exclusion, one-option rule for store availability and duplicate check,
     * then posts the result and a confirmation message.
     */
    fun addItemToResult(
        parentCode: String,
        itemCode: String,
        itemName: String,
        categoryName: String,
        magentoProductsFilterValueImageUrl: String? = null,
        isSetSuccessFullAddedStoreFilterOption: Boolean = true,
    ) {
        // The fifth constructor argument is passed by position as null.
        val filterProductOption = FilterProductOption(
            itemCode = itemCode,
            itemName = itemName,
            filterCategoryName = categoryName,
            filterCategoryCode = parentCode,
            null,
            magentoProductsFilterValueImageUrl,
        )
        val filterResult = getFilterResult().value
        val filterOptionsByCategory = filterResult?.filterOptionsByCategory ?: emptyList()

        // store availability and fast shipping filters exclude each other
        val filterOptionsByCategoryExcludedCurrent = (
            when (parentCode) {
                "store_availability" -> "fast_shipping"
                "fast_shipping" -> "store_availability"
                else -> "-no_filter-"
            }
        ).let { excludedCategory ->
            filterOptionsByCategory.filter {
                // Compares ignoring case, so adding a "fast_shipping" option removes the whole
                // "store_availability" entry and vice versa; "-no_filter-" removes only a category
                // with that exact code.
                !it.category.equals(excludedCategory, true)
            }
        }
        // For categoryName "Color" and itemName "Red" this gives "Color: Red applied"; when
        // parentCode is "price" in any case it gives just "Price applied" for categoryName
        // "Price".
        val successFullAddedFilterOptionStr = "${categoryName.let {
            if (parentCode.equals("Price", true)) it + " applied"
            else "$it: $itemName applied"
        }}"

        // Looks for an entry for this category in the list that already has the excluded category
        // removed.
        filterOptionsByCategoryExcludedCurrent.lastOrNull { it.category == parentCode }?.let { alreadyItem ->

            if (alreadyItem.isStoreAvailabilityFilter()) {
                // A store-availability entry holds a single option: the new choice replaces the
                // old one, and the message is posted even if it is the same item.
                val filterOptions: List<FilterProductOption> = listOf(filterProductOption)
                setFilterResult(
                    filterResult?.copy(
                        filterOptionsByCategory = filterOptionsByCategoryExcludedCurrent.map {
                            if (it.category != parentCode) it else it.copy(
                                filterOptions = filterOptions
                            )
                        }
                    )
                )
                onSetSuccessFullAddedFilterOption(code = successFullAddedFilterOptionStr)
            } else {
                // Other categories collect options, so the new one is appended to those already
                // chosen.
                val filterOptions: List<FilterProductOption> = alreadyItem.filterOptions ?: emptyList()

                // If an option with this itemCode already exists, nothing is posted: neither the
                // result nor the message.
                filterOptions.lastOrNull { filterOption -> filterOption.itemCode == itemCode } ?: run {
                    val newFilterOptions = filterOptions + filterProductOption
                    setFilterResult(
                        filterResult?.copy(
                            filterOptionsByCategory = filterOptionsByCategoryExcludedCurrent.map {
                                // Only the matching category is copied with the new list; the
                                // other entries keep their instances.
                                if (it.category != parentCode) it else it.copy(
                                    filterOptions = newFilterOptions
                                )
                            }
                        )
                    )
                    onSetSuccessFullAddedFilterOption(code = successFullAddedFilterOptionStr)
                }
            }

        } ?: run {

            // With no result set yet, an empty result is used, so the new category is kept.
            setFilterResult(
                (filterResult ?: ProductsFilterResult()).copy(
                    filterOptionsByCategory = filterOptionsByCategoryExcludedCurrent + FilterCategoryOption(
                        category = parentCode,
                        filterOptions = mutableListOf(filterProductOption)
                    )
                )
            )
            onSetSuccessFullAddedFilterOption(code = successFullAddedFilterOptionStr)

        }
        // Compares the parent code, and posts only when the caller has not
        // turned the flag off.
        if (parentCode.equals("store_availability", true)) {
            if (isSetSuccessFullAddedStoreFilterOption) {
                // Runs after every branch, including the duplicate case that changed nothing in
                // the result.
                onSetSuccessFullAddedStoreFilterOption(code = filterProductOption.storeCode)
            }
        }
    }

    /**
     * Each call starts a new collector without cancelling earlier ones; only success replaces the
     * store list, and the inherited _unauthorized field gets a sign-in message on
     * RequireAuthorization.
     */
    fun loadStoreLocator() {
        viewModelScope.launch {
            storeRepository.loadStores().collect { result ->
                when (result) {
                    is BaseResult.Success -> {
                        _availableStores.value = result.data
                    }

                    is BaseResult.RequireAuthorization -> {
                        _unauthorized.value = "You need to sign in."
                    }

                    is BaseResult.Loading, is BaseResult.Error, is BaseResult.RequireAppUpdate -> {
                    }
                }
            }
        }
    }

    /**
     * Saves the code in UserStore and sets the flag at once, before any network reply; a
     * repository call follows only when UserStore.checkUser() returns true, and its failure undoes
     * neither the saved code nor the flag.
     */
    fun changeMyStore(storeCode: String) {
        if (UserStore.checkUser()) {
            UserStore.setMyStoreCode(storeCode)
            _isMyStore.value = true
            viewModelScope.launch {
                storeRepository.changeMyStore(storeCode).collect {
                    when (it) {
                        is BaseResult.Success -> {
                            _isMyStore.value = true
                        }

                        is BaseResult.RequireAuthorization -> {
                            _unauthorized.value = "You need to sign in."
                        }

                        is BaseResult.Loading, is BaseResult.Error, is BaseResult.RequireAppUpdate -> {
                        }
                    }
                }
            }
        } else {
            UserStore.setMyStoreCode(storeCode)
            _isMyStore.value = true
        }
    }

    /**
     * Removes one option from a category and drops categories left with no options; for example,
     * deleting "blue" from color [red, blue] leaves [red], and then deleting "red" removes the
     * color entry.
     */
    fun deleteItemFromResult(parentCode: String, itemCode: String) {
        val filterResult = getFilterResult().value
        val filterOptionsByCategory = filterResult?.filterOptionsByCategory ?: emptyList()

        val newFilterOptionsByCategory = filterOptionsByCategory.map { category ->
            if (category.category == parentCode) {
                val updatedFilterOptions =
                    category.filterOptions?.filterNot { it.itemCode == itemCode }
                category.copy(
                    filterOptions = updatedFilterOptions
                )
            } else {
                category
            }
        }

        val filteredFilterOptionsByCategory =
            newFilterOptionsByCategory.filter { it.filterOptions.isNullOrEmpty().not() }

        // With no result set, filterResult is null and null is posted again.
        setFilterResult(
            filterResult?.copy(
                filterOptionsByCategory = filteredFilterOptionsByCategory
            )
        )
    }
}
