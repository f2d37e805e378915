/*
 * Holds the filter dialog's state as LiveData: the seller user name, the products with their
 * filters, the current filter result and a loading flag. Each value sits in a private
 * MutableLiveData and is exposed through a read-only LiveData getter, so only this class writes
 * it. initFilter is the entry point; it stores the name and the earlier filter, then calls
 * refreshFilter.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.search.repo.SearchSpringRepository
import javax.inject.Inject

class SearchCriteriaProductsFilterViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val spRepository: SearchSpringRepository,
    ) : CoroutinesViewModel() {

    private var _userName = MutableLiveData<String?>()
    private var _products = MutableLiveData<MagentoProductsWithFilterDTO?>()
    private var _filterResult = MutableLiveData<ProductsFilterResult?>()
    /**
     * The loading flag starts at false rather than null, so observers always get a Boolean.
     */
    private var _isFilterLoading = MutableLiveData(false)


    val userName: LiveData<String?>
        get() = _userName

    val products: LiveData<MagentoProductsWithFilterDTO?>
        get() = _products

    val filterResult: LiveData<ProductsFilterResult?>
        get() = _filterResult

    val isFilterLoading: LiveData<Boolean>
        get() = _isFilterLoading


    fun initFilter(userName: String?, filterResult: ProductsFilterResult?) {
        // Setting value requires the main thread; initFilter is called from the fragment's
        // onViewCreated, which runs there.
        this._userName.value = userName
        this._filterResult.value = filterResult
        refreshFilter()
    }

    fun resetFilter() {
    }

    fun removeFilterOption(options: String?) {
    }

    fun addFilterOption(option: String?) {
    }

    fun setSortOption(option: String?) {
    }


    private fun refreshFilter() {

    }

}
