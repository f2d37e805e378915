/*
 * Drives a guest cart through CartViewModelNew, built on real repositories over the fixture's
 * service and database: ProductRepository adds the first item, then the view model changes the
 * quantity, applies coupons and removes the item. After each edit the test waits for
 * cartTotalRefresh to change and then clears and reloads cartTotal, as the cart screen does.
 * Clearing before reloading lets each wait tell a fresh total from the one already held.
 */
package com.seldetra.core.android.cart

import android.app.Application
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.common.network.model.order.UpdateQTYProductAction
import com.seldetra.core.android.common.network.nextopia.NextopiaClient
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A guest's cart as the cart screen edits it through CartViewModelNew and CartRepository. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CartTest {
    private val shop = ShopFixture()
    private val products = ProductRepository(shop.service, NextopiaClient(shop.nextopiaService()), shop.errorHandler,
        shop.db.notifyProductDao(), shop.analytics)
    private val cart = CartViewModelNew(
        AddressBookRepository(shop.service, shop.errorHandler, shop.db.countryDao()),
        CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app),
        CartRepository(shop.service, shop.errorHandler, ProductConfig("139", 2), shop.analytics),
        products,
        UIConfig(0, 0, "", "", "", 0, 0, 0, 0, false, "", 0, 0, "", "", "", "Seldetra", 0, true, 0, 0, 0, null, null, null),
        WishListRepository(shop.db.wishListShortDao(), shop.service, shop.errorHandler, shop.analytics)
    )

    @After
    fun tearDown() = shop.close()

    /** Runs [action] and waits for the screen's "reload the totals" signal, then reloads them as the screen does. */
    private fun thenReload(action: () -> Unit) {
        // Taken before the action so that the wait below needs a new signal; a value left from an
        // earlier edit would not count.
        val before = cart.cartTotalRefresh.value
        action()
        shop.awaitMain { cart.cartTotalRefresh.value != before }
        reload()
    }

    private fun reload() {
        // Setting null first makes the wait below hold until loadCartTotal delivers; otherwise the
        // old total would satisfy it at once.
        cart.onSetCartTotal(null)
        cart.loadCartTotal()
        shop.awaitMain { cart.cartTotal.value != null }
    }

    @Test
    fun guestCartQuantityAndCoupon() {
        // The first add makes the guest quote the cart then reads.
        runBlocking { products.addItemToCart(CartAddItemToCartUseCase.AddToCartParam("CB-400", 1)).last() }
        assertFalse(UserStore.getGuestQuoteId().isNullOrBlank())
        // One CB-400 gives a subtotal of 45.0; after PLUS the quantity is 2 and the subtotal 2 ×
        // 45.0 = 90.0.
        reload()
        val item = cart.cartTotal.value!!.productItems!!.single()
        assertEquals(45.0, cart.cartTotal.value!!.subTotal!!, 0.001)

        thenReload { cart.updateQTYForItem(item, UpdateQTYProductAction.PLUS) }
        assertEquals(2, cart.cartTotal.value!!.itemQTY)
        assertEquals(90.0, cart.cartTotal.value!!.subTotal!!, 0.001)

        thenReload { cart.applyPromoCode("SAVE10") }
        assertEquals("SAVE10", cart.cartTotal.value!!.couponCode)
        // SAVE10 takes a tenth off: 90.0 × 0.1 gives a coupon value of -9.0.
        assertEquals(-9.0, cart.cartTotal.value!!.couponCodeValue!!, 0.001)
        // An unknown code gets the server's refusal; the applied one stays.
        cart.applyPromoCode("NOSUCHCODE")
        // A refused coupon surfaces through errorMessage rather than cartTotalRefresh, so this
        // waits on the message instead of using thenReload.
        shop.awaitMain { cart.errorMessage.value != null }
        assertEquals("The coupon code isn't valid. Verify the code and try again.", cart.errorMessage.value)
        // The reload shows that the refusal left SAVE10 applied.
        reload()
        assertEquals("SAVE10", cart.cartTotal.value!!.couponCode)

        // The removal's own answer comes first; the screen's reload follows it.
        val itemId = cart.cartTotal.value!!.productItems!!.single().itemId!!
        // Cleared so the wait sees the cart total answered by the removal itself, before the
        // reload fetches the emptied cart.
        cart.onSetCartTotal(null)
        cart.deleteItemFromCart(itemId)
        shop.awaitMain { cart.cartTotal.value != null }
        reload()
        assertEquals(0, cart.cartTotal.value!!.productItems.orEmpty().size)
    }
}
