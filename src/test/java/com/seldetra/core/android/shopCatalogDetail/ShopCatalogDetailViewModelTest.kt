/*
 * Loads the CMS block for category "11" through ShopCatalogDetailViewModel and checks that its
 * HTML carries the expected sentence and that loading ends.
 */
package com.seldetra.core.android.shopCatalogDetail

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

/** A category's detail page loads the CMS block the server keeps for that category. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ShopCatalogDetailViewModelTest {
    private val shop = ShopFixture("shop-detail-test.db")

    @After
    fun tearDown() = shop.close()

    @Test
    fun aCategoryWithAPageShowsItsCmsBlock() {
        val viewModel = ShopCatalogDetailViewModel(
            CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app)
        )
        viewModel.loadCmsBlockByCategoryId("11")
        shop.awaitMain { viewModel.blockListItem.value != null }
        // `mapNotNull` skips items with no blueFootDto HTML; the rest are joined with ", ".
        val html = viewModel.blockListItem.value!!.mapNotNull { it.blueFootDto?.html }.joinToString()
        // The HTML itself is the assertion message, so a failure prints what came back.
        assertTrue(html, html.contains("New shoes every week."))
        assertEquals(false, viewModel.isLoading.value)
    }
}
