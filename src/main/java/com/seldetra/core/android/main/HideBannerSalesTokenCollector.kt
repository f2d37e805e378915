package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult

/**
 * After the banner is hidden, reloads the sales tokens so the banner state follows.
 */
class HideBannerSalesTokenCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<*>> {

    override suspend fun emit(result: BaseResult<*>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                viewModel.getSalesToken()
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
