/*
 * Declares the Retrofit GET calls used by SearchSpringClient. Autocomplete, suggest and trending
 * use paths relative to the base URL plus a query map. Search and recommend take an @Url built by
 * the caller, so the caller sets the whole address and query string.
 */
package com.seldetra.core.android.common.network.searchSpring

import com.seldetra.core.android.networks.searchspring.SPRecommendResponseItem
import com.seldetra.core.android.networks.searchspring.SPSearchResponse
import com.seldetra.core.android.networks.searchspring.SPSuggestResponse
import com.seldetra.core.android.networks.searchspring.SPTrendingResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface SearchSpringService {

    @GET("search/autocomplete.json")
    suspend fun makeSPAutocomplete(
        @QueryMap params: Map<String, String>
    ): Response<SPSearchResponse>

    @GET
    suspend fun makeSPSearch(@Url url: String): Response<SPSearchResponse>

    @GET
    suspend fun getSPRecommend(@Url url: String): Response<List<SPRecommendResponseItem>>

    @GET("suggest/query")
    suspend fun getSPSuggestion(@QueryMap params: Map<String, String>): Response<SPSuggestResponse>

    @GET("suggest/trending")
    suspend fun getSPTrending(@QueryMap params: Map<String, String>): Response<SPTrendingResponse>
}
