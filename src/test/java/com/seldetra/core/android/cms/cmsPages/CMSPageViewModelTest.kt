/*
 * Drives the home page view model through two loads. loadCmsPage fills the block list and a
 * comma-joined sku string for the carousel. That same string is then passed to
 * loadNewReleaseCollection, which fills newReleasesCollection, so the second load depends on the
 * first having produced the string. The view model takes category, product and store repositories
 * built on the fixture's database, service, error handler and analytics, plus a UIConfig, and each
 * load is awaited through awaitMain before its values are read.
 */
package com.seldetra.core.android.cms.cmsPages

import android.app.Application
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.di.NextopiaModule
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.product.repo.CategoryRepository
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

/** The native home page: its blocks, and the product carousel's skus loaded as a collection. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CMSPageViewModelTest {
    private val shop = ShopFixture("cms-page-test.db")

    @After
    fun tearDown() = shop.close()

    @Test
    fun homePageShowsItsBlocksAndLoadsTheCarouselProducts() {
        // UIConfig is built from positional arguments, so a change to its constructor means
        // changing this call and the one in SellerProfileTest.
        val uiConfig = UIConfig(0, 0, "splash", "", "", 0, 0, 0, 0, false, "", 0, 0, "https://www.storefront.example/",
            "seldetra://", "seldetraapp://", "Seldetra", 0, true, 0, 0, 0, null, null, null)
        val viewModel = CMSPageViewModel(
            CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app),
            ProductRepository(shop.service, NextopiaModule.provideNextopiaClient(shop.nextopiaService()), shop.errorHandler,
                PersistenceModule.provideNotifyProductDao(shop.db), shop.analytics),
            StoreRepository(PersistenceModule.provideStoreDao(shop.db), shop.service, shop.errorHandler, shop.analytics),
            uiConfig
        )
        viewModel.loadCmsPage("2")
        // Both values are awaited together because the assertions below read the block list and
        // the sku string side by side.
        shop.awaitMain { viewModel.blockListItem.value != null && viewModel.skusListForLoadCollection.value != null }
        assertEquals(listOf("heading", "slider", "extra_products_carousel", "textarea"),
            viewModel.blockListItem.value!!.map { it.blueFootDto?.identifier })
        // The carousel's skus arrive as one string, four skus separated by commas with no spaces.
        assertEquals("TR-100,CC-110,TT-130,FR-140", viewModel.skusListForLoadCollection.value)
        // isLoading is expected to be false again once the page load has delivered its values.
        assertEquals(false, viewModel.isLoading.value)

        // The sku string from the page load is passed back unchanged, so this step can only run
        // after the load above.
        viewModel.loadNewReleaseCollection(viewModel.skusListForLoadCollection.value!!)
        shop.awaitMain { viewModel.newReleasesCollection.value != null }
        val collection = viewModel.newReleasesCollection.value!!
        // A sku may sit in either the upcoming or the dropped list, so both lists are joined, each
        // null list counting as empty, and only two of the four skus are required.
        val skus = (collection.upcoming.orEmpty() + collection.dropped.orEmpty()).map { it.sku }
        // The message is the sku list itself, so a failure shows which skus came back.
        assertTrue(skus.toString(), skus.containsAll(listOf("TR-100", "CC-110")))
    }
}
