/*
 * Keeps a product filter screen's state in LiveData: the selected filter options grouped by
 * category, the categories expanded to show more items, the search term, the loading flag, the
 * product count and store data. addItemToResult and deleteItemFromResult build new immutable
 * copies of the selection and publish them through setFilterResult. loadFilters reads that
 * selection and the search term, passes both to ProductRepository, and streams back filter groups
 * and a product count. Call setSearchTerm before loadFilters, because an unset term is sent as an
 * empty string. Store locations load on their own path through loadStoreLocator.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.launch

import com.seldetra.core.android.base_ui.model.FilterCategoryOption
import com.seldetra.core.android.base_ui.model.FilterProductOption
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterGroupDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository

class ProductCategoryFilterNextopiaViewModel(
    private val productRepository: ProductRepository,
    private val storeRepository: StoreRepository,
) :
    CoroutinesViewModel() {

    /**
     * Current selection; loadFilters reads it, and only setFilterResult writes it, so a null value
     * means nothing has been selected yet.
     */
    private val _filterResult = MutableLiveData<ProductsFilterResult>()
    val filterResult: LiveData<ProductsFilterResult>
        get() = _filterResult

    /**
     * Filter groups from the last successful loadFilters response; can be null when the response
     * has no filters.
     */
    private val _filterGroupResult = MutableLiveData<List<ProductFilterGroup>?>()
    /**
     * Category codes whose option lists are expanded, kept in insertion order with no duplicates.
     */
    private val _showMoreItems = MutableLiveData<List<String>>()
    val showMoreItems: LiveData<List<String>>
        get() = _showMoreItems

    val filterGroupResult: LiveData<List<ProductFilterGroup>?>
        get() = _filterGroupResult

/**
 * Adds one option under parentCode and emits a badge text. A parentCode starting with "price" in
 * any letter case gives "Price applied" for categoryName "Price". Any other code gives "Color: Red
 * applied" for categoryName "Color" and itemName "Red".
 */
fun addItemToResult(
    parentCode: String,
    itemCode: String,
    itemName: String,
    categoryName: String
) {
    val filterOption = FilterProductOption(
        itemCode,
        itemName,
        categoryName,
        parentCode,
        null
    )

    val currentFilterResult = _filterResult.value
    val categoryOptions = currentFilterResult?.filterOptionsByCategory ?: listOf()
    
    val filterBadgeMessage = if (parentCode.startsWith("Price", true)) {
        "$categoryName applied"
    } else {
        "$categoryName: $itemName applied"
    }
    
    // Find the category option
    val categoryOption = categoryOptions.lastOrNull { it.category == parentCode }
    
    // If category exists, update its items
    if (categoryOption != null) {
        val options = categoryOption.filterOptions ?: listOf()
        val lastOption = options.lastOrNull { it.itemCode == itemCode }
        
        // Don't add if item already exists
        if (lastOption != null) {
            // An item code already in the category leaves both the result and the badge unchanged.
            return
        }
        
        // Add new item to category
        val newOptions = options + listOf(filterOption)
        // Copies every category entry whose code equals parentCode and leaves the others as they
        // are.
        val newOptionsMap = categoryOptions.map {
            if (it.category == parentCode) it.copy(filterOptions = newOptions)
            else it
        }
        
        // currentFilterResult is non-null here, because a matching category could only come from
        // it.
        setFilterResult(currentFilterResult?.copy(filterOptionsByCategory = newOptionsMap))
        _successFullAddedFilterOption.value = filterBadgeMessage
        return
    }
    
    // If category doesn't exist yet, add it
    val newOption = listOf(FilterCategoryOption(parentCode, listOf(filterOption)))
    // With no selection yet, starts from a default ProductsFilterResult and appends the new
    // category at the end.
    setFilterResult((currentFilterResult ?: ProductsFilterResult()).copy(filterOptionsByCategory = categoryOptions + newOption))
    _successFullAddedFilterOption.value = filterBadgeMessage
}

/**
 * Removes the matching item code from the parentCode category. The category stays, even when it
 * becomes empty, and no badge is emitted. With no current result, the copy is null and null is
 * published.
 */
fun deleteItemFromResult(parentCode: String, itemCode: String) {
    val currentFilterResult = _filterResult.value
    val categoryOptions = currentFilterResult?.filterOptionsByCategory ?: listOf()

    // Update all categories, removing the item with given itemCode from the matching category
    val updatedCategoryOptions = categoryOptions.map { categoryOption ->
        if (categoryOption.category == parentCode) {
            // Filter out the item with the given itemCode
            val updatedFilterOptions = categoryOption.filterOptions?.filter { it.itemCode != itemCode }
            // Copy the category option with the updated list
            categoryOption.copy(filterOptions = updatedFilterOptions)
        } else {
            categoryOption
        }
    }

    setFilterResult(currentFilterResult?.copy(filterOptionsByCategory = updatedCategoryOptions))
}
    /**
     * Appends and emits only when the category is absent, so repeated calls do nothing.
     */
    fun addShowMoreItems(category: String) {
        val currentItems = _showMoreItems.value ?: emptyList()
        if (!currentItems.contains(category)) {
            val updatedItems = currentItems + category
            _showMoreItems.value = updatedItems
        }
    }

    /**
     * Emits a new list even when the category was not present.
     */
    fun removeShowMoreItems(category: String) {
        val currentItems = _showMoreItems.value ?: emptyList()
        val updatedItems = currentItems.filterNot { it == category }
        _showMoreItems.value = updatedItems
    }

    /**
     * One-shot text for the "filter applied" badge, set only when addItemToResult adds an item.
     */
    private val _successFullAddedFilterOption = MutableLiveData<String>()

    val successFullAddedFilterOption: LiveData<String>
        get() = _successFullAddedFilterOption

    /**
     * Starts false; every BaseResult branch in loadFilters except Loading sets it back to false.
     */
    private val _isFilterLoading = MutableLiveData(false)
    val isFilterLoading: LiveData<Boolean> = _isFilterLoading

    /**
     * Takes the selection and term once, at call time; later changes do not affect a request
     * already running, so call this again after changing them.
     */
    fun loadFilters() {
        val filterForCategory = _filterResult.value ?: ProductsFilterResult()
        val categoryName = _searchTerm.value ?: ""

        viewModelScope.launch {
            productRepository.getProductsByCategoryWithFiltersNextopia(categoryName, filterForCategory)
                .collect { value ->
                    when (value) {
                        is BaseResult.Loading -> {
                            _isFilterLoading.value = true
                        }
                        is BaseResult.Success -> {
                            _isFilterLoading.value = false
                            val response = value.data
                            // Counts only the product items in this response, and falls back to 0
                            // when any level is missing.
                            _productCount.value = response?.products?.productItems?.size ?: 0
                            // Use response.filters to extract filter options.
                            val filterOptions = response?.filters
                            // Published as is, null included, so observers must handle a null
                            // list.
                            _filterGroupResult.value = filterOptions
                        }
                        is BaseResult.Error -> _isFilterLoading.value = false
                        is BaseResult.RequireAppUpdate -> {
                            _isFilterLoading.value = false
                        }
                        is BaseResult.RequireAuthorization -> _isFilterLoading.value = false
                    }
                }
        }
    }
    /**
     * Store code the user picked; setSelectedStoreCode writes it, and null clears it.
     */
    private val _selectedStoreCode = MutableLiveData<String?>()

    val selectedStoreCode: LiveData<String?>
        get() = _selectedStoreCode

    /**
     * Only stores the value; it does not trigger a reload.
     */
    fun setSelectedStoreCode(item: String?) {
        _selectedStoreCode.value = item
    }

    private val _successFullAddedStoreFilterOption = MutableLiveData<String>()

    val successFullAddedStoreFilterOption: LiveData<String>
        get() = _successFullAddedStoreFilterOption

    /**
     * List of store filter values, set through onSetStoreFilterOptions.
     */
    private val _storeFilerOptions = MutableLiveData<List<MagentoProductsFilterValueDTO>>()
    val storeFilerOptions: LiveData<List<MagentoProductsFilterValueDTO>>
        get() = _storeFilerOptions

    private fun onSetStoreFilterOptions(filterValueDTO: List<MagentoProductsFilterValueDTO>) {
        _storeFilerOptions.value = filterValueDTO
    }

    /**
     * Only stores the key in filterResultKey; nothing else in this class reads it.
     */
    fun setFilterResultKey(key: String) {
        _filterResultKey.value = key
    }

    private val _filterResultKey = MutableLiveData<String>()

    val filterResultKey: LiveData<String>
        get() = _filterResultKey


    /*--------------------------------------Store Locator--------------------------------------*/
    private val _availableStores = MutableLiveData<List<StoreLocatorItems>>()
    val availableStores: LiveData<List<StoreLocatorItems>>
        get() = _availableStores

    /**
     * Only Success updates availableStores; RequireAuthorization posts a sign-in message, and the
     * other results are ignored.
     */
    fun loadStoreLocator() {
        viewModelScope.launch {
            storeRepository.loadStores().collect { result ->
                when (result) {
                    is BaseResult.Success -> {
                        _availableStores.value = result.data
                    }
                    is BaseResult.Loading -> {}
                    is BaseResult.Error -> {}
                    is BaseResult.RequireAppUpdate -> {}
                    is BaseResult.RequireAuthorization -> _unauthorized.value =
                        "You need to sign in."
                }
            }
        }
    }
    /*------------------------------------------------------------------------------------------------------*/

    fun setFilterResult(item: ProductsFilterResult?) {
        // addItemToResult and deleteItemFromResult both publish through this method, so observers
        // see every selection change.
        _filterResult.value = item
    }

    fun setSearchTerm(searchTerm: String) {
        // loadFilters sends this value to the repository as the category name.
        _searchTerm.value = searchTerm
    }

    private val _searchTerm = MutableLiveData<String>()

    val searchTerm: LiveData<String>
        get() = _searchTerm

    /**
     * Written only by loadFilters on success.
     */
    private val _productCount = MutableLiveData<Int>()

    val productCount: LiveData<Int>
        get() = _productCount


}
