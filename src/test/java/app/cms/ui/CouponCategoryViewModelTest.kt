/*
 * Builds the CMS view model on a repository backed by the shop fixture's database and service. It
 * fetches one block by identifier, waits on the main thread for it to arrive, and checks both the
 * loading flag and the block's HTML.
 */
package app.cms.ui

import android.app.Application
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.testing.ShopFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The CMS block sheet loads its block by identifier and shows it in place of the spinner. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CouponCategoryViewModelTest {
    /**
     * Each test instance gets a fixture with its own database file name.
     */
    private val shop = ShopFixture("cms-sheet-test.db")

    /**
     * The fixture is closed after each test.
     */
    @After
    fun tearDown() = shop.close()

    @Test
    fun sheetShowsTheBlockLoadedByItsIdentifier() {
        val viewModel = CouponCategoryViewModel(
            CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app)
        )
        viewModel.fetchCMSBlock("cart-top")
        // The test waits until the block LiveData has a value.
        shop.awaitMain { viewModel.cmsBlock.value != null }
        // Loading must be finished once the block has arrived.
        assertEquals(false, viewModel.isLoading.value)
        // Each item's HTML is used, falling back to its content. Items with neither are skipped,
        // and the rest are joined with commas.
        val html = viewModel.cmsBlock.value!!.mapNotNull { it.blueFootDto?.html ?: it.blueFootDto?.content }.joinToString()
        // The message is the joined HTML, so a failure shows what was loaded.
        assertTrue(html, html.contains("Free standard shipping on orders of 150 or more."))
    }
}
