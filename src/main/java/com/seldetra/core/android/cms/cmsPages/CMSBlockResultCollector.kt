/*
 * Turns each BaseResult from a CMS block request into LiveData updates on the shared
 * CMSPageViewModel, so its loading state and block list follow the request. The isRefresh flag
 * fixed at construction decides whether the refreshing flag is raised and cleared along with the
 * loading flag. Every non-Loading outcome clears these flags; only Success also publishes the
 * blocks and scans them for product SKU lists.
 */
package com.seldetra.core.android.cms.cmsPages

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class CMSBlockResultCollector(
    private val isRefresh: Boolean,
    private val viewModel: CMSPageViewModel
) : FlowCollector<BaseResult<List<CMSBlockListItem>>> {

    override suspend fun emit(result: BaseResult<List<CMSBlockListItem>>) {
        when (result) {
            is BaseResult.Loading -> {
                if (isRefresh) {
                    // Only pull-to-refresh reloads raise the refreshing indicator; first loads
                    // show just the loading state.
                    viewModel._isRefreshing.postValue(true)
                }
                viewModel._isLoading.postValue(true)
            }

            is BaseResult.Success -> {
                if (isRefresh) {
                    viewModel._isRefreshing.postValue(false)
                }
                viewModel._isLoading.postValue(false)
                viewModel._blockListItems.postValue(result.data)
                // Posts the SKU string of each block that carries a product list, so observers can
                // load that collection.
                viewModel.checkCMSBlockCollection(result.data)
                // Block results carry no display mode, so it is reset to an empty string rather
                // than keeping one left by an earlier page load.
                viewModel._displayMode.postValue("")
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
