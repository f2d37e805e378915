/*
 * Tests SPSearchViewModel's first search, sorting and "did you mean" against the ShopFixture's
 * backend. The view model is built from the app's providers, with a StoreRepository over the
 * fixture's database. Each test starts with onInitialSearch. It then waits on the main looper
 * until invalidateSearch carries the term, which shows results were applied, or until didYouMean
 * is set.
 */
package com.seldetra.core.android.search.search

import android.app.Application
import com.seldetra.core.android.common.di.NetworkModule
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.common.di.RepositoryModule
import com.seldetra.core.android.common.di.SearchSpringModule
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SearchSpring results screen's search: its count, sort and filter options, or a "did you mean". */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SPSearchViewModelTest {
    /**
     * Each test instance gets its own fixture, closed in tearDown.
     */
    private val shop = ShopFixture("sp-search-vm-test.db")
    private val viewModel: SPSearchViewModel

    init {
        UserStore.setSearchSpringSearchUrl(shop.backend.baseUrl() + "searchspring/")
        UserStore.setSearchSpringSiteId("site1")
        viewModel = SPSearchViewModel(
            RepositoryModule.provideSearchSpringRepository(
                SearchSpringModule.provideSPClient(SearchSpringModule.provideSPService(SearchSpringModule.provideRetrofit(
                    SearchSpringModule.provideOkHttpClient(NetworkModule.provideFlipperNetwork()), shop.moshi))),
                PersistenceModule.provideSearchHistoryDao(shop.db), PersistenceModule.provideProductViewedShort(shop.db)
            ),
            StoreRepository(PersistenceModule.provideStoreDao(shop.db), shop.service, shop.errorHandler, shop.analytics)
        )
    }

    @After
    fun tearDown() = shop.close()

    @Test
    fun aSearchShowsItsCountAndOptions() {
        viewModel.onInitialSearch("runner")
        // invalidateSearch taking the term is the sign that the search's answer has been applied
        // to the view model.
        shop.awaitMain { viewModel.invalidateSearch.value == "runner" }
        assertEquals(2, viewModel.productCount.value)
        assertTrue(viewModel.sortOptions.value!!.isNotEmpty())
        assertTrue(viewModel.filterOptions.value!!.any { it.field == "brand" })
        // Expects false, not null: loading is switched off explicitly once the answer arrives.
        assertEquals(false, viewModel.isLoading.value)
    }

    /** A picked sort comes back active from the server and is what the results are then paged with. */
    @Test
    fun aPickedSortIsAppliedToTheResults() {
        viewModel.onInitialSearch("runner")
        shop.awaitMain { viewModel.invalidateSearch.value == "runner" }
        // `single` fails the test unless the server offers exactly one price-descending option.
        val priceDesc = viewModel.sortOptions.value!!.single { it.field == "price" && it.direction == "desc" }

        // Applying a sort asks the server again; the wait ends when the option marked active (1)
        // carries the picked label.
        viewModel.onApplySorting(priceDesc)
        shop.awaitMain { viewModel.sortOptions.value!!.single { it.active == 1 }.label == priceDesc.label }
        // termFlow only takes the sort after onApplySortAndFilter, and the assertions below read
        // it from there.
        viewModel.onApplySortAndFilter("runner")
        assertEquals("price", viewModel.termFlow.value.selectedSort?.field)
        assertEquals("desc", viewModel.termFlow.value.selectedSort?.direction)
        // The sort becomes the argument "sort.<field>" with its direction as the only value, here
        // sort.price = [desc].
        assertEquals(mapOf("sort.price" to listOf("desc")), viewModel.termFlow.value.filterSortingArgs)
    }

    @Test
    fun aMisspelledSearchOffersTheCorrection() {
        viewModel.onInitialSearch("runnr")
        shop.awaitMain { viewModel.didYouMean.value != null }
        assertEquals("runner", viewModel.didYouMean.value)
        // The count stays null: an answer that offers a correction sets no product count.
        assertNull(viewModel.productCount.value)
    }
}
