package com.seldetra.core.android.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.common.network.nextopia.NextopiaClient
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

/** G6, G7: the checkout screen takes an address picked from the customer's book, then a store to pick the cart up from. */
@RunWith(AppTestRunner::class)
class CheckoutScreenTest {
    private val shop = ShopFixture("checkout-screen-test.db")
    private var main: MainScreen? = null

    private fun screen() = MainScreen(shop).also { main = it }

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
        runBlocking {
            ProductRepository(shop.service, NextopiaClient(shop.nextopiaService()), shop.errorHandler, shop.db.notifyProductDao(), shop.analytics)
                .addItemToCart(CartAddItemToCartUseCase.AddToCartParam("CB-400", 1)).last()
        }
        val main = screen()
        main.activity.navigation.openCartCheckoutFragment(main.activity, null, PreSelectedPaymentType.ALL)
        main.await { (main.fragment("tag_cart_checkout") as? CheckoutFragment)?.viewModel?.userAddressBook?.value?.size == 1 }
        val checkout = main.fragment("tag_cart_checkout") as CheckoutFragment

        // G6: the address list (the seeded address has a one-line street) opens over the checkout; a tap sends the
        // address back and closes the list.
        checkout.actionSelectShippingAddress()
        main.await { main.fragment("tag_cart_select_shipping_address")?.view != null }
        val addresses = main.fragment("tag_cart_select_shipping_address")!!.requireView().findViewById<RecyclerView>(R.id.rv_address_list)!!
        main.await { addresses.childCount == 1 }
        main.row(addresses, "221 Oak Avenue").findViewById<View>(R.id.main_view)!!.performClick()
        main.await { checkout.viewModel.shippingAddress.value?.city == "Springfield" && main.fragment("tag_cart_select_shipping_address") == null }

        // G7: the picked address's methods include store pickup; the store sheet lists the stores and the one chosen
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
}
