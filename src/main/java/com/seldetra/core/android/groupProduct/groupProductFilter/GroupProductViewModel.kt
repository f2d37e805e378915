/*
 * Holds the product list and the current filter as LiveData for the filter page, and replaces the
 * filter with a new object each time an option is toggled.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOption
import com.seldetra.core.android.networks.magento.model.product.GroupProductItem

class GroupProductViewModel : CoroutinesViewModel() {

    private var _groupProducts = MutableLiveData<List<GroupProductItem>>()
    val groupProducts: LiveData<List<GroupProductItem>> get() = _groupProducts

    private var _filter = MutableLiveData<ProductFilter>()
    val filter: LiveData<ProductFilter> get() = _filter

    fun setGroupProducts(groupProducts: List<GroupProductItem>) {
        _groupProducts.value = groupProducts
    }

    fun setFilter(filter: ProductFilter) {
        _filter.value = filter
    }

    fun applyFilter() {

    }

    /**
     * Rebuilds the option list, flipping isSelected only on options equal to item by the class's
     * equals; with [A(false), B(true)], toggling A yields [A(true), B(true)]. If there is no
     * filter or no options, the new filter has an empty list.
     */
    fun setFilterOption(item: ProductFilterOption) {
        val options = ArrayList<ProductFilterOption>()
        filter.value?.options?.let {
            for (option in it) {
                if (item == option) {
                    options.add(option.copy(isSelected = !option.isSelected))
                } else {
                    options.add(option)
                }
            }
        }

        // setValue must run on the main thread, and it notifies observers of the new filter.
        _filter.setValue(
            ProductFilter(
                options = options
            )
        )
    }
}
