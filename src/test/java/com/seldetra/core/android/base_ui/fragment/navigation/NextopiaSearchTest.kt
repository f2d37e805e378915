package com.seldetra.core.android.base_ui.fragment.navigation

import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.base_ui.interactor.GetNextopiaProductsWithFiltersUseCase
import com.seldetra.core.android.base_ui.interactor.GetNextopiaProductsWithFiltersUseCase.NextopiaProductsSearchParam
import com.seldetra.core.android.base_ui.interactor.SearchProductNextopiaAutoCompleteUseCase
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShopFixture
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The legacy search's screen in the booted app, and its suggestions and result list through the
 * use cases its presenter runs (on the test thread). Nextopia's hosts are fixed in the service, so the test's client sends them to the stand-in.
 */
@RunWith(AppTestRunner::class)
class NextopiaSearchTest {
    private val shop = ShopFixture("nextopia-search-test.db")
    private val io = Schedulers.trampoline()
    private val service = shop.serviceOldWithNextopia()
    private var main: MainScreen? = null

    @After
    fun tearDown() {
        main?.close()
        shop.close()
    }

    /** In the booted app: with the remote config's search type not SearchSpring, the search opens the legacy autocomplete. */
    @Test
    fun theLegacyAutocompleteOpensFromTheApp() {
        shop.backend.setSearchType("nextopia")
        val main = MainScreen(shop).also { main = it }
        main.activity.navigation.openAutoCompleteSearchPage(main.activity, "", false)
        main.await { main.fragment("tag_search_auto_complete")?.isResumed == true }
        main.settle()
        assertTrue(main.fragment("tag_search_auto_complete")!!.requireView().isShown)
    }

    /** Typed letters give the matching products to jump to. */
    @Test
    fun typedTextSuggestsMatchingProducts() {
        val suggestions = SearchProductNextopiaAutoCompleteUseCase(io, io, service).buildUseCaseObservable("Runner").blockingFirst()
        assertEquals(listOf("Flow Runner", "Trail Runner"), suggestions.products!!.result!!.map { it.name!! }.sorted())
    }

    /** A search term lists its products, and a brand picked in the filter narrows them. */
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
