/*
 * Exercises the Nextopia filter view model; each test builds its own view model over a
 * ProductRepository whose Nextopia client comes from the fixture's Nextopia service. The search
 * term does the job the category id does in the category filter. It is set before setFilterResult
 * and loadFilters, and both the product count and the filter groups come from that search. The
 * second test checks a pick made before any result exists.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia

import android.app.Application
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.di.NextopiaModule
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.testing.ShopFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Nextopia search filter dialog's view model against the Nextopia stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ProductCategoryFilterNextopiaViewModelTest {
    private val shop = ShopFixture("nextopia-filter-test.db")

    @After
    fun tearDown() = shop.close()

    @Test
    fun aPickedColorNarrowsTheSearchTermsProducts() {
        // Built inside the test from the fixture's service, database, error handler and analytics.
        val viewModel = ProductCategoryFilterNextopiaViewModel(
            ProductRepository(shop.service, NextopiaModule.provideNextopiaClient(shop.nextopiaService()), shop.errorHandler,
                PersistenceModule.provideNotifyProductDao(shop.db), shop.analytics),
            StoreRepository(PersistenceModule.provideStoreDao(shop.db), shop.service, shop.errorHandler, shop.analytics)
        )
        // "runner" matches two products, which is the count before any pick.
        viewModel.setSearchTerm("runner")
        viewModel.setFilterResult(ProductsFilterResult())
        viewModel.loadFilters()
        shop.awaitMain { viewModel.filterGroupResult.value != null }
        assertEquals(2, viewModel.productCount.value)
        // The Nextopia groups come in exactly this order, with capitalized codes.
        assertEquals(listOf("Brand", "Color", "Size", "Gender"), viewModel.filterGroupResult.value!!.map { it.code })

        // The filter code here is "Color", capitalized as Nextopia returns it, not the category
        // filter's "color".
        viewModel.addItemToResult("Color", "Black", "Black", "Color")
        viewModel.loadFilters()
        shop.awaitMain { viewModel.productCount.value == 1 }
        assertEquals("Color: Black applied", viewModel.successFullAddedFilterOption.value)
    }

    /** The first option picked before any result is set is kept, as its 'applied' badge says. */
    @Test
    fun theFirstPickBeforeAnyResultIsKept() {
        val viewModel = ProductCategoryFilterNextopiaViewModel(
            ProductRepository(shop.service, NextopiaModule.provideNextopiaClient(shop.nextopiaService()), shop.errorHandler,
                PersistenceModule.provideNotifyProductDao(shop.db), shop.analytics),
            StoreRepository(PersistenceModule.provideStoreDao(shop.db), shop.service, shop.errorHandler, shop.analytics)
        )
        // No setFilterResult first, so there is no result when the pick arrives.
        viewModel.addItemToResult("Color", "Black", "Black", "Color")
        // Asserted without any wait: the pick must already be in filterResult when addItemToResult
        // returns.
        assertTrue(viewModel.filterResult.value?.containItem("Color", "Black") == true)
    }
}
