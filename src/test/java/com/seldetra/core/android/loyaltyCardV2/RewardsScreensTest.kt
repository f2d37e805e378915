/*
 * Drives the loyalty side-screen view models and the coupon-cancel view model with repositories
 * built on one ShopFixture, signing in before each test and closing the fixture after it. Each
 * test starts an asynchronous load and gives awaitMain the condition its assertion needs, so the
 * LiveData is read only after the load has published. The coupon test spans two view models: the
 * returned code goes to the available-coupons model, and then a fresh CouponsActiveSource page is
 * loaded to check the active list. The rewards test copies the loaded profile values into the page
 * before it asks for the rules text.
 */
package com.seldetra.core.android.loyaltyCardV2

import android.app.Application
import androidx.paging.PagingSource
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel
import com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore.LoyaltyUseRewardsInStoreViewModel
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelViewModel
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.repo.CouponsActiveSource
import com.seldetra.core.android.profile.repo.CouponsRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.testing.ShopFixture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The loyalty card's side screens for the signed-in customer against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RewardsScreensTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own fixture on this
     * database file, and tearDown closes it.
     */
    private val shop = ShopFixture("rewards-test.db")
    private val profile = ProfileRepository(shop.service, shop.config, shop.errorHandler, shop.db.userDao(), shop.analytics)
    private val coupons = CouponsRepository(shop.service, shop.errorHandler, shop.analytics)
    /**
     * This repository is passed as the CMS source to the coupon and rewards view models that load
     * templated text.
     */
    private val cms = CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app)

    /**
     * This runs before every test, so each view model's profile load is made for a signed-in
     * customer.
     */
    @Before
    fun signIn() {
        shop.signIn()
    }

    @After
    fun tearDown() = shop.close()

    /** The use-in-store sheet shows the customer's points. */
    @Test
    fun useInStoreShowsThePoints() {
        val sheet = LoyaltyUseRewardsInStoreViewModel(profile)
        sheet.loadUserProfile()
        shop.awaitMain { sheet.userProfileLiveData.value != null }
        assertEquals("1500", sheet.userProfileLiveData.value!!.rewardPointBalanceText)
    }

    /** The coupon detail fills the CMS text with the coupon, and returning it takes it off the available list. */
    @Test
    fun couponDetailThenReturn() {
        val detail = CouponsCancelViewModel(profile, coupons, cms)
        detail.loadCancelRewardsConfig()
        shop.awaitMain { detail.rewardsCouponsCancel.value != null }
        // The loaded config value still holds its {coupon_name} and {coupon_cost} placeholders;
        // the test compares the raw template.
        assertEquals("<p>Return your {coupon_name} coupon to get {coupon_cost} points back.</p>", detail.rewardsCouponsCancel.value)

        // The sheet's confirmation hands the code back to the available-coupons screen, which reissues it.
        val list = LoyaltyAvailableCouponsViewModel(coupons, profile, cms)
        list.reissuedCoupon("LOYAL-5A")
        shop.awaitMain { list.couponReissued.value != null }
        assertEquals("LOYAL-5A", list.couponReissued.value!!.code)
        // A Refresh with a null key loads the first page at size 10 after the reissue. The cast
        // fails the test if the load gives an error result instead of a page.
        val active = runBlocking { CouponsActiveSource(coupons).load(PagingSource.LoadParams.Refresh(null, 10, false)) }
            as PagingSource.LoadResult.Page<Int, CouponResponse>
        // An empty list of codes means that LOYAL-5A no longer appears among the active coupons.
        assertEquals(emptyList<String>(), active.data.map { it.code })
    }

    /** The rewards information page fills the CMS rules with the customer's balance. */
    @Test
    fun rewardsInformationShowsTheBalance() {
        val page = LoyaltyRewardsInformationViewModel(profile, cms)
        page.loadUserProfile()
        shop.awaitMain { page.userProfileLiveData.value != null }
        // As the fragment does once the profile arrives.
        val user = page.userProfileLiveData.value!!
        // The points argument becomes an empty string when the profile has no points info.
        page.setRewardsBalance(user.rewardPointBalanceText, user.rewardCurrencyAmountText, user.magentoRewardInfoDTO?.pointsBalance?.toString() ?: "")
        // The rules are loaded after setRewardsBalance, and the expected text carries the 1500
        // points and the 15.00 amount that were just set.
        page.loadRulesText()
        shop.awaitMain { page.rulesText.value != null }
        assertEquals("You have 1500 points, worth 15.00.", page.rulesText.value)
    }
}
