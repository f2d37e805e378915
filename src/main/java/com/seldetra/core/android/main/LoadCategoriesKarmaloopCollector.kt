package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.model.Category

/**
 * Every terminal state clears the loading flag. Only Success replaces the categories, so the
 * previously shown ones stay after an error.
 */
class LoadCategoriesKarmaloopCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<List<Category>>> {

    override suspend fun emit(result: BaseResult<List<Category>>) {
        when (result) {
            is BaseResult.Loading -> viewModel._isLoading.value = true
            is BaseResult.Success -> {
                viewModel._isLoading.value = false
                viewModel._categoriesLiveData.value = result.data
            }
            is BaseResult.Error -> viewModel._isLoading.value = false
            is BaseResult.RequireAppUpdate -> viewModel._isLoading.value = false
            is BaseResult.RequireAuthorization -> viewModel._isLoading.value = false
        }
    }
}
