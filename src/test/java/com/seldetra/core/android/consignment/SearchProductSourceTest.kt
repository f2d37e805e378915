/*
 * Tests the Paging source behind the consignment product search. One test calls load directly,
 * asking for a refresh of ten items, first for a real term and then for a blank term. The other
 * test builds a PagingState by hand and checks which key getRefreshKey returns. Each source is
 * built on a ProductRepository wired to the fixture's service, a NextopiaClient, the error
 * handler, the notify-product DAO and analytics.
 */
package com.seldetra.core.android.consignment

import android.app.Application
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.network.nextopia.NextopiaClient
import com.seldetra.core.android.consignment.searchProduct.model.MagentoSearchProductSource
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.testing.ShopFixture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The consignment product search pages the shop's search results for the typed term. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SearchProductSourceTest {
    private val shop = ShopFixture("consignment-test.db")

    @After
    fun tearDown() = shop.close()

    @Test
    fun aTermGivesItsProductsAndABlankTermNone() = runBlocking {
        val products = ProductRepository(shop.service, NextopiaClient(shop.nextopiaService()), shop.errorHandler,
            shop.db.notifyProductDao(), shop.analytics)

        val page = MagentoSearchProductSource(products, "Runner")
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page<Int, ProductItem>
        // The names are sorted first, so the order the search returns them in does not matter.
        assertEquals(listOf("Flow Runner", "Trail Runner"), page.data.map { it.name }.sorted())
        // The first page has no page before it, so prevKey is null.
        assertEquals(null, page.prevKey)

        // A term of a single space counts as blank and gives an Error result rather than an empty
        // page.
        val blank = MagentoSearchProductSource(products, " ").load(PagingSource.LoadParams.Refresh(null, 10, false))
        assertTrue(blank is PagingSource.LoadResult.Error)
    }

    /** A refresh while row 15 of two loaded pages of 10 is in view reloads page 2, the page that row is on. */
    @Test
    fun aRefreshReloadsThePageInView() {
        val rows = List(10) { ProductItem() }
        // There are two pages of ten rows, with keys null/2 and 1/3. Anchor position 15 falls in
        // the second page, which holds rows 10 to 19, and that page's own key is 2, one after its
        // prevKey 1.
        val state = PagingState(listOf(PagingSource.LoadResult.Page(rows, null, 2), PagingSource.LoadResult.Page(rows, 1, 3)),
            15, PagingConfig(10), 0)
        assertEquals(2, MagentoSearchProductSource(ProductRepository(shop.service, NextopiaClient(shop.nextopiaService()),
            shop.errorHandler, shop.db.notifyProductDao(), shop.analytics), "Runner").getRefreshKey(state))
    }
}
