package com.seldetra.core.android.cart

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cms.pickup.PickupInfoBlockFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.view.BaseOrderTotalView
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.cart.legacy.CartFragmentLegacy
import com.seldetra.core.android.common.network.nextopia.NextopiaClient
import com.seldetra.core.android.databinding.BaseCustomOrderTotalBinding
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogWithProductFragment
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Cart screens of the main activity, reached the way the app reaches them. */
@RunWith(AppTestRunner::class)
class CartScreensTest {
    private val shop = ShopFixture("cart-screens-test.db")
    private var main: MainScreen? = null

    private fun screen() = MainScreen(shop).also { main = it }

    @After
    fun tearDown() {
        main?.close()
        shop.close()
    }

    private fun guestCartSkus() = runBlocking {
        shop.service.getGuestShoppingCart(UserStore.getGuestQuoteId()!!).body()!!.items.orEmpty().map { it.sku }
    }

    /** The cart screen shows the server's subtotal, discount and total, each beside its title, and follows a coupon the screen applies. */
    @Test
    fun cartShowsTheServersTotals() {
        val products = ProductRepository(shop.service, NextopiaClient(shop.nextopiaService()), shop.errorHandler,
            shop.db.notifyProductDao(), shop.analytics)
        runBlocking { products.addItemToCart(CartAddItemToCartUseCase.AddToCartParam("CB-400", 1)).last() }
        val main = screen()
        main.activity.navigation.openCartMainFragment(main.activity)
        fun totals() = main.fragment("tag_card_main")?.view?.let { main.viewsOf(it) }
            ?.firstOrNull { it is BaseOrderTotalView }?.let { BaseCustomOrderTotalBinding.bind(it) }
        main.await { totals()?.orderTotalValue?.text?.toString() == "$45.00" }
        assertEquals("$45.00", totals()!!.cartSubtotalValue.text.toString())
        assertEquals(View.GONE, totals()!!.cartDiscountValue.visibility)

        (main.fragment("tag_card_main") as CartFragmentNew).actionApplyCoupon("SAVE10")
        main.await { totals()?.orderTotalValue?.text?.toString() == "$40.50" }
        assertEquals("$-4.50", totals()!!.cartDiscountValue.text.toString())
        // Each total reads on one line with its title, in a receipt's order.
        assertEquals(listOf("Subtotal: $45.00", "Discount: $-4.50", "Order Total: $40.50"), main.lines(totals()!!.root))
    }

    /** A new guest's Cart tab shows the empty cart, with no error: the totals make the guest cart the guest has none of yet. */
    @Test
    fun aNewGuestsCartTabShowsTheEmptyCart() {
        val main = screen()
        main.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_cart
        main.await { main.fragment("tag_card_main")?.view?.let { "compose: Your cart is empty" in AppStart.texts(it) } == true }
        assertNull(ViewModelProvider(main.fragment("tag_card_main")!!)[CartViewModelNew::class.java].errorMessage.value)
    }

    /** A link without a size asks for one in the size sheet; the chosen size goes into a new guest cart, which opens. */
    @Test
    fun addToCartFromLinkAsksForTheSize() {
        val main = screen()
        main.activity.addToCartFromLink("TR-100", null)
        main.await { main.fragment(ProductSelectSizeDialogWithProductFragment.TAG)?.view != null }
        val sheet = main.fragment(ProductSelectSizeDialogWithProductFragment.TAG)!!.requireView()
        val sizes = sheet.findViewById<RecyclerView>(R.id.rv_sizes)!!
        main.await { sizes.childCount > 0 }
        // Size 10 is sold out, so the sheet offers 8, 9 and 11.
        assertEquals(listOf("8", "9", "11"), (0 until sizes.childCount).flatMap { main.texts(sizes.getChildAt(it)) })
        main.viewWithText(sizes, "9").performClick()
        sheet.findViewById<View>(R.id.btn_add_to_card_pop_up)!!.performClick()
        main.await { main.fragment("tag_card_main") != null }
        assertEquals(listOf("TR-100-9"), guestCartSkus())
    }

    /** The pickup information sheet loads its CMS block. */
    @Test
    fun pickupInfoSheetShowsItsBlock() {
        val main = screen()
        main.activity.navigation.openPickupInfoBlockFragment(main.activity)
        main.await { (main.fragment("cms_single_page_fragment") as? PickupInfoBlockFragment)?.viewModel?.cmsBlock?.value != null }
        val blocks = (main.fragment("cms_single_page_fragment") as PickupInfoBlockFragment).viewModel.cmsBlock.value!!
        assertTrue(blocks.toString().contains("bring your order number and a photo ID"))
    }

    /** With the remote config's new-cart flag off, the cart tab opens the legacy cart, which takes a coupon and goes to checkout. */
    @Test
    fun legacyCartTakesACouponAndGoesToCheckout() {
        val products = ProductRepository(shop.service, NextopiaClient(shop.nextopiaService()), shop.errorHandler,
            shop.db.notifyProductDao(), shop.analytics)
        runBlocking { products.addItemToCart(CartAddItemToCartUseCase.AddToCartParam("CB-400", 1)).last() }
        val main = screen()
        UserStore.setEnabledNewCart(false)
        main.activity.navigation.openCartMainFragment(main.activity)
        main.await { main.fragment("tag_card_main")?.view?.let { main.texts(it).any { t -> t.contains("Order total") } } == true }
        val cart = main.fragment("tag_card_main") as CartFragmentLegacy
        assertTrue(cart.requireView().findViewById<TextView>(R.id.tv_totals)!!.text.startsWith("Subtotal: $45.00"))

        cart.requireView().findViewById<View>(R.id.btn_coupon)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (main.viewsOf(dialog.window!!.decorView).first { it is EditText } as EditText).setText("SAVE10")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        main.await { cart.requireView().findViewById<TextView>(R.id.tv_totals)!!.text.contains("Coupon SAVE10") }

        cart.requireView().findViewById<View>(R.id.btn_checkout)!!.performClick()
        main.await { main.fragment("tag_cart_checkout") != null }
    }
}
