package com.seldetra.core.android.checkout

import android.app.Application
import androidx.paging.PagingSource
import backend.ShopBackend
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.interactor.PutOrderUseCase
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.common.network.nextopia.NextopiaClient
import com.seldetra.core.android.order.model.OrderViewModel
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.trackingOrders.model.OrdersOnlineItem
import com.seldetra.core.android.trackingOrders.repo.OrderRepository
import com.seldetra.core.android.trackingOrders.repo.OrdersOnlineSource
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import retrofit2.HttpException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A signed-in customer's credit and points in CheckoutViewModel; checking out, paying (the payment
 * stand-in declines until this test approves the nonce), and finds the order in the orders list,
 * where a cancel request can be sent and is tracked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CheckoutTest {
    private val shop = ShopFixture()
    private val uiConfig = UIConfig(0, 0, "", "", "", 0, 0, 0, 0, false, "", 0, 0, "", "", "", "Seldetra", 0, true, 0, 0, 0, null, null, null)
    private val checkout = CheckoutViewModel(
        AddressBookRepository(shop.service, shop.errorHandler, shop.db.countryDao()),
        CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app),
        CartRepository(shop.service, shop.errorHandler, ProductConfig("139", 2), shop.analytics),
        ProfileRepository(shop.service, shop.config, shop.errorHandler, shop.db.userDao(), shop.analytics),
        shop.analytics, uiConfig
    )

    @After
    fun tearDown() {
        ShopBackend.resetNonces()
        shop.close()
    }

    private fun signedInCartWithOnePair() {
        shop.signIn()
        val products = ProductRepository(shop.service, NextopiaClient(shop.nextopiaService()), shop.errorHandler,
            shop.db.notifyProductDao(), shop.analytics)
        runBlocking { products.addItemToCart(CartAddItemToCartUseCase.AddToCartParam("CB-400", 1)).last() }
    }

    /** Runs [action], waits for the view model's "reload the totals" signal and reloads them as the screen does. */
    private fun totalAfter(action: () -> Unit): Double {
        val before = checkout.cartTotalRefresh.value
        action()
        shop.awaitMain { checkout.cartTotalRefresh.value != before }
        checkout.onSetCartTotal(null)
        checkout.loadCartTotal()
        shop.awaitMain { checkout.cartTotal.value != null }
        return checkout.cartTotal.value!!.grandTotal!!
    }

    /** Store credit and reward points each come off the total, and clearing the credit puts it back. */
    @Test
    fun storeCreditAndPointsComeOffTheTotal() {
        signedInCartWithOnePair()
        checkout.loadCartTotal()
        shop.awaitMain { checkout.cartTotal.value != null }
        val full = checkout.cartTotal.value!!.grandTotal!!
        val withCredit = totalAfter { checkout.applyStoreCredit() }
        assertEquals(full - 25.0, withCredit, 0.001)
        assertEquals(25.0, Math.abs(checkout.cartTotal.value!!.customerBalance!!), 0.001)
        val withPoints = totalAfter { checkout.applyRewardPoints() }
        assertTrue(withPoints < withCredit)
        assertEquals(withPoints + 25.0, totalAfter { checkout.clearStorePoint() }, 0.001)
    }

    @Test
    fun checkoutPaysAndTheOrderIsListed() {
        signedInCartWithOnePair()

        // A New York address, where the shop charges tax; the screen holds the picked address for its totals.
        val address = AddressBookItem(email = "jane@example.com", firstName = "Jane", lastName = "Doe",
            addressLine1 = "20 River Road", city = "Riverton", regionId = 43, regionCode = "NY", regionName = "New York",
            countryId = "US", zip = "10001", phone = "555-0199")
        checkout.onSetShippingAddress(address)
        checkout.estimateShippingMethods(address)
        shop.awaitMain { !checkout.loadedShippingMethods.value.isNullOrEmpty() }
        val method = checkout.loadedShippingMethods.value!!.first { it.available == true && !it.isStorePickupMethod() }
        checkout.saveShippingInformation(address, address, method, 0)
        shop.awaitMain { checkout.cartTotal.value?.shippingAmount == method.amount }
        val total = checkout.cartTotal.value!!
        assertTrue(total.grandTotal!! >= total.subTotal!! + method.amount!!)

        // The screen reloads the totals when the view model asks after the coupon is in.
        checkout.applyPromoCode("SAVE10")
        shop.awaitMain { checkout.cartTotalRefresh.value != null }
        checkout.onSetCartTotal(null)
        checkout.loadCartTotal()
        shop.awaitMain { checkout.cartTotal.value != null }
        assertEquals("SAVE10", checkout.cartTotal.value!!.couponCode)
        assertTrue(checkout.cartTotal.value!!.baseTax!! > 0)

        // The payment stand-in declines a nonce nobody approved; the approved one places the order.
        val placeOrder = PutOrderUseCase(Schedulers.trampoline(), Schedulers.trampoline(), shop.serviceOld)
        val pay = PutOrderUseCase.PaymentInformationParam.forNonce("braintree", "nonce-card-1", null, false, null)
        val declined = runCatching { placeOrder.buildUseCaseObservable(pay).blockingFirst() }.exceptionOrNull()
        assertTrue((declined as HttpException).response()!!.errorBody()!!.string().contains("Your payment could not be taken."))
        ShopBackend.approveNonce("nonce-card-1")
        val orderId = placeOrder.buildUseCaseObservable(pay).blockingFirst()

        // The online orders tab lists it.
        val orders = OrderRepository(shop.service, shop.config, shop.errorHandler)
        val page = runBlocking { OrdersOnlineSource(orders).load(PagingSource.LoadParams.Refresh(null, 10, false)) }
            as PagingSource.LoadResult.Page<Int, OrdersOnlineItem>
        assertEquals(listOf(orderId), page.data.map { it.id.toString() })
        assertEquals(checkout.cartTotal.value!!.grandTotal!!, page.data.single().baseGrandTotal!!, 0.001)

        // Its detail page sends a cancel request.
        val detail = OrderViewModel(orders, uiConfig, StoreRepository(shop.db.storeDao(), shop.service, shop.errorHandler, shop.analytics))
        detail.getOrderCancelRequest(orderId)
        shop.awaitMain { detail.orderCancelRequested.value != null }
        assertTrue(detail.orderCancelRequested.value!!)
        // The tracking steps now end with the request, and no cancel button is offered.
        detail.getTrackingInfo(orderId.toInt())
        shop.awaitMain { detail.trackingInfo.value != null }
        assertEquals("Cancel requested", detail.trackingInfo.value!!.last().statuslabel)
        assertEquals(false, detail.trackingInfo.value!!.last().cancelButtonVisible)
    }
}
