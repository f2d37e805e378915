/*
 * Checks the seller profile part of the account information screen on a signed-in fixture. The
 * view model takes a consignment repository and a profile repository, both built on the fixture's
 * user DAO, plus a UIConfig. One test saves a seller name and reads it back through a second view
 * model. The other checks the loading flags after both profiles have loaded. In both tests the
 * store profile is loaded first and the seller profile after it.
 */
package com.seldetra.core.android.consignment

import android.app.Application
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.consignment.repo.ConsignmentRepository
import com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.testing.ShopFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The seller name is kept in the customer's seller profile, in the app that sells on consignment. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SellerProfileTest {
    /**
     * signIn runs as the fixture is built, before the repositories below are created from it.
     */
    private val shop = ShopFixture("seller-profile-test.db").apply { signIn() }
    private val consignment = ConsignmentRepository(shop.service, shop.config, shop.errorHandler, shop.db.userDao(), shop.db.ticketDraftDao())
    private val profile = ProfileRepository(shop.service, shop.config, shop.errorHandler, shop.db.userDao(), shop.analytics)
    private val uiConfig = UIConfig(0, 0, "", "", "", 0, 0, 0, 0, false, "", 0, 0, "", "", "", "VNDS", 0, true, 0, 0, 0, null, null, null)

    @After
    fun tearDown() = shop.close()

    @Test
    fun aSavedSellerNameComesBackWithTheProfile() {
        val screen = AccountInformationViewModel(consignment, profile, uiConfig)
        screen.loadUserProfile()
        // The name is set and saved only after the store profile has loaded, the order both tests
        // keep.
        shop.awaitMain { screen.userProfileLiveData.value != null }
        screen.onSetUserName("jane_sells")
        screen.saveProfile(shop.app)
        // sellerProfileSaved turning true marks the save as finished before a second view model
        // reads it.
        shop.awaitMain { screen.sellerProfileSaved.value == true }

        // A new view model shares no fields with the first, so the name can only come from what
        // was saved.
        val reopened = AccountInformationViewModel(consignment, profile, uiConfig)
        reopened.loadSellerProfile()
        // existsProfile being set marks the end of the seller profile load for this test.
        shop.awaitMain { reopened.existsProfile.value != null }
        assertEquals("jane_sells", reopened.userName)
    }

    /** Once the seller profile has come in after the store profile, no spinner is left in place of the form. */
    @Test
    fun theFormShowsOnceBothProfilesHaveLoaded() {
        val screen = AccountInformationViewModel(consignment, profile, uiConfig)
        screen.loadUserProfile()
        shop.awaitMain { screen.userProfileLiveData.value != null }
        // The seller profile is loaded after the store profile has arrived, the order the test
        // title describes.
        screen.loadSellerProfile()
        shop.awaitMain { screen.sellerProfileLoading.value == false }
        // profileLoading must also be false, so no loading flag is left on once both loads have
        // ended.
        assertEquals(false, screen.profileLoading.value)
    }
}
