package com.seldetra.android.views.activity

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import backend.ShopBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldetra.android.R
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.android.views.application.SeldetraShoesAndroidApplication
import com.seldetra.core.android.cms.cmsPages.CMSPageNewFragment
import com.seldetra.core.android.cms.cmsPages.CMSPageViewModel
import com.seldetra.core.android.utils.UserStore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The start and the ways into the main screen: launcher, bottom tabs, launcher shortcuts, deep links. */
@RunWith(AppTestRunner::class)
class MainSeldetraActivityTest {
    private val backend = ShopBackend.start(0)

    @After
    fun stop() = backend.stop()

    /** A1/A2/A8: the Application and its Hilt component boot; the launcher takes the remote config and shows its home page. */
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

    /** A9: a bottom tab opens its screen. */
    @Test
    fun bottomTabOpensItsScreen() {
        val activity = AppStart.launch(backend.baseUrl()) as FragmentActivity
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_account
        assertTrue(AppStart.idle { activity.supportFragmentManager.findFragmentByTag("tg_account_main_list") != null })
    }

    /** A5: a launcher shortcut's intent opens its screen. */
    @Test
    fun shortcutOpensItsScreen() {
        val activity = AppStart.launch(backend.baseUrl()) { action = "ACTION_SHORT_OPEN_RELEASE" } as FragmentActivity
        assertTrue(AppStart.idle { activity.supportFragmentManager.findFragmentByTag("tg_fragment_new_releases_v2_main") != null })
    }

    /** A6: a push's deep link opens the screen its link_type names. */
    @Test
    fun deepLinkOpensItsScreen() {
        val link = bundleOf("deepLink" to "https://link.shop.example/?link_type=cart")
        val activity = AppStart.launch(backend.baseUrl()) { putExtra("deepLinkData", link) } as FragmentActivity
        assertTrue(AppStart.idle { activity.supportFragmentManager.findFragmentByTag("tag_card_main") != null })
    }
}
