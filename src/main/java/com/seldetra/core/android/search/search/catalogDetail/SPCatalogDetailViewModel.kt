/*
 * Holds one parent category and its list of subcategories as read-only LiveData backed by private
 * mutable holders. setup replaces both values at once and synchronously, so LiveData's rule
 * applies: it must be called on the main thread.
 */
package com.seldetra.core.android.search.search.catalogDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.product.model.Category

class SPCatalogDetailViewModel : CoroutinesViewModel() {

    private val _parentCategory = MutableLiveData<Category>()
    private val _categoriesLiveData = MutableLiveData<List<Category>>()

    val parentCategory: LiveData<Category>
        get() = _parentCategory

    val categoriesLiveData: LiveData<List<Category>>
        get() = _categoriesLiveData

    /**
     * Either argument may be null. It is set as is, with no check or default.
     */
    fun setup(category: Category?, subCategories: List<Category>?) {
        _parentCategory.value = category
        _categoriesLiveData.value = subCategories
    }
}
