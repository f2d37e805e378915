package com.seldetra.android.navigation

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.ShopBackend
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.android.views.activity.MainSeldetraActivity
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.common.network.model.raffle.VenueLocation
import com.seldetra.core.android.main.LoadRemoteConfigCollector
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Screens and links the app's navigator opens on the running main activity (booted as in MainSeldetraActivityTest, against the
 * backend stand-in): raffle location suggestion, raffle rules, coupon detail, inbox and settings, contact/accessibility,
 * address correction, the external browser, and the green rewards entries closed by the remote config.
 */
@RunWith(AppTestRunner::class)
class NavigatorScreensTest {
    private val backend = ShopBackend.start(0)
    private lateinit var activity: MainSeldetraActivity

    @Before
    fun boot() {
        activity = AppStart.launch(backend.baseUrl()) as MainSeldetraActivity
        await { UserStore.getSearchSpringSiteId() == "stub01" }
    }

    @After
    fun stop() = backend.stop()

    private fun await(done: () -> Boolean) = check(AppStart.idle(done = done)) { "timed out" }

    private fun shown(tag: String): Fragment? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity.supportFragmentManager.findFragmentByTag(tag)
    }

    /** The suggestion sheet lists the drawing's venues and a venue's button asks the maps app for directions. */
    @Test
    fun locationSuggestionListsVenuesAndOpensDirections() {
        val venues = listOf(VenueLocation("1 Main St", 39.8, -89.6, "Downtown store", null, 1.0),
            VenueLocation("9 Mall Rd", 40.1, -88.2, "Mall store", null, 1.0))
        activity.navigation.openRaffleLocationSuggestion(activity, venues)
        val list = shown("tg_raffle_location_suggestion")!!.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        await { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btn_direction)!!.performClick()
        val directions = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertEquals("http://maps.google.com/maps?daddr=39.8,-89.6 (Downtown store)", directions.data.toString())
    }

    /** The raffle rules are the CMS page under the rules' URL key. */
    @Test
    fun raffleRulesShowTheRulesPage() {
        activity.navigation.openRaffleRules(activity)
        val page = ViewModelProvider(shown("cms_page_by_url_key")!!)[CMSPageByUrlKeyViewModel::class.java]
        await { page.blockListItem.value != null }
        assertEquals("<p>One entry per customer. Winners are drawn at random and notified in the app.</p>",
            page.blockListItem.value!!.single().blueFootDto?.html)
    }

    /** A coupon's detail sheet fills the store's return text with the coupon's name and points. */
    @Test
    fun couponDetailShowsTheReturnText() {
        activity.navigation.openCancelRewardsCoupons(activity, "5.00 reward", "500", "LOYAL-5A")
        val sheet = shown("t_ma_rewards_cancel_coupons")!!
        val text = sheet.requireView().findViewById<TextView>(R.id.tv_text)!!
        await { text.text.isNotEmpty() }
        assertEquals("Return your 5.00 reward coupon to get 500 points back.", text.text.toString().trim())
    }

    /** The account's inbox opens, and from it the notification settings. */
    @Test
    fun inboxAndItsSettingsOpen() {
        activity.navigation.openMyAccountInAppMessages(activity)
        assertNotNull(shown("tag_my_account_in_app_messages")!!.view)
        activity.navigation.openNotificationSettingsFragment(activity)
        assertNotNull(shown("t_ma_notification_settings")!!.view)
    }

    /** The correction sheet sets the entered address beside the service's suggestion. */
    @Test
    fun addressCorrectionShowsBothAddresses() {
        val entered = AddressBookItem(firstName = "Jane", lastName = "Doe", addressLine1 = "20 river rd", city = "riverton",
            countryId = "US", zip = "10001", phone = "555-0100")
        val suggested = AddressCorrectionResponse("555-0100", "Jane", "Doe", "Riverton", "US", "10001", "New York", 43, listOf("20 River Road"))
        activity.navigation.openAddressCorrection(activity, entered, suggested)
        val sheet = shown("tag_address_book_correction")!!.requireView()
        assertEquals("riverton", sheet.findViewById<TextView>(R.id.tv_entered_city_text)!!.text.toString())
        assertEquals("Riverton", sheet.findViewById<TextView>(R.id.tv_suggested_city_text)!!.text.toString())
        assertEquals("20 River Road ", sheet.findViewById<TextView>(R.id.tv_suggested_street_text)!!.text.toString())
    }

    /** With a screen reader on, leaving the in-app browser within a second of opening it does not crash. */
    @Test
    fun leavingTheBrowserAtOnceWithAScreenReaderOn() {
        val accessibility = shadowOf(activity.getSystemService(AccessibilityManager::class.java))
        accessibility.setEnabled(true)
        accessibility.setEnabledAccessibilityServiceList(listOf(AccessibilityServiceInfo().apply { feedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN }))
        activity.navigation.openBrowserPage(activity, "https://www.storefront.example/help", false)
        val browser = shown("social_fragment")!!
        await { browser.isResumed }
        activity.supportFragmentManager.beginTransaction().remove(browser).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(browser.view)
    }

    /** Support mail, the phone and the accessibility statement go to other apps; browser links get the app's tracking. */
    @Test
    fun contactAndLegalLinksLeaveTheApp() {
        val shadow = shadowOf(activity)
        activity.navigation.sendEmail("support@store.example", activity)
        val mail = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Order support", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        activity.navigation.callPhone("555-0100", activity)
        assertEquals("tel:555-0100", shadow.nextStartedActivity.data.toString())
        activity.navigation.openAccessibilityStatemant(activity)
        assertEquals("https://www.store.example/about/accessibility-statement?utm_source=retailapp&utm_medium=android",
            shadow.nextStartedActivity.data.toString())
        // A link that carries its own source keeps it.
        activity.navigation.openInMobileBrowser(activity, Uri.parse("https://www.store.example/sale?utm_source=push"))
        assertEquals("https://www.store.example/sale?utm_source=push&utm_medium=android", shadow.nextStartedActivity.data.toString())
    }

    /** The green rewards entries open while the remote config enables the programme and stay closed once it disables it. */
    @Test
    fun greenRewardsEntriesFollowTheRemoteConfig() {
        activity.navigation.openGreenRewardsOnBoarding(activity)
        assertNotNull(shown("tg_fragment_on_boarding_detail"))

        val config = activity.mainViewModel.remoteConfig.value!!
        val data = config.data!!
        val programs = data.rewardsPrograms!!
        val disabled = config.copy(data = data.copy(rewardsPrograms = programs.copy(greenRewards = programs.greenRewards!!.copy(isEnabled = false))))
        runBlocking { LoadRemoteConfigCollector(activity.mainViewModel).emit(BaseResult.Success(disabled)) }
        activity.navigation.openGreenRewards(activity)
        activity.navigation.openGreenRewardsSelectSource(activity)
        assertNull(shown("tg_green_rewards_fragment"))
        assertNull(shown("tg_green_rewards_select_source"))
    }
}
