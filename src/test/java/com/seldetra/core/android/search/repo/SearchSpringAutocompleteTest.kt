/*
 * Checks SearchSpringRepository's search history against a real Room database from
 * PersistenceModule, with the SearchSpring client pointed at a ShopBackend. Saving the same term
 * twice must leave one row, and loading returns the terms newest first. setUp initialises Hawk and
 * UserStore before building the repository; tearDown closes the database and then stops the
 * backend.
 */
package com.seldetra.core.android.search.repo

import android.app.Application
import backend.ShopBackend
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.orhanobut.hawk.Hawk
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.common.di.SearchSpringModule
import com.seldetra.core.android.common.persistence.AppDatabase
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.converter.SPSwatchAdapter
import com.seldetra.core.android.utils.converter.SingleToArrayAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The SearchSpring autocomplete screen's search history (the typed term's results: SPAutocompleteViewModelTest). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SearchSpringAutocompleteTest {
    private lateinit var backend: ShopBackend
    private lateinit var db: AppDatabase
    private lateinit var repository: SearchSpringRepository

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Hawk.init(app, "HAWK")
        backend = ShopBackend.start(0)
        UserStore.setSearchSpringSearchUrl(backend.baseUrl() + "searchspring/")
        UserStore.setSearchSpringSiteId("site1")
        // The database file has its own name, so it doesn't share a file with the other tests'
        // fixtures.
        db = PersistenceModule.provideAppDatabase(app, MainAppConfig(selectedServer = backend.baseUrl(), dbName = "sp-autocomplete-test.db"))
        val moshi = Moshi.Builder().add(SingleToArrayAdapter.INSTANCE).add(SPSwatchAdapter.INSTANCE).build()
        val retrofit = SearchSpringModule.provideRetrofit(SearchSpringModule.provideOkHttpClient(NetworkFlipperPlugin()), moshi)
        repository = SearchSpringRepository(
            SearchSpringModule.provideSPClient(SearchSpringModule.provideSPService(retrofit)),
            PersistenceModule.provideSearchHistoryDao(db),
            PersistenceModule.provideProductViewedShort(db)
        )
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    @Test
    fun historyKeepsOneRowPerTermNewestFirst() = runBlocking {
        // "runner" is saved twice: the second save must not add a row and must move it ahead of
        // "hoodie".
        for (term in listOf("runner", "hoodie", "runner")) {
            // `last()` collects the flow to its final emission, so each save has finished before
            // the next one starts.
            repository.saveSearchHistoryItem(term).last()
            // Keeps the saves apart in time, so newest-first order doesn't depend on two saves
            // landing in the same millisecond.
            Thread.sleep(5)
        }
        // If loading returns anything other than Success, the cast fails the test.
        val history = repository.loadSearchHistory().last() as BaseResult.Success
        assertEquals(listOf("runner", "hoodie"), history.data.map { it.bodyText })
    }
}
