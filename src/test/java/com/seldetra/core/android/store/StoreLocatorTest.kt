package com.seldetra.core.android.store

import android.app.Application
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel
import com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainViewModel
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The store locator's list, detail, events and "my store" against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class StoreLocatorTest {
    private val shop = ShopFixture()
    private val repository = StoreRepository(shop.db.storeDao(), shop.service, shop.errorHandler, shop.analytics)
    private val detail = StoreLocatorDetailViewModel(repository,
        UIConfig(0, 0, "", "", "", 0, 0, 0, 0, false, "", 0, 0, "", "", "", "Seldetra", 0, true, 0, 0, 0, null, null, null))

    @After
    fun tearDown() = shop.close()

    /** With no cached stores the list comes from the server. */
    @Test
    fun storeListLoadsFromTheServer() {
        val screen = StoreLocatorMainViewModel(repository)
        screen.loadStoreLocator()
        shop.awaitMain { screen.availableStores.value != null }
        assertEquals(listOf("Downtown", "Riverside", "Lakeside"), screen.availableStores.value!!.map { it.storeName })
    }

    /** A store opened by its code is not the saved one, and its events are shown. */
    @Test
    fun storeDetailAndEvents() {
        shop.signIn()
        detail.loadStoreByCode("ST02")
        shop.awaitMain { detail.selectedStore.value != null }
        assertEquals("Riverside", detail.selectedStore.value!!.storeName)
        assertFalse(detail.isMyStore.value!!)
        detail.loadStoreEvents("1")
        shop.awaitMain { detail.storeEvents.value != null }
        assertEquals("Welcome to Downtown: members get double points today.", detail.storeEvents.value!!.events!!.single().textBody)
    }

    /** A signed-in customer's new store is kept here and on the server. */
    @Test
    fun pickingMyStoreSavesItOnTheServer() {
        shop.signIn()
        detail.changeMyStore("ST03")
        assertEquals("ST03", UserStore.getMyStoreCode())
        shop.awaitMain {
            runBlocking { shop.service.getProfileInformation(UserStore.getUserToken()!!).body()!!.myStoreCode } == "ST03"
        }
    }

    /** A deselection that cannot reach the server leaves the store saved here, as the screen still shows it. */
    @Test
    fun deselectingWithoutTheServerKeepsMyStore() {
        shop.signIn()
        detail.changeMyStore("ST03")
        shop.awaitMain {
            runBlocking { shop.service.getProfileInformation(UserStore.getUserToken()!!).body()!!.myStoreCode } == "ST03"
        }
        shop.backend.stop()
        detail.deselectMyStore()
        shop.awaitMain { UserStore.getMyStoreCode() == "ST03" }
        assertTrue(detail.isMyStore.value!!)
    }
}
