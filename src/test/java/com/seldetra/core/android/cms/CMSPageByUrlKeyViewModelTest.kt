/*
 * Checks that loading a CMS page by its URL key fills the view model's block list. The view model
 * is built on a CategoryRepository that uses the fixture's categories DAO, service, Moshi and
 * application. The test starts the load with one URL key and waits through the fixture's awaitMain
 * until blockListItem is non-null. Only then does it read the list, and tearDown closes the
 * fixture after the test.
 */
package com.seldetra.core.android.cms

import android.app.Application
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.testing.ShopFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A CMS page opened by its URL key shows the page's content. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CMSPageByUrlKeyViewModelTest {
    private val shop = ShopFixture("cms-url-key-test.db")

    @After
    fun tearDown() = shop.close()

    @Test
    fun pageOpenedByUrlKeyShowsItsContent() {
        val page = CMSPageByUrlKeyViewModel(
            CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app)
        )
        page.loadCmsPageByUrlKey("raffle_rules_android")
        // The assertions read blockListItem only after awaitMain has seen it non-null, because the
        // value is not read straight after the load call.
        shop.awaitMain { page.blockListItem.value != null }

        // A page without layout blocks shows its HTML content as one block.
        val blocks = page.blockListItem.value!!
        // The page has exactly one block, whose identifier is html, and single() below also fails
        // if more than one block came back.
        assertEquals(listOf("html"), blocks.map { it.blueFootDto?.identifier })
        assertEquals(
            "<p>One entry per customer. Winners are drawn at random and notified in the app.</p>",
            blocks.single().blueFootDto?.html
        )
    }
}
