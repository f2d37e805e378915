package com.seldetra.android.views.activity

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import backend.ShopBackend
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.R
import com.seldetra.core.android.utils.UserStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowServiceManager
import signin.FacebookLogin
import signin.GoogleSignInProvider
import java.time.Duration

/** The sign-in screen's Google and Facebook buttons exchange the provider's token with the backend stand-in. */
@RunWith(AppTestRunner::class)
class SocialSignInTest {
    private val backend = ShopBackend.start(0)

    @After
    fun stop() = backend.stop()

    private fun openSignIn(): LoginSeldetraActivity {
        UserStore.setDebugModeStatus(true)
        UserStore.setCurrentServerUrl(backend.baseUrl())
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(LoginSeldetraActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }

    /** The screen closes with RESULT_OK once the customer token is kept. */
    private fun awaitSignedIn(activity: Activity) {
        check(AppStart.idle { activity.isFinishing }) { "not signed in" }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(UserStore.checkUser())
    }

    /**
     * A new Google account signs in (the server makes its customer) and its names are kept. The device has no
     * system credential service (as before Android 14), so Credential Manager asks the provider the manifest names.
     */
    @Test
    fun googleSignIn() {
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val activity = openSignIn()
        GoogleSignInProvider.signInNext("sam@example.com", "Sam", "Park")
        activity.findViewById<View>(R.id.sign_in_button_google_plus)!!.performClick()
        awaitSignedIn(activity)
        assertEquals("Sam", UserStore.getUserFirstName())
    }

    /** Facebook's login result for a registered customer signs her in, keeps her name and e-mail and marks the Facebook session. */
    @Test
    fun facebookSignIn() {
        val activity = openSignIn()
        activity.findViewById<View>(R.id.sign_in_button_facebook)!!.performClick()
        val login = shadowOf(activity).nextStartedActivityForResult
        FacebookLogin.signInNext("jane@example.com", "Jane", "Doe")
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, FacebookLogin.answer(login.intent))
        awaitSignedIn(activity)
        assertTrue(UserStore.isActiveFacebookSession())
        assertEquals("Jane", UserStore.getUserFirstName())
        assertEquals("jane@example.com", UserStore.getUserEmail())
    }
}
