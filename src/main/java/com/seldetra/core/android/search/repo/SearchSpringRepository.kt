/*
 * Builds SearchSpring requests from values held in UserStore and from the recently viewed products
 * in ProductViewedShortDao, sends them through the optional SearchSpringClient, and stores and
 * reads local search history through SearchHistoryDao. The flow methods run on Dispatchers.IO.
 * They emit Loading just before the request, then Success with the response body or Error when
 * there is an error body or an exception. The suspend methods return the body or null instead. The
 * history methods are thin cold-flow wrappers around the DAO, and nothing in them runs until a
 * collector starts.
 */
package com.seldetra.core.android.search.repo

import android.net.Uri

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient
import com.seldetra.core.android.common.persistence.ProductViewedShortDao
import com.seldetra.core.android.common.persistence.SearchHistoryDao
import com.seldetra.core.android.networks.searchspring.SPRecommendResponseItem
import com.seldetra.core.android.networks.searchspring.SPSearchResponse
import com.seldetra.core.android.networks.searchspring.SPSuggestResponse
import com.seldetra.core.android.networks.searchspring.SPTrendingResponse
import com.seldetra.core.android.product.repo.model.ProductViewedShort
import com.seldetra.core.android.search.model.SearchHistory
import com.seldetra.core.android.utils.UserStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.joda.time.DateTime

/**
 * spClient may be null. In that case every network call here yields no response, so each flow
 * emits only Loading and completes, and each suspend method returns null.
 */
class SearchSpringRepository(
    private val spClient: SearchSpringClient?,
    private val searchHistoryDao: SearchHistoryDao,
    private val viewedProductDao: ProductViewedShortDao
) : Repository {

    /**
     * Builds a query string on the recommend endpoint for one product and emits its
     * recommendations. Only the sku is URL-encoded, for example "A B" becomes "A%20B"; tags and
     * the user id are inserted as stored.
     */
    fun loadRecommend(sku: String):
            Flow<BaseResult<List<SPRecommendResponseItem>>> = flow {

        try {
            val url = UserStore.getSearchSpringSiteId()
            val uId = UserStore.getUserId()
            var siteId = UserStore.getSearchSpringSiteId()
            val tags = UserStore.getSearchSpringRecommendTag()
            val recommendUrl = UserStore.getSearchSpringRecommendUrl()

            var params = "${recommendUrl}recommend?tags=${tags}&limits=10&language=en&intellisuggest=0"
            params += "&product=" + Uri.encode(sku)
            // The blank check also covers empty, so shopper is added only when the user id has at
            // least one non-whitespace character.
            if (!uId.isNullOrEmpty() && !uId.isNullOrBlank()) {
                params += "&shopper=$uId"
            }
            // The userId parameter carries the SearchSpring site id read from UserStore, not the
            // value held in uId.
            params += "&userId=$siteId"
            // Viewed SKUs are joined in DAO order with commas, with no leading comma:
            // ["A","B","C"] becomes "A,B,C". An empty list adds no lastViewed parameter at all.
            val pvl = viewedProductDao.getProductViewedShort()
            var viewedProduct: List<ProductViewedShort>
            if (pvl.isNotEmpty()) {
                viewedProduct = pvl
                var lastViewed = ""
                for ((idx, pvs: ProductViewedShort) in viewedProduct.withIndex()) {
                    if(idx==0) lastViewed += pvs.sku else
                        lastViewed += ",${pvs.sku}"
                }
                params +="&lastViewed=$lastViewed"
            }
            // Loading is emitted only after the URL and the DAO read succeed, so a failure there
            // yields Error without a preceding Loading.
            emit(BaseResult.Loading(null))
            val response =  spClient?.getSPRecommend(params)
            // The body and error checks are independent. A response with neither a body nor an
            // error body emits nothing after Loading.
            response?.body()?.let { body ->
                emit(BaseResult.Success(body))
            }
            if (response?.errorBody() != null) {
                emit(BaseResult.Error(exception = null, message = "Network Error"))
            }
        } catch (exception: Exception) {
            emit(
                BaseResult.Error(
                    exception = exception,
                    message = exception.message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Always requests page 1 with resultsPerPage=0, whatever the caller's filters are.
     */
    fun loadSearchFiltersSorting(
        query: String,
        sortFilterParam: Map<String, List<String>> = emptyMap()
    ): Flow<BaseResult<SPSearchResponse>> = flow {
        try {
            val siteId = UserStore.getSearchSpringSiteId()
            var url = "${UserStore.getSearchSpringSearchUrl()}search/search.json?q=${Uri.encode(query)}&resultsFormat=native&intellisuggest=0&resultsPerPage=0&siteId=$siteId&page=${1}"
            // Each value becomes its own repeated parameter, for example {"filter.color":
            // ["red","blue"]} becomes "&filter.color=red&filter.color=blue". Values are encoded
            // and keys are appended as given.
            for (param in sortFilterParam) {
                for (v in param.value) {
                    url += "&${param.key}=${Uri.encode(v)}"
                }
            }
            val uId = UserStore.getUserId()
            val tsId = UserStore.getSearchSpringSiteId()
            if (!uId.isNullOrEmpty() && !uId.isNullOrBlank()) {
                url += "&shopper=$uId"
            }
            url += "&userId=$tsId"
            val pvl = viewedProductDao.getProductViewedShort()
            var viewedProduct: List<ProductViewedShort>
            if (pvl.isNotEmpty()) {
                viewedProduct = pvl
                var lastViewed = ""
                for ((idx, pvs: ProductViewedShort) in viewedProduct.withIndex()) {
                    if(idx==0) lastViewed += pvs.sku else
                        lastViewed += ",${pvs.sku}"
                }
                url +="&lastViewed=$lastViewed"
            }
            emit(BaseResult.Loading(null))
            val response = spClient?.spMakeSearch(url)
            response?.body()?.let { body ->
                emit(BaseResult.Success(body))
            }
            if (response?.errorBody() != null) {
                emit(BaseResult.Error(exception = null, message = "Network Error"))
            }
        } catch (exception: Exception) {
            emit(
                BaseResult.Error(
                    exception = exception,
                    message = exception.message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the parameters as a map, so any encoding is left to the client. The DAO read happens
     * outside the try, so a DAO exception reaches the caller, while request failures give null.
     */
    suspend fun makeAutocomplete(
        query: String,
        page: Int,
        pageSize: Int
    ): SPSearchResponse? {
        val siteId = UserStore.getSearchSpringSiteId()
        val uId = UserStore.getUserId()
        val tsId = UserStore.getSearchSpringSiteId()
        val params = hashMapOf(
            "q" to query,
            "resultsFormat" to "native",
            "intellisuggest" to "0",
            "resultsPerPage" to pageSize.toString(),
            "siteId" to siteId,
            "page" to page.toString(),
            "userId" to tsId
        )
        // Unlike the URL-building methods, this check lets a whitespace-only user id through as
        // shopper.
        if (!uId.isNullOrEmpty()) {
            params["shopper"] = uId
        }
        val pvl = viewedProductDao.getProductViewedShort()
        var viewedProduct: List<ProductViewedShort>
        if (pvl.isNotEmpty()) {
            viewedProduct = pvl
            var lastViewed = ""
            for ((idx, pvs: ProductViewedShort) in viewedProduct.withIndex()) {
                if(idx==0) lastViewed += pvs.sku else
                    lastViewed += ",${pvs.sku}"
            }
            params["lastViewed"] = lastViewed
        }
        try {
            val response = spClient?.spMakeAutocomplete(params)
            // Returning from inside let exits makeAutocomplete itself with the body.
            response?.body()?.let { body -> return body }
            // An error response is not reported; it falls through to the final null, the same as a
            // missing client or a thrown exception.
            response?.errorBody()
        } catch (e: Exception) {
            // request failures end in a null result
        }
        return null
    }

    /**
     * Same URL shape as loadSearchFiltersSorting, but with the caller's page and pageSize. With
     * page=2 and pageSize=24, the URL ends its base part with
     * "&resultsPerPage=24&siteId=…&page=2".
     */
    suspend fun makeSearch(
        query: String,
        page: Int,
        pageSize: Int,
        params: Map<String, List<String>> = emptyMap()
    ): SPSearchResponse? {
        val siteId = UserStore.getSearchSpringSiteId()
        var url = "${UserStore.getSearchSpringSearchUrl()}search/search.json?q=${Uri.encode(query)}&resultsFormat=native&intellisuggest=0&resultsPerPage=$pageSize&siteId=$siteId&page=$page"

        for (param in params) {
            for (v in param.value) {
                url += "&${param.key}=${Uri.encode(v)}"
            }
        }
        val uId = UserStore.getUserId()
        val tsId = UserStore.getSearchSpringSiteId()
        if (!uId.isNullOrEmpty() && !uId.isNullOrBlank()) {
            url += "&shopper=$uId"
        }
        url += "&userId=$tsId"
        // Read outside the try, so a DAO exception propagates to the caller rather than becoming
        // null.
        val pvl = viewedProductDao.getProductViewedShort()
        var viewedProduct: List<ProductViewedShort>
        if (pvl.isNotEmpty()) {
            viewedProduct = pvl
            var lastViewed = ""
            for ((idx, pvs: ProductViewedShort) in viewedProduct.withIndex()) {
                if(idx==0) lastViewed += pvs.sku else
                    lastViewed += ",${pvs.sku}"
            }
            url +="&lastViewed=$lastViewed"
        }
        try {
            val response = spClient?.spMakeSearch(url)
            response?.body()?.let { body -> return body }
            response?.errorBody()
        } catch (e: Exception) {
            // request failures end in a null result
        }
        return null
    }

    /**
     * Flow form of makeAutocomplete with the same parameter map. Here the DAO read is inside the
     * try, so its failure becomes an Error emission instead of propagating.
     */
    fun makeAutocompleteFlow(
        query: String,
        page: Int,
        pageSize: Int
    ): Flow<BaseResult<SPSearchResponse>> = flow {
        try {
            val siteId = UserStore.getSearchSpringSiteId()
            val uId = UserStore.getUserId()
            val tsId = UserStore.getSearchSpringSiteId()
            val params = hashMapOf(
                "q" to query,
                "resultsFormat" to "native",
                "intellisuggest" to "0",
                "resultsPerPage" to pageSize.toString(),
                "siteId" to siteId,
                "page" to page.toString(),
                "userId" to tsId
            )
            if (!uId.isNullOrEmpty()) {
                params["shopper"] = uId
            }
            val pvl = viewedProductDao.getProductViewedShort()
            var viewedProduct: List<ProductViewedShort>
            if (pvl.isNotEmpty()) {
                viewedProduct = pvl
                var lastViewed = ""
                for ((idx, pvs: ProductViewedShort) in viewedProduct.withIndex()) {
                    if(idx==0) lastViewed += pvs.sku else
                        lastViewed += ",${pvs.sku}"
                }
                params["lastViewed"] = lastViewed
            }
            emit(BaseResult.Loading(null))
            val response = spClient?.spMakeAutocomplete(params)
            response?.body()?.let { body ->
                emit(BaseResult.Success(body))
            }
            if (response?.errorBody() != null) {
                emit(BaseResult.Error(exception = null, message = "Network Error"))
            }
        } catch (exception: Exception) {
            emit(BaseResult.Error(exception = exception, message = exception.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The suggest call uses "query" rather than "q" and asks for suggestionCount suggestions and
     * productCount products. Its shopper and lastViewed handling matches makeAutocompleteFlow.
     */
    fun loadSuggest(
        query: String,
        suggestCount: Int,
        productCount: Int
    ): Flow<BaseResult<SPSuggestResponse>> = flow {
        try {
            val siteId = UserStore.getSearchSpringSiteId()
            val uId = UserStore.getUserId()
            val tsId = UserStore.getSearchSpringSiteId()
            val params = hashMapOf(
                "query" to query,
                "resultsFormat" to "native",
                "intellisuggest" to "0",
                "suggestionCount" to suggestCount.toString(),
                "siteId" to siteId,
                "productCount" to productCount.toString(),
                "userId" to tsId
            )
            if (!uId.isNullOrEmpty()) {
                params["shopper"] = uId
            }
            val pvl = viewedProductDao.getProductViewedShort()
            var viewedProduct: List<ProductViewedShort>
            if (pvl.isNotEmpty()) {
                viewedProduct = pvl
                var lastViewed = ""
                for ((idx, pvs: ProductViewedShort) in viewedProduct.withIndex()) {
                    if(idx==0) lastViewed += pvs.sku else
                        lastViewed += ",${pvs.sku}"
                }
                params["lastViewed"] = lastViewed
            }
            emit(BaseResult.Loading(null))
            val response = spClient?.getSpSuggest(params)
            response?.body()?.let { body ->
                emit(BaseResult.Success(body))
            }
            if (response?.errorBody() != null) {
                emit(BaseResult.Error(exception = null, message = "Network Error"))
            }
        } catch (exception: Exception) {
            emit(
                BaseResult.Error(
                    exception = exception,
                    message = exception.message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Trending takes no search text; only limit varies per call, and the rest of the map repeats
     * the shared site, user and viewed-product parameters.
     */
    fun loadTrending(
        limit: Int
    ): Flow<BaseResult<SPTrendingResponse>> = flow {
        try {
            val siteId = UserStore.getSearchSpringSiteId()
            val uId = UserStore.getUserId()
            val tsId = UserStore.getSearchSpringSiteId()
            val params = hashMapOf(
                "resultsFormat" to "native",
                "intellisuggest" to "0",
                "siteId" to siteId,
                "limit" to limit.toString(),
                "userId" to tsId
            )
            if (!uId.isNullOrEmpty()) {
                params["shopper"] = uId
            }
            val pvl = viewedProductDao.getProductViewedShort()
            var viewedProduct: List<ProductViewedShort>
            if (pvl.isNotEmpty()) {
                viewedProduct = pvl
                var lastViewed = ""
                for ((idx, pvs: ProductViewedShort) in viewedProduct.withIndex()) {
                    if(idx==0) lastViewed += pvs.sku else
                        lastViewed += ",${pvs.sku}"
                }
                params["lastViewed"] = lastViewed
            }
            emit(BaseResult.Loading(null))
            val response = spClient?.getSpTrending(params)
            response?.body()?.let { body ->
                emit(BaseResult.Success(body))
            }
            if (response?.errorBody() != null) {
                emit(BaseResult.Error(exception = null, message = "Network Error"))
            }
        } catch (exception: Exception) {
            emit(
                BaseResult.Error(
                    exception = exception,
                    message = exception.message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    /**
     * There is no try here, so a DAO exception reaches the collector. A null DAO result becomes an
     * empty list, so a successful read always emits exactly one Success.
     */
    fun loadSearchHistory(): Flow<BaseResult<List<SearchHistory>>> = flow {
        val resultFlow = searchHistoryDao.getLastSearchHistoryItems()
        val result = resultFlow ?: listOf()
        emit(BaseResult.Success(result))
    }.flowOn(Dispatchers.IO)

    /**
     * The SearchHistory object is built when this method is called, not when the flow is
     * collected. The email and timestamp therefore reflect call time, and the email falls back to
     * "Guest" when none is stored.
     */
    fun saveSearchHistoryItem(
        searchTerm: String
    ): Flow<BaseResult<Boolean>> {
        val history = SearchHistory(
            bodyText = searchTerm,
            email = UserStore.getUserEmail() ?: "Guest",
            createAt = DateTime.now().toString()
        )
        return flow {
            // Deleting rows for the term before inserting keeps the DAO from holding an older copy
            // of the same text next to the new one, as far as its delete matches by term. Only the
            // new createAt is kept.
            searchHistoryDao.deleteSearchHistoryItem(searchTerm)
            searchHistoryDao.insertSearchHistoryItem(history)
            emit(BaseResult.Success(true))
        }.flowOn(Dispatchers.IO)
    }

    fun removeSearchHistoryItem(
        searchTerm: String
    ): Flow<BaseResult<Int>> {
        // Emits whatever Int the DAO delete returns. As with the other history calls, nothing is
        // deleted until the flow is collected.
        return flow {
            val result = searchHistoryDao.deleteSearchHistoryItem(searchTerm)
            emit(BaseResult.Success(result))
        }.flowOn(Dispatchers.IO)
    }
}
