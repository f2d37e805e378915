/*
 * Loads a grouped product by SKU and exposes it to the screen as three observable values: a header
 * summary, the list of sub-products, and a filter built from those sub-products. loadProduct
 * collects the repository flow and rebuilds all three on each success. setFilter lets the UI
 * replace the filter afterwards, but a later success emission overwrites that choice with a fresh
 * filter where nothing is selected.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.groupProduct.model.GroupProductDetail
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOption
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import com.seldetra.core.android.networks.magento.model.product.GroupProductItem
import com.seldetra.core.android.product.repo.ProductRepository
import kotlinx.coroutines.launch

class GroupProductDetailViewModel(
    private val productRepository: ProductRepository,
) : CoroutinesViewModel() {

    private val _groupProductDetail = MutableLiveData<GroupProductDetail>()
    val groupProductDetail: LiveData<GroupProductDetail> get() = _groupProductDetail

    private val _subProductList = MutableLiveData<List<GroupProductItem>>()
    val subProductList: LiveData<List<GroupProductItem>> get() = _subProductList

    private val _filter = MutableLiveData<ProductFilter>()
    val filter: LiveData<ProductFilter> get() = _filter

    /**
     * Loading is set before launching so the UI shows progress at once, ahead of any emission. A
     * Loading emission from the flow sets it again.
     */
    fun loadProduct(sku: String) {
        _isLoading.value = true
        viewModelScope.launch {
            // Only Success touches product data, so Error or RequireAppUpdate clear loading and
            // leave the previously shown detail, list and filter in place.
            productRepository.loadProductDetail(sku).collect { result ->
                when (result) {
                    is BaseResult.Success -> {
                        _isLoading.value = false

                        val product = result.data

                        // A missing image or description becomes an empty string; name and
                        // minPriceText are passed through unchanged.
                        val imageUrl = product.imageMedium.orEmpty()
                        val productTitle = product.name
                        val productLowestPrice = product.minPriceText
                        val productDescription = product.description.orEmpty()

                        val groupProductDetail = GroupProductDetail(
                            productImage = imageUrl,
                            productTitle = productTitle,
                            productLowestPrice = productLowestPrice,
                            productDescription = productDescription,
                        )

                        _groupProductDetail.value = groupProductDetail
                        // A null sub-product list is treated as empty, giving an empty list and a
                        // filter with no options rather than leaving both unset.
                        _subProductList.value = product.groupProducts.orEmpty()
                        generateFilter(product.groupProducts.orEmpty())
                    }

                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Besides clearing loading, this pushes a fixed message to the inherited
                        // unauthorized value for the screen to react to.
                        _unauthorized.value = "You need to sign in."
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                }
            }
        }
    }

    /**
     * Builds options from distinct condition values and distinct first-size values, each kept in
     * first-seen order, with conditions before sizes and none selected. Conditions New, Used, New
     * with first sizes 9, 9, 10 yield CONDITION New, CONDITION Used, SIZE 9, SIZE 10.
     */
    private fun generateFilter(filterList: List<GroupProductItem>) {
        val onSaleFilter = mutableListOf<String>()
        val conditionFilter = mutableListOf<String>()
        val sizeFilter = mutableListOf<String>()
        val allFilter = mutableListOf<ProductFilterOption>()

        filterList.forEach { item ->
            item.condition?.let {
                if (!conditionFilter.contains(it)) {
                    conditionFilter.add(it)
                }
            }

            // Only each item's first size entry counts, so a null or empty size list, or a null
            // value there, adds no option.
            item.size?.getOrNull(0)?.value?.let {
                if (!sizeFilter.contains(it)) {
                    sizeFilter.add(it)
                }
            }
        }

        if (conditionFilter.isNotEmpty()) {
            conditionFilter.forEach { item ->
                allFilter.add(ProductFilterOption(
                    type = ProductFilterOptionType.CONDITION,
                    option = item,
                    isSelected = false,
                ))
            }
        }
        if (sizeFilter.isNotEmpty()) {
            sizeFilter.forEach { item ->
                allFilter.add(ProductFilterOption(
                    type = ProductFilterOptionType.SIZE,
                    option = item,
                    isSelected = false,
                ))
            }
        }

        val productFilter = ProductFilter(
            options = allFilter,
        )
        // Assigning a whole new filter discards any selection previously passed to setFilter.
        _filter.value = productFilter
    }

    /**
     * The given filter is stored as is, without comparing it to the generated options.
     */
    fun setFilter(filter: ProductFilter) {
        _filter.value = filter
    }

    fun updateTicket() {
    }
}
