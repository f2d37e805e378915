/*
 * Covers the raffle flow for a signed-in customer, using raffle and notification repositories over
 * one fixture database that the view models built in each test share. The archive's paging source
 * is checked both by loading its first page and by computing a refresh key from a hand-built
 * PagingState. The win detail reads sales tokens saved through the notification repository. Push
 * confirmation and token activation go through a MainViewModel from mainViewModel(), while leaving
 * a drawing calls the repository's flow directly and checks its last emission. Repeated and
 * unknown token activations are checked against the status codes the view model reports.
 */
package com.seldetra.core.android.main

import android.app.Application
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.android.views.fragment.raffle.RaffleWinDetailViewModel
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.di.CommonModule
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.common.eventBus.common.CommonEventBus
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateStatusCode
import com.seldetra.core.android.common.network.nextopia.NextopiaClient
import com.seldetra.core.android.data_store.module.UserConsentDSModule
import com.seldetra.core.android.data_store.repository.UserConsentDSRepository
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.RafflePushState
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveDataSource
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailViewModel
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.testing.ShopFixture
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The raffle archive, a win's detail and confirmation, leaving a drawing and activating
 * the won sales token, through the app's view models and repositories against the backend stand-in, as Jane.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RaffleWinTest {
    /**
     * The sign-in happens while the instance is constructed, before the repositories and view
     * models below are built.
     */
    private val shop = ShopFixture("raffle-win-test.db").apply { signIn() }
    private val db = shop.db
    private val raffleConfig = CommonModule().provideRaffleConfig()
    private val raffles = RaffleRepository(db.storeDao(), db.raffleDao(), db.raffleEnrolledDao(), db.rafflePushDataDao(),
        db.onlineProductDao(), db.salesTokenDao(), shop.service, shop.errorHandler, shop.analytics, raffleConfig)
    private val notifications = NotificationRepository(db.notificationDao(), db.salesTokenDao(), db.onlineProductDao(),
        shop.service, shop.errorHandler, shop.analytics, db.rafflePushDataDao(), db.raffleEnrolledDao())
    private val categories = CategoryRepository(db.magentoCategoryDao(), shop.service, shop.moshi, shop.app)

    /**
     * Each call builds a new view model on the shared raffles, notifications and categories, so
     * the view model and the tests' direct repository calls use the same database.
     */
    private fun mainViewModel() = MainViewModel(
        categories, StoreRepository(db.storeDao(), shop.service, shop.errorHandler, shop.analytics), raffles, notifications,
        MainRepository(shop.service, shop.errorHandler, shop.analytics, db.productViewedShort(), db.greenRewardsDao()),
        WishListRepository(db.wishListShortDao(), shop.service, shop.errorHandler, shop.analytics),
        ProductRepository(shop.service, NextopiaClient(shop.nextopiaService()), shop.errorHandler, db.notifyProductDao(), shop.analytics),
        ProductConfig("139", 2), CartEventBus(), CartRepository(shop.service, shop.errorHandler, ProductConfig("139", 2), shop.analytics),
        CommonEventBus(), UserConsentDSRepository(UserConsentDSModule.provideUserConsentDataStore(shop.app))
    )

    @After
    fun tearDown() = shop.close()

    /** The archive's first page holds the closed drawings Jane entered, and no further page. */
    @Test
    fun theArchiveListsTheClosedDrawingsTheCustomerEntered() = runBlocking {
        // A Refresh with a null key loads the first page, asking for 8 items. The cast fails the
        // test if the load gives an error result.
        val page = RaffleArchiveDataSource(raffles).load(PagingSource.LoadParams.Refresh(null, 8, false))
            as PagingSource.LoadResult.Page
        assertEquals(listOf("DRAW-PAST"), page.data.map { it.code })
        // A null next key marks this page as the last one.
        assertNull(page.nextKey)
    }

    /** Refreshed while the archive's item 25 is in view, it reloads the page holding it (page 2 of 20 items), not page 25. */
    @Test
    fun theArchiveRefreshesThePageInView() {
        // Two loaded pages of 20 items each: the first has prevKey null and nextKey 2, and the
        // second has prevKey 1 and nextKey 3.
        val pages = listOf(PagingSource.LoadResult.Page(List(20) { RaffleItem() }, null, 2),
            PagingSource.LoadResult.Page(List(20) { RaffleItem() }, 1, 3))
        // With no leading placeholders, anchor 25 falls in the second page, which holds items 20
        // to 39. That page's key is 2, whether it is taken as prevKey 1 plus one or as nextKey 3
        // minus one.
        assertEquals(2, RaffleArchiveDataSource(raffles).getRefreshKey(PagingState(pages, 25, PagingConfig(20), 0)))
    }

    /** The win detail finds the purchase token stored for the drawing won. */
    @Test
    fun theWinDetailShowsTheTokenOfTheDrawingWon() {
        // The token is saved through the notification repository, while the view model reads it
        // back through the raffle repository.
        runBlocking { notifications.saveSalesToken(SalesToken(raffleId = "2", tokenForBuy = "ST-WIN-1", configurableSKU = "RH-300")) }
        val win = RaffleWinDetailViewModel(raffles, categories)
        win.loadActiveSalesTokenByRaffleId("2")
        shop.awaitMain { win.salesToken.value != null }
        assertEquals("ST-WIN-1", win.salesToken.value!!.tokenForBuy)
    }

    /** The win detail of drawing 2 shows its own token, not that of a drawing won later whose id also holds a 2. */
    @Test
    fun theWinDetailShowsOnlyTheTokenOfItsOwnDrawing() {
        runBlocking {
            notifications.saveSalesToken(SalesToken(raffleId = "2", tokenForBuy = "ST-WIN-1", configurableSKU = "RH-300"))
            // Raffle id 12 contains the digit 2, so the expected ST-WIN-1 shows that the lookup
            // for 2 matched only the exact id.
            notifications.saveSalesToken(SalesToken(raffleId = "12", tokenForBuy = "ST-WIN-12", configurableSKU = "CC-110"))
        }
        val win = RaffleWinDetailViewModel(raffles, categories)
        win.loadActiveSalesTokenByRaffleId("2")
        shop.awaitMain { win.salesToken.value != null }
        assertEquals("ST-WIN-1", win.salesToken.value!!.tokenForBuy)
    }

    /** Confirming a win push reaches the server and hands the push back to the main screen. */
    @Test
    fun aWinPushIsConfirmed() {
        val main = mainViewModel()
        // The eighth argument carries the won token ST-WIN-1.
        val push = RafflePushData("2", RafflePushState.IN_PROCESSING, "You won", "Buy it now", "win", "jane@example.com",
            "push-1", "ST-WIN-1")
        // push-1 is passed both inside the push and as the separate token argument.
        main.confirmPushWinRaffle(push, "push-1", "uid-1")
        shop.awaitMain { main.winConfirm.value != null }
        assertEquals("2", main.winConfirm.value!!.raffleID)
    }

    /** Leaving an open drawing lets the code be entered again. */
    @Test
    fun theCustomerLeavesAnOpenDrawing() {
        val detail = RaffleDetailViewModel(raffles, categories)
        detail.loadRaffle("DRAW-ONLINE")
        shop.awaitMain { detail.raffleLiveData.value != null }
        val drawing = detail.raffleLiveData.value!!
        // Entering the drawing first, and waiting for raffleRegistered, gives the leave call below
        // an entry to remove.
        detail.registerOnlineRaffle("DRAW-ONLINE", "", "9", "uid-1", "push-1", drawing, "39.799", "-89.644", "qr_scan")
        shop.awaitMain { detail.raffleRegistered.value == true }

        // last() collects the whole flow and keeps only its final emission.
        val left = runBlocking { raffles.unregisteredInRaffleById(drawing).last() }
        // The cast fails the test if the final result is not a Success, and its data must be true.
        assertEquals(true, (left as com.seldetra.core.android.common.arch.network.BaseResult.Success<*>).data)
        val again = RaffleDetailViewModel(raffles, categories)
        again.loadRaffle("DRAW-ONLINE")
        // The wait ends on either outcome, so an error fails the null check below instead of
        // leaving the wait hanging.
        shop.awaitMain { again.raffleLiveData.value != null || again.errorMessage.value != null }
        assertNull(again.errorMessage.value)
    }

    /** The won sales token is activated on the server; a second activation gets the code's 411 state (token removed). */
    @Test
    fun theWonSalesTokenIsActivated() {
        val main = mainViewModel()
        main.activateSalesToken("ST-WIN-1", "2")
        shop.awaitMain { main.salesTokenActivationStatus.value != null }
        assertEquals(SalesTokenActivateStatusCode.ACTIVATE_STATUS_YES, main.salesTokenActivationStatus.value!!.stateCode)
        main.activateSalesToken("ST-WIN-1", "2")
        // The LiveData still holds the first YES when the second call starts, so the wait is for a
        // state other than YES.
        shop.awaitMain { main.salesTokenActivationStatus.value!!.stateCode != SalesTokenActivateStatusCode.ACTIVATE_STATUS_YES }
        assertEquals(SalesTokenActivateStatusCode.ERROR_STATE_411, main.salesTokenActivationStatus.value!!.stateCode)
        // Besides the 411 code, the view model passes on the server's error text.
        assertEquals("This sales token was already used.", main.salesTokenActivationStatus.value!!.errorMessage)
    }

    /** A sales token the server does not know gets the 400 state, which sends the customer to the cart. */
    @Test
    fun anUnknownSalesTokenGetsThe400State() {
        val main = mainViewModel()
        // The token is one the server does not know, while the raffle id stays 2 as in the other
        // activation tests.
        main.activateSalesToken("ST-NO-SUCH", "2")
        shop.awaitMain { main.salesTokenActivationStatus.value != null }
        assertEquals(SalesTokenActivateStatusCode.ERROR_STATE_400, main.salesTokenActivationStatus.value!!.stateCode)
    }
}
