package com.seldetra.core.android.base_ui.activity

import android.Manifest
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.ShopBackend
import com.seldetra.android.BuildConfig
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.android.views.activity.MainSeldetraActivity
import com.seldetra.core.android.R
import com.seldetra.core.android.profile.TestScreenFragment
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogWithProductFragment
import com.seldetra.core.android.utils.UserStore
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.security.Permission
import java.time.Duration

/** The main screen's own start jobs, with the real app booted against the backend stand-in. */
@RunWith(AppTestRunner::class)
class BaseMainActivityTest {
    private val backend = ShopBackend.start(0)

    @After
    fun stop() = backend.stop()

    private fun launch(controller: ActivityController<MainSeldetraActivity> = Robolectric.buildActivity(MainSeldetraActivity::class.java)): MainSeldetraActivity {
        UserStore.setDebugModeStatus(true)
        UserStore.setCurrentServerUrl(backend.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        ShadowChoreographer.setPaused(true)
        val activity = controller.setup().get()
        idleUntil("the remote config") { UserStore.getSearchSpringSiteId() == "stub01" }
        return activity
    }

    private fun idleUntil(what: String, done: () -> Boolean) = check(AppStart.idle(done = done)) { "$what never happened" }

    /** A remote config that needs a newer app stops the installed one with the store dialog. */
    @Test
    fun anOutdatedAppIsSentToTheStore() {
        backend.setMinAndroidVersion("99.0")
        val activity = launch()
        idleUntil("the update dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // The dialog's own messages wait behind the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Please update the app.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=com.seldetra.android&utm_source=retailapp&utm_medium=android", opened.dataString)
    }

    /** An error without a message that reaches RxJava's global handler is shown, not thrown again. */
    @Test
    fun anErrorWithoutMessageReachesTheGlobalHandler() {
        launch()
        RxJavaPlugins.getErrorHandler()!!.accept(IllegalStateException())
    }

    /** A select-size dialog restored with a recreated main screen posts its pick under the key the new screen listens on. */
    @Test
    fun theRestoredSelectSizeDialogPostsToTheRecreatedScreen() {
        val controller = Robolectric.buildActivity(MainSeldetraActivity::class.java)
        val activity = launch(controller)
        activity.navigation.openSelectSizeDialogWithProduct(activity, SelectSizeMV("TR-100"), activity.selectedAddProductFromLinkKey, "Trail Runner", "", "")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val state = Bundle()
        controller.saveInstanceState(state).pause().stop().destroy()
        val recreated = Robolectric.buildActivity(MainSeldetraActivity::class.java).setup(state).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val dialog = recreated.supportFragmentManager.findFragmentByTag(ProductSelectSizeDialogWithProductFragment.TAG)!!
        assertEquals(recreated.selectedAddProductFromLinkKey, dialog.requireArguments().getString(ProductSelectSizeDialogWithProductFragment.ARG_RESULT_KEY))
    }

    /** On Android 13 and later the main screen asks for the notification permission it lacks. */
    @Test
    fun theNotificationPermissionIsAskedFor() {
        val activity = launch()
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    /** The consent sheet's choice, handed to the host screen, is stored through its view model. */
    @Test
    fun theConsentChoiceIsStoredThroughTheMainScreen() {
        val activity = launch()
        activity.setConsentStatus(true, false, true, true, true, true, true, true, true, true)
        idleUntil("the stored consent") { runBlocking { activity.mainViewModel.consentAcceptedAll.first() } == true }
    }

    /** The debug settings open the test page, then switch the app to the build's staging server and restart it. */
    @Test
    fun theDebugSettingsSwitchToStaging() {
        val activity = launch()
        activity.navigation.openMyAccountSettingsFragment(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val settings = activity.supportFragmentManager.findFragmentByTag("tag_my_account_settings")!!.requireView()

        settings.findViewById<View>(R.id.clear_all_db)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("test_screen") is TestScreenFragment)

        settings.findViewById<View>(R.id.change_server_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(picker.listView).performItemClick(0)
        // The switch ends by restarting the process; the exit is stopped here so the test can look on.
        System.setSecurityManager(NoExit())
        val exit = try {
            picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }.exceptionOrNull()
        } finally {
            System.setSecurityManager(null)
        }
        assertTrue(generateSequence(exit) { it.cause }.any { it is SecurityException })
        // The staging endpoint the Application set from the build's settings.
        assertEquals(BuildConfig.ENDPOINT_STAGE, UserStore.getCurrentServerUrl())
        assertEquals("Current server: Staging", settings.findViewById<TextView>(R.id.current_server)!!.text.toString())
        val restart = shadowOf(activity).nextStartedActivity
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /** A screen opened through the navigator reaches the analytics helper's Mixpanel tracker. */
    @Test
    fun anOpenedScreenIsTracked() {
        val activity = launch()
        activity.navigation.openMyAccountSettingsFragment(activity)
        idleUntil("the tracked screen") { mixpanelEvents().any { "Account. Settings" in it } }
    }

    /** The events Mixpanel keeps in its own database until it sends them. */
    private fun mixpanelEvents(): List<String> {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("mixpanel")
        if (!file.exists()) return emptyList()
        return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT data FROM events", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        }
    }

    private class NoExit : SecurityManager() {
        override fun checkPermission(perm: Permission) {}
        override fun checkPermission(perm: Permission, context: Any?) {}
        override fun checkExit(status: Int) = throw SecurityException("exit($status)")
    }
}
