package com.seldetra.core.android.reviews.ui

import androidx.recyclerview.widget.RecyclerView
import backend.ShopBackend
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.R
import com.seldetra.core.android.common.di.NetworkModule
import com.seldetra.core.android.common.di.RepositoryModule
import com.seldetra.core.android.common.di.TurnToModule
import com.seldetra.core.android.reviews.model.OrderData
import com.seldetra.core.android.reviews.model.OrderDataItem
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** N3: after an order, the customer reviews its products and the comment is stored for the product; the sheet lists them. */
@RunWith(AppTestRunner::class)
class ReviewV2OrderReviewsViewModelTest {
    private val shop = ShopFixture("order-reviews-test.db")
    private val client = TurnToModule.provideTurnToClient(TurnToModule.provideTurnToService(NetworkModule.provideRetrofit(
        NetworkModule.provideOkHttpClient(NetworkModule.provideFlipperNetwork()), shop.moshi, shop.config)))

    private var main: MainScreen? = null

    @After
    fun tearDown() {
        main?.close()
        ShopBackend.resetNonces()
        shop.close()
    }

    /** Jane's paid order of one backpack, placed on the stand-in directly (checkout has its own tests). */
    private fun placeOrder(): String {
        val http = OkHttpClient()
        fun post(path: String, json: String) = http.newCall(Request.Builder().url(shop.backend.baseUrl() + path)
            .header("Authorization", UserStore.getUserToken()).post(json.toRequestBody("application/json".toMediaType()))
            .build()).execute().use { check(it.isSuccessful) { it.body!!.string() }; it.body!!.string().trim('"') }
        val cartId = post("V1/carts/mine", "{}")
        post("V1/carts/mine/items", """{"cartItem":{"sku":"CB-400","qty":1,"quote_id":"$cartId"}}""")
        val address = """{"firstname":"Jane","lastname":"Doe","street":["221 Oak Avenue"],"city":"Springfield",
            "region_id":23,"postcode":"62704","country_id":"US","telephone":"555-0199"}"""
        post("V1/extend/carts/mine/shipping-information", """{"addressInformation":{"shipping_address":$address,
            "billing_address":$address,"shipping_carrier_code":"flatrate","shipping_method_code":"flatrate"}}""")
        ShopBackend.approveNonce("nonce-order-review")
        return post("V1/carts/mine/payment-information",
            """{"paymentMethod":{"method":"braintree","additional_data":{"payment_method_nonce":"nonce-order-review"}}}""")
    }

    @Test
    fun theOrdersProductsAreListedAndAReviewIsSent() {
        shop.signIn()
        val orderId = placeOrder()
        val viewModel = ReviewV2OrderReviewsViewModel(
            RepositoryModule.provideTurnToReviewRepository(client, shop.config, shop.moshi, shop.errorHandler))
        viewModel.orderData = OrderData(orderId, "Jane", "Doe", "jane@example.com", "Springfield", "IL", "US",
            listOf(OrderDataItem("CB-400", "1", "Canvas Backpack", "", "Brand Alpha", "45.00", "")), "62704")

        viewModel.createOrderReview()
        shop.awaitMain { viewModel.orderReviewsLiveData.value?.errorView == false }
        assertTrue(viewModel.orderReviewsLiveData.value!!.title.startsWith("Jane, to help other shoppers"))
        assertEquals(listOf("Canvas Backpack"), viewModel.orderReviewsLiveData.value!!.productReviews.map { it.productTitle })

        viewModel.submitOrderReview("CB-400", "Roomy and sturdy.")
        shop.awaitMain { viewModel.orderReviewsLiveData.value!!.productReviews.single().reviewSubmitted }
        val comments = runBlocking { client.getComments(UserStore.getUserToken(), "CB-400").body()!!.comments!! }
        assertEquals(listOf("Roomy and sturdy."), comments.map { it.text })
    }

    /** The sheet the order confirmation opens through the navigator shows a row for each of the order's products. */
    @Test
    fun theSheetShowsARowPerProduct() {
        shop.signIn()
        val orderId = placeOrder()
        val screen = MainScreen(shop).also { main = it }
        screen.activity.navigation.openReviewOrderFragment(screen.activity, OrderData(orderId, "Jane", "Doe", "jane@example.com",
            "Springfield", "IL", "US", listOf(OrderDataItem("CB-400", "1", "Canvas Backpack", "", "Brand Alpha", "45.00", ""),
                OrderDataItem("LC-410", "2", "Logo Cap", "", "Brand Beta", "25.00", "")), "62704"))
        screen.await { screen.fragment(ReviewV2AddOrderReviewFragment.TAG)?.view != null }
        val list = screen.fragment(ReviewV2AddOrderReviewFragment.TAG)!!.requireView().findViewById<RecyclerView>(R.id.rv_product_page)!!
        screen.await { list.adapter?.itemCount == 2 && list.childCount == 2 }
    }
}
