/*
 * Builds a MainViewModel by hand from DI module providers and repositories over one fixture
 * database, then adds two sizes of a product to the cart from deep links, acting as a guest. The
 * first add is awaited through productAddedFromCart and must leave a guest quote id in UserStore.
 * The second add has no signal of its own, so the test reads the guest cart from the service until
 * it holds two items. The quote id must be the same before and after, which shows that both sizes
 * went into one cart.
 */
package com.seldetra.core.android.main

import android.app.Application
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.di.CommonModule
import com.seldetra.core.android.common.di.NextopiaModule
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.common.di.RepositoryModule
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.data_store.module.UserConsentDSModule
import com.seldetra.core.android.data_store.repository.UserConsentDSRepository
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A product added to the cart from a link, as the main screen's view model does it for a guest. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AddToCartFromLinkTest {
    /**
     * No signIn is called on this fixture, so the view model acts for a guest.
     */
    private val shop = ShopFixture("add-from-link-test.db")

    @After
    fun tearDown() = shop.close()

    @Test
    fun aGuestGetsTheSizesInOneNewCart() {
        val db = shop.db
        // The same ProductConfig instance goes both to the view model and to the cart repository,
        // so both work from one set of settings.
        val config = ProductConfig("139", 2)
        // The arguments are positional, in MainViewModel's constructor order: categories, stores,
        // raffles, notifications, main, wish list, products, config, cart bus, cart repository,
        // common bus and consent storage.
        val viewModel = MainViewModel(
            CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(db), shop.service, shop.moshi, shop.app),
            StoreRepository(PersistenceModule.provideStoreDao(db), shop.service, shop.errorHandler, shop.analytics),
            RepositoryModule.provideRaffleRepository(shop.service, shop.errorHandler, shop.analytics, PersistenceModule.provideRaffleDao(db),
                PersistenceModule.provideRaffleEnrolledDao(db), PersistenceModule.provideStoreDao(db), CommonModule().provideRaffleConfig(),
                PersistenceModule.provideOnlineProductDao(db), PersistenceModule.provideRafflePushDataDao(db), PersistenceModule.provideSalesTokenDao(db)),
            RepositoryModule.provideNotificationRepository(shop.service, shop.errorHandler, shop.analytics, PersistenceModule.provideNotificationDao(db),
                PersistenceModule.provideSalesTokenDao(db), PersistenceModule.provideOnlineProductDao(db), PersistenceModule.provideRafflePushDataDao(db),
                PersistenceModule.provideRaffleEnrolledDao(db)),
            MainRepository(shop.service, shop.errorHandler, shop.analytics, PersistenceModule.provideProductViewedShort(db),
                PersistenceModule.provideGreenRewardsDao(db)),
            WishListRepository(PersistenceModule.provideWishListShortDao(db), shop.service, shop.errorHandler, shop.analytics),
            ProductRepository(shop.service, NextopiaModule.provideNextopiaClient(shop.nextopiaService()), shop.errorHandler,
                PersistenceModule.provideNotifyProductDao(db), shop.analytics),
            config, CartEventBus(), RepositoryModule.provideCartRepository(shop.service, shop.errorHandler, config, shop.analytics),
            CommonModule().provideCommonEventBus(), UserConsentDSRepository(UserConsentDSModule.provideUserConsentDataStore(shop.app))
        )

        // The arguments are a size's SKU followed by its size value, here TR-100-9 and 9.
        viewModel.addToCartFromDeepLink("TR-100-9", "9")
        shop.awaitMain { viewModel.productAddedFromCart.value == true }
        // The quote id is read after the first add completes; the assertion needs that add to have
        // left a guest quote id in UserStore.
        val quote = UserStore.getGuestQuoteId()
        assertNotNull(quote)

        // A second size goes into the same guest cart.
        viewModel.addToCartFromDeepLink("TR-100-11", "11")
        // This is a lambda rather than a value, so each awaitMain check fetches the cart again
        // from the service. It blocks on the suspend call, and a null items list counts as empty.
        // The quote!! is reached only after assertNotNull has passed.
        val cartSkus = { runBlocking { shop.service.getGuestShoppingCart(quote!!).body()!!.items.orEmpty().map { it.sku } } }
        // No LiveData marks the second add, so the wait is on the cart itself reaching two items.
        shop.awaitMain { cartSkus().size == 2 }
        assertEquals(setOf("TR-100-9", "TR-100-11"), cartSkus().toSet())
        // An unchanged quote id shows that the second add reused the guest cart instead of
        // creating a new one.
        assertEquals(quote, UserStore.getGuestQuoteId())
    }
}
