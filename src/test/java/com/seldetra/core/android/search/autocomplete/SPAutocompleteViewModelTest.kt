/*
 * Tests SPAutocompleteViewModel against the ShopFixture's backend. The init block points
 * UserStore's SearchSpring URL and site id at that backend, then builds the view model from the
 * same module providers the app uses. One test boots the whole activity through MainScreen and
 * clicks a Compose row through its semantics. The other tests call the view model directly and use
 * shop.awaitMain to run the main looper until its LiveData fill in. The late-answer test builds
 * its own view model over an OkHttp client that holds back one query, so that two requests overlap
 * in a known order.
 */
package com.seldetra.core.android.search.autocomplete

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.common.di.NetworkModule
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.common.di.RepositoryModule
import com.seldetra.core.android.common.di.SearchSpringModule
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch

/** The SearchSpring autocomplete screen while a term is typed, its trending searches and its categories. */
@RunWith(AppTestRunner::class)
class SPAutocompleteViewModelTest {
    /**
     * Each test instance gets its own fixture, with the database file named here and a backend;
     * tearDown closes both.
     */
    private val shop = ShopFixture("sp-autocomplete-vm-test.db")
    private val viewModel: SPAutocompleteViewModel

    init {
        // The URL and site id are written before the provider chain below is built, so anything in
        // that chain that reads them gets the backend's address.
        UserStore.setSearchSpringSearchUrl(shop.backend.baseUrl() + "searchspring/")
        UserStore.setSearchSpringSiteId("site1")
        viewModel = SPAutocompleteViewModel(
            RepositoryModule.provideSearchSpringRepository(
                SearchSpringModule.provideSPClient(SearchSpringModule.provideSPService(SearchSpringModule.provideRetrofit(
                    SearchSpringModule.provideOkHttpClient(NetworkModule.provideFlipperNetwork()), shop.moshi))),
                PersistenceModule.provideSearchHistoryDao(shop.db), PersistenceModule.provideProductViewedShort(shop.db)
            ),
            CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app)
        )
    }

    /**
     * Stays null unless a test boots the activity; the safe call in tearDown then skips closing
     * it.
     */
    private var main: MainScreen? = null

    @After
    fun tearDown() {
        // The activity is closed before the fixture, so its screens are destroyed while the
        // backend and database are still open.
        main?.close()
        shop.close()
    }

    /** In the booted app: the screen lists the shop's categories; one with sub-categories opens its own screen listing them. */
    @Test
    @Config(qualifiers = "h1500dp") // tall enough for the whole list
    fun aCategoryRowOpensItsSubCategories() {
        // `also` stores the screen in the field at once, so tearDown closes it even when a later
        // assertion fails.
        val main = MainScreen(shop).also { main = it }
        main.activity.navigation.openAutoCompleteSearchPage(main.activity, null, false)
        // This is a lambda, not a value, because Compose rebuilds its nodes as answers arrive.
        // Each call walks the fragment's views, takes the Compose roots, and finds the merged node
        // whose texts include "Accessories". Merging folds a row's child texts into its clickable
        // node.
        val row = {
            main.fragment(SPAutocompleteFragment.TAG)?.view?.let { main.viewsOf(it) }.orEmpty().filterIsInstance<ViewRootForTest>()
                .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
                .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Accessories" } == true }
        }
        // The row only appears once the categories have loaded and been composed.
        main.await { row() != null }
        // Invokes the node's click action directly rather than sending a touch; either `!!` fails
        // the test if the row has no click action.
        row()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the transaction the click committed, so the detail fragment can be found by its
        // tag.
        main.activity.supportFragmentManager.executePendingTransactions()
        // ViewModelProvider on that fragment returns the SPCatalogDetailViewModel the fragment
        // already holds, not a new one.
        val detail = ViewModelProvider(main.fragment("sp_categories_detail")!!)[SPCatalogDetailViewModel::class.java]
        assertEquals("Accessories", detail.parentCategory.value!!.title)
        assertEquals(listOf("Bags", "Hats"), detail.categoriesLiveData.value!!.map { it.title })
    }

    @Test
    fun aTypedTermGetsSuggestionsAndMatchingProducts() {
        // The term flow gets "runn" and the autocomplete is asked for "runn", while suggestions
        // are loaded for "runner". The assertions expect "trail runner" as the suggested query and
        // "flow runner" as the only other suggestion.
        viewModel.onSetSearchTerm("runn")
        viewModel.makeAutocomplete("runn")
        viewModel.loadSuggestAutocomplete("runner")
        shop.awaitMain { viewModel.suggestionQuery.value != null && viewModel.autocompleteProducts.value != null }
        assertEquals("runn", viewModel.termFlow.value)
        assertEquals("trail runner", viewModel.suggestionQuery.value?.text)
        assertEquals(listOf("flow runner"), viewModel.suggestion.value?.map { it.text })
        // A set is compared, so the order in which the products come back doesn't matter.
        assertEquals(setOf("Trail Runner", "Flow Runner"), viewModel.autocompleteProducts.value!!.map { it.name }.toSet())
        // Expects false, not null: a result with products sets the flag explicitly.
        assertEquals(false, viewModel.noResultFound.value)
    }

    @Test
    fun aTermWithNoSuggestionsClearsTheProductsAndSaysSo() {
        // Products for "runner" are loaded first, so the empty list checked below shows they were
        // cleared and is not just the starting state.
        viewModel.loadSuggestAutocomplete("runner")
        shop.awaitMain { !viewModel.autocompleteProducts.value.isNullOrEmpty() }
        viewModel.makeAutocomplete("zzqx")
        shop.awaitMain { viewModel.noResultFound.value == true }
        // The earlier "runner" products are replaced by an empty list rather than kept.
        assertEquals(emptyList<Any>(), viewModel.autocompleteProducts.value)
        // `orEmpty` lets the suggestions be either null or an empty list.
        assertEquals(emptyList<Any>(), viewModel.suggestion.value.orEmpty())
    }

    /** A term's products, looked up while an earlier term's answer is still on its way, stay when that answer comes. */
    @Test
    fun anEarlierTermsLateAnswerLeavesTheLaterTermsProducts() {
        // `sent` opens when the "hoodie" request reaches the interceptor, and `answer` lets that
        // request go on.
        val sent = CountDownLatch(1)
        val answer = CountDownLatch(1)
        // `answered` is counted down in `finally`, so the wait below ends even if proceed throws.
        val answered = CountDownLatch(1)
        // The interceptor runs on OkHttp's thread. Only requests whose q parameter is "hoodie"
        // block: "hoodie" waits until `answer` opens, while "runner" passes straight through.
        val client = SearchSpringModule.provideOkHttpClient(NetworkModule.provideFlipperNetwork()).newBuilder().addInterceptor { chain ->
            if (chain.request().url.queryParameter("q") != "hoodie") chain.proceed(chain.request())
            else try { sent.countDown(); answer.await(); chain.proceed(chain.request()) } finally { answered.countDown() }
        }.build()
        val vm = SPAutocompleteViewModel(
            RepositoryModule.provideSearchSpringRepository(
                SearchSpringModule.provideSPClient(SearchSpringModule.provideSPService(SearchSpringModule.provideRetrofit(client, shop.moshi))),
                PersistenceModule.provideSearchHistoryDao(shop.db), PersistenceModule.provideProductViewedShort(shop.db)
            ),
            CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app)
        )
        vm.loadSuggestAutocomplete("hoodie")
        // Makes sure the "hoodie" request is in flight before "runner" is asked for.
        shop.awaitMain { sent.count == 0L }
        vm.loadSuggestAutocomplete("runner")
        // The "runner" products arrive while the "hoodie" answer is still held back.
        shop.awaitMain { vm.autocompleteProducts.value != null }
        answer.countDown()
        // This only waits for the network call to return; its result may still be queued for the
        // main thread.
        answered.await()
        // Idles the main looper 100 times with 10 ms sleeps, about a second, so a late "hoodie"
        // result has every chance to overwrite the products before the check.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(setOf("Trail Runner", "Flow Runner"), vm.autocompleteProducts.value!!.map { it.name }.toSet())
    }

    /** The screen's trending searches put what shoppers search most first. */
    @Test
    fun trendingPutsTheMostSearchedFirst() {
        // "hoodie" is searched and its products awaited before trending is asked for; the
        // assertion expects that term to come first.
        viewModel.loadSuggestAutocomplete("hoodie")
        shop.awaitMain { viewModel.autocompleteProducts.value != null }
        viewModel.loadTrending()
        shop.awaitMain { viewModel.trendingQuery.value != null }
        assertEquals("hoodie", viewModel.trendingQuery.value!!.first().searchQuery)
    }
}
