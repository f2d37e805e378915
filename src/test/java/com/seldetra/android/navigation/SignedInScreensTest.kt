package com.seldetra.android.navigation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.seldetra.core.android.R
import com.seldetra.core.android.common.contract.ScannerActivityContract
import com.seldetra.android.launch.AppStart
import com.seldetra.android.liveActivity.LiveActivityService
import com.seldetra.android.service.SeldetraFirebaseNotificationService
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainViewModel
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShadowFirebaseMessaging
import com.seldetra.core.android.testing.ShadowLocationServices
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.seldetra.android.launch.AppTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.math.abs

/**
 * Screens of the booted main activity that need the stand-in's seeded content, for the seeded customer
 * Jane: delete account, green rewards onboarding, entering a store drawing, raffle win detail (also through
 * the inbox), the sales-token live activity.
 */
@RunWith(AppTestRunner::class)
class SignedInScreensTest {
    private val shop = ShopFixture("signed-in-screens-test.db").apply { signIn() }
    private val main = MainScreen(shop)
    private val activity = main.activity

    @After
    fun tearDown() {
        main.close()
        shop.close()
    }

    private fun shownTexts(tag: String) = main.fragment(tag)?.view?.let { AppStart.texts(it) }.orEmpty()

    /** Taps the compose node showing this text in the given fragment's view. */
    private fun tap(tag: String, text: String) {
        val root = main.viewsOf(main.fragment(tag)!!.requireView()).filterIsInstance<ViewRootForTest>().first()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The sheet shows the shop's text with DELETE ACCOUNT and CANCEL; deleting signs Jane out. */
    @Test
    fun deleteAccountSheetShowsItsTextAndButtons() {
        activity.navigation.openDeleteAccountDialog(activity)
        main.await { "compose: DELETE ACCOUNT" in shownTexts("delete_account_fragment") }
        val texts = shownTexts("delete_account_fragment")
        assertTrue(texts.toString(), texts.any { "This cannot be undone." in it } && "compose: CANCEL" in texts)
        tap("delete_account_fragment", "DELETE ACCOUNT")
        main.await { !UserStore.checkUser() }
    }

    /** The onboarding sheet shows its first slide and NEXT, which moves on to the slide that joins. */
    @Test
    fun greenRewardsOnboardingWalksItsSlides() {
        activity.navigation.openGreenRewardsOnBoarding(activity)
        val tag = "tg_fragment_on_boarding_detail"
        main.await { shownTexts(tag).any { "your daily steps count towards rewards" in it } && "compose: NEXT" in shownTexts(tag) }
        tap(tag, "NEXT")
        main.await { shownTexts(tag).any { "Connect your fitness app" in it } && "compose: JOIN NOW" in shownTexts(tag) }
    }

    /** A Sunbit link's template is filled with Jane's details; a placeholder the app has no value for leaves with its key. */
    @Test
    fun aSunbitLinkOpensWithJanesDetails() {
        activity.htmlTextViewListener.openSunbitLink("https://mysunbit.com/register?email={email}&firstname={firstname}&new_param={new_param}&lastname={lastname}", false)
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }.data!!
        assertEquals("Doe", opened.getQueryParameter("lastname"))
        assertEquals(null, opened.getQueryParameter("new_param"))
    }

    /** The win detail of the in-store drawing Jane won fills the shop's template with her name, the product and the pickup window. */
    @Test
    fun raffleWinDetailNamesTheWinnerAndTheProduct() {
        activity.navigation.openRaffleWin(activity, 3, false)
        val message = { main.fragment("tag_raffle_win_detail")?.view?.findViewById<TextView>(R.id.raffle_cong_msg_name)?.text?.toString() }
        main.await { !message().isNullOrEmpty() }
        assertTrue(message(), message()!!.startsWith("CONGRATULATIONS\nJane Doe\n"))
        assertTrue(message(), "You won the in-store draw for Court Classic." in message()!!)
        assertTrue(message(), message()!!.endsWith("Pick it up on: December 01, 2023 - December 03, 2023"))
        assertFalse(message(), "{" in message()!!)
        // The page below the toolbar scrolls in ns_view, which brings the whole message into view.
        val page = main.fragment("tag_raffle_win_detail")!!.requireView()
        val scroll = page.findViewById<NestedScrollView>(R.id.ns_view)!!
        val text = page.findViewById<TextView>(R.id.raffle_cong_msg_name)!!
        assertTrue(generateSequence(text.parent) { it.parent }.contains(scroll))
        main.await { !page.isLayoutRequested && text.height > 0 }
        text.requestRectangleOnScreen(Rect(0, 0, text.width, text.height), true)
        main.settle()
        val shown = Rect()
        assertTrue(text.getGlobalVisibleRect(shown))
        assertEquals(text.height, shown.height())
        // The pickup barcode spans the page in the shape it is drawn in; no token came for this drawing, so no token strip shows.
        val barcode = page.findViewById<ImageView>(R.id.row_raffle_barcode_image)!!
        val drawn = (barcode.drawable as BitmapDrawable).bitmap
        assertEquals(scroll.width, barcode.width)
        assertTrue(abs(barcode.width * drawn.height / drawn.width - barcode.height) <= 1)
        assertEquals(View.GONE, page.findViewById<View>(R.id.msg_raffle_sales_token)!!.visibility)
    }

    /**
     * Account, Drawings, Enter a drawing and the scanned code DRAW-ST01 open the store drawing's page, which offers
     * the app's size sheet; its page scrolls below the store to the picked size and Update, and a finger's tap on
     * Update enters the drawing, which Jane's list then shows with that size. The product image the stand-in serves
     * decodes to a bitmap.
     */
    @Test
    @Config(shadows = [ShadowFirebaseMessaging::class, ShadowLocationServices::class],
        instrumentedPackages = ["com.google.firebase.messaging", "com.google.android.gms.location"])
    fun aFingerEntersTheStoreDrawingWithThePickedSize() {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_account
        main.await { "compose: Drawings" in shownTexts("tg_account_main_list") }
        tap("tg_account_main_list", "Drawings")
        main.await { main.fragment("tag_raffle_list_new")?.view != null }
        // Jane lets the app use the camera and her location, and the scanner reads the drawing's code.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        val enter = main.fragment("tag_raffle_list_new")!!.requireView().findViewById<View>(R.id.raffle_enter_new_raffle)!!
        main.await { enter.isLaidOut && !enter.isLayoutRequested }
        AppStart.touch(enter)
        var scanner: Intent? = null
        main.await { scanner = main.startedForResult(); scanner != null }
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra(ScannerActivityContract.ARG_SCANNED_VALUE, "DRAW-ST01"))
        // The page opens the app's size sheet.
        val ten = { main.fragment("select_size_dialog")?.view?.let(main::viewsOf)?.firstOrNull { it is TextView && it.text == "10" }?.takeIf { it.isLaidOut && !it.isLayoutRequested } }
        main.await { ten() != null }
        AppStart.touch(ten()!!)
        val page = main.fragment("tag_raffle_detail_new")!!.requireView()
        val size = page.findViewById<TextView>(R.id.raffle_detail_button_select_size)!!
        val update = page.findViewById<View>(R.id.raffle_detail_update)!!
        val image = page.findViewById<ImageView>(R.id.raffle_new_image)!!
        main.await { size.text.toString() == "Size:  10" && image.drawable is BitmapDrawable }
        update.requestRectangleOnScreen(Rect(0, 0, update.width, update.height), true)
        main.settle()
        for (button in listOf(size, update)) assertEquals(button.height, Rect().also { assertTrue(button.getGlobalVisibleRect(it)) }.height())
        AppStart.touch(update)
        main.await { main.fragment("tag_raffle_detail_new") == null && "text: Retro High" in shownTexts("tag_raffle_list_new") }
        assertTrue(shownTexts("tag_raffle_list_new").toString(), "text: Size: 10" in shownTexts("tag_raffle_list_new"))
    }

    /** A customer who lets the app know only her approximate location has the store locator placed at it. */
    @Test
    @Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun theStoreLocatorReadsAnApproximateLocation() {
        // The system's dialog answers each permission request with what Jane allows; the names it answered.
        val answer = {
            generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
                .filter { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }.toList()
                .flatMap { asked ->
                    val names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
                    shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", names.map(activity::checkSelfPermission).toIntArray()))
                    names.toList()
                }
        }
        // Jane has answered the notification request of the app's start, and picks "Approximate" for the store locator.
        answer()
        activity.navigation.openStoreLocatorMainNew(activity, "Seldetra")
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        main.await { Manifest.permission.ACCESS_FINE_LOCATION in answer() }
        val screen = ViewModelProvider(main.fragment("tg_store_locator_main")!!)[StoreLocatorMainViewModel::class.java]
        main.await { screen.currentLocation.value?.latitude == 39.799 }
    }

    /** A drawing offered without a list of sizes opens its page, which names the product. */
    @Test
    fun aDrawingWithoutSizesOpensItsPage() {
        activity.navigation.openRaffleDetail(activity, RaffleItem(id = 4, code = "REQ-SR150", productName = "Summit Racer", optionLabel = "Size"), false, "qr_scan")
        main.await { main.fragment("tag_raffle_detail_new")?.view?.findViewById<TextView>(R.id.raffle_new_product_name)?.text?.toString() == "Summit Racer" }
    }

    /** A win push's message shows in Jane's inbox below its tabs, and a touch on it opens the win detail. */
    @Test
    fun aTouchOnTheInboxWinMessageOpensTheWinDetail() {
        // As Firebase delivers it, with the time it was sent (a message saved five days ago is archived).
        Robolectric.buildService(SeldetraFirebaseNotificationService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.sent_time", System.currentTimeMillis().toString())
            mapOf("title" to "You won", "message" to "Pick up your pair", "raffleId" to "3", "type" to "win",
                "userId" to "jane@example.com", "token" to "push-9").forEach { (key, value) -> putString(key, value) }
        }))
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_account
        main.await { "compose: Notifications" in shownTexts("tg_account_main_list") }
        tap("tg_account_main_list", "Notifications")
        val message = {
            main.fragment("tag_my_account_in_app_messages")?.view?.findViewById<RecyclerView>(R.id.rv_messages)?.getChildAt(0)
                ?.takeIf { !it.isLayoutRequested && "text: You won" in AppStart.texts(it) }
        }
        main.await { message() != null }
        val at = IntArray(2).also(message()!!::getLocationInWindow)
        val y = at[1] + message()!!.height / 2f
        assertTrue("the message lies at y $y, off the ${activity.window.decorView.height} px window", y < activity.window.decorView.height)
        AppStart.touch(message()!!)
        main.await { main.fragment("tag_raffle_win_detail") != null }
    }

    /** A sales-token push for Jane starts the live countdown, which the remote config enables. */
    @Test
    fun aSalesTokenPushStartsTheLiveActivity() {
        val service = Robolectric.buildService(SeldetraFirebaseNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "title" to "You won", "message" to "Buy your pair now", "raffleId" to "2", "type" to "sales_token",
            "userId" to "jane@example.com", "token" to "push-1", "tokenForBuy" to "ST-WIN-1", "configurableSKU" to "RH-300",
            "expirationDate" to "2099-12-31T23:59:59+0000", "salesTokenPushMessage" to "Your pair is held for you"
        )).build())
        val started = shadowOf(activity.application)
        main.await { generateSequence { started.nextStartedService }.any { it.component?.className == LiveActivityService::class.java.name } }
    }
}
