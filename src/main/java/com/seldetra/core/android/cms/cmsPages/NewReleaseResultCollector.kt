/*
 * Receives the BaseResult stream for a new-releases collection load and forwards only a successful
 * response into the view model's LiveData. Loading, errors, update prompts and authorization
 * results are all ignored, so on failure the last published collection stays visible.
 */
package com.seldetra.core.android.cms.cmsPages

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.product.NewReleasesCollectionResponse
import kotlinx.coroutines.flow.FlowCollector

internal class NewReleaseResultCollector(
    private val viewModel: CMSPageViewModel
) : FlowCollector<BaseResult<NewReleasesCollectionResponse>> {

    override suspend fun emit(result: BaseResult<NewReleasesCollectionResponse>) {
        when (result) {
            is BaseResult.Loading -> {
                // Nothing to do
            }

            is BaseResult.Success -> {
                // postValue lets this run off the main thread of the collecting coroutine.
                viewModel._newReleasesCollection.postValue(result.data)
            }

            is BaseResult.Error -> {
                // Nothing to do
            }

            is BaseResult.RequireAppUpdate -> {
                // Nothing to do
            }

            is BaseResult.RequireAuthorization -> {
                // Nothing to do
            }
        }
    }
}
