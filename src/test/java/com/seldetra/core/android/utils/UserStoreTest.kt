/*
 * Checks under Robolectric how UserStore tracks the signed-in user. checkUser is false at first
 * and true once a token is set, which reads back with a "Bearer " prefix. After resetUser,
 * checkUser is false again, the token reads back as the bare prefix, and the device token needs
 * registering.
 */
package com.seldetra.core.android.utils

import android.app.Application
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class UserStoreTest {

    /**
     * Runs before each test, so Hawk is ready on the Robolectric application before UserStore is
     * called.
     */
    @Before
    fun setUp() {
        // The same storage BaseApplication.onCreate sets up.
        Hawk.init(RuntimeEnvironment.getApplication(), "HAWK")
    }

    @Test
    fun keepsTheUserTokenUntilTheUserIsReset() {
        assertFalse(UserStore.checkUser())

        UserStore.setUserToken("abc")
        assertTrue(UserStore.checkUser())
        assertEquals("Bearer abc", UserStore.getUserToken())

        UserStore.resetUser()
        assertFalse(UserStore.checkUser())
        assertEquals("Bearer ", UserStore.getUserToken())
        // resetUser removes the flag, so the device token is marked for registration again.
        assertTrue(UserStore.needRegisterDeviceToken())
    }
}
