/*
 * Builds SPSearchFilterViewModel over one ShopFixture with its three repositories. It seeds the
 * view model with the facets and count the repository returns for "runner", as the results screen
 * would hand them over. The test then ticks the Brand Beta value and unticks it again. Each tick
 * makes the view model ask the server again; the test waits on the main looper for productCount to
 * change, then checks which brand values are active. The URL and site id are set inside the test
 * before the Retrofit is built.
 */
package com.seldetra.core.android.search.search.filter

import android.app.Application
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.di.NetworkModule
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.common.di.SearchSpringModule
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.search.repo.SearchSpringRepository
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Ticking a value in the SearchSpring filter sheet re-asks the server for the facets and count. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SPSearchFilterViewModelTest {
    /**
     * The fixture is closed in tearDown after the test.
     */
    private val shop = ShopFixture("sp-filter-test.db")

    @After
    fun tearDown() = shop.close()

    @Test
    fun tickingABrandNarrowsTheCountAndUntickingRestoresIt() {
        UserStore.setSearchSpringSearchUrl(shop.backend.baseUrl() + "searchspring/")
        UserStore.setSearchSpringSiteId("site1")
        val retrofit = SearchSpringModule.provideRetrofit(SearchSpringModule.provideOkHttpClient(NetworkModule.provideFlipperNetwork()), shop.moshi)
        val repository = SearchSpringRepository(
            SearchSpringModule.provideSPClient(SearchSpringModule.provideSPService(retrofit)),
            PersistenceModule.provideSearchHistoryDao(shop.db), PersistenceModule.provideProductViewedShort(shop.db)
        )
        val viewModel = SPSearchFilterViewModel(
            CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app),
            repository,
            StoreRepository(PersistenceModule.provideStoreDao(shop.db), shop.service, shop.errorHandler, shop.analytics)
        )
        // The sheet opens with the facets and count the results screen had for the term.
        val opening = runBlocking { repository.loadSearchFiltersSorting("runner").last() as BaseResult.Success }
        // The term is set first, so the re-query each tick makes asks about "runner".
        viewModel.setSearchTerm("runner")
        viewModel.setFilterOption(opening.data.facets!!)
        viewModel.setProductCount(opening.data.pagination?.totalResults)
        // The unfiltered count; `!!` fails the test if the opening answer had no totalResults.
        val all = viewModel.productCount.value!!

        val brand = opening.data.facets!!.single { it.field == "brand" }
        // The facet and the value to toggle are passed together.
        viewModel.onApplyFilterOption(brand, brand.values!!.single { it.value == "Brand Beta" })

        // The wait keys on the count changing, because that is the last thing the answer updates
        // that the test can see.
        shop.awaitMain { viewModel.productCount.value != all }
        val brandNow = viewModel.filterOptions.value!!.single { it.field == "brand" }
        assertEquals(listOf("Brand Beta"), brandNow.values!!.filter { it.active == true }.map { it.value })
        // The count must be above zero and strictly below the unfiltered count: with 5 results in
        // all, it must be 1 to 4.
        assertTrue(viewModel.productCount.value!! in 1 until all)
        assertEquals(false, viewModel.isFilterLoading.value)

        // Ticking the ticked value again takes it off and the count comes back.
        viewModel.onApplyFilterOption(brandNow, brandNow.values!!.single { it.value == "Brand Beta" })
        shop.awaitMain { viewModel.productCount.value == all }
        // After unticking, no brand value is still active.
        assertTrue(viewModel.filterOptions.value!!.single { it.field == "brand" }.values!!.none { it.active == true })
    }
}
