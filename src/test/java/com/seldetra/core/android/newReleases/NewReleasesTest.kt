/*
 * Exercises the new-releases calendar in two ways. The first drives the booted main screen,
 * finding the page's toolbar, tabs, filter button and filter dialog through its views and Compose
 * semantics nodes. The second calls NewReleasesMainV2ViewModel and CommonFilterDialogViewModel
 * directly, over repositories built from the shared ShopFixture's service, DAOs and helpers.
 * Screen tests keep the MainScreen they open in a field so tearDown can close it before the
 * fixture. View-model tests start from loadedCalendar, which returns only after the first
 * collection load has produced a filter, so later calls see the loaded products.
 */
package com.seldetra.core.android.newReleases

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.CustomGrayBadgeParent
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.di.NextopiaModule
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2ViewModel
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShopFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The release calendar, its common filter dialog and notify-me. */
@RunWith(AppTestRunner::class)
class NewReleasesTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own fixture object
     * over this database file. It supplies the database, the service, the helpers and the
     * main-thread waits that every other member uses.
     */
    private val shop = ShopFixture("new-releases-test.db")
    /**
     * Set only by the screen tests and read only by tearDown. Tests that never open a screen leave
     * it null, and the safe call skips it.
     */
    private var main: MainScreen? = null

    @After
    fun tearDown() {
        // The screen is closed before the fixture because the screen was built on top of it.
        main?.close()
        shop.close()
    }

    /**
     * Wires the calendar view model from fixture parts: the service, a client built from the
     * fixture's search service, the notify-product and category DAOs, moshi, analytics and the
     * application. It then starts a load and blocks until the filter LiveData is set.
     */
    private fun loadedCalendar(): NewReleasesMainV2ViewModel {
        val viewModel = NewReleasesMainV2ViewModel(
            ProductRepository(shop.service, NextopiaModule.provideNextopiaClient(shop.nextopiaService()), shop.errorHandler,
                PersistenceModule.provideNotifyProductDao(shop.db), shop.analytics),
            CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app)
        )
        viewModel.loadNewReleaseCollection(false)
        // The filter being non-null is the sign that the load has finished. Without this wait, the
        // assertions on newReleasesCollection and getFilterOptions could run against an empty view
        // model.
        shop.awaitMain { viewModel.filter.value != null }
        return viewModel
    }

    /** In the booted app: the page shows its toolbar with the filter, its tabs and each tab's products. */
    @Test
    @Config(qualifiers = "h1500dp") // tall enough for the whole list
    fun theReleasePageShowsItsToolbarTabsAndProducts() {
        // Stored in the field as soon as it is built, so tearDown closes it even when a later
        // assertion fails.
        val main = MainScreen(shop).also { main = it }
        main.activity.navigation.openNewReleaseMainList(main.activity, "Seldetra")
        // A lambda rather than a value, so each call looks the fragment up by tag again and gets
        // null until the page is attached.
        val page = { main.fragment("tg_fragment_new_releases_v2_main")?.view }
        // Collects the merged semantics nodes of every Compose root hosted under the page. It is
        // empty while the page is missing, because of orEmpty.
        val nodes = { page()?.let { main.viewsOf(it) }.orEmpty().filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) } }
        // Flattens each node's Text property into plain strings, so a check can ask whether a
        // label is on screen.
        val texts = { nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        // The first compose frames of a booted app are slow under Robolectric.
        check(AppStart.idle(20_000) { "RETRO HIGH" in texts() }) { "no release shown" }
        // single() fails the test if the page holds no SSToolbar or more than one.
        val toolbar = main.viewsOf(page()!!).filterIsInstance<SSToolbar>().single()
        assertTrue(toolbar.isShown && toolbar.height > 0)
        assertNotNull(toolbar.findItem(R.id.action_filter))

        // Nothing dispatches touch input here, so the DROPPED tab is pressed by invoking its
        // OnClick semantics action directly.
        nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "DROPPED" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The test first waits for the upcoming product to go and only then for the dropped ones.
        // Otherwise a frame still showing both lists could pass the second check before the tab
        // has switched.
        main.await { "RETRO HIGH" !in texts() }
        main.await { texts().containsAll(listOf("FLOW RUNNER", "TRAIL RUNNER")) }
    }

    /** The filter sits in the toolbar's menu slot, icon-sized, with the count of chosen options on its icon; a tap opens the filter. */
    @Test
    fun theFilterButtonSitsInTheMenuSlotWithTheCountOnItsIcon() {
        // Stored in the field for tearDown, as in the first screen test.
        val main = MainScreen(shop).also { main = it }
        main.activity.navigation.openNewReleaseMainList(main.activity, "Seldetra")
        val page = { main.fragment("tg_fragment_new_releases_v2_main")?.view }
        // Compose lays out the views it hosts as it draws a frame, which nothing draws here: lay them out as a frame would.
        val button = { page()?.let { main.viewsOf(it) }.orEmpty().onEach { (it as? ViewRootForTest)?.measureAndLayoutForTest() }
            .filterIsInstance<CustomGrayBadgeParent>().singleOrNull() }
        val count = { button()?.findViewById<TextView>(R.id.badge_count_view) }
        // Gives a view's rectangle in window coordinates. For example, a view at (300, 20) that is
        // 40 by 40 px gives Rect(300, 20, 340, 60).
        val bounds = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) } }
        main.await { (button()?.width ?: 0) > 0 }
        val toolbar = main.viewsOf(page()!!).filterIsInstance<SSToolbar>().single()
        // Compares against 48 dp converted to pixels. At density 2 both sides must be at most 96
        // px.
        val iconSized = { view: View -> view.width <= 48 * view.resources.displayMetrics.density && view.height <= 48 * view.resources.displayMetrics.density }
        assertTrue(button()!!.parent is ActionMenuView && iconSized(button()!!))
        // The button's left edge at or beyond the toolbar's centre places it in the toolbar's
        // right half.
        assertTrue(bounds(button()!!).left >= bounds(toolbar).centerX())
        // No option has been chosen yet, so the count view is expected to be GONE.
        assertEquals(View.GONE, count()!!.visibility)

        button()!!.performClick()
        // The tap opens the dialog as a fragment tagged common_filter_dialog_fragment. The test
        // waits for its view before reading the dialog's semantics tree.
        main.await { main.fragment("common_filter_dialog_fragment")?.view != null }
        val dialog = main.fragment("common_filter_dialog_fragment")!!.requireView()
        // Looks up the first merged semantics node whose text equals the given label, or null if
        // there is none yet.
        val node = { text: String -> main.viewsOf(dialog).filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } }
        main.await { node("Women") != null }
        node("Women")!!.config[SemanticsActions.OnClick].action!!.invoke()
        main.await { node("SHOW RESULT") != null }
        // Confirming with SHOW RESULT should apply the single chosen option, Women, to the
        // calendar.
        node("SHOW RESULT")!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The test waits for the count to be shown and measured, since bounds below would be
        // meaningless at width 0.
        main.await { count()?.isShown == true && count()!!.width > 0 }
        // One option was picked, so the count reads "1".
        assertEquals("1", count()!!.text.toString())
        assertTrue(iconSized(button()!!))
        // The count starts on the icon, within its width (its size follows the text metrics of the graphics mode).
        val icon = bounds(button()!!.findViewById<View>(R.id.icon_view)!!)
        // The count's top-left corner must fall inside the icon's rectangle, and its right edge
        // must not pass the icon's right edge.
        assertTrue(bounds(count()!!).let { icon.contains(it.left, it.top) && it.right <= icon.right })
    }

    @Test
    fun theCalendarSplitsUpcomingFromDroppedAndOffersTheirBrandsAndGenders() {
        val viewModel = loadedCalendar()

        // The upcoming list is compared in order. The dropped list is compared as a set because
        // its order is not part of the check.
        assertEquals(listOf("RH-300"), viewModel.newReleasesCollection.value!!.upcoming!!.map { it.sku })
        assertEquals(setOf("TR-100", "FR-140"), viewModel.newReleasesCollection.value!!.dropped!!.map { it.sku }.toSet())
        // Asks only for gender and brand options, then splits the result by type for the two set
        // comparisons.
        val offered = viewModel.getFilterOptions(listOf(ProductFilterOptionType.GENDER, ProductFilterOptionType.BRAND)).options
        assertEquals(setOf("Men", "Women"), offered.filter { it.type == ProductFilterOptionType.GENDER }.map { it.option }.toSet())
        assertEquals(setOf("Brand Alpha", "Brand Beta", "Brand Gamma"), offered.filter { it.type == ProductFilterOptionType.BRAND }.map { it.option }.toSet())
    }

    @Test
    fun aGenderPickedInTheFilterDialogComesBackSelected() {
        val calendar = loadedCalendar()
        val dialog = CommonFilterDialogViewModel()
        // The dialog is seeded with the calendar's own options. Selections are made on its
        // tempFilter, not on the calendar's filter.
        dialog.setFilter(calendar.getFilterOptions(listOf(ProductFilterOptionType.GENDER, ProductFilterOptionType.BRAND)))
        val women = dialog.tempFilter.value!!.options.first { it.option == "Women" }
        dialog.onSelectFilterItem(women, true)

        // Hands the dialog's working options back to the calendar, as confirming the dialog does
        // in the app.
        calendar.setFilter(dialog.tempFilter.value!!.options)

        assertEquals(listOf("Women"), calendar.filter.value!!.options.filter { it.isSelected }.map { it.option })
    }

    /** "notify me" on an upcoming release is kept, so the next screen that reads the list has it. */
    @Test
    fun notifyMeOnAnUpcomingReleaseIsKept() {
        val calendar = loadedCalendar()
        // Registers a notify-me for the upcoming product and waits until notifyProduct is
        // published.
        calendar.loadNotifyProducts(NotifyProduct("RH-300", "2099-06-01 10:00:00"))
        shop.awaitMain { calendar.notifyProduct.value != null }
        assertEquals(listOf("RH-300"), calendar.notifyProduct.value!!.map { it.sku })

        // A second view model over the same fixture database stands for the next screen that reads
        // the list.
        val next = loadedCalendar()
        // Passing null adds nothing new, so any product returned here must have been kept by the
        // first view model's call.
        next.loadNotifyProducts(null)
        shop.awaitMain { next.notifyProduct.value != null }
        assertEquals(listOf("RH-300"), next.notifyProduct.value!!.map { it.sku })
    }
}
