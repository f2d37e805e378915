/*
 * Exercises the category filter view model with a real ProductRepository and StoreRepository on a
 * ShopFixture. The usual sequence is setCategoryId, setFilterResult with an empty result, then
 * addItemToResult or deleteItemFromResult to edit the picks, and loadFilters to recount. Each step
 * is followed by awaitMain because the LiveData values arrive asynchronously. The counts rely on
 * category 11 holding four products: one is Black, two are Black or White, and one of those two is
 * Brand Beta. The store tests sign in and compare the view model's choice with the favorite the
 * server reports.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import android.app.Application
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.di.NextopiaModule
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The category filter dialog's view model against the shop's filtered product list and stores. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ProductCategoryFilterViewModelTest {
    /**
     * Uses its own database file, separate from the other test classes.
     */
    private val shop = ShopFixture("category-filter-test.db")
    /**
     * Both repositories share the fixture's service, error handler, analytics and database.
     */
    private val viewModel = ProductCategoryFilterViewModel(
        ProductRepository(shop.service, NextopiaModule.provideNextopiaClient(shop.nextopiaService()), shop.errorHandler,
            PersistenceModule.provideNotifyProductDao(shop.db), shop.analytics),
        StoreRepository(PersistenceModule.provideStoreDao(shop.db), shop.service, shop.errorHandler, shop.analytics)
    )

    @After
    fun tearDown() = shop.close()

    @Test
    fun aPickedColorNarrowsTheCountTheApplyButtonShows() {
        // The category must be set before loadFilters, which counts that category's products.
        viewModel.setCategoryId("11")
        // Starts from an empty result and waits until it is posted, so the later picks have a
        // result to go into.
        viewModel.setFilterResult(ProductsFilterResult())
        shop.awaitMain { viewModel.getFilterResult().value != null }
        viewModel.loadFilters()
        shop.awaitMain { viewModel.getFilterGroupResult().value != null }
        // Category 11 has four products while nothing is picked.
        assertEquals(4, viewModel.getProductCount().value)

        // Takes Black from the color group the server returned, so its code and name are the ones
        // the server uses.
        val black = viewModel.getFilterGroupResult().value!!.first { it.code == "color" }.values!!.first { it.code == "Black" }
        // Passes the filter code, the value code, the value name, and then the label that starts
        // the confirmation text.
        viewModel.addItemToResult("color", black.code!!, black.name!!, "Color")
        shop.awaitMain { viewModel.getFilterResult().value!!.containItem("color", "Black") }
        // The count only changes when filters are reloaded after a pick.
        viewModel.loadFilters()
        shop.awaitMain { viewModel.getProductCount().value == 1 }
        // The confirmation joins the label and the name: Color and Black give "Color: Black
        // applied".
        assertEquals("Color: Black applied", viewModel.getSuccessFullAddedFilterOption().value)
    }

    /** Values of one filter widen the list to either of them; a second filter narrows it; an emptied filter is dropped. */
    @Test
    fun valuesOfOneFilterAddUpAndASecondFilterNarrows() {
        viewModel.setCategoryId("11")
        viewModel.setFilterResult(ProductsFilterResult())
        shop.awaitMain { viewModel.getFilterResult().value != null }
        // Uses the value as its own name and the code as the label, then waits until the pick is
        // stored.
        fun pick(code: String, value: String) {
            viewModel.addItemToResult(code, value, value, code)
            shop.awaitMain { viewModel.getFilterResult().value!!.containItem(code, value) }
        }
        // Reloads and waits for an exact count; a count that is never reached leaves the wait
        // unsatisfied.
        fun countBecomes(n: Int) {
            viewModel.loadFilters()
            shop.awaitMain { viewModel.getProductCount().value == n }
        }
        pick("color", "Black")
        pick("color", "White")
        // Two values of one filter combine as either: Black or White gives 2.
        countBecomes(2)
        pick("brand", "Brand Beta")
        // A second filter must also match: Black or White made by Brand Beta gives 1.
        countBecomes(1)

        viewModel.deleteItemFromResult("brand", "Brand Beta")
        shop.awaitMain { !viewModel.getFilterResult().value!!.containItem("brand", "Brand Beta") }
        // Removing the brand's only value drops the whole brand group, leaving color alone.
        assertEquals(listOf("color"), viewModel.getFilterResult().value!!.filterOptionsByCategory!!.map { it.category })
        // With only the color picks left, the count goes back to 2.
        countBecomes(2)
    }

    /** The first option picked before any result is set is kept, as its confirmation says. */
    @Test
    fun theFirstPickBeforeAnyResultIsKept() {
        // No setFilterResult first, so the result is still unset when this pick arrives; the pick
        // must be kept anyway.
        viewModel.addItemToResult("color", "Black", "Black", "Color")
        shop.awaitMain { viewModel.getSuccessFullAddedFilterOption().value != null }
        assertTrue(viewModel.getFilterResult().value?.containItem("color", "Black") == true)
    }

    @Test
    fun storePickupAndFastShippingExcludeEachOther() {
        viewModel.setFilterResult(ProductsFilterResult())
        shop.awaitMain { viewModel.getFilterResult().value != null }
        viewModel.addItemToResult("fast_shipping", "1", "Yes", "Fast Shipping")
        shop.awaitMain { viewModel.getFilterResult().value!!.containItem("fast_shipping", "1") }

        // Picking a store availability value must remove the fast shipping pick, and no store
        // confirmation is posted for it.
        viewModel.addItemToResult("store_availability", "2", "Store 2", "store_availability", "S2", false)
        shop.awaitMain { viewModel.getFilterResult().value!!.containItem("store_availability", "2") }
        assertFalse(viewModel.getFilterResult().value!!.containItem("fast_shipping", "1"))
        assertNull(viewModel.getSuccessFullAddedStoreFilterOption().value)
    }

    /** The store filter lists the shop's stores and a signed-in customer's pick becomes their store on the server. */
    @Test
    fun storeFilterListsStoresAndSavesTheChosenStore() {
        // Signs in so that changing the store is saved for the customer on the server.
        shop.signIn()
        viewModel.loadStoreLocator()
        shop.awaitMain { viewModel.getAvailableStores().value != null }
        // The shop has exactly the stores ST01, ST02 and ST03, compared as a set so their order
        // does not matter.
        assertEquals(setOf("ST01", "ST02", "ST03"), viewModel.getAvailableStores().value!!.map { it.storeCode }.toSet())

        viewModel.changeMyStore("ST02")
        shop.awaitMain { viewModel.isMyStore.value == true }
        // Lists the stores with the user token as the Authorization header and keeps the codes of
        // those marked favorite.
        val favorite = { runBlocking { shop.service.getStoreLocatorGuest(mapOf("Authorization" to UserStore.getUserToken())).body()!! }
            .filter { it.favorite == true }.map { it.storeCode } }
        // Only ST02 may be the favorite, and the same code must be stored locally.
        shop.awaitMain { favorite() == listOf("ST02") }
        assertEquals("ST02", UserStore.getMyStoreCode())
    }
}
