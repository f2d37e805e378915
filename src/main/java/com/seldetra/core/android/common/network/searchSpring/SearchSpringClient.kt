/*
 * Wraps SearchSpringService so callers reach autocomplete, search, recommendation, suggestion and
 * trending calls through one object. Each method passes its argument straight through and returns
 * the Retrofit Response untouched.
 */
package com.seldetra.core.android.common.network.searchSpring

import com.seldetra.core.android.networks.searchspring.SPRecommendResponseItem
import com.seldetra.core.android.networks.searchspring.SPSearchResponse
import com.seldetra.core.android.networks.searchspring.SPSuggestResponse
import com.seldetra.core.android.networks.searchspring.SPTrendingResponse

import retrofit2.Response

class SearchSpringClient(private val spService: SearchSpringService) {

    suspend fun spMakeAutocomplete(params: Map<String, String>): Response<SPSearchResponse> {
        return spService.makeSPAutocomplete(params)
    }

    /**
     * url must already hold the full search address and its query. Retrofit resolves a relative
     * value against its base URL.
     */
    suspend fun spMakeSearch(url: String): Response<SPSearchResponse> {
        return spService.makeSPSearch(url)
    }

    /**
     * The body is parsed as a JSON array, so the result is a list.
     */
    suspend fun getSPRecommend(url: String): Response<List<SPRecommendResponseItem>> {
        return spService.getSPRecommend(url)
    }

    suspend fun getSpSuggest(params: Map<String, String>): Response<SPSuggestResponse> {
        return spService.getSPSuggestion(params)
    }

    suspend fun getSpTrending(params: Map<String, String>): Response<SPTrendingResponse> {
        return spService.getSPTrending(params)
    }
}
