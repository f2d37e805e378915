package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.extenstion.convertNewReleaseTimeForGroup
import com.seldetra.core.android.common.extenstion.convertRaffleTimeToMs
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState
import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.RaffleDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.SalesTokenDao
import com.seldetra.core.android.raffle.model.OnlineProductState
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.RaffleMode
import com.seldetra.core.android.raffle.model.onlineRaffleToRaffleEnrolledMapper
import com.seldetra.core.android.raffle.model.raffleEnrolledToRaffleItem
import com.seldetra.core.android.raffle.model.raffleWithStoreToRaffleItem
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime

/**
 * Builds the raffle list from local tables and two server lists, and keeps the local raffle and
 * enrolled tables in step with the server.
 */
class RaffleRepository(
    private val raffleDao: RaffleDao,
    private val raffleEnrolledDao: RaffleEnrolledDao,
    private val onlineProductDao: OnlineProductDao,
    private val salesTokenDao: SalesTokenDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler
) : Repository {

    /**
     * Emits Loading first, then exactly one Success or Error, with all work on the IO dispatcher.
     */
    fun getRaffleListAsync(): Flow<BaseResult<List<RaffleItem>>> {
        // The token is read once, when the flow is built, not each time it is collected.
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val raffleItems = arrayListOf<RaffleItem>()
                val token4BuyList = salesTokenDao.getSalesTokens()
                val onlineRequests = onlineProductDao.getOnlineRequests()
                // The online list is requested only when at least one local online request exists.
                if (!(onlineRequests.isNullOrEmpty())) {

                    val raffleOnlineListResponse =
                        magentoService.getRaffleOnlineList(token!!).body()

                    if (raffleOnlineListResponse != null) {
                        val activeOnlineProducts = raffleOnlineListResponse.data
                        if (activeOnlineProducts.isNotEmpty()) {

                            // A local request whose SKU is not in the server's active list adds no
                            // item.
                            onlineRequests.forEach { onlineProductDB ->
                                val currentActiveProducts = activeOnlineProducts.find { it.productSku == onlineProductDB.productSku }

                                currentActiveProducts?.let { onlineProductApi ->

                                    val status = if (onlineProductApi.state == OnlineRaffleState.STATE_FINISHED){
                                        // Once the raffle is finished, the label comes from the
                                        // locally stored sales-token state, and unknown states
                                        // count as a loss.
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
                                        // Until the raffle finishes, the server's own status label
                                        // is shown.
                                        onlineProductApi.labelStatus
                                    }

                                    val token4Buy =
                                        token4BuyList?.find { it.configurableSKU == onlineProductDB.productSku }

                                    // A matching sales token makes this a SALES_TOKEN item with
                                    // the token's raffle id, or -1 when that id is not numeric.
                                    if (token4Buy != null) {
                                        raffleItems.add(
                                            RaffleItem(
                                                raffleId = token4Buy.raffleId?.toLongOrNull() ?: -1,
                                                selectedSize = onlineProductDB.selectedSize,
                                                productName = onlineProductDB.title,
                                                status = status,
                                                tokenForBuy = token4Buy.tokenForBuy,
                                                productImageUrl = onlineProductDB.image ?: "",
                                                productIconFullUrl = onlineProductDB.image ?: "",
                                                mode = RaffleMode.SALES_TOKEN,
                                                productSku = token4Buy.sku
                                            )
                                        )
                                    } else {
                                        raffleItems.add(
                                            RaffleItem(
                                                raffleId = onlineProductDB.id,
                                                selectedSize = onlineProductDB.selectedSize,
                                                productName = onlineProductDB.title,
                                                status = status,
                                                lottieForegroundState = onlineProductDB.dateRelease?.let {
                                                    convertNewReleaseTimeForGroup(
                                                        it
                                                    )
                                                },
                                                productImageUrl = onlineProductDB.image ?: "",
                                                productIconFullUrl = onlineProductDB.image ?: "",
                                                kbSize = "Size: ",
                                                mode = RaffleMode.ONLINE,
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
                // One snapshot of the time, so both filters below compare against the same
                // instant.
                val timeNow = DateTime.now().millis
                // A missing or unreadable expiration yields timeNow, so that raffle is neither
                // deleted nor kept below, and the same goes for an exact match.
                fun getTimeProduct(rf: RaffleItem) = rf.expirationDateFormatted?.convertRaffleTimeToMs() ?: timeNow
                val localExpiredRaffles = localRaffleList.filter { getTimeProduct(it) < timeNow }
                // Expired raffles are deleted before the server call, so they are removed even if
                // that call fails.
                localExpiredRaffles.forEach { it.raffleId?.let { raffleId -> raffleDao.deleteRaffle(raffleId.toInt()) } }
                val localNotExpiredRaffles = localRaffleList.filter { getTimeProduct(it) > timeNow }

                // A null token throws here or above and ends in the Error branch.
                val raffleListResponse = magentoService.getRaffleList(token!!).body()

                // With a null body, no local raffles are added and no enrolled rows are written.
                if (raffleListResponse != null) {

                    val raffleListNetwork = RaffleItemsMapper().apply(raffleListResponse).map {it.copy(mode = RaffleMode.USUAL)}
                    raffleItems.addAll( raffleListNetwork )

                    // True when no server raffle has the same id.
                    fun isUniqueRaffleItem(rf: RaffleItem) = raffleListNetwork.findLast { it.raffleId == rf.raffleId } == null

                    val newLocalRaffles = localNotExpiredRaffles.filter { isUniqueRaffleItem(it) }.map { it.copy(mode = RaffleMode.USUAL) }

                    raffleItems.addAll(newLocalRaffles)

                    // Local copies of raffles the server already returned are removed from the
                    // table, since the server version is already in the list.
                    localNotExpiredRaffles.filter { !isUniqueRaffleItem(it) }.forEach {
                        it.raffleId?.let { raffleId ->
                            raffleDao.deleteRaffle(raffleId.toInt())
                        }
                    }

                    val raffleEnrolled = raffleEnrolledDao.getRafflesEnrolled()
                    val raffleEnrolledDB = raffleEnrolled?.map { rf -> rf.raffleEnrolledToRaffleItem() }

                    fun isUniqueRaffleItemInRaffleEnrolled(net: RaffleItem): Boolean =
                        raffleEnrolledDB.orEmpty().none { e -> e.raffleId == net.raffleId }

                    // Every server raffle not yet in the enrolled table is stored there, with
                    // empty strings for fields the list does not provide.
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

                // Order is online items, then server raffles, then local-only raffles.
                emit(BaseResult.Success(raffleItems))

            } catch (e: Exception) {
                // Any exception, including a missing token, becomes an Error, with "Network Error"
                // when the parser gives no message.
                val error = BaseResult.Error(e, errorHandler.parseError(e).message ?: "Network Error")
                emit(error)
            }
        }.flowOn(Dispatchers.IO)
    }


}
