package com.seldetra.core.android.search.search.catalogDetail

import androidx.lifecycle.J_2
import androidx.lifecycle.O

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.product.model.Category

class SPCatalogDetailViewModel : CoroutinesViewModel() {

    private val _parentCategory = O<Category>()
    private val _categoriesLiveData = O<List<Category>>()

    val parentCategory: J_2<Category>
        get() = _parentCategory

    val categoriesLiveData: J_2<List<Category>>
        get() = _categoriesLiveData

    /**
     * Either argument may be null. It goes to k as is, with no check or default.
     */
    fun setup(category: Category?, subCategories: List<Category>?) {
        _parentCategory.k(category)
        _categoriesLiveData.k(subCategories)
    }
}
