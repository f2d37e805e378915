package com.seldetra.core.android.product

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import backend.ShopBackend
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.android.views.activity.MainSeldetraActivity
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.adapter.BaseBrandsListAdapter
import com.seldetra.core.android.base_ui.fragment.cms.BaseLightBrowserFragment
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment
import com.seldetra.core.android.base_ui.fragment.products.BaseProductsListFragment
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.ProductSliderType
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.product.ui.CustomerPhotosViewerFragment
import com.seldetra.core.android.product.ui.ProductDetailPageReviewsFragment
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailFragment
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/**
 * The product page and the screens it and the catalog open, in the
 * booted app: its launcher activity and navigator, against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class ProductScreensTest {
    private val backend = ShopBackend.start(0)
    private lateinit var controller: ActivityController<MainSeldetraActivity>
    private lateinit var activity: MainSeldetraActivity
    private val fm get() = activity.supportFragmentManager

    @Before
    fun boot() {
        UserStore.setDebugModeStatus(true)
        UserStore.setCurrentServerUrl(backend.baseUrl())
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainSeldetraActivity::class.java).setup()
        activity = controller.get()
        await { UserStore.getSearchSpringSiteId() == "stub01" }
    }

    @After
    fun stop() {
        // Leaves the app as MainScreen.close does, so that no test's screens run on into the next one.
        controller.pause().stop().destroy()
        backend.stop()
    }

    private fun await(done: () -> Boolean) = check(AppStart.idle(15_000, done)) { "timed out" }

    private fun shown(tag: String): View? = fm.findFragmentByTag(tag)?.view

    private fun sizeRows(dialog: View): List<TextView> {
        val list = dialog.findViewById<RecyclerView>(R.id.rv_sizes)!!
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.row_product_size_value)!! }
    }

    private fun guestCart() = URL(backend.baseUrl() + "V1/guest-carts/" + UserStore.getGuestQuoteId()).readText()

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Waits for the compose node with this content description in the given view tree and taps it. */
    private fun tapCompose(view: View, description: String) {
        val node = {
            (find(view, ViewRootForTest::class.java as Class<View>) as ViewRootForTest?)?.semanticsOwner
                ?.getAllSemanticsNodes(mergingEnabled = true)
                ?.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        }
        await { node() != null }
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Opens the product page for the SKU as the navigator does and waits for its product. */
    private fun openProductPage(sku: String): Pair<BaseProductDetailFragment, ProductItem> {
        activity.navigation.openProductDetailBySku(activity, sku, false)
        val tag = "tag_product_detail$sku"
        val field = BaseProductDetailFragment::class.java.getDeclaredField("currentProduct").apply { isAccessible = true }
        await { (fm.findFragmentByTag(tag) as BaseProductDetailFragment?)?.let { field.get(it) } != null }
        val page = fm.findFragmentByTag(tag) as BaseProductDetailFragment
        return page to field.get(page) as ProductItem
    }

    private fun listenerOf(page: BaseProductDetailFragment) = BaseProductDetailFragment::class.java
        .getDeclaredField("productPageListener").apply { isAccessible = true }.get(page) as ProductPageListener

    /** A link's product without a size shows the progress sheet, then asks for a size; the picked one goes to the cart. */
    @Test
    fun aLinkWithoutSizeAsksForOneAndAddsIt() {
        activity.addToCartFromLink("TR-100", null)
        fm.executePendingTransactions()
        assertNotNull(fm.findFragmentByTag("tg_dialog_add_to_cart_progress"))

        await { shown("select_size_dialog_product") != null && sizeRows(shown("select_size_dialog_product")!!).isNotEmpty() }
        assertNull(fm.findFragmentByTag("tg_dialog_add_to_cart_progress"))
        val dialog = shown("select_size_dialog_product")!!
        assertEquals("Trail Runner", dialog.findViewById<TextView>(R.id.product_name)!!.text.toString())
        assertEquals(listOf("8", "9", "11"), sizeRows(dialog).map { it.text.toString() })
        sizeRows(dialog).first { it.text.toString() == "9" }.performClick()
        dialog.findViewById<View>(R.id.btn_add_to_card_pop_up)!!.performClick()

        await { UtilFunction.isCartFragmentOpen(activity) }
        val cart = URL(backend.baseUrl() + "V1/guest-carts/" + UserStore.getGuestQuoteId()).readText()
        assertTrue(cart, cart.contains("\"TR-100-9\""))
    }

    /** A simple product has no size to choose; ADD TO CART puts it in the cart. */
    @Test
    fun simpleProductIsAddedWithoutASize() {
        val (page, _) = openProductPage("CB-400")
        val button = page.requireView().findViewById<View>(R.id.btn_add_to_card_pop_up)!!
        await { button.visibility == View.VISIBLE }
        button.performClick()
        await { !UserStore.getGuestQuoteId().isNullOrEmpty() && guestCart().contains("\"CB-400\"") }
    }

    /** ADD TO CART without a size asks for one; Ok on the size shown checked, without a tap, adds that size. */
    @Test
    fun okOnTheSizeShownCheckedAddsIt() {
        val (page, _) = openProductPage("TR-100")
        val button = page.requireView().findViewById<View>(R.id.btn_add_to_card_pop_up)!!
        await { button.visibility == View.VISIBLE }
        button.performClick()
        val sizes = ShadowDialog.getLatestDialog() as AlertDialog
        val checked = sizes.listView.getItemAtPosition(sizes.listView.checkedItemPosition).toString()
        sizes.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { !UserStore.getGuestQuoteId().isNullOrEmpty() && guestCart().contains("\"TR-100-$checked\"") }
    }

    /** Pickup asks for a size and opens the stores' stock; a store's pickup checkout "Add to cart" adds the size for that store. */
    @Test
    fun pickupCheckoutAddsTheSizeForTheStore() {
        val (page, _) = openProductPage("TR-100")
        listenerOf(page).actionShowPickkUpInventory()
        val sizes = ShadowDialog.getLatestDialog() as AlertDialog
        sizes.listView.performItemClick(null, 1, 1L)
        sizes.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { shown("tag_store_pick_up_inv") != null }

        val stores = shown("tag_store_pick_up_inv")!!.findViewById<RecyclerView>(R.id.rv_stores)!!
        await { stores.childCount > 0 && stores.getChildAt(0).findViewById<RecyclerView>(R.id.rv_sizes)!!.childCount > 0 }
        val downtown = stores.getChildAt(0)
        (sizeRows(downtown).first { it.text.toString() == "9" }.parent as View).performClick()
        downtown.findViewById<View>(R.id.btn_pay_now)!!.performClick()
        await { shown("tg_pickup_checkout_dialog") != null }
        shown("tg_pickup_checkout_dialog")!!.findViewById<View>(R.id.btn_add_to_card_pop_up)!!.performClick()
        await { !UserStore.getGuestQuoteId().isNullOrEmpty() && guestCart().contains("\"TR-100-9\"") }
        assertEquals("ST01", UserStore.getLastSelectedShippingMethodCode())
    }

    /** The page's size sheet lists the sizes that can be bought and hands the tapped one back. */
    @Test
    fun sizeSheetHandsBackThePickedSize() {
        val (_, product) = openProductPage("TR-100")
        var picked: SelectSizeMV? = null
        fm.setFragmentResultListener("rkey_test_size", activity) { _, bundle ->
            picked = BundleCompat.getParcelable(bundle, "bkey_select_size", SelectSizeMV::class.java)
        }
        activity.navigation.openSelectSizeDialog(activity, SelectSizeMV(product.sku, product.size, null), "SIZE", "rkey_test_size")
        await { shown("select_size_dialog")?.let { sizeRows(it).isNotEmpty() } == true }
        val dialog = shown("select_size_dialog")!!
        assertEquals("PLEASE SELECT A SIZE", dialog.findViewById<TextView>(R.id.label)!!.text.toString())
        assertEquals(listOf("8", "9", "11"), sizeRows(dialog).map { it.text.toString() })

        sizeRows(dialog).first { it.text.toString() == "11" }.performClick()
        await { picked != null && fm.findFragmentByTag("select_size_dialog") == null }
        assertEquals("11", picked!!.selectedSize!!.sizeLabel)
    }

    /**
     * While the device lets the app notify, the release timer's Notify subscribes the product at its first tap;
     * with notifications off it asks for them in a dialog and shows the e-mail field.
     */
    @Test
    fun notifyMeSubscribesOrAsksForNotifications() {
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(true)
        val (page, product) = openProductPage("SR-150")
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_product_page)!!
        // The page rebuilds its rows when the subscription comes back, so the timer is looked up (and scrolled to) anew.
        val timer = { AppStart.row(list, R.id.product_release_timer, 15_000) }
        assertEquals(View.GONE, timer().findViewById<View>(R.id.et_email)!!.visibility)

        timer().findViewById<View>(R.id.btn_notify)!!.performClick()
        // Subscribed. Its success snackbar isn't awaited: an earlier test's closed page, whose calls to its stopped
        // stand-in fail late, can take the process's one snackbar queue with an error that never shows.
        await { product.inNotifyStatus }
        // Nothing was asked (Play services' dialog, from a background check the activity starts, may come meanwhile).
        assertTrue(ShadowDialog.getShownDialogs().none { "text: You will need to enable Notifications" in AppStart.texts(it.window!!.decorView) })

        notifications.setNotificationsEnabled(false)
        val shownTimer = timer()
        shownTimer.findViewById<View>(R.id.btn_notify)!!.performClick()
        assertEquals(View.VISIBLE, shownTimer.findViewById<View>(R.id.et_email)!!.visibility)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(AppStart.texts(dialog.window!!.decorView).contains("text: You will need to enable Notifications"))
    }

    /** The full-screen gallery opens with the product's pictures and hands them back on close. */
    @Test
    fun galleryHandsItsPicturesBackOnClose() {
        var returned: List<ProductSliderItem>? = null
        fm.setFragmentResultListener("rkey_test_slider", activity) { _, bundle ->
            returned = BundleCompat.getParcelableArrayList(bundle, "bkey_fullscreen_slider", ProductSliderItem::class.java)
        }
        val pictures = listOf(
            ProductSliderItem(ProductSliderType.IMAGE, backend.baseUrl() + "media/a.jpg", 0, false),
            ProductSliderItem(ProductSliderType.IMAGE, backend.baseUrl() + "media/b.jpg", 1, true)
        )
        activity.navigation.openProductFullScreenSlider(activity, pictures, "rkey_test_slider")
        await { shown("tg_full_screen_slider") != null }
        tapCompose(shown("tg_full_screen_slider")!!.rootView, "Close")
        await { returned != null }
        assertEquals(pictures.map { it.sourceUrl }, returned!!.map { it.sourceUrl })
    }

    /** A customer photo opens the customers' photos on that photo. */
    @Test
    fun customerPhotosOpenOnTheTappedOne() {
        val review = ReviewsModelView.ReviewsModelItem(1, 5, "2024-03-10", "Sam R.", "Great grip", "3", "0", "Great grip", null)
        val photos = (1..3).map { CustomerPhoto(review, ReviewsResponse.Photo(it, "", backend.baseUrl() + "media/$it.jpg", null, null)) }
        activity.navigation.openCustomerPhotoViewer(activity, ArrayList(photos), photos[1])
        await { shown(CustomerPhotosViewerFragment.TAG) != null }
        assertEquals(1, shown(CustomerPhotosViewerFragment.TAG)!!.findViewById<ViewPager2>(R.id.pager_slider)!!.currentItem)
    }

    /** Posts a review of [sku] with one photo as Jane, as the review form sends it. */
    private fun postReviewWithPhoto(sku: String, title: String) {
        fun post(path: String, body: String, token: String? = null): String {
            val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            c.outputStream.use { it.write(body.toByteArray()) }
            return c.inputStream.bufferedReader().readText()
        }
        val token = JSONObject(post("V1/integration/customer/token", """{"username":"jane@example.com","password":"Password123"}""")).getString("token")
        val photo = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        post("V1/turnto/reviews", """{"rating":5,"title":"$title","text":"Worn daily.","catalogItems":[{"sku":"$sku"}],"media":{"photo":[{"caption":"","b64data":"$photo"}]}}""", token)
    }

    /** A refreshed product page shows the customer photos of reviews posted since it opened. */
    @Test
    fun aRefreshedPageShowsNewCustomerPhotos() {
        postReviewWithPhoto("TR-100", "First photo")
        val (page, _) = openProductPage("TR-100")
        val rows = page.requireView().findViewById<RecyclerView>(R.id.rv_product_page)!!
        val photos = { rows.findViewById<RecyclerView>(R.id.rv_customer_photos)?.adapter?.itemCount }
        AppStart.row(rows, R.id.rv_customer_photos)
        await { photos() == 1 }

        postReviewWithPhoto("TR-100", "Second photo")
        val swipe = page.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(AppStart.idle(15_000) { photos() == 2 })
    }

    /** The size chart link opens the shop's size chart page in the light browser. */
    @Test
    fun sizeChartOpensInTheLightBrowser() {
        val (page, _) = openProductPage("TR-100")
        listenerOf(page).actionOpenSizeChart()
        await { shown("light_browser_fragment") != null }
        val web = find(shown("light_browser_fragment")!!, WebView::class.java)!!
        await { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://www.store.example/sizechart-mobile-app", shadowOf(web).lastLoadedUrl)
        assertTrue(fm.findFragmentByTag("light_browser_fragment") is BaseLightBrowserFragment)
    }

    /** The legacy reviews block lists a product's reviews from the shop; without reviews it hides its list. */
    @Test
    fun legacyReviewsBlockListsTheProductsReviews() {
        fun block(productId: Int): View {
            val block = ProductDetailPageReviewsFragment.newInstance(productId)
            fm.beginTransaction().add(activity.containerViewId, block, "reviews$productId").commitNow()
            await { block.requireView().findViewById<View>(R.id.progress)!!.visibility == View.GONE }
            return block.requireView()
        }
        val reviewed = block(101).findViewById<RecyclerView>(R.id.rv_reviews)!!
        assertEquals(View.VISIBLE, reviewed.visibility)
        assertEquals(2, reviewed.adapter!!.itemCount)
        assertEquals(View.GONE, block(102).findViewById<View>(R.id.rv_reviews)!!.visibility)
    }

    /** Sharing the product opens the share sheet with the product's link. */
    @Test
    fun shareSendsTheProductsLink() {
        val (page, _) = openProductPage("TR-100")
        val toolbar = find(page.requireView(), Toolbar::class.java)!!
        toolbar.menu.performIdentifierAction(R.id.action_share, 0)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("ShopOne.example: Trail Runner", share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://link.shopone.example/product?link_type=product&sku=TR-100&"))
    }

    /** The brand link lists the brand's products; the brands list is stacked only once. */
    @Test
    fun brandLinkListsTheBrandsProducts() {
        val (page, product) = openProductPage("TR-100")
        listenerOf(page).actionOpenBrandPage()
        fm.executePendingTransactions()
        val list = fm.findFragmentByTag("tag_products_main_list") as BaseProductsListFragment
        val filter = BundleCompat.getParcelable(list.requireArguments(), BaseProductsListFragment.ARG_FILTER_RESULT, ProductsFilterResult::class.java)!!
        assertEquals(product.brandId, filter.filterOptionsByCategory!!.single { it.category == "brand" }.filterOptions!!.single().itemCode)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        val brands = (0 until list.adapter!!.itemCount).mapNotNull { list.adapter!!.getProductItem(it)?.brand }.toSet()
        assertEquals(setOf(product.brand), brands)

        activity.navigation.openBrandsListFragmnet(activity, "Seldetra")
        fm.executePendingTransactions()
        activity.navigation.openBrandsListFragmnet(activity, "Seldetra")
        fm.executePendingTransactions()
        assertEquals(1, fm.fragments.count { it.tag == "tag_brands_main_list" })
    }

    /** The brands list shows the shop's brands under their first letters; a brand lists its products. */
    @Test
    fun brandsListShowsTheShopsBrandsAndABrandListsItsProducts() {
        activity.navigation.openBrandsListFragmnet(activity, "Seldetra")
        val list = { shown("tag_brands_main_list")?.findViewById<RecyclerView>(R.id.rv_products_list) }
        await { list()?.findViewHolderForAdapterPosition(1) != null }
        val brands = list()!!.adapter as BaseBrandsListAdapter
        assertEquals(listOf("B", "Brand Alpha", "Brand Beta", "Brand Gamma", "S", "Store"), (0 until brands.itemCount).map { brands.getBrandsItem(it).name })
        // The list fills the page below the toolbar and progress bar.
        val page = shown("tag_brands_main_list")!!
        assertEquals(page.height, page.findViewById<View>(R.id.swipe)!!.bottom)

        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        fm.executePendingTransactions()
        val products = fm.findFragmentByTag("tag_products_main_list") as BaseProductsListFragment
        await { (products.adapter?.itemCount ?: 0) > 0 }
        assertEquals(setOf("Brand Alpha"), (0 until products.adapter!!.itemCount).mapNotNull { products.adapter!!.getProductItem(it)?.brand }.toSet())
    }

    /** A category's list, pushed over the Shop page, covers it: its page is opaque and a tap on its title stays on it. */
    @Test
    fun aPushedListCoversTheScreenBeneath() {
        val page = openMensShoes()
        assertEquals(255, (page.background as ColorDrawable).alpha)
        // The container hands a tap to the screen beneath only when the page on top doesn't take it.
        val title = page.findViewById<TextView>(R.id.category_title)!!
        assertEquals("Men's Shoes", title.text.toString())
        await { !page.isLayoutRequested && title.height > 0 }
        val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, title.left + title.width / 2f, title.top + title.height / 2f, 0)
        assertTrue(page.dispatchTouchEvent(tap))
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
    }

    /** The list's first product row shows whole, name and price on screen; a finger on its sort and on its filter opens each. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aListsRowsShowWholeAndItsSortAndFilterOpenByTap() {
        val page = openMensShoes()
        val rows = page.findViewById<RecyclerView>(R.id.rv_products)!!
        val row = AppStart.row(rows, R.id.row_product_name).parent as View
        await { !page.isLayoutRequested }
        assertTrue("row ${row.top}..${row.bottom} in a list ${rows.height} high", row.top >= 0 && row.bottom <= rows.height)
        assertEquals("Trail Runner", row.findViewById<TextView>(R.id.row_product_name)!!.text.toString())
        assertEquals("$120.00", row.findViewById<TextView>(R.id.row_new_release_price)!!.text.toString())
        assertTrue(row.findViewById<View>(R.id.row_new_release_price)!!.isShown)

        AppStart.touch(page.findViewById(R.id.sort_title)!!)
        await { fm.findFragmentByTag("search_spring_sorting_dialog") != null }
        (fm.findFragmentByTag("search_spring_sorting_dialog") as DialogFragment).dismissNow()
        AppStart.touch(page.findViewById(R.id.filter_icon)!!)
        await { fm.findFragmentByTag("product_category_filter") != null }
    }

    /** Opens Men's Shoes' product list through the navigator; answers its page once its products came in. */
    private fun openMensShoes(): View {
        activity.navigation.openProductCatalogByCategory(activity, 11, "Men's Shoes")
        fm.executePendingTransactions()
        val list = fm.findFragmentByTag("tag_products_main_listMen's Shoes") as BaseProductsListFragment
        await { (list.adapter?.itemCount ?: 0) > 0 }
        return list.requireView()
    }

    /** A SearchSpring category with sub-categories opens its own screen listing them. */
    @Test
    fun searchSpringCategoryListsItsSubCategories() {
        val shoes = Category(11, 10, "Men's Shoes", "PRODUCTS", emptyList(), 2, "", 0, "c11", "c10", "", "")
        val men = Category(10, 2, "Men", "PRODUCTS", listOf(shoes), 1, "", 0, "c10", "c2", "", "")
        activity.navigation.openSPCategoryDetailFragment(activity, men, men.subMenu)
        fm.executePendingTransactions()
        val screen = fm.findFragmentByTag("sp_categories_detail") as Fragment
        val model = ViewModelProvider(screen)[SPCatalogDetailViewModel::class.java]
        assertEquals("Men", model.parentCategory.value!!.title)
        assertEquals(listOf("Men's Shoes"), model.categoriesLiveData.value!!.map { it.title })
        assertTrue(screen is SPCatalogDetailFragment)
    }
}
