package com.seldetra.android.views.activity

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import backend.ShopBackend
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A link opened from the browser reaches the main screen through AppsFlyer. The SDK starts once per process
 * and stays bound to that process's first Application, so this class runs in a sandbox of its own (a package
 * instrumented for it alone sets it apart): a fresh process, as a tap on a link starts the app.
 */
@RunWith(AppTestRunner::class)
@Config(instrumentedPackages = ["com.appsflyer.lvl"])
class BrowserLinkTest {
    private val backend = ShopBackend.start(0)

    @After
    fun stop() = backend.stop()

    /** The SDK hands the link's deep_link_value to the main screen's listener, which opens it. */
    @Test
    fun aBrowserLinkOpensItsDeepLinkValue() {
        val link = "https://shop.onelink.example/sale?deep_link_value=" + Uri.encode("https://link.shop.example/?link_type=cart")
        val activity = AppStart.launch(backend.baseUrl()) { action = Intent.ACTION_VIEW; data = Uri.parse(link) } as FragmentActivity
        assertTrue(AppStart.idle { activity.supportFragmentManager.findFragmentByTag("tag_card_main") != null })
    }
}
