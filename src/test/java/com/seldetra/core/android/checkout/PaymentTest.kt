package com.seldetra.core.android.checkout

import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import backend.ShopBackend
import com.braintreepayments.api.card.Card
import com.braintreepayments.api.card.CardClient
import com.braintreepayments.api.core.PaymentMethodNonce
import com.braintreepayments.api.googlepay.GooglePayClient
import com.braintreepayments.api.googlepay.GooglePayRequest
import com.braintreepayments.api.googlepay.GooglePayTotalPriceStatus
import com.braintreepayments.api.paypal.PayPalCheckoutRequest
import com.braintreepayments.api.paypal.PayPalClient
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.view.BaseOrderTotalView
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.network.nextopia.NextopiaClient
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment
import com.seldetra.core.android.product.repo.ProductRepository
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

/** Paying from the main activity: the payment stand-ins' nonces lead to the order confirmation screen. */
@RunWith(AppTestRunner::class)
class PaymentTest {
    private val shop = ShopFixture("payment-test.db")
    private var main: MainScreen? = null

    private fun screen() = MainScreen(shop).also { main = it }

    @After
    fun tearDown() {
        main?.close()
        ShopBackend.resetNonces()
        shop.close()
    }

    /** A signed-in customer's cart with one pair and a delivery method, ready to be paid. */
    private fun cartReadyToPay() {
        shop.signIn()
        val products = ProductRepository(shop.service, NextopiaClient(shop.nextopiaService()), shop.errorHandler,
            shop.db.notifyProductDao(), shop.analytics)
        val cart = CartRepository(shop.service, shop.errorHandler, ProductConfig("139", 2), shop.analytics)
        val address = AddressBookItem(id = 1, email = "jane@example.com", firstName = "Jane", lastName = "Doe",
            addressLine1 = "221 Oak Avenue", city = "Springfield", regionId = 23, regionCode = "IL", regionName = "Illinois",
            countryId = "US", zip = "62704", phone = "555-0199")
        runBlocking {
            products.addItemToCart(CartAddItemToCartUseCase.AddToCartParam("CB-400", 1)).last()
            val methods = (cart.estimateShippingMethods(address).last() as BaseResult.Success).data
            cart.saveShippingInformationCart(address, address, methods.first { it.available == true && !it.isStorePickupMethod() }, 0).last()
        }
    }

    private fun MainScreen.confirmation() = fragment(BaseCartOrderConfirmationFragment.TAG)

    /** The confirmation screens opened so far (each places its order at once and may close again). */
    private fun MainScreen.confirmations() = shown.filterIsInstance<BaseCartOrderConfirmationFragment>()

    private fun MainScreen.confirmedNonce() =
        confirmations().last().requireArguments().getParcelable<PaymentMethodNonce>(BaseCartOrderConfirmationFragment.ARG_NONCE)!!.string

    /** A declined card opens nothing; a tokenized one reaches the order, which the shop declines in turn. */
    @Test
    fun cardIsTokenizedAndTheShopsDeclineIsShown() {
        cartReadyToPay()
        val main = screen()
        main.activity.fetchPaymentMethods()
        main.await { main.activity.braintreeReady }
        val card = Card().apply { number = "4111111111111111"; expirationMonth = "12"; expirationYear = "2030"; cvv = "123" }

        main.activity.tokenizeCard(card)
        main.settle()
        assertTrue(main.confirmations().isEmpty())

        CardClient.approveNext("nonce-card-1")
        main.activity.tokenizeCard(card)
        main.await { main.confirmations().size == 1 }
        assertEquals("nonce-card-1", main.confirmedNonce())
        // The confirmation screen places the order at once; the shop declines a nonce nobody approved and the screen closes.
        main.await { main.confirmation() == null }
        main.await { main.texts(main.activity.window.decorView).any { it.startsWith("Your payment could not be taken.") } }
    }

    /** The confirmation of a paid order covers the emptied cart it opens over, which takes its new totals without calling checkout unavailable, and reads out the order's totals. */
    @Test
    fun confirmationCoversTheCart() {
        cartReadyToPay()
        val main = screen()
        main.activity.navigation.openCartMainFragment(main.activity)
        main.activity.fetchPaymentMethods()
        main.await { main.activity.braintreeReady && main.fragment("tag_card_main")?.view != null }
        ShopBackend.approveNonce("nonce-card-1")
        CardClient.approveNext("nonce-card-1")
        main.activity.tokenizeCard(Card().apply { number = "4111111111111111"; expirationMonth = "12"; expirationYear = "2030"; cvv = "123" })
        main.await { main.confirmation()?.view?.let { "Thanks for Ordering!" in main.texts(it) } == true }
        val root = main.confirmation()!!.requireView()
        assertEquals(0xFF, (root.background as ColorDrawable).alpha)
        assertTrue(root.isClickable)
        // The backpack has no size: its row shows no size line.
        main.await { "text: Quantity: 1" in AppStart.texts(root) }
        assertTrue(AppStart.texts(root).none { it.startsWith("text: Size:") })
        main.settle()
        assertTrue(main.texts(main.activity.window.decorView).none { it.startsWith("Checkout is not available") })
        // The order's totals read as a receipt, each beside its title: the order's date and number, then subtotal to total.
        val list = main.viewsOf(root).first { it is RecyclerView } as RecyclerView
        while (main.viewsOf(list).none { it is BaseOrderTotalView } && list.canScrollVertically(1)) list.scrollBy(0, 300)
        val totals = main.lines(main.viewsOf(root).first { it is BaseOrderTotalView })
        assertTrue(totals[0], totals[0].matches(Regex("Order Date: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals(listOf("Order Number: 000000101", "Subtotal: $45.00", "Shipping: $8.00", "Order Total: $53.00"), totals.drop(1))
    }

    /** PayPal's return to the app and Google Pay's sheet each hand their nonce to the confirmation screen. */
    @Test
    fun payPalAndGooglePayReachTheConfirmation() {
        val main = screen()
        main.activity.fetchPaymentMethods()
        main.await { main.activity.braintreeReady }

        main.activity.startPayPalFlow(PayPalCheckoutRequest("45.00", true))
        PayPalClient.approveNext("nonce-paypal-1")
        main.controller.pause().resume()
        main.await { main.confirmations().size == 1 }
        assertEquals("nonce-paypal-1", main.confirmedNonce())
        main.await { main.confirmation() == null }

        GooglePayClient.approveNext("nonce-gpay-1")
        main.activity.startGooglePayFlow(GooglePayRequest("USD", "45.00", GooglePayTotalPriceStatus.TOTAL_PRICE_STATUS_FINAL))
        main.await { main.confirmations().size == 2 }
        assertEquals("nonce-gpay-1", main.confirmedNonce())
    }

    /** Affirm's approval opens the confirmation with its token while Affirm is on; with Affirm off it opens nothing. */
    @Test
    fun affirmApprovalOpensTheConfirmation() {
        val main = screen()
        // Checkout has the payment clients made before Affirm is offered; the confirmation collects device data with them.
        main.activity.fetchPaymentMethods()
        main.await { main.activity.braintreeReady }
        UserStore.setEnabledAffirm(false)
        main.activity.onAffirmCheckoutSuccess("affirm-token-0")
        main.settle()
        assertTrue(main.confirmations().isEmpty())

        UserStore.setEnabledAffirm(true)
        main.activity.onAffirmCheckoutSuccess("affirm-token-1")
        main.await { main.confirmations().size == 1 }
        assertEquals("affirm-token-1", main.confirmations().single().requireArguments().getString(BaseCartOrderConfirmationFragment.ARG_AFFIRM_TOKEN))
    }
}
