/*
 * Places a paid order on the fixture's backend over plain HTTP, then opens the order review sheet
 * for it through the app's navigator. Each product's comment is typed key by key, as a keyboard
 * would send it. Each row must be whole in view, keep the focus while its field grows, and switch
 * to a thanked, disabled state after Submit. The stored comments are read back through a review
 * client built by the app's own providers. tearDown closes the screen, resets the backend's nonces
 * and closes the fixture.
 */
package com.seldetra.core.android.reviews.ui

import android.os.Looper
import android.view.KeyCharacterMap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.ShopBackend
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.R
import com.seldetra.core.android.common.di.NetworkModule
import com.seldetra.core.android.common.di.TurnToModule
import com.seldetra.core.android.reviews.model.OrderData
import com.seldetra.core.android.reviews.model.OrderDataItem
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** After an order, the customer comments on each of its products on the order review sheet; the comments are stored. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // where views stand is measured with real text
class ReviewV2OrderReviewsViewModelTest {
    /**
     * The fixture is not signed in here, because the test signs in before placing the order and
     * every request sends the user token.
     */
    private val shop = ShopFixture("order-reviews-test.db")
    /**
     * This client is built through the same provider chain as the app's, using the fixture's Moshi
     * and config, and is used only to read the comments back.
     */
    private val client = TurnToModule.provideTurnToClient(TurnToModule.provideTurnToService(NetworkModule.provideRetrofit(
        NetworkModule.provideOkHttpClient(NetworkModule.provideFlipperNetwork()), shop.moshi, shop.config)))

    /**
     * This is nullable because the screen is created only after the order exists, and tearDown
     * closes it only if it was made.
     */
    private var main: MainScreen? = null

    @After
    fun tearDown() {
        main?.close()
        // The nonce approved in placeOrder is reset here so that no approval carries over.
        ShopBackend.resetNonces()
        shop.close()
    }

    /** Jane's paid order of a backpack and two caps, placed on the stand-in directly (checkout has its own tests). */
    private fun placeOrder(): String {
        val http = OkHttpClient()
        // Each post sends the user token and fails the test with the response body when the status
        // is not successful. Otherwise it returns the body with surrounding quotes trimmed, so a
        // JSON string answer such as "42" yields 42.
        fun post(path: String, json: String) = http.newCall(Request.Builder().url(shop.backend.baseUrl() + path)
            .header("Authorization", UserStore.getUserToken()).post(json.toRequestBody("application/json".toMediaType()))
            .build()).execute().use { check(it.isSuccessful) { it.body!!.string() }; it.body!!.string().trim('"') }
        // The new cart's id is used as quote_id for both items.
        val cartId = post("V1/carts/mine", "{}")
        post("V1/carts/mine/items", """{"cartItem":{"sku":"CB-400","qty":1,"quote_id":"$cartId"}}""")
        // A quantity of 2 here matches the "2" given for LC-410 in the order data the sheet is
        // opened with.
        post("V1/carts/mine/items", """{"cartItem":{"sku":"LC-410","qty":2,"quote_id":"$cartId"}}""")
        val address = """{"firstname":"Jane","lastname":"Doe","street":["221 Oak Avenue"],"city":"Springfield",
            "region_id":23,"postcode":"62704","country_id":"US","telephone":"555-0199"}"""
        // Shipping and billing share one address and the flat-rate method, and both are set before
        // payment is posted.
        post("V1/extend/carts/mine/shipping-information", """{"addressInformation":{"shipping_address":$address,
            "billing_address":$address,"shipping_carrier_code":"flatrate","shipping_method_code":"flatrate"}}""")
        // The nonce is approved before the payment call below sends it.
        ShopBackend.approveNonce("nonce-order-review")
        // The payment call's answer, with its quotes trimmed, is the order id that the sheet is
        // opened with.
        return post("V1/carts/mine/payment-information",
            """{"paymentMethod":{"method":"braintree","additional_data":{"payment_method_nonce":"nonce-order-review"}}}""")
    }

    /**
     * On the sheet the navigator opens for Jane's order, a finger swipes each product's field, Submit and Cancel whole
     * into the window, taps the field and types a comment of several lines key by key (the field keeps the focus as it
     * grows), then taps Submit: each comment is stored whole for its product, and its row, and only its row, thanks.
     */
    @Test
    fun aCommentTypedAndSubmittedForEachProductIsStored() {
        // Sign-in must come before placeOrder, because every request in placeOrder reads the user
        // token.
        shop.signIn()
        val orderId = placeOrder()
        val screen = MainScreen(shop).also { main = it }
        // The order data lists the same two SKUs in the same order as the comments list, so row i
        // of the sheet belongs to comments[i].
        screen.activity.navigation.openReviewOrderFragment(screen.activity, OrderData(orderId, "Jane", "Doe", "jane@example.com",
            "Springfield", "IL", "US", listOf(OrderDataItem("CB-400", "1", "Canvas Backpack", "", "Brand Alpha", "45.00", ""),
                OrderDataItem("LC-410", "2", "Logo Cap", "", "Brand Beta", "25.00", "")), "62704"))
        screen.await { screen.fragment(ReviewV2AddOrderReviewFragment.TAG)?.view != null }
        val list = screen.fragment(ReviewV2AddOrderReviewFragment.TAG)!!.requireView().findViewById<RecyclerView>(R.id.rv_product_page)!!
        // The test waits for both items and for at least one laid-out row before looking up view
        // holders.
        screen.await { list.adapter?.itemCount == 2 && list.childCount > 0 }
        val comments = listOf("CB-400" to "Roomy and sturdy, with room for a laptop, books and lunch. The straps stay comfortable all day.",
            "LC-410" to "Fits well and the logo is neatly stitched. It keeps the sun off on long walks and washes without fading.")
        comments.forEachIndexed { i, (sku, text) ->
            fun <T : View> view(id: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<T>(id)!!
            // The test swipes to Cancel, and the assertion below then checks that the field,
            // Submit and Cancel are all whole in both the list and the window.
            screen.reach(view(R.id.btn_cancel))
            val field = view<EditText>(R.id.et_review_text)
            assertTrue("$sku's field, Submit and Cancel are whole in the list and the window", listOf<View>(field,
                view(R.id.btn_add_submit), view(R.id.btn_cancel)).all { screen.inWindow(it) && screen.inWindow(it, list) })
            assertEquals("Why did you choose this?", view<TextView>(R.id.tv_review_label).text.toString())
            AppStart.touch(field)
            val window = field.rootView // the sheet's window: keys go to whatever has its focus
            val heights = mutableSetOf(field.height)
            // The virtual keyboard map turns each character into key events, so the text reaches
            // whatever view has the focus rather than being set directly.
            for (key in KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
                window.dispatchKeyEvent(key)
                // Idling the main looper 20 ms after each event lets layout run, so a height
                // change from wrapping shows up on the next read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                assertTrue("$sku's field has the focus after \"${field.text}\" (${field.height} px tall)", window.findFocus() === field)
                // Heights are kept in a set, so three or more entries means the field had at least
                // three distinct heights while text was typed.
                heights += field.height
            }
            assertEquals("$sku's field grew through two wraps", listOf(text, true), listOf(field.text.toString(), heights.size >= 3))
            screen.reach(view(R.id.btn_add_submit))
            AppStart.touch(view(R.id.btn_add_submit))
            // The label changes to "Thank you!" once the submission is answered.
            screen.await { view<TextView>(R.id.tv_review_label).text.toString() == "Thank you!" }
            // After thanks, the field keeps its text but is disabled, and Submit is gone.
            assertEquals(listOf(text, false, View.GONE), listOf(view<EditText>(R.id.et_review_text).text.toString(),
                view<EditText>(R.id.et_review_text).isEnabled, view<View>(R.id.btn_add_submit).visibility))
        }
        // Each SKU must hold exactly one comment, the one typed for it, so a duplicate or a
        // comment stored under the other product fails.
        for ((sku, text) in comments) {
            assertEquals(listOf(text), runBlocking { client.getComments(UserStore.getUserToken(), sku).body()!!.comments!! }.map { it.text })
        }
    }
}
