package com.seldetra.core.android.base_ui.interactor

import backend.ShopBackend
import com.seldetra.core.android.networks.magento.model.MagentoAddToCartItemDTO
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * Add to cart: the body the product page's add builds for a sized product, as its JSON adapter
 * writes it, is what the cart endpoint takes: the size goes as the configurable option's value.
 */
class CartItemParamTest {
    private lateinit var backend: ShopBackend
    private val http = OkHttpClient()
    private val moshi = Moshi.Builder().build()

    @Before
    fun setUp() {
        backend = ShopBackend.start(0)
    }

    @After
    fun tearDown() = backend.stop()

    private fun post(path: String, json: String): String {
        val request = Request.Builder().url(backend.baseUrl() + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { response ->
            val body = response.body!!.string()
            assertEquals(body, 200, response.code)
            return body
        }
    }

    @Test
    fun sizedItemIsAddedInTheChosenSize() {
        val cartId = moshi.adapter(String::class.java).fromJson(post("V1/guest-carts", "{}"))!!
        // Trail Runner (TR-100), size 9 (size id 1002), two pairs.
        val param = CartAddItemToCartUseCase.CartItemParam.forSize(101, "TR-100", cartId, "1002", 2, "93")
        val body = moshi.adapter(CartAddItemToCartUseCase.CartItemParam::class.java).toJson(param)

        val added = moshi.adapter(MagentoAddToCartItemDTO::class.java)
            .fromJson(post("V1/guest-carts/$cartId/items", body))!!

        assertEquals("TR-100-9", added.sku)
        assertEquals(2, added.qty)
    }
}
