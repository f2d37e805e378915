/*
 * Each method returns a cold flow that runs on Dispatchers.IO when collected and reports failure
 * as an emitted value rather than a thrown one. The BaseResult methods emit Loading first, then
 * Success or Error. The two server-sync methods emit only one Resource. Only loadWishListShortList
 * and the two sync methods call magentoService, each with the current token from UserStore, and
 * the rest touch only the DAO.
 */
package com.seldetra.core.android.product.repo

import com.seldetra.core.android.cart.Resource
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.persistence.WishListShortDao
import com.seldetra.core.android.product.repo.model.WishListShort
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The short wish list (skus only) is kept in Room; the server list is read from
 * V1/extend/wishlist/items and written through V1/wishlist/add and V1/wishlist/delete/product.
 */
class WishListRepository(
    private val wishListShortDao: WishListShortDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper
) : Repository {

    /**
     * flowOn moves only the DAO flow onto IO, and operators added by the collector run in the
     * collector's context.
     */
    fun loadSavedWishListShortListAsFlow(): Flow<List<WishListShort>> =
        wishListShortDao.getWishListShortsAsFlow().flowOn(Dispatchers.IO)

    // Replaces the saved short list with the signed-in customer's server list.
    fun loadWishListShortList() = flow<BaseResult<List<WishListShort>>> {
        emit(BaseResult.Loading(null))
        try {
            val response = magentoService.getWishlistShortList(UserStore.getUserToken())
            val body = response.body()
            // A null body counts as failure, and the error handler then parses the response for a
            // code and message.
            if (body != null) {
                val list = body.data.map { WishListShort(sku = it) }
                // Delete then insert leaves the table holding exactly the server list. If the
                // insert throws after the delete, the saved list stays empty and Error is emitted.
                wishListShortDao.deleteAllWishListShorts()
                wishListShortDao.insertWishListShorts(list)
                emit(BaseResult.Success(list))
            } else {
                val error = errorHandler.parseError(response)
                // A code of 401 becomes RequireAuthorization, and any other code becomes Error
                // with the parsed message.
                if (error.code == 401) emit(BaseResult.RequireAuthorization(error.message))
                else emit(BaseResult.Error(null, error.message))
            }
        } catch (e: Exception) {
            // An exception without a message is reported as "Network Error".
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    fun addToWishList(sku: String) = flow<BaseResult<Boolean>> {
        emit(BaseResult.Loading(null))
        try {
            // This is a local change only, and nothing is sent to the server.
            wishListShortDao.insertWishListShort(WishListShort(sku = sku))
            emit(BaseResult.Success(true))
        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message))
        }
    }.flowOn(Dispatchers.IO)

    fun removeFromWishList(sku: String) = flow<BaseResult<Boolean>> {
        emit(BaseResult.Loading(null))
        try {
            // Success carries true only when at least one row was deleted, so an unknown sku gives
            // Success(false), not Error.
            emit(BaseResult.Success(wishListShortDao.deleteWishListShort(sku) > 0))
        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message))
        }
    }.flowOn(Dispatchers.IO)

    fun removeAllWishList() = flow<BaseResult<Boolean>> {
        emit(BaseResult.Loading(null))
        try {
            // Any count of zero or more, including for an already empty table, gives
            // Success(true).
            emit(BaseResult.Success(wishListShortDao.deleteAllWishListShorts() >= 0))
        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message))
        }
    }.flowOn(Dispatchers.IO)

    // Marks the sku as wished locally, then adds the product to the customer's server wish list.
    fun saveAndSendToServerAddToWishList(productId: String, sku: String) = flow<Resource<Boolean>> {
        try {
            // The local insert comes before the request and stays in place if the server call
            // fails or throws.
            wishListShortDao.insertWishListShort(WishListShort(sku = sku))
            val response = magentoService.addProductToWishList(UserStore.getUserToken(), productId)
            val body = response.body()
            // Both a successful status and a non-null body are required, and the body's Boolean is
            // passed on as it is, so Success(false) is possible.
            if (response.isSuccessful && body != null) {
                emit(Resource.Success(body))
            } else {
                emit(Resource.Failure(Exception(errorHandler.parseError(response).message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    // Drops the sku from the local list, then removes the product from the server wish list.
    fun removeAndSendToServerRemoveFromWishList(productId: String, sku: String) = flow<Resource<Boolean>> {
        try {
            // The local delete runs first, whatever its row count, and is kept even when the
            // request fails.
            wishListShortDao.deleteWishListShort(sku)
            val response = magentoService.deleteProductFromWishListByProductId(UserStore.getUserToken(), productId)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                emit(Resource.Success(body))
            } else {
                emit(Resource.Failure(Exception(errorHandler.parseError(response).message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)
}
