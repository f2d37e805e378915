/*
 * Exercises push handling for a signed-in customer. The Firebase messaging service is built
 * directly and given by hand the repositories Hilt would inject, and a MainViewModel shares those
 * same raffle and notification repositories and database. A device token flows from onNewToken
 * into UserStore and then through registerPush, updatePush and unregisterPush, whose results
 * arrive on separate LiveData. Raffle pushes either reach the service as RemoteMessage data or
 * reach the view model as RafflePushData. Outcomes are read from LiveData or straight from the
 * DAOs once awaitMain sees the expected state, and the last test needs its three view model calls
 * in order.
 */
package com.seldetra.core.android.main

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import com.seldetra.android.service.SeldetraFirebaseNotificationService
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.di.CommonModule
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.common.eventBus.common.CommonEventBus
import com.seldetra.core.android.common.network.nextopia.NextopiaClient
import com.seldetra.core.android.data_store.module.UserConsentDSModule
import com.seldetra.core.android.data_store.repository.UserConsentDSRepository
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.raffle.model.OnlineProduct
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.RafflePushState
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The main screen's push registration, push confirmations and online-request check,
 * through its view model, the messaging service and the repositories against the backend stand-in, as Jane.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MainViewModelPushTest {
    /**
     * The sign-in happens while the instance is constructed, before the properties below are
     * initialised, because property initialisers run from top to bottom.
     */
    private val shop = ShopFixture("main-push-test.db").apply { signIn() }
    private val db = shop.db
    /**
     * The same raffle and notification repositories are handed to both the view model and the
     * messaging service, so both work on the same DAOs.
     */
    private val raffles = RaffleRepository(db.storeDao(), db.raffleDao(), db.raffleEnrolledDao(), db.rafflePushDataDao(),
        db.onlineProductDao(), db.salesTokenDao(), shop.service, shop.errorHandler, shop.analytics, CommonModule().provideRaffleConfig())
    private val notifications = NotificationRepository(db.notificationDao(), db.salesTokenDao(), db.onlineProductDao(),
        shop.service, shop.errorHandler, shop.analytics, db.rafflePushDataDao(), db.raffleEnrolledDao())

    private val main = MainViewModel(
        CategoryRepository(db.magentoCategoryDao(), shop.service, shop.moshi, shop.app),
        StoreRepository(db.storeDao(), shop.service, shop.errorHandler, shop.analytics), raffles, notifications,
        MainRepository(shop.service, shop.errorHandler, shop.analytics, db.productViewedShort(), db.greenRewardsDao()),
        WishListRepository(db.wishListShortDao(), shop.service, shop.errorHandler, shop.analytics),
        ProductRepository(shop.service, NextopiaClient(shop.nextopiaService()), shop.errorHandler, db.notifyProductDao(), shop.analytics),
        ProductConfig("139", 2), CartEventBus(), CartRepository(shop.service, shop.errorHandler, ProductConfig("139", 2), shop.analytics),
        CommonEventBus(), UserConsentDSRepository(UserConsentDSModule.provideUserConsentDataStore(shop.app))
    )

    /** The app's messaging service, given what Hilt injects. */
    private val messaging = SeldetraFirebaseNotificationService().apply {
        // These fields are set when the service is constructed, before any test calls onNewToken
        // or onMessageReceived on it.
        raffleRepository = raffles
        notificationRepository = notifications
        analyticsHelper = shop.analytics
    }

    @After
    fun tearDown() = shop.close()

    /** A new Firebase token is kept, registered for the customer, sent again as an update, and dropped at sign-out. */
    @Test
    fun theDeviceTokenIsRegisteredAndDropped() {
        // The next line checks that the service kept the new token where UserStore.getDeviceToken
        // reads it.
        messaging.onNewToken("fcm-token-1")
        val token = UserStore.getDeviceToken()
        assertEquals("fcm-token-1", token)

        // Every value that pushSubscribeConfirm emits is collected, so any later emission would
        // show up in the final list check.
        val confirmations = mutableListOf<Boolean>()
        main.pushSubscribeConfirm.observeForever { confirmations += it }
        main.registerPush(token, "uid-1")
        // The registration's confirmation is awaited before the update and unregister calls are
        // made.
        shop.awaitMain { confirmations.size == 1 }
        // The update's own result is not awaited or checked.
        main.updatePush(token, "uid-1")
        // The sign-out's result comes back on its own confirmation, not the registration's.
        main.unregisterPush(token, "uid-1", UserStore.getUserToken()!!)
        shop.awaitMain { main.pushUnregisterConfirm.value != null }
        assertEquals(true, main.pushUnregisterConfirm.value)
        // A single true means nothing more was posted to the registration's LiveData by the time
        // the unregister result arrived.
        assertEquals(listOf(true), confirmations)
    }

    /** A "confirm" push is confirmed with the server by the messaging service and kept as confirmed. */
    @Test
    fun aConfirmPushIsConfirmedWithTheServer() {
        // The device uid is stored in UserStore before the message arrives.
        UserStore.setRaffleDeviceUid("uid-1")
        // The message has type confirm and raffleId 2; the stored record is checked below for both
        // its state and its raffle id.
        messaging.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "title" to "Confirm your entry", "message" to "You are in the draw", "raffleId" to "2", "type" to "confirm",
            "userId" to "jane@example.com", "token" to "push-1"
        )).build())
        // singleOrNull gives null unless exactly one push record is stored, so the wait also fails
        // on duplicate records.
        val stored = { runBlocking { db.rafflePushDataDao().getRafflePushData() }.singleOrNull() }
        shop.awaitMain { stored()?.state == RafflePushState.CONFIRMED }
        assertEquals("2", stored()!!.raffleID)
    }

    /** The main screen confirms a product-request push left unconfirmed and shows its message. */
    @Test
    fun theMainScreenConfirmsAProductRequestPush() {
        // The push is built in state IN_PROCESSING with type confirm_product. Its token push-2 is
        // also passed separately to confirmOnlineProduct.
        val push = RafflePushData("2", RafflePushState.IN_PROCESSING, "Request confirmed", "We will let you know", "confirm_product",
            "jane@example.com", "push-2")
        main.confirmOnlineProduct(push, "push-2", "uid-1")
        shop.awaitMain { main.onlineProductConfirm.value != null }
        assertEquals("We will let you know", main.onlineProductConfirm.value!!.message)
    }

    /** Saved product requests whose product has no active online drawing any more are removed. */
    @Test
    fun requestsWithoutAnActiveDrawingAreRemoved() {
        runBlocking {
            db.onlineProductDao().insertOnlineRequest(OnlineProduct(id = 1, productSku = "RH-300", code = "DRAW-ONLINE"))
            db.onlineProductDao().insertOnlineRequest(OnlineProduct(id = 2, productSku = "TR-100", code = "DRAW-GONE"))
        }
        // The three calls run in this order, with a wait after each: the saved requests, then the
        // active online drawings, then the handler, which is called only once both LiveData values
        // are set.
        main.loadOnlineProductRequests()
        shop.awaitMain { main.onlineProductsLiveData.value?.size == 2 }
        main.loadOnlineRaffleList()
        shop.awaitMain { main.activeOnlineList.value != null }
        main.handleActiveOnlineRaffleList()
        shop.awaitMain { main.onlineProductRemoved.value == true }
        // The remaining request is read back from the DAO, so the removal is checked in the
        // database rather than only in LiveData.
        assertEquals(listOf("RH-300"), runBlocking { db.onlineProductDao().getOnlineRequests() }.map { it.productSku })
    }
}
