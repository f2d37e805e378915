/*
 * Runs the loyalty screens' view models and a store credit use case against the fixture's
 * signed-in shop. Repositories for profile, coupons and CMS content are built per test instance,
 * and signIn runs before each test. Two tests then sign in again with another account whose point
 * balance is zero. Most tests start a load, wait for the observed value through awaitMain and then
 * assert on it. The refusal tests instead wait until the view model scope has no running child
 * jobs, because no coupon value is set on refusal, and the last test stops the fixture's backend
 * so that activation fails.
 */
package com.seldetra.core.android.loyaltyCardV2

import android.app.Application
import androidx.paging.PagingSource
import com.seldetra.core.android.base_ui.interactor.GetStoreCreditHistoryUseCase
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.createCoupons.CreateCouponsViewModel
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.repo.CouponsActiveSource
import com.seldetra.core.android.profile.repo.CouponsRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingViewModel
import com.seldetra.core.android.testing.ShopFixture
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The signed-in customer's loyalty card, coupons, history and store credit. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LoyaltyTest {
    private val shop = ShopFixture()
    private val profile = ProfileRepository(shop.service, shop.config, shop.errorHandler, shop.db.userDao(), shop.analytics)
    private val coupons = CouponsRepository(shop.service, shop.errorHandler, shop.analytics)
    private val cms = CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app)

    /**
     * Every test starts signed in with the default account; the two refusal tests sign in again
     * afterwards with an account that has no points.
     */
    @Before
    fun signIn() {
        shop.signIn()
    }

    @After
    fun tearDown() = shop.close()

    /** The card shows the point balance, and activating it turns it on at the server. */
    @Test
    fun cardShowsBalanceAndActivates() {
        val card = LoyaltyCardSharedView(profile, coupons)
        card.loadUserProfile()
        shop.awaitMain { card.userProfileLiveData.value != null }
        // The balance text is the plain number, 1500 with no separator.
        assertEquals("1500", card.userProfileLiveData.value!!.rewardPointBalanceText)
        card.activateCard(false)
        // The test waits for the status to leave IN_ACTIVATING and then expects ACTIVATED rather
        // than any other end state.
        shop.awaitMain { card.loyaltyCardStatus.value != LoyaltyCardStatus.IN_ACTIVATING }
        assertEquals(LoyaltyCardStatus.ACTIVATED, card.loyaltyCardStatus.value)
    }

    /** Redeeming points into a coupon spends them and the new coupon is listed. */
    @Test
    fun couponSpendsPointsAndIsListed() {
        val screen = CreateCouponsViewModel(profile, coupons)
        screen.generateCoupons()
        shop.awaitMain { screen.generatedCoupons.value != null }
        // The available-coupons tab lists the new coupon first.
        val active = runBlocking { CouponsActiveSource(coupons).load(PagingSource.LoadParams.Refresh(null, 10, false)) }
            as PagingSource.LoadResult.Page<Int, CouponResponse>
        // The active coupons source is loaded directly as a first-page refresh of ten. The newly
        // generated coupon comes first, ahead of the existing LOYAL-5A, and there are exactly two.
        assertEquals(listOf(screen.generatedCoupons.value!!.single().code, "LOYAL-5A"), active.data.map { it.code })
        screen.loadUserProfile()
        shop.awaitMain { screen.userProfileLiveData.value != null }
        // The balance drops from 1500 to 1000, so this coupon cost 500 points, the same threshold
        // the refusal message names.
        assertEquals("1000", screen.userProfileLiveData.value!!.rewardPointBalanceText)
    }

    /** With too few points the server refuses the coupon; the sheet gets none and nothing is spent. */
    @Test
    fun couponRefusedWithoutEnoughPoints() {
        // This account has no points, as the 0 balance checked below shows.
        shop.signIn("john@example.com")
        val screen = CreateCouponsViewModel(profile, coupons)
        screen.generateCoupons()
        // A refusal sets no coupon value, so the test waits until the view model scope has no
        // running child coroutines instead of waiting on a value.
        shop.awaitMain { screen.viewModelScope.coroutineContext.job.children.none() }
        assertNull(screen.generatedCoupons.value)
        screen.loadUserProfile()
        shop.awaitMain { screen.userProfileLiveData.value != null }
        // The balance stays at 0, so the refused request spent nothing.
        assertEquals("0", screen.userProfileLiveData.value!!.rewardPointBalanceText)
    }

    /** The server's refusal ends the sheet's loading and its message is shown. */
    @Test
    fun couponRefusalIsShown() {
        shop.signIn("john@example.com")
        val screen = CreateCouponsViewModel(profile, coupons)
        screen.generateCoupons()
        shop.awaitMain { screen.viewModelScope.coroutineContext.job.children.none() }
        // isLoading is back to false once the refusal has been handled.
        assertEquals(false, screen.isLoading.value)
        // errorMessage carries the server's refusal text as it is.
        assertEquals("You need at least 500 points to get a coupon.", screen.errorMessage.value)
    }

    /** The points history, newest first. */
    @Test
    fun pointsHistoryIsListed() {
        val screen = LoyaltyBalanceHistoryViewModel(profile, cms)
        screen.loadRewardHistory()
        shop.awaitMain { screen.rewardsHistoryLiveData.value != null }
        // An entry with no reason falls back to its title, and the order expected is the order
        // entry first, then the welcome bonus.
        assertEquals(listOf("Order #000000090", "Welcome bonus"), screen.rewardsHistoryLiveData.value!!.map { it.reason ?: it.title })
    }

    /** The signed-in holder's own card links to the account. */
    @Test
    fun ownStoreCardLinks() {
        val screen = LoyaltyOnBoardingViewModel(LoyaltyRepository(shop.service, shop.errorHandler, shop.analytics), cms)
        // validate gets the card number and a null second argument, and linked is the status
        // expected for the holder's own card.
        screen.validate("LC10000002", null)
        shop.awaitMain { screen.validateStatus.value != null }
        assertEquals("linked", screen.validateStatus.value!!.status)
    }

    /** The store credit screen's history. */
    @Test
    fun storeCreditListsItsHistory() {
        // Trampoline schedulers run the work on the calling thread, so blockingFirst below returns
        // the result without waiting on another thread.
        val useCase = GetStoreCreditHistoryUseCase(Schedulers.trampoline(), Schedulers.trampoline(), shop.serviceOld)
        // The first emission for the argument 20 must hold exactly one history item, or single()
        // fails.
        val item = useCase.buildUseCaseObservable("20").blockingFirst().single()
        // balanceChangeText carries a sign as well as the currency, +$25.00, while balanceText has
        // no sign.
        assertEquals("+$25.00", item.balanceChangeText)
        assertEquals("$25.00", item.balanceText)
    }

    /** An activation that cannot reach the server ends as failed, which offers a retry, instead of staying activating. */
    @Test
    fun activationThatFailsEndsNotActivated() {
        val card = LoyaltyCardSharedView(profile, coupons)
        // Stopping the backend makes the activation request fail to reach the server.
        shop.backend.stop()
        card.activateCard(false)
        // The test waits for loading to end, then checks the status is NOT_ACTIVATED rather than
        // left at IN_ACTIVATING.
        shop.awaitMain { card.isLoading.value == false }
        assertEquals(LoyaltyCardStatus.NOT_ACTIVATED, card.loyaltyCardStatus.value)
    }
}
