/*
 * Stores the CMS block items from a successful result in CheckoutViewModel's top block list.
 * Errors, app-update and authorization results are ignored, so a failure leaves the earlier list
 * in place.
 */
package com.seldetra.core.android.checkout

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class TopCmsBlockCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<BaseResult<List<CMSBlockListItem>>> {

    override suspend fun emit(value: BaseResult<List<CMSBlockListItem>>) {
        when (value) {
            is BaseResult.Loading -> Unit
            is BaseResult.Success -> viewModel._blockTopListItems.value = value.data
            is BaseResult.Error,
            is BaseResult.RequireAppUpdate,
            is BaseResult.RequireAuthorization -> Unit
        }
    }
}
