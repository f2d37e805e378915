package com.seldetra.android.views.activity

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import backend.ShopBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldetra.android.BuildConfig
import com.seldetra.android.R
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.android.views.application.SeldetraShoesAndroidApplication
import com.seldetra.core.android.cms.cmsPages.CMSPageNewFragment
import com.seldetra.core.android.cms.cmsPages.CMSPageViewModel
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingFragment
import com.seldetra.core.android.utils.UserStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start and the ways into the main screen: launcher, bottom tabs, launcher shortcuts, deep links. */
@RunWith(AppTestRunner::class)
class MainSeldetraActivityTest {
    private val backend = ShopBackend.start(0)

    @After
    fun stop() = backend.stop()

    /** The Application and its Hilt component boot; the launcher takes the remote config and shows its home page. */
    @Test
    fun launcherComesUpWithTheHomePage() {
        val activity = AppStart.launch(backend.baseUrl()) as FragmentActivity
        assertTrue(activity.application is SeldetraShoesAndroidApplication)
        assertTrue("the remote config never arrived", AppStart.idle { UserStore.getSearchSpringSiteId() == "stub01" })
        // The home page of the remote config (the fashion page for a user who chose no store).
        val home = activity.supportFragmentManager.findFragmentByTag("cms_single_page_fragment") as CMSPageNewFragment
        val page = ViewModelProvider(home)[CMSPageViewModel::class.java]
        assertTrue("no home page", AppStart.idle { page.blockListItem.value?.firstOrNull()?.blueFootDto?.title == "Accessories" })
    }

    /** A bottom tab opens its screen. */
    @Test
    fun bottomTabOpensItsScreen() {
        val activity = AppStart.launch(backend.baseUrl()) as FragmentActivity
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_account
        assertTrue(AppStart.idle { activity.supportFragmentManager.findFragmentByTag("tg_account_main_list") != null })
    }

    /**
     * A guest's Account tab shows the app's version and the JOIN / SIGN IN block, whose SIGN IN opens the
     * login screen.
     */
    @Test
    fun aGuestSignsInFromTheAccountTab() {
        val activity = AppStart.launch(backend.baseUrl()) as FragmentActivity
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_account
        val root = activity.window.decorView
        assertTrue(AppStart.idle { "compose: SIGN IN" in AppStart.texts(root) })
        assertTrue(AppStart.texts(root).containsAll(listOf("compose: JOIN", "compose: App Version ${BuildConfig.VERSION_NAME}")))

        composeNodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "SIGN IN" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(LoginSeldetraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The compose nodes the given view tree shows, merged as a user sees them. */
    private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A launcher shortcut's intent opens its screen. */
    @Test
    fun shortcutOpensItsScreen() {
        val activity = AppStart.launch(backend.baseUrl()) { action = "ACTION_SHORT_OPEN_RELEASE" } as FragmentActivity
        assertTrue(AppStart.idle { activity.supportFragmentManager.findFragmentByTag("tg_fragment_new_releases_v2_main") != null })
    }

    /** A push's deep link opens the screen its link_type names. */
    @Test
    fun deepLinkOpensItsScreen() {
        val link = bundleOf("deepLink" to "https://link.shop.example/?link_type=cart")
        val activity = AppStart.launch(backend.baseUrl()) { putExtra("deepLinkData", link) } as FragmentActivity
        assertTrue(AppStart.idle { activity.supportFragmentManager.findFragmentByTag("tag_card_main") != null })
    }

    /** A Sunbit enrolment link opens the loyalty onboarding sheet, made by its Hilt view model factory. */
    @Test
    fun aSunbitLinkOpensTheLoyaltyOnboarding() {
        val link = bundleOf("deepLink" to "https://link.shop.example/?link_type=sunbit_enroll&loyalty_number=L-100&sunbit_id=S-200")
        val activity = AppStart.launch(backend.baseUrl()) { putExtra("deepLinkData", link) } as FragmentActivity
        assertTrue(AppStart.idle {
            (activity.supportFragmentManager.findFragmentByTag("tg_loyalty_onboarding") as? LoyaltyOnBoardingFragment)?.isResumed == true
        })
    }

    /** With the device in dark mode, the onboarding's Continue takes a tap and opens the next loyalty screen. */
    @Test
    @Config(qualifiers = "night")
    fun theLoyaltyOnboardingContinuesInDarkMode() {
        val link = bundleOf("deepLink" to "https://link.shop.example/?link_type=sunbit_enroll&loyalty_number=LC10000001&sunbit_id=SB10000001")
        val activity = AppStart.launch(backend.baseUrl()) { putExtra("deepLinkData", link) } as FragmentActivity
        val sheet = { activity.supportFragmentManager.findFragmentByTag("tg_loyalty_onboarding")?.view }
        val button = { sheet()?.let(::composeNodes)?.firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Continue" } == true } }
        assertTrue(AppStart.idle { button() != null })
        // Robolectric draws no frames, so compose lays the new button out only when asked (as a touch would).
        ((sheet() as ViewGroup).getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
        val at = button()!!.boundsInWindow.center
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            sheet()!!.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0))
        }
        assertTrue(AppStart.idle { activity.supportFragmentManager.findFragmentByTag("loyalty_register_fragment") != null })
    }
}
