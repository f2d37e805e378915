/*
 * Declares Retrofit POST endpoints for autocomplete find and address retrieve; both carry every
 * parameter in the URL query string built from a map, with no request body, and resolve their
 * paths against the Retrofit base URL.
 */
package com.seldetra.core.android.common.network.loqate

import com.seldetra.core.android.common.network.model.loqate.LoqateFindResponse
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveResponse

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LoqateService {

    @POST("Find/v1.1/json3.ws")
    suspend fun getAutocompleteData(
        @QueryMap params: Map<String, String>
    ): Response<LoqateFindResponse>

    @POST("Retrieve/v1.1/json3.ws")
    suspend fun getAddressData(
        @QueryMap params: Map<String, String>
    ): Response<LoqateRetrieveResponse>
}
