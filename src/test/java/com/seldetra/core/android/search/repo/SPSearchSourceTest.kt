/*
 * Drives SPSearchSource, a Paging source, directly with Refresh loads against a ShopBackend
 * started in setUp. The tests check page keys, price sorting, a brand filter, a blank term and an
 * ampersand in the term. The repository is built from the SearchSpringModule providers. Its
 * history DAO throws on any call, and its viewed-products DAO returns nothing and ignores writes,
 * so a load that touches search history fails the test. Each load runs in runBlocking on the test
 * thread.
 */
package com.seldetra.core.android.search.repo

import android.app.Application
import androidx.paging.PagingSource
import backend.ShopBackend
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.orhanobut.hawk.Hawk
import com.seldetra.core.android.common.di.SearchSpringModule
import com.seldetra.core.android.common.persistence.ProductViewedShortDao
import com.seldetra.core.android.common.persistence.SearchHistoryDao
import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.networks.searchspring.SPResult
import com.seldetra.core.android.networks.searchspring.SPValue
import com.seldetra.core.android.product.repo.model.ProductViewedShort
import com.seldetra.core.android.search.search.SPSearchParam
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.converter.SPSwatchAdapter
import com.seldetra.core.android.utils.converter.SingleToArrayAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The SearchSpring results pages as SPSearchViewModel's pager loads them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SPSearchSourceTest {
    /**
     * A new backend is started in setUp and stopped in tearDown for each test.
     */
    private lateinit var backend: ShopBackend
    private lateinit var repository: SearchSpringRepository

    @Before
    fun setUp() {
        Hawk.init(RuntimeEnvironment.getApplication(), "HAWK")
        backend = ShopBackend.start(0)
        // The setting the remote config fills in, pointed at the stand-in.
        UserStore.setSearchSpringSearchUrl(backend.baseUrl() + "searchspring/")
        UserStore.setSearchSpringSiteId("site1")
        // The same Moshi setup, with the two converters, that the other SearchSpring repository
        // tests build.
        val moshi = Moshi.Builder().add(SingleToArrayAdapter.INSTANCE).add(SPSwatchAdapter.INSTANCE).build()
        val retrofit = SearchSpringModule.provideRetrofit(SearchSpringModule.provideOkHttpClient(NetworkFlipperPlugin()), moshi)
        val client = SearchSpringModule.provideSPClient(SearchSpringModule.provideSPService(retrofit))
        // Any call on the history DAO throws an AssertionError naming the method, so paging must
        // never touch search history.
        repository = SearchSpringRepository(client, unused(SearchHistoryDao::class.java), NoViewedProducts())
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Each call makes a new SPSearchSource, so no state carries between loads. A null page asks
     * for the first page; placeholders are off.
     */
    private fun load(param: SPSearchParam, page: Int?, size: Int) = runBlocking {
        SPSearchSource(repository, param).load(PagingSource.LoadParams.Refresh(page, size, false))
    }

    /**
     * If the load returned an Error, this cast throws and fails the test with a ClassCastException
     * rather than an assertion.
     */
    private fun page(param: SPSearchParam, page: Int?, size: Int) =
        load(param, page, size) as PagingSource.LoadResult.Page<Int, SPResult>

    @Test
    fun searchPagesSortsAndFiltersTheCatalog() {
        val term = SPSearchParam("runner", null, null)
        // A size of 1 puts one product on each page: the first page has no previous key and a next
        // key of 2.
        val first = page(term, null, 1)
        assertEquals("Trail Runner", first.data.single().name)
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)
        // Loading with key 2 must give a different product than page 1.
        val second = page(term, first.nextKey, 1)
        assertNotEquals(first.data.single().sku, second.data.single().sku)

        // A size of 10 holds every "runner" result, so the whole list can be checked against a
        // copy of itself sorted in descending order.
        val byPriceDesc = page(term.copy(selectedSort = SPOption(0, "desc", "price", "Price")), null, 10).data
        assertEquals(byPriceDesc.map { it.price!!.toDouble() }.sortedDescending(), byPriceDesc.map { it.price!!.toDouble() })

        // A brand facet with one active value, "Brand Beta", is sent as the filter.
        val beta = SPFacet(field = "brand", values = listOf(SPValue(active = true, type = "value", value = "Brand Beta")))
        val filtered = page(term.copy(filters = listOf(beta)), null, 10).data
        // Fewer results than the unfiltered list shows the filter actually narrowed the search.
        assertTrue(filtered.isNotEmpty() && filtered.size < byPriceDesc.size)
        assertTrue(filtered.all { it.brand == "Brand Beta" })

        // A blank term makes no request and ends in an error page.
        assertTrue(load(SPSearchParam(" ", null, null), null, 10) is PagingSource.LoadResult.Error)
    }

    @Test
    fun anAmpersandInTheTermStaysInTheQuery() {
        // "&" has to reach the server inside the q value rather than split the query string; only
        // Flow Runner should match.
        assertEquals(listOf("Flow Runner"), page(SPSearchParam("Grey & Runner", null, null), null, 10).data.map { it.name })
    }

    /**
     * Has no viewed products, ignores inserts, and reports 0 rows for each delete.
     */
    private class NoViewedProducts : ProductViewedShortDao {
        override suspend fun insertProductViewed(productViewedShort: ProductViewedShort) {}
        override suspend fun deleteViewedProduct(sku: String) = 0
        override suspend fun deleteAllViewedProduct() = 0
        override suspend fun getProductViewedShort(): List<ProductViewedShort> = emptyList()
    }

    /**
     * Uses a java.lang.reflect.Proxy over the interface, whose handler throws for every method,
     * including toString, equals and hashCode, which Proxy also routes to the handler.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> throw AssertionError(m.name) } as T
}
