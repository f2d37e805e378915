/*
 * Drives MyAccountChangePasswordPresenter through a MainScreen built on a signed-in ShopFixture,
 * with a recording Form as the view. The presenter's view calls land in Form's fields, and
 * main.await waits on them before each assertion. A wrong current password must end with the
 * server's message shown, loading hidden and nothing confirmed. The right one must be confirmed
 * and leave the new password working for sign-in.
 */
package com.seldetra.core.android.base_ui.presenter

import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.base_ui.view.MyAccountChagnePasswordView
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShopFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The password change through the legacy presenter, on the main screen's own services against the backend stand-in. */
@RunWith(AppTestRunner::class)
class MyAccountChangePasswordPresenterTest {
    private val shop = ShopFixture("change-password-presenter-test.db")
    /**
     * Nullable because the screen is made inside the test after sign-in; tearDown only closes it
     * if it was created.
     */
    private var main: MainScreen? = null

    @After
    fun tearDown() {
        // The screen is closed before the fixture it was built on.
        main?.close()
        shop.close()
    }

    /**
     * Records the latest loading state, error message and confirmation, so the test reads the
     * presenter's view calls as fields.
     */
    private class Form : MyAccountChagnePasswordView {
        var loading = false
        var error: String? = null
        var confirmed = false
        override fun showLoading() { loading = true }
        override fun hideLoading() { loading = false }
        override fun showError(message: String?) { error = message }
        override fun confirmChangePassword() { confirmed = true }
    }

    /** The server's refusal of a wrong current password is shown and nothing is confirmed; the right one is. */
    @Test
    fun wrongCurrentPasswordIsRefusedThenTheRightOneIsConfirmed() {
        shop.signIn()
        val main = MainScreen(shop).also { this.main = it }
        val form = Form()
        val presenter = MyAccountChangePasswordPresenter(form, main.activity)

        // The first attempt uses a wrong current password; the second uses the right one, which
        // sign-in accepted.
        presenter.changePassword("Password124", "Newpass123")
        main.await { form.error != null }
        assertEquals("The password doesn't match this account. Verify the password and try again.", form.error)
        assertFalse(form.loading)
        assertFalse(form.confirmed)

        presenter.changePassword("Password123", "Newpass123")
        // After the confirmation, loading must be hidden again.
        main.await { form.confirmed }
        assertFalse(form.loading)
        // Signing in with the new password proves the change reached the server.
        assertTrue(shop.signIn(password = "Newpass123") is BaseResult.Success)
    }
}
