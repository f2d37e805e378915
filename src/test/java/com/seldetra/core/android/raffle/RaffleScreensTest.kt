/*
 * Drives the raffle list and detail view models for a signed-in customer. RaffleRepository is
 * built from the fixture database's DAOs, its service, error handler and analytics, and the raffle
 * config from CommonModule, and both view models share it with a CategoryRepository. Each test
 * starts a load, waits on the main looper until a LiveData holds a value, then checks it. The
 * detail test needs the order load, register, load again.
 */
package com.seldetra.core.android.raffle

import android.app.Application
import com.seldetra.core.android.common.di.CommonModule
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailViewModel
import com.seldetra.core.android.raffle.raffleList.RaffleListViewModel
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.seldetra.core.android.testing.ShopFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The raffle list, a drawing opened by its code and entering an online drawing, through
 * the screens' view models and RaffleRepository against the backend stand-in, signed in as Jane.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RaffleScreensTest {
    /**
     * Signing in at construction means every repository call below runs as a signed-in customer.
     */
    private val shop = ShopFixture("raffle-test.db").apply { signIn() }
    /**
     * This is kept as a field so the expected refusal text comes from the same config the
     * repository was given.
     */
    private val raffleConfig = CommonModule().provideRaffleConfig()
    private val raffles = with(shop.db) {
        RaffleRepository(storeDao(), raffleDao(), raffleEnrolledDao(), rafflePushDataDao(), onlineProductDao(),
            salesTokenDao(), shop.service, shop.errorHandler, shop.analytics, raffleConfig)
    }
    private val categories = CategoryRepository(shop.db.magentoCategoryDao(), shop.service, shop.moshi, shop.app)

    @After
    fun tearDown() = shop.close()

    @Test
    fun theListShowsTheDrawingsTheCustomerEntered() {
        val list = RaffleListViewModel(raffles, categories)
        list.loadRaffleList()
        shop.awaitMain { list.rafflesLiveData.value != null }
        // Only DRAW-PAST is expected, because the list holds drawings the signed-in customer
        // entered rather than every drawing the backend knows.
        assertEquals(listOf("DRAW-PAST"), list.rafflesLiveData.value!!.map { it.code })
    }

    @Test
    fun aCodeOpensItsDrawingAndTheCustomerEntersTheOnlineOne() {
        val detail = RaffleDetailViewModel(raffles, categories)
        detail.loadRaffle("DRAW-ONLINE")
        shop.awaitMain { detail.raffleLiveData.value != null }
        val drawing = detail.raffleLiveData.value!!
        assertEquals("DRAW-ONLINE", drawing.code)

        // The drawing just loaded is passed back in with the registration, together with the code
        // and the remaining positional values.
        detail.registerOnlineRaffle("DRAW-ONLINE", "", "9", "uid-1", "push-1", drawing, "39.799", "-89.644", "qr_scan")
        shop.awaitMain { detail.raffleRegistered.value == true }
        // Entered once, the same code is refused.
        detail.loadRaffle("DRAW-ONLINE")
        shop.awaitMain { detail.errorMessage.value != null }
        // The message is compared with the config's own text, so the check holds whatever wording
        // that config supplies.
        assertEquals(raffleConfig.errorAlreadyRegistered, detail.errorMessage.value)
    }
}
