/*
 * Fetches, combines and caches raffle and online-product data by pairing calls on the Magento
 * service with the local DAOs for stores, raffles, enrolled raffles, online requests, sales tokens
 * and push data. Most methods wrap one request in a flow that emits Loading, then Success, Error
 * or RequireAuthorization, and runs upstream on the IO dispatcher. Most methods read the user
 * token from UserStore when they are called, not when their flow is collected. getRaffleActive and
 * getRaffleListAsync also write back: they insert enrolled rows for server raffles missing
 * locally, and the list method deletes local raffles that are expired or duplicated on the server.
 * Registration methods store local rows after the server returns a body, and the unregister method
 * removes them, so the tables follow the calls the user makes.
 */
package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.raffle.RafflePushParam
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RaffleDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.common.persistence.SalesTokenDao
import com.seldetra.core.android.common.persistence.StoreDao
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.raffle.model.OnlineProduct
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.base_ui.mapper.RaffleItemMapper
import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper
import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.raffle.model.onlineRaffleToRaffleEnrolledMapper
import com.seldetra.core.android.raffle.model.raffleEnrolledToRaffleItem
import com.seldetra.core.android.store.model.storeToStoreLocatorItemsMapper
import kotlinx.coroutines.flow.map
import kotlin.collections.map
import com.seldetra.core.android.common.extenstion.convertNewReleaseTimeForGroup
import com.seldetra.core.android.common.extenstion.convertRaffleTimeToMs
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState
import com.seldetra.core.android.raffle.model.OnlineProductState
import com.seldetra.core.android.raffle.model.RaffleMode
import com.seldetra.core.android.raffle.model.raffleWithStoreToRaffleItem
import org.joda.time.DateTime
import com.seldetra.core.android.networks.magento.model.RaffleItemPageDTO
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.raffle.model.onlineRaffleToRaffleMapper
import com.seldetra.core.android.store.model.storeLocatorItemsToStoreMapper
import com.seldetra.core.android.raffle.model.RafflePushData

/**
 * Each confirm call returns a cold flow. Nothing is sent until it is collected, and each
 * collection sends the request again.
 *
 * Builds the raffle list from local tables and two server lists, and keeps the local raffle and
 * enrolled tables in step with the server.
 */
class RaffleRepository(
    private val storeDao: StoreDao,
    private val raffleDao: RaffleDao,
    private val raffleEnrolledDao: RaffleEnrolledDao,
    private val rafflePushDataDao: RafflePushDataDao,
    private val onlineProductDao: OnlineProductDao,
    private val salesTokenDao: SalesTokenDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper,
    private val raffleConfig: RaffleConfig,
) : Repository {

    /**
     * Sends the push confirmation for an online product. Emits Loading, then Success carrying the
     * response body when there is one, then Error with the parsed message when an error body is
     * present. Any thrown exception becomes Error with the parsed message, or "Network Error" if
     * that message is null. The success and failure analytics events are both sent with an empty
     * string argument.
     */
    fun confirmOnlineProduct(pushToken: String, uid: String): Flow<BaseResult<Boolean>> {
        // The token is captured now; if it is null, the non-null assertion inside the flow throws
        // a NullPointerException, which the catch turns into an Error emission.
        val userToken = UserStore.getUserToken()
        val param = RafflePushParam(pushToken, uid)

        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.pushConfirmOnlineProduct(userToken!!, param)
                // The body and error-body checks are two separate ifs, not an if/else, so each
                // emission depends only on which part of the response is present.
                response.body()?.let {
                    emit(BaseResult.Success(it))
                    analyticsHelper.eventOnlinePushConfirmed("")
                }

                if (response.errorBody() != null) {
                    analyticsHelper.eventOnlinePushConfirmedIssue("")
                    val error = errorHandler.parseError(response)
                    emit(BaseResult.Error(null, error.message))
                }
            } catch (e: Exception) {
                analyticsHelper.eventOnlinePushConfirmedIssue("")
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Has the same shape as confirmOnlineProduct but targets the raffle push-confirm endpoint. It
     * logs the "register" push event only on a body and sends no analytics on failure.
     */
    fun confirmRaffle(pushToken: String, uid: String): Flow<BaseResult<Boolean>> {
        val userToken = UserStore.getUserToken()
        val param = RafflePushParam(pushToken, uid)

        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.pushConfirmRaffleOnline(userToken!!, param)
                response.body()?.let {
                    analyticsHelper.logPushConfirmRaffle("register")
                    emit(BaseResult.Success(it))
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    emit(BaseResult.Error(null, error.message))
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Counterpart of confirmRaffle for a win notification. It logs "win" on success and emits the
     * same Loading, Success and Error sequence.
     */
    fun confirmRaffleWin(pushToken: String, uid: String): Flow<BaseResult<Boolean>> {
        val userToken = UserStore.getUserToken()
        val param = RafflePushParam(pushToken, uid)

        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.pushConfirmWinRaffleOnline(userToken, param)
                response.body()?.let {
                    analyticsHelper.logPushConfirmRaffle("win")
                    emit(BaseResult.Success(it))
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    emit(BaseResult.Error(null, error.message))
                }

            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Removes the enrolled row for every item that has a raffleId and skips items without one. It
     * does not check expiry itself: the caller decides which items count as expired.
     */
    suspend fun deleteExpireEnrolledRaffle(raffleList: List<RaffleItem>) {
        for (raffle in raffleList) {
            raffle.raffleId?.let {
                raffleEnrolledDao.deleteRaffleEnrolled(it.toInt())
            }
        }
    }

    /**
     * Although declared suspend, this only builds a flow. There is no try/catch, so a DAO
     * exception reaches the collector instead of becoming an Error result.
     */
    suspend fun deleteRafflePushData(raffleId: String) = flow {
        emit(BaseResult.Loading(null))
        val deleted = rafflePushDataDao.deleteRafflePushDate(raffleId)
        emit(BaseResult.Success(deleted))
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike most methods here, this reads the token inside the flow, so each collection uses the
     * token current at that moment. On an error body only a 401 produces an emission
     * (RequireAuthorization); any other error code leaves the collector with just the Loading
     * state.
     */
    fun getOnlineProductActiveList() = flow {
        val userToken = UserStore.getUserToken()
        try {
            emit(BaseResult.Loading(null))
            val networkRequest = magentoService.getRaffleOnlineList(userToken!!)
            // run makes the body the receiver, so data is the body's data field and not the whole
            // response.
            networkRequest.body()?.run {
                emit(BaseResult.Success(data))
            }
            networkRequest.errorBody()?.run {
                val error = errorHandler.parseError(networkRequest)
                if (error.code == 401) {
                    emit(BaseResult.RequireAuthorization(error.message))
                }
            }
        } catch (e: Exception) {
            emit(BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Reports whether any stored online request matches the product, either by the product's own
     * SKU or by one of its size SKUs, compared against both parentSku and productSku of each row.
     * The loop has no early exit, so the flag only ever turns from false to true. For example,
     * with sizes "X-41" and "X-42" and a stored row whose productSku is "X-42", the result is
     * true.
     */
    fun getOnlineProductRequest(productSizes: List<ProductSize>, productSku: String) =
        flow {
            val onlineProductList = onlineProductDao.getOnlineRequests()
            var isEnrolled = false

            if (onlineProductList != null) {
                for (item in onlineProductList) {
                    productSizes.forEach {
                        if (item.parentSku.equals(it.sku)) {
                            isEnrolled = true
                        }
                    }

                    productSizes.forEach {
                        if (item.productSku.equals(it.sku)) {
                            isEnrolled = true
                        }
                    }

                    if (item.parentSku.equals(productSku)) {
                        isEnrolled = true
                    }

                    if (item.productSku.equals(productSku)) {
                        isEnrolled = true
                    }
                }
            }

            // Exactly one Success is emitted and no Loading, so the value is read straight from
            // the local table.
            emit(BaseResult.Success(isEnrolled))
        }.flowOn(Dispatchers.IO)

    /**
     * A null or empty table both give Success with an empty list, so collectors never receive a
     * null list even though the type allows it.
     */
    fun getOnlineProductRequests(): Flow<BaseResult<List<OnlineProduct>?>> = flow {
        val onlineProductList = onlineProductDao.getOnlineRequests()
        if (!onlineProductList.isNullOrEmpty()) {
            emit(BaseResult.Success(onlineProductList))
        } else {
            emit(BaseResult.Success(emptyList()))
        }
    }.flowOn(Dispatchers.IO)

  /**
   * Looks up a raffle by its entry code, fetches the user's raffle list, copies unseen list
   * entries into the enrolled table, and then decides which result to emit. The outcome depends on
   * whether the looked-up raffle also appears in the list.
   */
  fun getRaffleActive(
    raffleCode: String
  ): Flow<BaseResult<*>> {
    // Read once at call time. A null token makes the first service call throw, and the catch emits
    // Error with the configured network-error text.
    val token = UserStore.getUserToken()
    return flow {
      try {
        emit(BaseResult.Loading(null))

        //Saved Stores in DataBase
        val stores = storeDao.getStores()

        // API REQUEST
        val raffleActiveEvent =
          magentoService.getRaffleListActiveFromList(
            raffleCode,
            token!!
          )
        // Both requests are made one after the other before either response is inspected. If this
        // second call throws, the first result is discarded and only the catch emission follows.
        val raffleList =
          magentoService.getRaffleList(token!!)

        // Stays null when the list call returns no body, so the search loop below runs over an
        // empty list.
        var rafflesFromApi: List<RaffleItem>? = null
        var raffleActive: RaffleItem? = null

        if (raffleActiveEvent.body() != null) {
          // The body is copied with code set to the raffleCode argument before mapping, so the
          // item carries the code that was passed in, not whatever code the server body holds.
          raffleActive =
            RaffleItemMapper().apply(
              raffleActiveEvent.body()!!.copy(code = raffleCode)
            )
          // If several stored stores share the store code, lastOrNull picks the last one. A null
          // store table gives no store, and the item keeps whatever store the mapper set.
          val store =
            stores?.lastOrNull { it.storeCode == raffleActive?.storeCode }
          if (store != null) {
            raffleActive?.store = storeToStoreLocatorItemsMapper(store)
          }
        }

        if (raffleActiveEvent.errorBody() != null) {
          val error =
            errorHandler
              .parseError(raffleActiveEvent)

          // Only a 401 emits here. Any other error leaves raffleActive null, and the flow goes on
          // to the list response.
          if (error.code == 401) {
            emit(BaseResult.RequireAuthorization(error.message))
          }
        }

        // Each server raffle whose raffleId is not already in the enrolled table is inserted
        // there. The insert uses a request holding only the raffle's code and selected size, with
        // empty strings for the other three fields.
        if (raffleList.body() != null) {
          rafflesFromApi =
            RaffleItemsMapper()
              .apply(raffleList.body()!!)
          val rafflesEnrolled =
            raffleEnrolledDao.getRafflesEnrolled()
              ?.map { raffleEnrolledToRaffleItem(it) }
          // Raffles from the API that are not saved as enrolled yet
          val rafflesAvailable =
            rafflesFromApi?.filter { itemFromApi ->
              rafflesEnrolled == null ||
                rafflesEnrolled.none { it.raffleId == itemFromApi.raffleId }
            }
          // The same conversion of a server raffle into an enrolled row is repeated in
          // getRaffleListAsync, so both paths write rows of the same shape.
          rafflesAvailable?.forEach { raffleItem ->
            val raffleEnrolled =
              onlineRaffleToRaffleEnrolledMapper(
                RaffleCreateWithAttrRequest(
                  raffleItem.code ?: "",
                  "",
                  raffleItem.selectedSize ?: "",
                  "",
                  ""
                ),
                raffleItem
              )
            raffleEnrolledDao.insertRaffleEnrolled(raffleEnrolled)
          }
        }

        if (raffleList.errorBody() != null) {
          val error =
            errorHandler
              .parseError(raffleList)

          // As above, only a 401 on the list call emits; other errors leave rafflesFromApi null.
          if (error.code == 401) {
            emit(BaseResult.RequireAuthorization(error.message))
          }
        }

        // Replaces the code-lookup result with the matching entry from the user's list, so the
        // list version's fields are the ones emitted. There is no break, so if several entries
        // share the raffleId, the last one wins.
        var isFound = false
        for (raffle in rafflesFromApi.orEmpty()) {
          if (raffle.raffleId == raffleActive?.raffleId) {
            raffleActive = raffle
            isFound = true
          }
        }

        // Not in the list: emit the looked-up raffle as Success, or, if the lookup produced
        // nothing, Error with the invalid-code text.
        if (!isFound) {
          if (raffleActive != null) {
            emit(BaseResult.Success(data = raffleActive!!))
          } else {
            emit(
              BaseResult.Error(
                exception = null,
                message = raffleConfig.errorInvalidCode
              )
            )
          }
          // Ends the flow builder, so the emissions below run only when the raffle was found in
          // the user's list.
          return@flow
        }

        // Found case: collectors receive Success with the raffle and then Error with the
        // already-registered text. For example, a code lookup returning raffleId 7 while the list
        // also holds 7 produces both emissions, in that order.
        raffleActive?.let { emit(BaseResult.Success(data = it)) }
        emit(
          BaseResult.Error(
            exception = null,
            message = raffleConfig.errorAlreadyRegistered
          )
        )
      } catch (e: Exception) {
        // The parsed error is discarded. The Error below always carries the configured
        // network-error text, whatever the exception was.
        errorHandler.parseError(e)

        emit(
          BaseResult.Error(
            exception = e,
            message = raffleConfig.networkError
          )
        )
      }
    }.flowOn(Dispatchers.IO)
  }

    /**
     * Fetches the archived raffles and maps them to items. Only a body produces Success; an error
     * body with no exception leaves the collector with the Loading state alone.
     */
    fun getRaffleArchiveList()
            : Flow<BaseResult<List<RaffleItem>?>?> {
        val token: String? = UserStore.getUserToken()

        return flow {
            try {
                emit(BaseResult.Loading(null))

                val response = magentoService.getRaffleArchiveList(
                    token = token!!
                )
                response.body()?.let { raffleItemsModels ->
                    RaffleItemsMapper().apply(raffleItemsModels).apply {
                        emit(BaseResult.Success<List<RaffleItem>>(this))
                    }
                }
            } catch (exception: Exception) {
                val errorMessage = errorHandler.parseError(exception).message
                emit(BaseResult.Error(exception, message = errorMessage ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Not a one-shot read: it follows the DAO's flow and maps each new table snapshot, so
     * collectors are updated whenever the enrolled table changes. A null snapshot passes through
     * as null, and there is no BaseResult wrapping.
     */
    fun getRaffleEnrolledList()
            : Flow<List<RaffleItem?>?> =
        raffleEnrolledDao.getRafflesEnrolledAsFlow().map { rafflesEnrolled ->
            rafflesEnrolled?.let { raffleEnrolledModels ->
                raffleEnrolledModels.map { it.raffleEnrolledToRaffleItem() }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Builds the combined list in three parts, in this order: online-product items, server
     * raffles, and local unexpired raffles that the server did not return. Along the way it
     * deletes expired and server-duplicated local raffle rows and inserts enrolled rows for server
     * raffles that are missing locally. It emits a single Success at the end.
     */
    fun getRaffleListAsync(): Flow<BaseResult<List<RaffleItem>>> {
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val raffleItems = arrayListOf<RaffleItem>()
                // Sales tokens are loaded once up front and later matched to online requests by
                // configurableSKU against the request's productSku.
                val token4BuyList = salesTokenDao.getSalesTokens()
                val onlineRequests = onlineProductDao.getOnlineRequests()
                // The online product list is requested from the server only when at least one
                // local online request exists.
                if (!(onlineRequests.isNullOrEmpty())) {

                    // A response without a body yields null here, and the whole online section is
                    // then skipped without any error emission.
                    val raffleOnlineListResponse =
                        magentoService.getRaffleOnlineList(token!!).body()

                    if (raffleOnlineListResponse != null) {
                        val activeOnlineProducts = raffleOnlineListResponse.data
                        if (activeOnlineProducts.isNotEmpty()) {

                            // Each local request produces one item only if the server's active
                            // list has a product with the same productSku. Local requests with no
                            // active server product are left out of the result.
                            onlineRequests.forEach { onlineProductDB ->
                                val currentActiveProducts = activeOnlineProducts.find { it.productSku == onlineProductDB.productSku }

                                currentActiveProducts?.let { onlineProductApi ->

                                    val status = if (onlineProductApi.state == OnlineRaffleState.STATE_FINISHED){
                                        when(onlineProductDB.salesTokenState) {
                                            OnlineProductState.WAITING.state -> onlineProductApi.loserLabel
                                            OnlineProductState.SALES_TOKEN_RECEIVED.state -> onlineProductApi.winLabel
                                            OnlineProductState.SALES_TOKEN_EXPIRED.state -> onlineProductApi.winExpiredLabel
                                            OnlineProductState.SALES_TOKEN_PURCHASED.state -> onlineProductApi.winLabel
                                            else -> {
                                                onlineProductApi.loserLabel
                                            }
                                        }
                                    } else {
                                        onlineProductApi.labelStatus
                                    }

                                    // find returns the first matching token, whereas the
                                    // loadActiveSalesToken methods below take the last match.
                                    val token4Buy =
                                        token4BuyList?.find { it.configurableSKU == onlineProductDB.productSku }

                                    // A matching token turns the item into SALES_TOKEN mode. Its
                                    // raffleId is parsed from the token's string raffleId, so "12"
                                    // gives 12, while a null value or "abc" gives -1.
                                    if (token4Buy != null) {
                                        raffleItems.add(
                                            RaffleItem(
                                                raffleId = token4Buy.raffleId?.toIntOrNull() ?: -1,
                                                selectedSize = onlineProductDB.selectedSize,
                                                productName = onlineProductDB.title,
                                                labelStatus = status,
                                                token = token4Buy.tokenForBuy,
                                                imageLarge = onlineProductDB.image ?: "",
                                                cardImage = onlineProductDB.image ?: "",
                                                raffleMode = RaffleMode.SALES_TOKEN,
                                                productSku = token4Buy.sku
                                            )
                                        )
                                    } else {
                                        // Without a token the item is in ONLINE mode. It uses the
                                        // local row id as raffleId and the release date, if
                                        // present, formatted for grouping.
                                        raffleItems.add(
                                            RaffleItem(
                                                raffleId = onlineProductDB.id,
                                                selectedSize = onlineProductDB.selectedSize,
                                                productName = onlineProductDB.title,
                                                labelStatus = status,
                                                releaseDateFormatted = onlineProductDB.dateRelease?.let {
                                                    it.convertNewReleaseTimeForGroup()
                                                },
                                                imageLarge = onlineProductDB.image ?: "",
                                                cardImage = onlineProductDB.image ?: "",
                                                optionLabel = "Size: ",
                                                raffleMode = RaffleMode.ONLINE,
                                                productSku = onlineProductDB.productSku
                                            )
                                        )
                                    }
                                }

                            }
                        }
                    }
                }

                // Processing the local Raffle List for and merge it with the network raffles if they have not been participated

                val localRaffleList = raffleDao.getRafflesWithStore().map {it.raffleWithStoreToRaffleItem()}
                // Captured once so that the expiry tests and the helper below all compare against
                // the same instant.
                val timeNow = DateTime.now().millis
                // A raffle without an expiration date, or one whose date cannot be converted, is
                // treated as expiring exactly now.
                fun getTimeProduct(rf: RaffleItem) = rf.expirationDateFormatted?.convertRaffleTimeToMs() ?: timeNow
                // Strictly earlier than now counts as expired. Together with the strict
                // greater-than below, a raffle whose time equals timeNow (including one with no
                // date) lands in neither list: it is not deleted and not shown.
                val localExpiredRaffles = localRaffleList.filter { getTimeProduct(it) < timeNow }
                // Expired raffles are removed from the raffle table only; their enrolled rows are
                // left untouched here.
                localExpiredRaffles.forEach { it.raffleId?.let { raffleId -> raffleDao.deleteRaffle(raffleId.toInt()) } }
                val localNotExpiredRaffles = localRaffleList.filter { getTimeProduct(it) > timeNow }

                // Requested whether or not the online section ran. A null token throws here at the
                // latest, which turns the whole result into one Error.
                val raffleListResponse = magentoService.getRaffleList(token!!).body()

                // With no body, the local unexpired raffles are not added and the enrolled sync is
                // skipped, so the result holds only the online items.
                if (raffleListResponse != null) {

                    // Every server raffle is marked USUAL before it is added, whatever mode the
                    // mapper gave it.
                    val raffleListNetwork = RaffleItemsMapper().apply(raffleListResponse).map {it.copy(raffleMode = RaffleMode.USUAL)}
                    raffleItems.addAll( raffleListNetwork )

                    // True when the server list has no raffle with the same raffleId. A local
                    // raffle is kept only in that case.
                    fun isUniqueRaffleItem(rf: RaffleItem) = raffleListNetwork.findLast { it.raffleId == rf.raffleId } == null

                    // Local unexpired raffles missing from the server list are also marked USUAL
                    // and appended after the server items.
                    val newLocalRaffles = localNotExpiredRaffles.filter { isUniqueRaffleItem(it) }.map { it.copy(raffleMode = RaffleMode.USUAL) }

                    raffleItems.addAll(newLocalRaffles)

                    // Local rows the server also returned are deleted, so from then on the server
                    // copy is the only source for those raffles.
                    localNotExpiredRaffles.filter { !isUniqueRaffleItem(it) }.forEach {
                        it.raffleId?.let { raffleId ->
                            raffleDao.deleteRaffle(raffleId.toInt())
                        }
                    }

                    // Same sync as in getRaffleActive: each server raffle not yet in the enrolled
                    // table is inserted with its code and selected size and empty strings for the
                    // other fields. A null enrolled table counts as empty, so all server raffles
                    // are inserted.
                    val raffleEnrolled = raffleEnrolledDao.getRafflesEnrolled()
                    val raffleEnrolledDB = raffleEnrolled?.map { rf -> rf.raffleEnrolledToRaffleItem() }

                    fun isUniqueRaffleItemInRaffleEnrolled(net: RaffleItem): Boolean =
                        raffleEnrolledDB.orEmpty().none { e -> e.raffleId == net.raffleId }

                    val synchronizedWithServerEnrolledRaffleList = raffleListNetwork.filter { rf -> isUniqueRaffleItemInRaffleEnrolled( rf ) }
                    synchronizedWithServerEnrolledRaffleList.forEach { netRaffleItem ->
                        val netRaffle = RaffleCreateWithAttrRequest(
                            netRaffleItem.code ?: "", "",
                            netRaffleItem.selectedSize ?: "",
                            "", ""
                        )

                        raffleEnrolledDao.insertRaffleEnrolled(onlineRaffleToRaffleEnrolledMapper(netRaffle, netRaffleItem))
                    }

                }

                // The list is emitted once. Online items come first, then server raffles, then
                // local-only raffles.
                emit(BaseResult.Success(raffleItems))

            } catch (e: Exception) {
                // Any exception in any step, including a failed delete or insert, replaces the
                // whole result with this Error. Writes made before the exception stay in place.
                val error = BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error")
                emit(error)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits Success with the last stored token whose configurableSKU equals the product SKU. An
     * empty table or no match ends the flow without any emission, so collectors receive nothing at
     * all.
     */
    fun loadActiveSalesToken(productSku: String): Flow<BaseResult<SalesToken>> {
        return flow {
            val currentCheckoutData = salesTokenDao.getSalesTokens()
            if (!currentCheckoutData.isNullOrEmpty()) {
                // The last matching token wins
                val data = currentCheckoutData.lastOrNull { it.configurableSKU == productSku  }
                if(data!=null){
                    emit(BaseResult.Success(data))
                }
            }
        }.flowOn(Dispatchers.IO)

    }
    /**
     * orEmpty maps a null raffleId to "", so passing "" matches tokens stored without a raffleId.
     * As above, no match means no emission.
     */
    fun loadActiveSalesTokenByRaffleId(raffleId: String): Flow<BaseResult<SalesToken>> {
        return flow {
            val currentCheckoutData = salesTokenDao.getSalesTokens()
            if (!currentCheckoutData.isNullOrEmpty()) {
                // The last matching token wins
                val data = currentCheckoutData.lastOrNull { it.raffleId.orEmpty() == raffleId  }
                if(data!=null){
                    emit(BaseResult.Success(data))
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Suspend variant without flows: returns the page body or null. Null comes back for a null
     * token (the assertion throws and is caught), for any exception, and for a response without a
     * body.
     */
    suspend fun loadRaffleArchiveFull(
        page: Int,
        pageSize: Int
    ): RaffleItemPageDTO? {
        val currentUserToken = UserStore.getUserToken()
        try {
            val response = magentoService.getRaffleArchiveNew(currentUserToken!!, page, pageSize)
            try {
                val raffle = response.body()
                if (raffle != null) {
                    return raffle
                }
                response.errorBody()
            } catch (exception: Exception) {

            }

        } catch (exception: Exception) {
            return null
        }
        return null
    }

    /**
     * Flow variant of the archive page call. An error body emits Error with the parsed message,
     * while an exception emits its own message or "Network Error" without going through the error
     * handler.
     */
    fun loadRaffleArchiveFullFlow(
        page: Int,
        pageSize: Int
    ): Flow<BaseResult<RaffleItemPageDTO>> {
        val currentUserToken = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response =
                    magentoService.getRaffleArchiveNew(currentUserToken!!, page, pageSize)

                response.body()?.let { emit(BaseResult.Success(it)) }

                response.errorBody()
                    ?.let {
                        val error = errorHandler.parseError(response).message
                        emit(
                            BaseResult.Error(
                                exception = null,
                                message =  error
                            )
                        )
                    }

            } catch (e: Exception) {
                emit(BaseResult.Error(exception = e, message = e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)


    }

    /**
     * Maps the body with the single-item mapper. For error bodies only a 401 emits
     * (RequireAuthorization); other codes add nothing after Loading.
     */
    fun loadRaffleById(raffleId: Int): Flow<BaseResult<Any>> {
        val token = UserStore.getUserToken()
        return flow<BaseResult<Any>> {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.getRaffleById(token!!, raffleId)
                response.body()?.let {
                    emit(BaseResult.Success(RaffleItemMapper().apply(it)))
                }
                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    }
                }
            } catch (throwable: Exception) {
                emit(BaseResult.Error(
                    throwable,
                    errorHandler.parseError(throwable).message ?: "Network Error"
                ))
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * A null result from the DAO becomes an empty list, so Success always carries a list. There is
     * no try/catch, so DAO exceptions reach the collector.
     */
    fun loadRafflePushData(): Flow<BaseResult<Any>> {
        return flow<BaseResult<Any>> {

            emit(BaseResult.Loading(null))

            val rafflePushData = rafflePushDataDao.getRafflePushData() ?: emptyList()

            emit(BaseResult.Success(rafflePushData))

        }.flowOn(Dispatchers.IO)
    }


    /**
     * Registers the user for an online product. When the server returns a body, it stores a local
     * request marked WAITING, which getRaffleListAsync later uses to choose the status label.
     */
    fun registerProductOnline(
        raffleCode: String,
        instagramId: String,
        size: String,
        uid: String,
        firebasePushToken: String,
        productItem: ProductItem,
        sizeSku: String
    ): Flow<BaseResult<Any>> {

        val token = UserStore.getUserToken()
        val request = RaffleCreateWithAttrRequest(
            raffleCode,
            instagramId,
            size,
            uid,
            firebasePushToken
        )
        return flow<BaseResult<Any>> {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.registerProductOnline(token!!, request)

                response.body()?.let {
                    // productSku holds the chosen size's SKU and parentSku the product's SKU.
                    // These are the two fields that getOnlineProductRequest compares against sizes
                    // and product.
                    onlineProductDao.insertOnlineRequest(
                        OnlineProduct(
                            productSku = sizeSku,
                            title = productItem.name,
                            selectedSize = size,
                            code = raffleCode,
                            dateRelease = productItem.productRaffleOptions?.startDate,
                            parentSku = productItem.sku,
                            brand = productItem.brand,
                            image = productItem.imageMedium,
                            salesTokenState = OnlineProductState.WAITING.state
                        )
                    )

                    analyticsHelper.eventOnlineProductRegistered(productItem)
                }

                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if (error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    }
                }

                // Emitted on every path that does not throw, including after RequireAuthorization
                // for a 401.
                emit(BaseResult.Success(data = ""))

            } catch (throwable: Exception) {
                emit(BaseResult.Error(
                    throwable, errorHandler.parseError(throwable).message ?: "Network Error"
                ))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Registers the user in a raffle, passing location and source action along with the entry
     * data. The location values default to null.
     */
    fun registerRaffleOnline(
        raffleCode: String,
        instagramId: String,
        size: String,
        uid: String,
        firebasePushToken: String,
        raffleItem: RaffleItem,
        latitude: String? = null,
        longitude: String? = null,
        sourceAction: String
    ): Flow<BaseResult<Any>> {
        val token = UserStore.getUserToken()
        val raffleParam = RaffleCreateWithAttrRequest(
            raffleCode,
            instagramId,
            size,
            uid,
            firebasePushToken
        )
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.registerRaffleOnline(
                    token!!,
                    latitude,
                    longitude,
                    sourceAction,
                    raffleParam
                )
                val body = response.body()
                // When a body arrives, the raffle's store, the raffle row and an enrolled row are
                // saved locally, so the raffle shows in getRaffleListAsync and
                // getRaffleEnrolledList before the next server sync. The store is written only if
                // the item carries one.
                if (body != null) {
                    //insert stores details
                    raffleItem.store?.let {
                        storeDao.insertStore(storeLocatorItemsToStoreMapper(it))
                    }
                    raffleDao.insertRaffle(onlineRaffleToRaffleMapper(raffleParam, raffleItem))
                    raffleEnrolledDao.insertRaffleEnrolled(
                        onlineRaffleToRaffleEnrolledMapper(raffleParam, raffleItem)
                    )
                    analyticsHelper.logRegisterRaffle(raffleCode, raffleItem.raffleId)
                }
                // The failure event is logged for any error body, not only for a 401, while
                // RequireAuthorization is emitted only for a 401.
                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    if(error.code == 401) {
                        emit(BaseResult.RequireAuthorization(error.message))
                    }
                    analyticsHelper.logRegisterIssueRaffle(
                        raffleCode,
                        error,
                        raffleItem.raffleId
                    )
                }
                // As in registerProductOnline, Success with empty data is emitted on every path
                // that does not throw.
                emit(BaseResult.Success(data = ""))
            } catch (throwable: Exception) {
                val error = errorHandler.parseError(throwable)
                emit(BaseResult.Error(throwable, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * There is no Loading, no try/catch and no flowOn, so the delete runs in the collector's
     * context and DAO exceptions propagate.
     */
    fun removeAllEnrolledRaffles(): Flow<BaseResult<Any>> {
        return flow {
            val result = raffleEnrolledDao.deleteAllRafflesEnrolled()
            emit(BaseResult.Success(result))
        }
    }

    /**
     * Same shape as removeAllEnrolledRaffles, applied to the online request table.
     */
    fun removeAllProductRequest(): Flow<BaseResult<Any>> {
        return flow {
            val result = onlineProductDao.deleteAllRequests()
            emit(BaseResult.Success(result))
        }
    }

    /**
     * Emits the DAO's Int result wrapped in Success. There is no error handling and no dispatcher
     * switch.
     */
    fun removeProductRequest(onlineProduct: OnlineProduct) = flow<BaseResult<*>> {
        emit(onlineProductDao.deleteRequest(onlineProduct.id).let {
            BaseResult.Success<Int>(it)
        })
    }

    /**
     * A direct suspend write with no flow wrapper; the caller handles any exception.
     */
    suspend fun saveRafflePushData(data: RafflePushData) {
        rafflePushDataDao.insertRafflePushDate(data)
    }

    fun unregisteredInRaffleById(raffle: RaffleItem): kotlinx.coroutines.flow.Flow<BaseResult<*>> {
        // The token is read when the flow is created, not when it is collected
        val userToken = UserStore.getUserToken()
        return flow<BaseResult<*>> {
            try {
                emit(BaseResult.Loading(null))
                // The server call uses raffle.id, falling back to 0 when it is null, while the
                // local deletes below use raffle.raffleId. The two fields are separate.
                val item = raffle.id?.toInt() ?: 0
                val response = magentoService.unregisterInRaffleById(userToken!!, item)
                // Success and both analytics events happen only when a body arrives. An error body
                // produces no emission beyond Loading.
                response.body()?.let { success ->
                    emit(BaseResult.Success(success))
                    analyticsHelper.eventRaffleRemoved()
                    analyticsHelper.logCancelRaffle(raffle.code ?: "", raffle.raffleId ?: 0)
                }
                // The local raffle and enrolled rows are deleted whenever the call returns without
                // throwing, whether or not a body came back.
                raffle.raffleId?.let {
                    raffleDao.deleteRaffle(it)
                    raffleEnrolledDao.deleteRaffleEnrolled(it)
                }
            } catch (e: Exception) {
                val error = errorHandler.parseError(e)
                emit(BaseResult.Error(e, error.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }
}
