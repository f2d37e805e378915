/*
 * Loads the Shop tab's categories through ShopCatalogViewModel and a CategoryRepository over a
 * ShopFixture. It reads the seldetra menu from the server first, then the other menu from the
 * database. A bundled menu shows before the server answers, so the first wait keys on an image URL
 * that only the server's menu carries.
 */
package com.seldetra.core.android.shopCatalog

import android.app.Application
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Shop tab's category tree as ShopCatalogViewModel loads it from the menu CMS blocks. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ShopCatalogViewModelTest {
    private val shop = ShopFixture("shop-catalog-test.db")

    @After
    fun tearDown() = shop.close()

    @Test
    fun theAthleticAndFashionMenusComeFromTheServer() {
        UserStore.setInternalApplicationName("Seldetra")
        val viewModel = ShopCatalogViewModel(
            CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app)
        )
        // fromDB = false makes this load ask the server.
        viewModel.loadCategories(fromDB = false, seldetra = true)
        // The bundled menu comes first; the server's menu (its images) replaces it.
        shop.awaitMain { viewModel.categoriesLiveData.value?.firstOrNull()?.imageUrl?.endsWith("media/category-10.png") == true }
        val athletic = viewModel.categoriesLiveData.value!!
        assertEquals(listOf("Men", "Women"), athletic.map { it.title })
        // Only the first top-level category's sub-menu is checked, in order.
        assertEquals(listOf("Men's Shoes", "Men's Apparel"), athletic.first().subMenu.map { it.title })
        assertEquals(false, viewModel.isLoading.value)

        // Switching the segment reads the other menu.
        viewModel.loadCategories(fromDB = true, seldetra = false)
        shop.awaitMain { viewModel.categoriesLiveData.value?.none { it.title == "Men" } == true }
        // Non-empty, so the replacement is a different menu and not just a cleared list.
        assertTrue(viewModel.categoriesLiveData.value!!.isNotEmpty())
    }
}
