package com.seldetra.core.android.base_ui.fragment.cms

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The in-app browser does not load the app's own link domains (those links belong to the app's
 * deep-link handling), nor a missing URL; any other page is loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BaseBrowserFragmentTest {

    @Test
    fun appLinkDomainsAreKeptOutOfTheBrowser() {
        val browser = BaseBrowserFragment()
        assertTrue(browser.needBlockUrl("https://seldetra.app.link/summer-sale"))
        assertTrue(browser.needBlockUrl("https://link.seldetra.com/raffle?id=3"))
        assertTrue(browser.needBlockUrl(null))
        assertFalse(browser.needBlockUrl("https://www.storefront.example/sizechart-mobile-app"))
    }
}
