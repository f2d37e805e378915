/*
 * Loads a group product through GroupProductDetailViewModel and checks its title, its member skus
 * and its filter options. It then runs the filter screen's view model over the same members and
 * filter, and passes the chosen filter back to the detail view model. A second test loads a sku
 * the shop lacks and checks that loading ends with no detail. Both tests build the view model on a
 * ProductRepository wired to the fixture's service, a Nextopia client, the notify-product DAO and
 * analytics.
 */
package com.seldetra.core.android.groupProduct

import android.app.Application
import com.seldetra.core.android.common.di.NextopiaModule
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailViewModel
import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductViewModel
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.testing.ShopFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A group (bundle) product's page, its members and the filter screen's choice coming back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class GroupProductTest {
    private val shop = ShopFixture("group-product-test.db")

    @After
    fun tearDown() = shop.close()

    @Test
    fun theGroupPageListsItsMembersAndTheFilterPicksACondition() {
        val detail = GroupProductDetailViewModel(
            ProductRepository(shop.service, NextopiaModule.provideNextopiaClient(shop.nextopiaService()), shop.errorHandler,
                PersistenceModule.provideNotifyProductDao(shop.db), shop.analytics)
        )
        detail.loadProduct("GP-500")
        // The test waits on filter only and then reads the detail and the member list too, so
        // those must be set no later than the filter.
        shop.awaitMain { detail.filter.value != null }

        assertEquals("Mixed Sneaker Lot", detail.groupProductDetail.value!!.productTitle)
        // The members are compared in the order they come back, not sorted.
        assertEquals(listOf("TR-100", "FR-140", "CC-110"), detail.subProductList.value!!.map { it.sku })
        // The options form one flat list of four strings: New and Used, then 9 and 7.
        assertEquals(listOf("New", "Used", "9", "7"), detail.filter.value!!.options.map { it.option })

        val filterScreen = GroupProductViewModel()
        // The members are given to the filter screen before the filter itself.
        filterScreen.setGroupProducts(detail.subProductList.value!!)
        filterScreen.setFilter(detail.filter.value!!)
        // The option is picked by its label from the filter screen's own filter value, not from
        // the detail's.
        filterScreen.setFilterOption(filterScreen.filter.value!!.options.first { it.option == "Used" })
        // The filter screen's filter is handed back to the detail view model, as a screen
        // returning its choice would.
        detail.setFilter(filterScreen.filter.value!!)

        // Afterwards exactly one option, Used, is selected.
        assertEquals(listOf("Used"), detail.filter.value!!.options.filter { it.isSelected }.map { it.option })
    }

    /** A group page whose product the shop does not have stops loading. */
    @Test
    fun aMissingGroupProductStopsLoading() {
        val detail = GroupProductDetailViewModel(
            ProductRepository(shop.service, NextopiaModule.provideNextopiaClient(shop.nextopiaService()), shop.errorHandler,
                PersistenceModule.provideNotifyProductDao(shop.db), shop.analytics)
        )
        detail.loadProduct("GP-NO-SUCH")
        // isLoading turning false is what the test waits on, since no detail value arrives for
        // this sku.
        shop.awaitMain { detail.isLoading.value == false }
        // No detail is set for a sku the shop does not have.
        assertEquals(null, detail.groupProductDetail.value)
    }
}
