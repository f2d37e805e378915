/*
 * Drives the product page view model against a ShopFixture's server and local database. Its
 * repositories are built from the same providers the app's dependency modules use. The tests cover
 * related products, the wish-list heart, fast checkout with cart recovery, draw requests and a
 * refused guest add. Most tests start an asynchronous load on the view model or on the repository,
 * then block in shop.awaitMain until the LiveData or the server reaches the expected state, and
 * only then assert. The ProductRepository sits in its own field so tests can call its cart methods
 * directly next to the view model.
 */
package com.seldetra.core.android.base_ui.fragment.products

import android.app.Application
import com.seldetra.core.android.base_ui.interactor.AddToWishlistUseCase
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase.AddToCartParam
import com.seldetra.core.android.base_ui.interactor.GetProductDetailBySKUUseCase
import com.seldetra.core.android.base_ui.interactor.GetWisListItemUseCase
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.di.CommonModule
import com.seldetra.core.android.common.di.NetworkModule
import com.seldetra.core.android.common.di.NextopiaModule
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.common.di.RepositoryModule
import com.seldetra.core.android.common.di.SearchSpringModule
import com.seldetra.core.android.common.di.TurnToModule
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.product.repo.model.WishListShort
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product page's view model with its repositories as the app's modules make them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BaseProductDetailViewModelTest {
    /**
     * The database file name differs from the ones the other test classes give their fixtures; db
     * is passed to every DAO provider below.
     */
    private val shop = ShopFixture("product-detail-test.db")
    private val db = shop.db
    /**
     * Kept as a field because the fast checkout and refused add tests call addItemToCart and
     * addItemToFastCart on it directly; the same instance is handed to the view model, so both
     * work through one repository.
     */
    private val products = ProductRepository(shop.service, NextopiaModule.provideNextopiaClient(shop.nextopiaService()),
        shop.errorHandler, PersistenceModule.provideNotifyProductDao(db), shop.analytics)
    /**
     * The repositories are passed by position, so their order must match the constructor: TurnTo
     * review, product, raffle, notification, wish list, SearchSpring, category and cart. The
     * review and search clients get their own OkHttp and Retrofit from the network providers,
     * while the others share shop.service and the fixture database.
     */
    private val viewModel = BaseProductDetailViewModel(
        RepositoryModule.provideTurnToReviewRepository(
            TurnToModule.provideTurnToClient(TurnToModule.provideTurnToService(NetworkModule.provideRetrofit(
                NetworkModule.provideOkHttpClient(NetworkModule.provideFlipperNetwork()), shop.moshi, shop.config))),
            shop.config, shop.moshi, shop.errorHandler
        ),
        products,
        RepositoryModule.provideRaffleRepository(shop.service, shop.errorHandler, shop.analytics, PersistenceModule.provideRaffleDao(db),
            PersistenceModule.provideRaffleEnrolledDao(db), PersistenceModule.provideStoreDao(db), CommonModule().provideRaffleConfig(),
            PersistenceModule.provideOnlineProductDao(db), PersistenceModule.provideRafflePushDataDao(db), PersistenceModule.provideSalesTokenDao(db)),
        RepositoryModule.provideNotificationRepository(shop.service, shop.errorHandler, shop.analytics, PersistenceModule.provideNotificationDao(db),
            PersistenceModule.provideSalesTokenDao(db), PersistenceModule.provideOnlineProductDao(db), PersistenceModule.provideRafflePushDataDao(db),
            PersistenceModule.provideRaffleEnrolledDao(db)),
        WishListRepository(PersistenceModule.provideWishListShortDao(db), shop.service, shop.errorHandler, shop.analytics),
        RepositoryModule.provideSearchSpringRepository(
            SearchSpringModule.provideSPClient(SearchSpringModule.provideSPService(SearchSpringModule.provideRetrofit(
                SearchSpringModule.provideOkHttpClient(NetworkModule.provideFlipperNetwork()), shop.moshi))),
            PersistenceModule.provideSearchHistoryDao(db), PersistenceModule.provideProductViewedShort(db)
        ),
        CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(db), shop.service, shop.moshi, shop.app),
        RepositoryModule.provideCartRepository(shop.service, shop.errorHandler, ProductConfig("139", 2), shop.analytics)
    )

    /**
     * Runs after every test in this class and closes the fixture the fields created.
     */
    @After
    fun tearDown() = shop.close()

    /** "You may also like" lists the related products that can still be bought, never the product itself. */
    @Test
    fun relatedProductsAreOnlyOnesInStock() {
        // TR-100 is the product whose related links are loaded; the same SKU is then checked to be
        // absent from the result.
        viewModel.loadProductRelatedLinks("TR-100")
        // The cast that follows is only valid once this wait has seen a Success; an Error would
        // make it throw.
        shop.awaitMain { viewModel.relatedProductLiveData.value is BaseResult.Success<*> }
        // Generic arguments are erased at run time, so the cast to List<ProductItem> cannot be
        // checked and the warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        val related = (viewModel.relatedProductLiveData.value as BaseResult.Success<List<ProductItem>>).data
        assertTrue(related.isNotEmpty())
        assertTrue(related.none { it.sku == "TR-100" })
        // A product counts as in stock when at least one of its sizes has a positive quantity; a
        // missing qty becomes -1 and never counts. A related product with no size list fails with
        // a null pointer from the !!.
        assertTrue(related.all { p -> p.size!!.any { (it.qty ?: -1) > 0 } })
        // Loading must be switched off once the related list has arrived.
        assertEquals(false, viewModel.isLoading.value)
    }

    /** The heart marks the product saved on the page and adds it to the customer's wish list on the server. */
    @Test
    fun heartSavesTheProductHereAndOnTheServer() {
        // The wish list belongs to a customer, so sign-in comes before the list is loaded or
        // changed.
        shop.signIn("john@example.com")
        viewModel.loadSavedWishListShort()
        viewModel.addToWishList("CC-110")
        // Waits for a non-null, non-empty short list; the assertion after it demands exactly one
        // entry, CC-110.
        shop.awaitMain { (viewModel.wishListShortLiveData.value as List<*>?)?.isNotEmpty() == true }
        assertEquals(listOf("CC-110"), (viewModel.wishListShortLiveData.value as List<*>).map { (it as WishListShort).sku })

        // The trampoline scheduler runs the use case work on the calling thread, so blockingFirst
        // returns without involving another thread.
        val io = Schedulers.trampoline()
        // The legacy use case on serviceOld adds product id 102 to the server's wish list; a true
        // result means the server accepted it.
        val added = AddToWishlistUseCase(io, io, shop.serviceOld).buildUseCaseObservable("102").blockingFirst()
        assertEquals(true, added.result)
        val page = GetWisListItemUseCase.MagentoWishProductsParam.forParam(20, 1)
        // Reads the server wish list back with page parameters 20 and 1 and expects exactly one
        // product id, 102.
        assertEquals(listOf(102), GetWisListItemUseCase(io, io, shop.serviceOld).buildUseCaseObservable(page).blockingFirst().items!!.map { it.productId })

        // No assertion follows the removal; the test relies on the wait reaching an empty short
        // list.
        viewModel.removeFromWishList("CC-110")
        shop.awaitMain { (viewModel.wishListShortLiveData.value as List<*>).isEmpty() }
    }

    /** The fast checkout puts the product alone in the cart; leaving it brings the customer's cart back. */
    @Test
    fun fastCheckoutHoldsOnlyTheProductAndTheCartComesBack() {
        shop.signIn()
        // Puts TR-100-9 in the customer's regular cart and waits for the flow's last emission, so
        // that cart exists before the fast add.
        runBlocking { products.addItemToCart(AddToCartParam("TR-100-9", 1)).last() }
        // The fast add must end in Success; its toString becomes the failure message otherwise.
        val fast = runBlocking { products.addItemToFastCart(AddToCartParam("CB-400", 1)).last() }
        assertTrue(fast.toString(), fast is BaseResult.Success<*>)
        // Fetches the server cart with the stored user token each time it is called, so the later
        // wait sees fresh contents.
        val cartSkus = { runBlocking { shop.service.getUserShoppingCart(UserStore.getUserToken()).body()!!.items.orEmpty().map { it.sku } } }
        // After the fast add the server cart holds CB-400 alone, so TR-100-9 is no longer in it.
        assertEquals(listOf("CB-400"), cartSkus())

        // Recovery must put the regular cart back, with TR-100-9 only, and then switch loading
        // off; both are awaited.
        viewModel.recoveryCart()
        shop.awaitMain { cartSkus() == listOf("TR-100-9") }
        shop.awaitMain { viewModel.isLoading.value == false }
    }

    /** "Request" on a draw product sends the customer's size, keeps the request on the phone and marks the product entered. */
    @Test
    fun requestingADrawProductMarksItEntered() {
        shop.signIn()
        val io = Schedulers.trampoline()
        // Fetches RH-300 on the calling thread through the legacy use case to get its raffle
        // options and sizes.
        val product = GetProductDetailBySKUUseCase(io, io, shop.serviceOld).buildUseCaseObservable("RH-300").blockingFirst()
        // The size labelled 9 supplies the child SKU that the request is made for.
        val size = product.size!!.first { it.sizeLabel == "9" }
        // Passes the raffle code, the size label, the strings uid-1 and push-1 as they are, the
        // product and the child SKU.
        viewModel.registerOnlineProduct(product.productRaffleOptions!!.code!!, "9", "uid-1", "push-1", product, size.sku!!)
        // Only a Success is awaited here; its data is not checked.
        shop.awaitMain { viewModel.onlineProductRegistered.value is BaseResult.Success<*> }

        // Loading the requests for RH-300 sets onlineProductRegistered again, and data true marks
        // the product as entered.
        viewModel.loadOnlineProductRequests(product.size!!, "RH-300")
        shop.awaitMain { (viewModel.onlineProductRegistered.value as? BaseResult.Success<*>)?.data == true }
        // The local database must hold exactly one request, with RH-300 as its parent SKU.
        assertEquals("RH-300", runBlocking { db.onlineProductDao().getOnlineRequests() }.single().parentSku)
    }

    /** A guest's add to an existing cart that the server refuses carries the server's reason. */
    @Test
    fun aRefusedGuestAddCarriesTheServersReason() {
        // No sign-in here: the first add creates a guest cart, so the second add goes to an
        // existing one.
        runBlocking { products.addItemToCart(AddToCartParam("TR-100-9", 1)).last() }
        // An unknown SKU is refused; the result is cast to Error, and its message must be the
        // server's text unchanged.
        val refused = runBlocking { products.addItemToCart(AddToCartParam("NO-SUCH-SKU", 1)).last() }
        assertEquals("The product that was requested doesn't exist. Verify the product and try again.",
            (refused as BaseResult.Error).message)
    }
}
