package com.seldetra.android.views.activity

import android.os.Looper
import android.provider.Settings
import backend.ShopBackend
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.android.views.application.SeldetraShoesAndroidApplication
import com.seldetra.core.android.utils.UserStore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** A1/A2: the Application and its Hilt component boot, the launcher activity comes up and takes the remote config. */
@RunWith(AppTestRunner::class)
class MainSeldetraActivityTest {
    private val backend = ShopBackend.start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun launcherComesUpAndTakesTheRemoteConfig() {
        UserStore.setDebugModeStatus(true)
        UserStore.setCurrentServerUrl(backend.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainSeldetraActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (UserStore.getSearchSpringSiteId() != "stub01") {
            check(System.currentTimeMillis() < end) { "the remote config never arrived" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue(activity.application is SeldetraShoesAndroidApplication)
    }
}
