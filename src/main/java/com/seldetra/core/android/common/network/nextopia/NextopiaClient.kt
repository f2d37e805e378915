/*
 * Forwards search calls unchanged to NextopiaService, so callers depend on this class and not on
 * the Retrofit interface. Each suspend method returns the raw Retrofit Response, and the caller
 * handles status checks and body handling.
 */
package com.seldetra.core.android.common.network.nextopia

import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.nextopia.general.NextopiaSearchResultDTO

import retrofit2.Response

class NextopiaClient(private val nextopiaService: NextopiaService) {

    suspend fun getNextopiaAutocomplete(
        query: String,
        callback: String,
        cid: String,
        json: Int
    ): Response<NextopiaAutocompleteDTO> =
        nextopiaService.getNextopiaAutocomplete(query, callback, cid, json)

    suspend fun getNextopiaSearchProductsResultWithFilter(params: Map<String, String>): Response<NextopiaSearchResultDTO> {
        return nextopiaService.getNextopiaSearchProductsResultWithFilter(params)
    }
}
