package com.seldetra.android.views.fragment.greenRewards

import android.app.Application
import com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestViewModel
import com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsViewModel
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards.GreenRewardsAwardsViewModel
import com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress.GreenRewardsProgressViewModel
import com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestViewModel
import com.seldetra.android.views.fragment.greenRewards.selectStepSource.SelectStepSourceViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsEnrollRequest
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsSetStepItem
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The green rewards jobs through their view models and repository, against the backend stand-in (the screen itself: GreenRewardsScreenTest). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class GreenRewardsJobsTest {
    private lateinit var s: GreenRewardsServices
    private val uid = "device-1"
    private val jane = "jane@example.com"
    private val today = DateTimeFormat.forPattern("YYYY-MM-dd").print(DateTime.now())

    @Before
    fun setUp() {
        s = GreenRewardsServices()
    }

    @After
    fun tearDown() = s.stop()

    /** Connecting Google Fit marks it the step source and enrolls the user locally, unsynced. */
    private fun connectGoogleFit() {
        val vm = GoogleFitRequestViewModel(s.mainRepository, s.greenRewardsRepository)
        vm.applyGreenRewards()
        s.await(vm.greenRewardsApplied) { it }
    }

    @Test
    fun googleFitConnectEnrollsLocally() {
        connectGoogleFit()
        assertTrue(UserStore.getGreenRewardsGoogleFitActive())
        assertFalse(UserStore.getGreenRewardsHealthConnectActive())
        assertEquals("enabled", UserStore.getGreenRewardsUserStatus())
        val row = runBlocking { s.dao.getGreenRewardsEnroll(jane) }.single()
        assertEquals(false, row.isSynced)
    }

    /** Without the Health Connect provider the screen asks to install it and gets no client. */
    @Test
    fun healthConnectMissingAsksToInstall() {
        val vm = HealthConnectRequestViewModel(s.mainRepository, s.greenRewardsRepository)
        assertNull(vm.getHealthConnect(RuntimeEnvironment.getApplication()))
        assertTrue(s.await(vm.getUpdateHealthConnect()) { it })
    }

    /** A user the server has enrolled but who has no local enrollment (new install) is asked to enroll again. */
    @Test
    fun onBoardingAsksToRestoreEnrollment() {
        runBlocking { s.shop.service.greenRewardsEnroll(UserStore.getUserToken()!!, "other-install", GreenRewardsEnrollRequest(today)) }
        s.shop.signIn()
        val vm = com.seldetra.android.views.fragment.greenRewards.onboarding.detail.OnBoardingGreenRewardsViewModel(
            com.seldetra.android.views.fragment.greenRewards.onboarding.repo.OnBoardingRepository(
                s.shop.service, s.shop.config, s.shop.errorHandler
            ),
            s.mainRepository, s.greenRewardsRepository, s.categoryRepository
        )
        vm.loadGreenRewards()
        assertTrue(s.await(vm.restoreGreenRewards) { it })
        vm.loadRemoteConfig()
        assertEquals("Step rewards", s.await(vm.remoteConfig) { it != null }!!.data?.rewardsPrograms?.greenRewards?.title)
        assertEquals(0, vm.activeSlide.value)
    }

    /** The source picker loads the programme config it shows. */
    @Test
    fun selectSourceLoadsProgramme() {
        val vm = SelectStepSourceViewModel(s.mainRepository, s.greenRewardsRepository)
        vm.loadRemoteConfig()
        val green = s.await(vm.remoteConfig) { it != null }!!.data?.rewardsPrograms?.greenRewards
        assertEquals(2, green?.challenges?.size)
        assertEquals(false, vm.isConfigLoading.value)
    }

    /** The progress sheet loads the enrollment that starts its step sync. */
    @Test
    fun progressLoadsTheEnrollment() {
        connectGoogleFit()
        val vm = GreenRewardsProgressViewModel(s.mainRepository, s.greenRewardsRepository)
        vm.loadGreenRewards()
        assertEquals(jane, s.await(vm.greenRewards).userId)
    }

    /** Synced steps are stored per date, the enrollment and steps are sent, and a second sync the same day is skipped. */
    @Test
    fun stepSyncSendsOncePerDay() {
        connectGoogleFit()
        val steps = listOf(GreenRewardsSetStepItem(today, 2500), GreenRewardsSetStepItem(today, 3500))
        val first = runBlocking { s.greenRewardsRepository.syncStepsData(uid, emptyList(), steps).toList() }
        assertEquals(BaseResult.Success(true), first.last())
        assertEquals(today, UserStore.getLastSyncStepData())
        assertEquals(true, runBlocking { s.dao.getGreenRewardsEnroll(jane) }.single().isSynced)
        assertEquals(listOf(6000), runBlocking { s.dao.getGreenRewardsSteps(jane) }.map { it.steps })

        val second = runBlocking { s.greenRewardsRepository.syncStepsData(uid, emptyList(), steps).toList() }
        assertTrue(second.single() is BaseResult.Loading)
    }

    /** After 6,000 steps are synced today the daily 5,000-step award is achieved today; the 50,000 total is not. */
    @Test
    fun awardsShowTheAchievedDailyAward() {
        connectGoogleFit()
        runBlocking {
            s.greenRewardsRepository.syncStepsData(uid, emptyList(), listOf(GreenRewardsSetStepItem(today, 6000))).toList()
        }
        val vm = GreenRewardsAwardsViewModel(s.mainRepository, s.greenRewardsRepository)
        vm.loadRewardsAwards(uid)
        val awards = s.await(vm.awards) { it.isNotEmpty() }.associateBy { it.code }
        assertEquals(today, awards.getValue("daily_5k").resultDate)
        assertNull(awards.getValue("total_50k").resultDate)
    }

    /** Leaving the programme clears the step sources and the local enrollment and reports the disconnection. */
    @Test
    fun leaveProgramme() {
        connectGoogleFit()
        val vm = GreenRewardsViewModel(s.mainRepository, s.greenRewardsRepository)
        vm.cancelGreenRewards(uid, RuntimeEnvironment.getApplication())
        assertTrue(s.await(vm.disconnectedFromProgram) { it })
        assertFalse(UserStore.getGreenRewardsGoogleFitActive())
        assertEquals("disabled", UserStore.getGreenRewardsUserStatus())
        assertEquals(emptyList<Any>(), runBlocking { s.dao.getGreenRewardsEnroll(jane) })
    }
}
