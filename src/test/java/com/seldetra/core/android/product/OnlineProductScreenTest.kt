package com.seldetra.core.android.product

import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment
import com.seldetra.core.android.base_ui.fragment.products.BaseProductsListFragment
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailFragment
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShadowFirebaseMessaging
import com.seldetra.core.android.testing.ShopFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Products sold by request and by drawing, reached from their category's list in the booted app, as Jane. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class OnlineProductScreenTest {
    private val shop = ShopFixture("online-product-test.db").apply { signIn() }
    private val main = MainScreen(shop)
    private val activity = main.activity
    private val currentProduct = BaseProductDetailFragment::class.java.getDeclaredField("currentProduct").apply { isAccessible = true }

    @After
    fun tearDown() {
        main.close()
        shop.close()
    }

    /** Opens the product from its category's list as a tap on its row does, and waits for its page. */
    private fun openFromTheList(sku: String = "SR-150", categoryId: Int = 21, category: String = "Women's Shoes"): BaseProductDetailFragment {
        activity.navigation.openProductCatalogByCategory(activity, categoryId, category)
        activity.supportFragmentManager.executePendingTransactions()
        val list = main.fragment("tag_products_main_list$category") as BaseProductsListFragment
        val row = { (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { list.adapter!!.getProductItem(it)?.sku == sku } }
        main.await { row() != null }
        list.productClickListener.openProduct(row()!!)
        main.await { (main.fragment("tag_product_detail$sku") as BaseProductDetailFragment?)?.let { currentProduct.get(it) } != null }
        return main.fragment("tag_product_detail$sku") as BaseProductDetailFragment
    }

    private fun BaseProductDetailFragment.button() = requireView().findViewById<TextView>(R.id.btn_add_to_card_pop_up)!!

    /** The page's size chart opens the product's chart; the request is sent for the picked size and outlives the app's check of open requests. */
    @Test
    fun theRequestPageShowsItsSizeChartAndTakesTheRequest() {
        val page = openFromTheList()
        assertEquals(ProductViewType.ONLINE, (currentProduct.get(page) as ProductItem).productViewType)
        main.await { page.button().visibility == View.VISIBLE && page.button().text == "Request this product" }

        val rows = main.viewsOf(page.requireView()).filterIsInstance<RecyclerView>().first()
        var chart: View? = null
        for (i in 0 until rows.adapter!!.itemCount) {
            rows.scrollToPosition(i)
            main.settle()
            chart = chart ?: rows.findViewHolderForAdapterPosition(i)?.itemView?.findViewById(R.id.button_size_chart)
        }
        // The link reads what it opens.
        assertEquals("Size Chart", (chart as TextView).text.toString())
        chart.performClick()
        main.await { main.fragment("light_browser_fragment")?.view != null }
        val web = main.viewsOf(main.fragment("light_browser_fragment")!!.requireView()).filterIsInstance<WebView>().first()
        main.await { shadowOf(web).lastLoadedUrl != null }
        assertEquals(shop.backend.baseUrl() + "media/size-chart-women.png", shadowOf(web).lastLoadedUrl)
        activity.onBackPressedDispatcher.onBackPressed()
        main.settle()

        page.button().performClick()
        main.settle()
        val sizes = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("6", "7", "8"), (0 until sizes.listView.adapter.count).map { sizes.listView.adapter.getItem(it).toString() })
        shadowOf(sizes.listView).performItemClick(1)
        sizes.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.await { main.fragment("tg_raffle_online_confirm")?.view != null }
        assertTrue(AppStart.texts(main.fragment("tg_raffle_online_confirm")!!.requireView()).any { "Summit Racer" in it })

        // The app checks its open requests against the server's; this one stays and the page shows it waiting.
        // (The app stores the request once the server has taken it, which may come after the confirmation: the check is made until it finds it.)
        main.await { activity.loadOnlineProducts(false); activity.mainViewModel.activeOnlineList.value != null }
        main.settle()
        activity.supportFragmentManager.popBackStackImmediate()
        activity.supportFragmentManager.popBackStackImmediate()
        val again = openFromTheList()
        main.await { again.button().text == "We will let you know when you can buy it." }
        // The gray bubble of the waiting request says what was requested.
        val bubble = activity.findViewById<View>(R.id.msg_raffle_sales_token)!!
        val lines = listOf("text: You have requested Summit Racer.", "text: We will let you know when it is ready for you to buy.")
        main.await { bubble.isShown && AppStart.texts(bubble).containsAll(lines) }
        // The first line reads above the second.
        assertTrue(main.viewWithText(bubble, "You have requested Summit Racer.").top < main.viewWithText(bubble, "We will let you know when it is ready for you to buy.").top)
    }

    /** A release by drawing scrolls to its release section, which counts down to the drop; its drawing's step's button opens the drawing to enter. */
    @Test
    fun theReleaseDrawingPageOpensItsDrawing() {
        val page = openFromTheList("RH-300", 11, "Men's Shoes")
        assertEquals(ProductViewType.DRAWING, (currentProduct.get(page) as ProductItem).productViewType)
        val rows = main.viewsOf(page.requireView()).filterIsInstance<RecyclerView>().first()
        // The page rebuilds its rows as its CMS block, reviews and notify list come in, so the release section is
        // looked up (and scrolled to) anew after each wait.
        val release = { AppStart.row(rows, R.id.product_release_timer) }
        release()
        main.settle()
        val shown = release()
        assertTrue(shown.isShown && main.texts(shown).any { " days and " in it })
        // The drawing step's dates read as the view formats them.
        assertTrue(main.texts(shown).containsAll(listOf("5.25.99", "6.1.99")))
        main.await { page.button().visibility == View.VISIBLE && page.button().text == "ENTER DRAWING" }
        page.button().performClick()
        main.await { main.fragment("tag_raffle_detail_new")?.view != null }
        assertEquals("DRAW-ONLINE", main.fragment("tag_raffle_detail_new")!!.requireArguments().getString(RaffleDetailFragment.ARG_CODE))
    }
}
