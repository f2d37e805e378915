package com.seldetra.core.android.checkout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import backend.ShopBackend
import com.braintreepayments.api.core.PaymentMethodNonce
import com.braintreepayments.api.googlepay.GooglePayClient
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.interactor.ChangePickUpStoreUseCase
import com.seldetra.core.android.base_ui.view.BaseOrderTotalView
import com.seldetra.core.android.common.network.nextopia.NextopiaClient
import com.seldetra.core.android.databinding.BaseCustomOrderTotalBinding
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** Google Pay on the product page; the checkout screen takes an address picked from the customer's book, then a store to pick the cart up from; its totals. */
@RunWith(AppTestRunner::class)
class CheckoutScreenTest {
    private val shop = ShopFixture("checkout-screen-test.db")
    private var main: MainScreen? = null

    private fun screen() = MainScreen(shop).also { main = it }

    private fun addToCart(sku: String) = runBlocking {
        ProductRepository(shop.service, NextopiaClient(shop.nextopiaService()), shop.errorHandler, shop.db.notifyProductDao(), shop.analytics)
            .addItemToCart(CartAddItemToCartUseCase.AddToCartParam(sku, 1)).last()
    }

    private fun cartSkus() = runBlocking { shop.service.getUserShoppingCart(UserStore.getUserToken()!!).body()!!.items.orEmpty().map { it.sku } }

    @After
    fun tearDown() {
        main?.close()
        shop.close()
    }

    /** The row of [list] that shows [text]. */
    private fun MainScreen.row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { it.contains(text) } }

    @Test
    fun checkoutTakesAPickedAddressAndAPickupStore() {
        shop.signIn()
        addToCart("CB-400")
        val main = screen()
        main.activity.navigation.openCartCheckoutFragment(main.activity, null, PreSelectedPaymentType.ALL)
        main.await { (main.fragment("tag_cart_checkout") as? CheckoutFragment)?.viewModel?.userAddressBook?.value?.size == 1 }
        val checkout = main.fragment("tag_cart_checkout") as CheckoutFragment

        // The address list (the seeded address has a one-line street) opens over the checkout; a tap sends the
        // address back and closes the list.
        checkout.actionSelectShippingAddress()
        main.await { main.fragment("tag_cart_select_shipping_address")?.view != null }
        val addresses = main.fragment("tag_cart_select_shipping_address")!!.requireView().findViewById<RecyclerView>(R.id.rv_address_list)!!
        main.await { addresses.childCount == 1 }
        main.row(addresses, "221 Oak Avenue").findViewById<View>(R.id.main_view)!!.performClick()
        main.await { checkout.viewModel.shippingAddress.value?.city == "Springfield" && main.fragment("tag_cart_select_shipping_address") == null }

        // The totals of the address's first method read subtotal to total, each beside its title.
        val totals = { main.viewsOf(checkout.requireView()).firstOrNull { it is BaseOrderTotalView } }
        main.await { totals()?.let { BaseCustomOrderTotalBinding.bind(it).orderTotalValue.text.toString() } == "$53.00" }
        assertEquals(listOf("Subtotal: $45.00", "Shipping: $8.00", "Order Total: $53.00"), main.lines(totals()!!))

        // The picked address's methods include store pickup; the store sheet lists the stores and the one chosen
        // (the backpack is stocked at Riverside only) becomes the checkout's shipping method.
        main.await { checkout.viewModel.availableShippingMethod.value.orEmpty().any { it.isStorePickupMethod() } }
        checkout.actionSelectPickUpStore()
        main.await { main.fragment("tag_store_pick_up_inv")?.view != null }
        val stores = main.fragment("tag_store_pick_up_inv")!!.requireView().findViewById<RecyclerView>(R.id.rv_stores)!!
        // The sheet shows one store row at a time; Riverside is the second.
        main.await { stores.adapter?.itemCount == 3 }
        stores.scrollToPosition(1)
        main.await { (0 until stores.childCount).any { main.texts(stores.getChildAt(it)).contains("Riverside") } }
        main.row(stores, "Riverside").findViewById<View>(R.id.btn_pay_now)!!.performClick()
        main.await { checkout.viewModel.selectedShippingMethodItem.value?.methodCode == "ST02" }
        main.await { checkout.viewModel.cartTotal.value?.shippingAmount == 0.0 }
    }

    /** A guest with no shipping address yet taps the address row's prompt, and the new address form opens. */
    @Test
    fun aGuestsAddressPromptOpensTheAddressForm() {
        addToCart("CB-400")
        val main = screen()
        main.activity.navigation.openCartCheckoutFragment(main.activity, null, PreSelectedPaymentType.ALL)
        main.await { (main.fragment("tag_cart_checkout") as? CheckoutFragment)?.viewModel?.countries?.value?.isNotEmpty() == true }
        main.settle()
        val page = main.fragment("tag_cart_checkout")!!.requireView()
        (main.viewsOf(page).first { it is ViewRootForTest } as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Select Shipping Address" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        main.await { main.fragment("t_my_ac_add_bo_new")?.view != null }
    }

    /** A customer with no favorite store chooses store pickup; no store is chosen yet, so the store sheet opens. */
    @Test
    fun pickupWithoutAStoreOpensTheStoreSheet() {
        shop.signIn()
        runBlocking { shop.service.changePickUpStoreCustomer(UserStore.getUserToken()!!, ChangePickUpStoreUseCase.ChangePickUpStoreParams.forStoreCode("-1")) }
        addToCart("CB-400")
        val main = screen()
        main.activity.navigation.openCartCheckoutFragment(main.activity, null, PreSelectedPaymentType.ALL)
        val checkout = { main.fragment("tag_cart_checkout") as? CheckoutFragment }
        val pickup = { checkout()?.viewModel?.availableShippingMethod?.value.orEmpty().firstOrNull { it.isStorePickupMethod() && it.available == true } }
        main.await { pickup() != null }
        assertEquals(null, checkout()!!.viewModel.storeForPickUp.value)
        checkout()!!.actionSelectShippingMethod(pickup())
        main.await { main.fragment("tag_store_pick_up_inv")?.view != null }
    }

    /** The checkout, pushed over the cart, covers it: every pixel of its page is drawn opaque; the chosen delivery reads on its pill. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun checkoutCoversTheCart() {
        shop.signIn()
        addToCart("CB-400")
        val main = screen()
        main.activity.navigation.openCartMainFragment(main.activity)
        main.activity.navigation.openCartCheckoutFragment(main.activity, null, PreSelectedPaymentType.ALL)
        main.await { (main.fragment("tag_cart_checkout") as? CheckoutFragment)?.viewModel?.userAddressBook?.value?.size == 1 }
        main.settle()
        val page = main.fragment("tag_cart_checkout")!!.requireView()
        val drawn = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also { page.draw(Canvas(it)) }
        val pixels = IntArray(page.width * page.height).also { drawn.getPixels(it, 0, page.width, 0, 0, page.width, page.height) }
        assertTrue(pixels.all { it ushr 24 == 0xFF })

        // The chosen delivery's label is drawn light on the selected pill's black.
        val label = (main.viewsOf(page).first { it is ViewRootForTest } as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Standard Delivery" } == true }.boundsInWindow
        val at = IntArray(2).also(page::getLocationInWindow)
        val shown = (label.top.toInt() until label.bottom.toInt()).flatMap { y -> (label.left.toInt() until label.right.toInt()).map { x -> pixels[(y - at[1]) * page.width + x - at[0]] } }
        val luma = { c: Int -> (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000 }
        assertTrue(luma(shown.groupingBy { it }.eachCount().maxBy { it.value }.key) < 40 && shown.maxOf(luma) > 200)
    }

    /**
     * The product page's Google Pay button puts the product in a fast cart and opens checkout with Google Pay
     * chosen; the customer's address and the first method are saved, the sheet's nonce places the order of the
     * product alone, and the cart set aside comes back.
     */
    @Test
    fun googlePayChecksOutTheProductInAFastCartAndBringsTheCartBack() {
        shop.signIn()
        addToCart("LC-410")
        GooglePayClient.approveNext("nonce-gpay-pdp")
        ShopBackend.approveNonce("nonce-gpay-pdp")
        val main = screen()
        main.activity.navigation.openProductDetailBySku(main.activity, "CB-400", false)
        // The button takes taps once the payment client has said that Google Pay is ready.
        val pay = { main.fragment("tag_product_detailCB-400")?.view?.findViewById<View>(R.id.google_payment_button) }
        main.await { pay()?.let { it.isShown && it.hasOnClickListeners() } == true }
        pay()!!.performClick()
        main.await { main.fragment("tag_cart_checkout") != null }
        assertEquals(listOf("CB-400"), cartSkus())

        val checkout = main.fragment("tag_cart_checkout") as CheckoutFragment
        val model = checkout.viewModel
        main.await {
            model.selectedPaymentMethod.value?.type == ExtendPaymentMethodType.GOOGLE_PAY && model.braintreeReady &&
                model.isLoading.value == false && model.selectedShippingMethodItem.value?.amount.let { it != null && it == model.cartTotal.value?.shippingAmount }
        }
        checkout.actionPlaceOrder()
        main.await { cartSkus() == listOf("LC-410") }
        val confirmation = main.shown.single { it is BaseCartOrderConfirmationFragment }
        assertEquals("nonce-gpay-pdp", BundleCompat.getParcelable(confirmation.requireArguments(),
            BaseCartOrderConfirmationFragment.ARG_NONCE, PaymentMethodNonce::class.java)!!.string)
    }
}
