/*
 * Wraps store calls to the backend service and a local store table in cold flows; each emits
 * Loading first, then usually a single Success or Error, and runs upstream on Dispatchers.IO.
 * changeMyStore and deselectMyStore send a pick-up store change for the current user and update
 * the saved store code in UserStore. preloadStoreLocators fetches the guest store list and
 * replaces the rows in storeDao. loadStores reads those rows and falls back to the same network
 * call when none exist, so preloading first lets later loads skip the network.
 */
package com.seldetra.core.android.store.repo

import com.seldetra.core.android.base_ui.interactor.ChangePickUpStoreUseCase
import com.seldetra.core.android.base_ui.mapper.StoreLocatorItemMapper
import com.seldetra.core.android.base_ui.mapper.StoreLocatorMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.persistence.StoreDao
import com.seldetra.core.android.store.model.StoreContent
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.model.storeEventsDtoToStoreContent
import com.seldetra.core.android.store.model.storeLocatorItemsToStoreMapper
import com.seldetra.core.android.store.model.storeToStoreLocatorItemsMapper
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps no mutable state of its own; the shared state lives in storeDao and in UserStore, which
 * the store-change methods write to.
 */
class StoreRepository(
    private val storeDao: StoreDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper
) : Repository {

    /**
     * Sends the store code "-1" as the pick-up store and, if the reply has a body, clears the
     * saved code to an empty string.
     */
    fun deselectMyStore(): Flow<BaseResult<*>> {
        // The token is read when the flow is created, not when it is collected
        val userToken = UserStore.getUserToken()

        return flow {
            try {
                emit(BaseResult.Loading(null))

                val changePickUpStoreParams =
                    ChangePickUpStoreUseCase.ChangePickUpStoreParams.forStoreCode("-1")

                // A token that was null when deselectMyStore was called throws here inside the
                // try, so the collector gets an Error instead of a crash.
                val response = magentoService.changePickUpStoreCustomer(
                    userToken!!,
                    changePickUpStoreParams
                )

                // When body() returns null, no branch emits anything more, so collectors see only
                // Loading and then completion.
                response.body()?.let {
                    UserStore.setMyStoreCode("")
                    emit(BaseResult.Success(it))
                }

            } catch (e: Exception) {
                // Falls back to "Network Error" when the parsed error carries no message; the same
                // pattern closes every flow below.
                emit(
                    BaseResult.Error(
                        e,
                        errorHandler.parseError(e).message ?: "Network Error"
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Works like deselectMyStore with the caller's code; UserStore is updated only after a
     * non-null body, so a failed request leaves the saved code unchanged.
     */
    fun changeMyStore(storeCode: String): Flow<BaseResult<*>> {
        // The token is read when the flow is created, not when it is collected
        val userToken = UserStore.getUserToken()

        return flow {
            try {
                emit(BaseResult.Loading(null))

                val changePickUpStoreParams =
                    ChangePickUpStoreUseCase.ChangePickUpStoreParams.forStoreCode(storeCode)

                val response = magentoService.changePickUpStoreCustomer(
                    userToken!!,
                    changePickUpStoreParams
                )

                response.body()?.let {
                    UserStore.setMyStoreCode(storeCode)
                    emit(BaseResult.Success(it))
                }

            } catch (e: Exception) {
                emit(
                    BaseResult.Error(
                        e,
                        errorHandler.parseError(e).message ?: "Network Error"
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fetches the events for storeId and converts them with storeEventsDtoToStoreContent; nothing
     * is cached.
     */
    fun loadStoreEvents(storeId: String): Flow<BaseResult<StoreContent>> = flow {
        try {
            emit(BaseResult.Loading(null))
            magentoService.getStoreEvents(storeId = storeId).body()?.let {
                val items = storeEventsDtoToStoreContent(it)
                emit(BaseResult.Success(items))
            }
        } catch (e: Exception) {
            emit(
                BaseResult.Error(
                    e,
                    errorHandler.parseError(e).message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Uses the local table as a cache before falling back to the network.
     */
    fun loadStores(): Flow<BaseResult<List<StoreLocatorItems>>> = flow {
        try {
            emit(BaseResult.Loading(null))

            val storesFromDS = storeDao.getStores()
            // Null and empty both count as a cache miss, e.g. a table with 0 rows triggers the
            // network call.
            if (!storesFromDS.isNullOrEmpty()) {
                val storeLocatorItems =
                    storesFromDS.map(storeToStoreLocatorItemsMapper)

                emit(
                    BaseResult.Success(
                        storeLocatorItems
                    )
                )
            } else {
                // The fallback result is not written to storeDao, so each later call reaches the
                // network again until preloadStoreLocators has filled the table.
                magentoService.getStoreLocatorGuest(HashMap<String, String>()).body()
                    ?.let { storeLocatorDto ->
                        val storeLocator = StoreLocatorMapper().apply(storeLocatorDto)
                        // A null storeLocators list is reported as a Success with an empty list,
                        // not as an Error.
                        emit(BaseResult.Success(storeLocator.storeLocators ?: emptyList()))
                    }
            }
        } catch (e: Exception) {
            emit(
                BaseResult.Error(
                    e,
                    errorHandler.parseError(e).message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Fills the local store table so that loadStores can answer from it.
     */
    fun preloadStoreLocators(): Flow<BaseResult<*>> = flow {
        try {
            emit(BaseResult.Loading(null))

            magentoService.getStoreLocatorGuest(HashMap<String, String>()).body()
                ?.let { storeLocatorDto ->
                    val storeLocator = StoreLocatorMapper().apply(storeLocatorDto)

                    // Converts each mapped item into the entity type that storeDao stores; this
                    // stays null when the response holds no list.
                    val storeListDs = storeLocator.storeLocators?.map(storeLocatorItemsToStoreMapper)

                    storeListDs?.let {
                        // Deleting before inserting leaves only the latest list in the table, so
                        // stores missing from the response do not remain.
                        storeDao.deleteAllStores()
                        storeDao.insertStores(it)
                    }
                    // Emitted even when the list was null and the table was left as it was.
                    emit(BaseResult.Success(true))
                }
        } catch (e: Exception) {
            emit(
                BaseResult.Error(
                    e,
                    errorHandler.parseError(e).message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Only the first element of the returned list is used; an empty list gives null from
     * elementAtOrNull, so only Loading is emitted.
     */
    fun loadStoreByStoreId(storeId: String): Flow<BaseResult<StoreLocatorItems>> = flow {
        try {
            emit(BaseResult.Loading(null))

            magentoService.getStoreLocatorByIdGuest(storeId = storeId)
                .body()
                ?.elementAtOrNull(0)
                ?.let { storeLocatorItemDto ->

                    val storeLocatorItem = StoreLocatorItemMapper().apply(storeLocatorItemDto)
                    emit(
                        BaseResult.Success(
                            storeLocatorItem
                        )
                    )
                }
        } catch (e: Exception) {
            emit(
                BaseResult.Error(
                    e,
                    errorHandler.parseError(e).message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Same as loadStoreByStoreId but looks the store up by code; extra matches past the first are
     * ignored.
     */
    fun loadStoreLocatorByStoreCode(storeCode: String): Flow<BaseResult<StoreLocatorItems>> = flow {
        try {
            emit(BaseResult.Loading(null))

            magentoService.getStoreLocatorByStoreCode(storeCode = storeCode)
                .body()
                ?.elementAtOrNull(0)
                ?.let { storeLocatorItemDto ->

                    val storeLocatorItem = StoreLocatorItemMapper().apply(storeLocatorItemDto)
                    emit(
                        BaseResult.Success(
                            storeLocatorItem
                        )
                    )
                }
        } catch (e: Exception) {
            emit(
                BaseResult.Error(
                    e,
                    errorHandler.parseError(e).message ?: "Network Error"
                )
            )
        }
    }.flowOn(Dispatchers.IO)

}
