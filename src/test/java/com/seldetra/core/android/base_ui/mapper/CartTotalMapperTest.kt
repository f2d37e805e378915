/*
 * Builds a guest cart on a ShopBackend through raw HTTP calls. The totals response is then parsed
 * with a Moshi carrying the app's adapters and passed through CartTotalMapper. The calls run in
 * order: the cart id from the first is used in every later path, then the item, coupon and gift
 * card are added, and totals are requested last. The assertions expect two pairs of TR-100 in size
 * 9, a coupon worth -24, a gift card worth -50 and a grand total of 166.
 */
package com.seldetra.core.android.base_ui.mapper

import android.app.Application
import backend.ShopBackend
import com.seldetra.core.android.networks.magento.model.MagentoCartTotalsDTO
import com.seldetra.core.android.utils.converter.EnumIntSafeJsonAdapter
import com.seldetra.core.android.utils.converter.ForceToStringJsonAdapter
import com.seldetra.core.android.utils.converter.SingleToArrayAdapter
import com.seldetra.core.android.utils.converter.SizeSimpleAdapter
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The cart totals the screens show come from the server's totals through the checked-in JSON
 * adapter and CartTotalMapper; the coupon, gift card and grand total are read from the total
 * segments. Run against the backend stand-in's own totals for a guest quote.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CartTotalMapperTest {
    /**
     * A new backend is started before each test and stopped after it.
     */
    private lateinit var backend: ShopBackend
    private val http = OkHttpClient()
    private val json = "application/json".toMediaType()

    @Before
    fun setUp() {
        backend = ShopBackend.start(0)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Sends any method with an optional JSON body and returns the raw body without checking the
     * status, so a failed step only shows up in the later assertions.
     */
    private fun call(method: String, path: String, body: String? = null): String {
        val request = Request.Builder().url(backend.baseUrl() + path).method(method, body?.toRequestBody(json)).build()
        http.newCall(request).execute().use { return it.body!!.string() }
    }

    @Test
    fun couponAndGiftCardAreReadFromTheTotalSegments() {
        // The guest cart endpoint answers with a JSON string; trimming the quotes leaves the bare
        // cart id.
        val quote = call("POST", "V1/guest-carts", "{}").trim('"')
        // Adds two pairs with the configurable option the later check expects to read back as size
        // "9".
        call("POST", "V1/guest-carts/$quote/items", """{"cartItem":{"sku":"TR-100","qty":2,"quote_id":"$quote",
            "product_option":{"extension_attributes":{"configurable_item_options":[{"option_id":"93","option_value":"1002"}]}}}}""")
        call("PUT", "V1/guest-carts/$quote/coupons/SAVE10", "{}")
        call("POST", "V1/carts/guest-carts/$quote/giftCards", """{"giftCardAccountData":{"gift_cards":["GC-50"]}}""")
        // Totals are requested for a US address after the item, coupon and gift card are all in
        // place.
        val body = call("POST", "V1/extend/guest-carts/$quote/totals-information", """{"addressInformation":{"address":{"country_id":"US"}}}""")

        // The adapters of the app's Moshi (NetworkModule.provideMoshi).
        val moshi = Moshi.Builder().add(ForceToStringJsonAdapter()).add(SizeSimpleAdapter.INSTANCE)
            .add(SingleToArrayAdapter.INSTANCE).add(EnumIntSafeJsonAdapter.INSTANCE).build()
        // Parsing needs the app's custom adapters; the plain Moshi used elsewhere lacks them.
        val dto = moshi.adapter(MagentoCartTotalsDTO::class.java).fromJson(body)!!
        val total = CartTotalMapper().apply(dto)

        assertEquals(2, total.itemQTY)
        assertEquals("9", total.productItems!!.single().sizeValue)
        assertEquals("SAVE10", total.couponCode)
        // The coupon and gift card amounts stay negative, as discounts are in the total segments.
        assertEquals(-24.0, total.couponCodeValue!!, 0.001)
        assertEquals("GC-50", total.giftCards!!.single().code)
        assertEquals(-50.0, total.giftCardsValue!!, 0.001)
        assertEquals(166.0, total.grandTotal!!, 0.001)
    }
}
