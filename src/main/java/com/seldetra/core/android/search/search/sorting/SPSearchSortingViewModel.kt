/*
 * The dialog writes the whole list once through setOptions, and its Compose UI observes options.
 * Because setOptions assigns LiveData.value directly, it must be called on the main thread, and
 * each call replaces the previous list.
 */
package com.seldetra.core.android.search.search.sorting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.product.repo.CategoryRepository

/**
 * Holds the sort options SPSearchSortingDialog lists.
 */
class SPSearchSortingViewModel(
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    private val _options = MutableLiveData<List<SPOption>>()
    val options: LiveData<List<SPOption>>
        get() = _options

    fun setOptions(options: List<SPOption>) {
        _options.value = options
    }
}
