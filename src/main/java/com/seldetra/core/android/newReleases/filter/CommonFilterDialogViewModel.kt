/*
 * Holds the dialog's working copy of the product filter, seeded by setFilter and replaced with a
 * new object on each toggle so observers are notified.
 */
package com.seldetra.core.android.newReleases.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOption

class CommonFilterDialogViewModel : CoroutinesViewModel() {
    private val _tempFilter = MutableLiveData<ProductFilter>()

    val tempFilter: LiveData<ProductFilter>
        get() = _tempFilter

    fun onSelectFilterItem(item: ProductFilterOption, isSelected: Boolean) {
        // Does nothing while no filter is set or its options are null.
        _tempFilter.value?.options?.map {
            if (item.option == it.option) {
                it.copy(
                    isSelected = isSelected
                )
            } else {
                it
            }
        }?.let {
            _tempFilter.value = ProductFilter(it)
        }
    }

    fun setFilter(filter: ProductFilter) {
        // LiveData's value setter must run on the main thread, which also applies to the write in
        // onSelectFilterItem.
        _tempFilter.value = filter
    }
}
