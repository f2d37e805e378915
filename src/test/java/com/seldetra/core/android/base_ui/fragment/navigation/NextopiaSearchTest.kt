package com.seldetra.core.android.base_ui.fragment.navigation

import android.app.Application
import com.seldetra.core.android.base_ui.interactor.GetNextopiaProductsWithFiltersUseCase
import com.seldetra.core.android.base_ui.interactor.GetNextopiaProductsWithFiltersUseCase.NextopiaProductsSearchParam
import com.seldetra.core.android.base_ui.interactor.SearchProductNextopiaAutoCompleteUseCase
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.testing.ShopFixture
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * E2 and E4: the legacy search's suggestions and result list, through the use cases its presenter runs
 * (on the test thread). Nextopia's hosts are fixed in the service, so the test's client sends them to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class NextopiaSearchTest {
    private val shop = ShopFixture("nextopia-search-test.db")
    private val io = Schedulers.trampoline()
    private val service = shop.serviceOldWithNextopia()

    @After
    fun tearDown() = shop.close()

    /** E2: typed letters give the matching products to jump to. */
    @Test
    fun typedTextSuggestsMatchingProducts() {
        val suggestions = SearchProductNextopiaAutoCompleteUseCase(io, io, service).buildUseCaseObservable("Runner").blockingFirst()
        assertEquals(listOf("Flow Runner", "Trail Runner"), suggestions.products!!.result!!.map { it.name!! }.sorted())
    }

    /** E4: a search term lists its products, and a brand picked in the filter narrows them. */
    @Test
    fun searchTermListsItsProductsAndTheFilterNarrowsThem() {
        val search = GetNextopiaProductsWithFiltersUseCase(io, io, service)
        val all = search.buildUseCaseObservable(NextopiaProductsSearchParam.forParam("Runner", 1, ProductsFilterResult())).blockingFirst()
        assertEquals(listOf("Flow Runner", "Trail Runner"), all.products!!.productItems!!.map { it.name }.sorted())

        val filter = ProductsFilterResult().apply { addFilterOptionsWithSplit("Brand", "Brand Alpha", false) }
        val narrowed = search.buildUseCaseObservable(NextopiaProductsSearchParam.forParam("Runner", 1, filter)).blockingFirst()
        assertEquals(listOf("Trail Runner"), narrowed.products!!.productItems!!.map { it.name })
    }
}
