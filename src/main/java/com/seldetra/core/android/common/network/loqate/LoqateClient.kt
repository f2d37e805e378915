/*
 * Flattens typed find and retrieve requests into query maps via toMap and forwards them to
 * LoqateService, returning the raw Retrofit Response for callers to check.
 */
package com.seldetra.core.android.common.network.loqate

import com.seldetra.core.android.common.network.model.loqate.LoqateFindRequest
import com.seldetra.core.android.common.network.model.loqate.LoqateFindResponse
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveRequest
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveResponse

import retrofit2.Response

class LoqateClient(private val loqateService: LoqateService) {

    /**
     * A non-2xx reply comes back as an unsuccessful Response rather than as an exception.
     */
    suspend fun findRequest(request: LoqateFindRequest): Response<LoqateFindResponse> {
        return loqateService.getAutocompleteData(request.toMap())
    }

    suspend fun retrieveRequest(request: LoqateRetrieveRequest): Response<LoqateRetrieveResponse> {
        return loqateService.getAddressData(request.toMap())
    }
}
