package com.seldetra.core.android.auth

import android.app.Application
import com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel
import com.seldetra.core.android.auth.signIn.SignInViewModel
import com.seldetra.core.android.auth.signUp.SignUpViewModel
import com.seldetra.core.android.common.network.model.main.RCNewsletterSignup
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-in, sign-up and restore-password forms against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AuthenticationTest {
    private val shop = ShopFixture()
    private val login = LoginRepository(shop.service, shop.errorHandler, shop.analytics)

    @After
    fun tearDown() = shop.close()

    /** The customer's token and name are kept for the rest of the app. */
    @Test
    fun signInKeepsTheCustomersToken() {
        val form = SignInViewModel(login)
        form.onSetEmail("jane@example.com")
        form.onSetPassword("Password123")
        form.signIn()
        shop.awaitMain { form.magentoToken.value != null }
        // UserStore keeps the token with a "Bearer " prefix, while the LiveData holds it bare.
        assertEquals("Bearer " + form.magentoToken.value!!.token, UserStore.getUserToken())
        assertEquals("Jane", UserStore.getUserFirstName())
        assertEquals("ST01", UserStore.getMyStoreCode())
    }

    /** The form's own checks come before any request; the server's refusal is shown as bad credentials. */
    @Test
    fun signInRefusalsReachTheForm() {
        val form = SignInViewModel(login)
        form.onSetEmail("jane@example")
        form.onSetPassword("Password123")
        form.signIn()
        // The assertion follows the call at once: the malformed address is rejected synchronously,
        // so nothing is sent.
        assertEquals("Please enter a valid email address", form.errorMessage.value)
        form.onSetEmail("jane@example.com")
        // A password made only of spaces counts as blank.
        form.onSetPassword("  ")
        form.signIn()
        assertEquals("Password can't be blank", form.errorMessage.value)
        form.onSetPassword("Wrong-pass1")
        form.signIn()
        shop.awaitMain { form.isLoading.value == false }
        assertEquals("Incorrect email or password. Please check your credentials.", form.errorMessage.value)
        assertNull(form.magentoToken.value)
        // After the refusal no user is stored, so checkUser is false.
        assertFalse(UserStore.checkUser())
    }

    /** A new account, then the sign-in that follows it carries the ticked newsletter box; a taken address is refused by the server. */
    @Test
    fun signUpCreatesTheAccountAndSignsIn() {
        val form = SignUpViewModel(login)
        // The newsletter box is enabled but unticked by default, so only the explicit
        // onSetSubscribe(true) can make the new account subscribed.
        form.onSetNewsletterConfig(RCNewsletterSignup(isEnabled = true, defaultValue = false))
        form.onSetSubscribe(true)
        form.onSetFirstName("Pat")
        form.onSetLastName("Lee")
        form.onSetEmail("pat@example.com")
        form.onSetConfirmEmail("pat@example.com")
        form.onSetPassword("Password123")
        form.onSetConfirmPassword("Password124")
        form.signUp()
        assertEquals("Passwords do not match.", form.errorMessage.value)
        form.onSetConfirmPassword("Password123")
        // The address now belongs to the seeded customer, so the server refuses the sign-up.
        form.onSetEmail("jane@example.com")
        form.onSetConfirmEmail("jane@example.com")
        form.signUp()
        // The wait ends when the local mismatch message is replaced, which is when the server's
        // refusal has arrived.
        shop.awaitMain { form.errorMessage.value != "Passwords do not match." }
        assertEquals("A customer with the same email address already exists in an associated website.", form.errorMessage.value)
        assertEquals(false, form.isSigningUp.value)
        form.onSetEmail("pat@example.com")
        form.onSetConfirmEmail("pat@example.com")
        form.signUp()
        shop.awaitMain { form.isSigningUp.value == true }
        form.signIn()
        shop.awaitMain { form.magentoToken.value != null }
        assertEquals("Pat", UserStore.getUserFirstName())
        // The subscription is read straight from the service, so the check covers what the server
        // stored.
        val status = runBlocking { shop.service.getSubscribeToNewsLetterStatus(null, "pat@example.com").body()!! }
        assertEquals(true, status.subscribed)
    }

    /** A malformed address is refused before any request, an unknown one gets the server's refusal; a known one gets the reset mail. */
    @Test
    fun restorePasswordForAKnownAddress() {
        val form = RestorePasswordViewModel(login)
        form.onSetEmail("jane@example")
        form.restorePassword()
        assertEquals("Please enter a valid email address", form.errorMessage.value)
        assertEquals(false, form.isRestoringPassword().value)
        form.onSetEmail("nobody@example.com")
        form.restorePassword()
        // An unknown address passes the local check, so the wait is for the server's reply to
        // replace the local message.
        shop.awaitMain { form.errorMessage.value != "Please enter a valid email address" }
        assertEquals(false, form.isRestoringPassword().value)
        form.onSetEmail("jane@example.com")
        form.restorePassword()
        shop.awaitMain { form.isRestoringPassword().value == true }
    }
}
