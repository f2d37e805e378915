/*
 * Declares the Retrofit GET calls for autocomplete and filtered product search. Each call uses an
 * absolute URL, so the Retrofit base URL does not apply to them.
 */
package com.seldetra.core.android.common.network.nextopia

import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.nextopia.general.NextopiaSearchResultDTO

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface NextopiaService {

    /**
     * Each argument is sent as one query parameter, and json goes out as its integer text.
     */
    @GET("https://vector.nextopiasoftware.com/return_autocomplete_jsonp_v3.php")
    suspend fun getNextopiaAutocomplete(
        @Query("q") query: String,
        @Query("callback") callback: String,
        @Query("cid") cid: String,
        @Query("json") json: Int
    ): Response<NextopiaAutocompleteDTO>

    /**
     * Every map entry becomes a query parameter, so the caller's map sets the whole filter.
     */
    @GET("https://ecommerce-search.nextopiasoftware.com/return-results.php")
    suspend fun getNextopiaSearchProductsResultWithFilter(
        @QueryMap params: Map<String, String>
    ): Response<NextopiaSearchResultDTO>
}
