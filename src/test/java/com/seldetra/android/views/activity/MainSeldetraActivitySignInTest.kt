package com.seldetra.android.views.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.auth.signIn.SignInFragment
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Where the main screen sends the user to sign in, and signing out. */
@RunWith(AppTestRunner::class)
class MainSeldetraActivitySignInTest {
    private val shop = ShopFixture()

    @After
    fun stop() = shop.close()

    /** A first launch with no signed-in user and the registration flag set opens the login host on sign-in. */
    @Test
    fun firstLaunchOpensSignIn() {
        UserStore.setNeedShowRegistration(true)
        val main = AppStart.launch(shop.backend.baseUrl())
        val started = loginStartedBy(main)!!
        assertEquals(227, started.requestCode)
        val login = Robolectric.buildActivity(LoginSeldetraActivity::class.java, started.intent).setup().get()
        assertTrue(AppStart.idle { login.supportFragmentManager.findFragmentByTag("sign_in_fragment") is SignInFragment })
    }

    /** A 401 from the server signs the user out and, on Ok, opens sign-in. */
    @Test
    fun unauthorizedSendsTheUserToSignIn() {
        UserStore.setUserToken("expired-token")
        val main = AppStart.launch(shop.backend.baseUrl())
        // (Google Play services' own error dialog is a platform one.)
        val prompt = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
        assertTrue(AppStart.idle { prompt() != null })
        assertFalse(UserStore.checkUser())
        prompt()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idle(500)
        assertEquals(227, loginStartedBy(main)!!.requestCode)
    }

    /** Sign-in opened by an intent without extras closes to the main screen. */
    @Test
    fun closingSignInStartedWithoutExtrasOpensTheMainScreen() {
        val main = AppStart.launch(shop.backend.baseUrl())
        val login = Robolectric.buildActivity(LoginSeldetraActivity::class.java, Intent(main, LoginSeldetraActivity::class.java)).setup().get()
        assertTrue(AppStart.idle { login.supportFragmentManager.findFragmentByTag("sign_in_fragment") is SignInFragment })
        (login.supportFragmentManager.findFragmentByTag("sign_in_fragment") as SignInFragment).onClose()
        assertEquals(MainSeldetraActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }

    /** The login activity [main] started for a result (other starts, like the notification permission prompt, are passed over). */
    private fun loginStartedBy(main: Activity) = generateSequence { shadowOf(main).nextStartedActivityForResult }
        .firstOrNull { it.intent.component?.className == LoginSeldetraActivity::class.java.name }

    /** Log-out clears the user, the cart badge count and the user's stored sales tokens. */
    @Test
    fun logOutClearsTheUser() {
        shop.signIn()
        val db = PersistenceModule.provideAppDatabase(
            shop.app, MainAppConfig(selectedServer = shop.backend.baseUrl(), dbName = "seldetra_database")
        )
        runBlocking { db.salesTokenDao().insertSalesToken(SalesToken(id = 7, sku = "TR-100")) }
        val main = AppStart.launch(shop.backend.baseUrl()) as BaseActivity
        AppStart.idle(2_000)
        main.logOut()
        assertTrue(AppStart.idle { runBlocking { db.salesTokenDao().getSalesTokens() }.isEmpty() })
        assertFalse(UserStore.checkUser())
        assertEquals(0, UserStore.getCartTotalItem())
        db.close()
    }
}
