package com.seldetra.android.views.fragment.greenRewards

import android.app.Activity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.fitness.HistoryClient
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestViewModel
import com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsFragment
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** In the booted app: the main screen joins the config's active challenge, shows it, reads its steps from Fit and syncs them; reopened, it shows them again. */
@RunWith(AppTestRunner::class)
class GreenRewardsScreenTest {
    private val shop = ShopFixture("green-screen-test.db")
    private var main: MainScreen? = null

    @After
    fun tearDown() {
        main?.close()
        shop.close()
    }

    @Test
    fun connectingGoogleFitJoinsTheActiveChallengeSyncsItsStepsAndShowsThemOnReopening() {
        shop.signIn()
        val main = MainScreen(shop).also { main = it }
        // Fit holds 6,000 steps walked today, the day of the active challenge (daily_5k, which starts each day).
        val today = DateTimeFormat.forPattern("YYYY-MM-dd").print(DateTime.now())
        val day = DateTime.now().withTimeAtStartOfDay().millis
        HistoryClient.insertSteps(day, day + 3_600_000, 6000)

        // The sheet's Fit sign-in comes back granted (its button needs onboarding texts the seeded config
        // lacks), so the sheet enrolls the user and opens the main screen.
        main.activity.navigation.openGoogleFitDialog(main.activity)
        main.await { main.fragment("tg_fragment_google_fit_request")?.view != null }
        ViewModelProvider(main.fragment("tg_fragment_google_fit_request")!!)[GoogleFitRequestViewModel::class.java].applyGreenRewards()
        main.await { main.fragment(GreenRewardsFragment.TAG)?.view != null }
        val screen = main.fragment(GreenRewardsFragment.TAG)!!.requireView()
        // The screen joins the config's active challenge and shows its goal.
        main.await { "compose: 5000" in AppStart.texts(screen) }
        // The screen asks for Fit access to read the challenge's steps; the test grants it. (Which figures it then
        // shows depends on whether Fit or the local step store answers last.)
        grantFitSignIn(main)

        // The screen sends the enrollment and Fit's steps of the challenge's day to the server.
        val token = UserStore.getUserToken()!!
        val awards = { runBlocking { shop.service.getGreenRewardsAwards(token, main.activity.uid).body()!!.awards!! } }
        main.await { awards().first { it.code == "daily_5k" }.resultDate == today }
        assertEquals("enabled", runBlocking { shop.service.getProfileInformation(token).body()!!.greenPointStatus })

        // Closed and opened again (twice: first with the sent steps marked synced, then with the steps the
        // reopening stored unsynced, as a day's second sync goes out the next day), the screen shows the stored
        // challenge with its one day left, today's steps and its awards.
        repeat(2) {
            main.activity.onBackPressedDispatcher.onBackPressed()
            main.await { main.fragment(GreenRewardsFragment.TAG) == null }
            main.activity.navigation.openGreenRewards(main.activity)
            grantFitSignIn(main)
            // Compose lays out, and so fills the awards' row, as it draws, which nothing does here: the screen is laid out before it is read.
            val texts = { main.fragment(GreenRewardsFragment.TAG)!!.requireView().let { screen -> main.viewsOf(screen).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }; AppStart.texts(screen) } }
            val pairs = listOf(listOf("compose: Days Left", "compose: 1"), listOf("compose: Steps", "compose: 6000"))
            main.await { texts().containsAll(listOf("compose: 5000", "compose: 5,000 steps", "compose: $today")) && texts().windowed(2).containsAll(pairs) }
        }
    }

    /** Grants the Fit sign-in the screen asks for, once it has asked. */
    private fun grantFitSignIn(main: MainScreen) {
        var signIn: ShadowActivity.IntentForResult? = null
        main.await {
            signIn = generateSequence { shadowOf(main.activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className?.endsWith("SignInHubActivity") == true }
            signIn != null
        }
        shadowOf(main.activity).receiveResult(signIn!!.intent, Activity.RESULT_OK, null)
    }
}
