package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.base_ui.mapper.RaffleItemMapper
import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.StoreDao
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.onlineRaffleToRaffleEnrolledMapper
import com.seldetra.core.android.raffle.model.raffleEnrolledToRaffleItem
import com.seldetra.core.android.store.model.storeToStoreLocatorItemsMapper
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RaffleRepository(
  private val storeDao: StoreDao,
  private val raffleEnrolledDao: RaffleEnrolledDao,
  private val magentoService: MagentoService,
  private val errorHandler: ErrorHandler,
  private val raffleConfig: RaffleConfig,
) : Repository {

  fun getRaffleActive(
    raffleCode: String
  ): Flow<BaseResult<*>> {
    // The token is read when this method is called, not when the flow is collected. A null token
    // throws at the first request and is reported as a network error.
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
        val raffleList =
          magentoService.getRaffleList(token!!)

        var rafflesFromApi: List<RaffleItem>? = null
        var raffleActive: RaffleItem? = null

        if (raffleActiveEvent.body() != null) {
          raffleActive =
            RaffleItemMapper().apply(
              raffleActiveEvent.body()!!.copy(code = raffleCode)
            )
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

          // A 401 does not end the flow. Success or Error is still emitted after
          // RequireAuthorization.
          if (error.code == 401) {
            emit(BaseResult.RequireAuthorization(error.message))
          }
        }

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
          // Each listed raffle not yet stored locally is inserted, with empty strings for the
          // request fields it lacks.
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

          if (error.code == 401) {
            emit(BaseResult.RequireAuthorization(error.message))
          }
        }

        // When the active raffle's id is in the list, it is swapped for the list's item, which has
        // no store attached. That match is what leads to the "already registered" error.
        var isFound = false
        for (raffle in rafflesFromApi.orEmpty()) {
          if (raffle.raffleId == raffleActive?.raffleId) {
            raffleActive = raffle
            isFound = true
          }
        }

        // A null raffleActive here means the active-raffle response had no body, which is shown as
        // an invalid code.
        if (!isFound) {
          if (raffleActive != null) {
            emit(BaseResult.Success(data = raffleActive!!))
          } else {
            emit(
              BaseResult.Error(
                throwable = null,
                message = raffleConfig.errorInvalidCode
              )
            )
          }
          return@flow
        }

        // A found raffle emits Success and then Error, so collectors see both values in that
        // order.
        raffleActive?.let { emit(BaseResult.Success(data = it)) }
        emit(
          BaseResult.Error(
            throwable = null,
            message = raffleConfig.errorAlreadyRegistered
          )
        )
      } catch (e: Exception) {
        errorHandler.parseError(e)

        emit(
          BaseResult.Error(
            throwable = e,
            message = raffleConfig.networkError
          )
        )
      }
    }.flowOn(Dispatchers.IO)
  }
}
