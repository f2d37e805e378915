/*
 * Turns each BaseResult from a CMS page request into LiveData updates on the shared
 * CMSPageViewModel. Loading raises the loading flag, and the refreshing flag when isRefresh is
 * set; every other outcome lowers them. On Success the page DTO is mapped to block list items and
 * published, the SKU scan runs only for one configured app name, and the page's category display
 * mode is published. Unlike the block collector, the display mode comes from the response, not a
 * fixed empty value.
 */
package com.seldetra.core.android.cms.cmsPages

import com.seldetra.core.android.cmsmodule.BaseCMSPageMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO
import kotlinx.coroutines.flow.FlowCollector

internal class CMSPageResultCollector(
    private val isRefresh: Boolean,
    private val viewModel: CMSPageViewModel
) : FlowCollector<BaseResult<MagentoCMSPageDTO>> {

    override suspend fun emit(result: BaseResult<MagentoCMSPageDTO>) {
        when (result) {
            is BaseResult.Loading -> {
                if (isRefresh) {
                    viewModel._isRefreshing.postValue(true)
                }
                viewModel._isLoading.postValue(true)
            }

            is BaseResult.Success -> {
                if (isRefresh) {
                    viewModel._isRefreshing.postValue(false)
                }
                viewModel._isLoading.postValue(false)
                // A new mapper is built per Success; it turns the page DTO into the same block
                // list type the block collector publishes.
                val mapper = BaseCMSPageMapper()
                mapper.apply(result.data).let {
                    viewModel._blockListItems.postValue(it)
                    // The SKU collection scan is gated on the configured internal app name, so
                    // other app configurations never post SKU lists from page loads.
                    if (viewModel.uiConfig.appInternalName == "Seldetra") {
                        viewModel.checkCMSBlockCollection(it)
                    }
                }
                // orEmpty turns a missing display mode into an empty string, so observers never
                // receive null here.
                viewModel._displayMode.postValue(result.data.categoryDisplayMode.orEmpty())
            }

            is BaseResult.Error -> {
                if (isRefresh) {
                    viewModel._isRefreshing.postValue(false)
                }
                viewModel._isLoading.postValue(false)
            }

            is BaseResult.RequireAppUpdate -> {
                if (isRefresh) {
                    viewModel._isRefreshing.postValue(false)
                }
                viewModel._isLoading.postValue(false)
            }

            is BaseResult.RequireAuthorization -> {
                if (isRefresh) {
                    viewModel._isRefreshing.postValue(false)
                }
                viewModel._isLoading.postValue(false)
            }
        }
    }
}
