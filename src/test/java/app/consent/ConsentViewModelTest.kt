package app.consent

import android.app.Application
import android.os.Looper
import com.seldetra.core.android.data_store.module.UserConsentDSModule
import com.seldetra.core.android.data_store.repository.UserConsentDSRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A choice made on the consent sheet is stored, and the sheet opened again shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ConsentViewModelTest {

    @Test
    fun allowSelectedChoiceIsStoredAndShownAgain() {
        val repository = UserConsentDSRepository(
            UserConsentDSModule.provideUserConsentDataStore(RuntimeEnvironment.getApplication())
        )
        // Nothing stored yet: the sheet's all-on defaults give way to the stored "no consent".
        val sheet = ConsentViewModel(repository)
        awaitMain { !sheet.allowSelrotia.value }
        assertTrue(sheet.allowEssential.value)
        assertEquals(false, sheet.allowMarketing.value)

        // "Allow all" leaves the crash-reporting toggle as it was.
        sheet.setAllowAll(true)
        sheet.allowMarketing.value = false
        sheet.allowFacebook.value = false
        // "Allow selected": the sheet hands its toggles to the host activity, which stores them.
        runBlocking {
            repository.setConsentStatus(
                false, false, sheet.allowFunctional.value, sheet.allowMarketing.value,
                sheet.allowBugSnag.value, sheet.allowFacebook.value, sheet.allowGoogle.value,
                sheet.allowAppsFlyer.value, sheet.allowMixpanel.value, sheet.allowSelrotia.value
            )
        }

        val reopened = ConsentViewModel(repository)
        awaitMain { !reopened.allowMarketing.value }
        assertEquals(
            listOf(true, true, false, false, false, true, true, true, true),
            with(reopened) {
                listOf(allowEssential, allowFunctional, allowMarketing, allowBugSnag, allowFacebook,
                    allowGoogle, allowAppsFlyer, allowMixpanel, allowSelrotia).map { it.value }
            }
        )
    }

    /** The stored choices reach the view model on the main thread once the data store answers. */
    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }
}
