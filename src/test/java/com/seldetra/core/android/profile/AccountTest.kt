/*
 * Builds the account view models and wish-list use cases by hand on top of one ShopFixture, which
 * supplies the service, config, error handler, database, analytics and app. Before each test the
 * fixture signs Jane in; each test then fires one action and checks the result. Asynchronous
 * results are awaited with shop.awaitMain until a predicate holds, then asserted. The repositories
 * are fields, so they share the fixture that tearDown closes after every test.
 */
package com.seldetra.core.android.profile

import android.app.Application
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.consignment.repo.ConsignmentRepository
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.base_ui.interactor.AddToWishlistUseCase
import com.seldetra.core.android.base_ui.interactor.DeleteProductFromWishListByItemIdUseCase
import com.seldetra.core.android.base_ui.interactor.GetWisListItemUseCase
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel
import com.seldetra.core.android.profile.accountMainList.AccountMainListViewModel
import com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountViewModel
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel
import com.seldetra.core.android.profile.newsLetterSubscription.SubscribeStatus
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.common.arch.network.BaseResult
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The signed-in customer's account screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AccountTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own fixture and
     * fresh repositories.
     */
    private val shop = ShopFixture()
    private val login = LoginRepository(shop.service, shop.errorHandler, shop.analytics)
    /**
     * Shares the fixture's service, error handler and analytics with the login repository, and
     * also uses the fixture database's user DAO.
     */
    private val profile = ProfileRepository(shop.service, shop.config, shop.errorHandler, shop.db.userDao(), shop.analytics)

    @Before
    fun signIn() {
        // The screens below load the signed-in customer's profile, so this sign-in has to run
        // before any test body.
        shop.signIn()
    }

    @After
    fun tearDown() = shop.close()

    /** A signed-in customer sees the customer account with the profile's name; no drawing holds the sign-out. */
    @Test
    fun accountMainShowsTheCustomer() {
        // Every collaborator comes from the same fixture, so the screen reads the customer that
        // signIn just stored.
        val screen = AccountMainListViewModel(profile,
            ConsignmentRepository(shop.service, shop.config, shop.errorHandler, shop.db.userDao(), shop.db.ticketDraftDao()),
            shop.db.userDao(), CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app))
        screen.checkAccount()
        // This is asserted without waiting, so checkAccount has to set accountType before it
        // returns.
        assertEquals("CUSTOMER", screen.accountType.value!!.name)
        screen.loadUserProfile()
        // The profile arrives asynchronously, so the test waits until the LiveData holds a value
        // before reading firstName.
        shop.awaitMain { screen.userProfileLiveData.value != null }
        assertEquals("Jane", screen.userProfileLiveData.value!!.firstName)
        screen.checkUserHasActiveRaffle()
        // The raffle check posts confirmSignOut later. The test waits for any value and then
        // requires it to be true.
        shop.awaitMain { screen.confirmSignOut.value != null }
        assertEquals(true, screen.confirmSignOut.value)
    }

    /** A changed first name is saved to the server and shows when the screen is opened again. */
    @Test
    fun accountInformationIsSaved() {
        val consignment = ConsignmentRepository(shop.service, shop.config, shop.errorHandler, shop.db.userDao(), shop.db.ticketDraftDao())
        // The same positional UIConfig is passed to the first screen and to the reopened one.
        val uiConfig = UIConfig(0, 0, "", "", "", 0, 0, 0, 0, false, "", 0, 0, "", "", "", "Seldetra", 0, true, 0, 0, 0, null, null, null)
        val screen = AccountInformationViewModel(consignment, profile, uiConfig)
        screen.loadUserProfile()
        shop.awaitMain { screen.userProfileLiveData.value != null }
        screen.onSetFirstName("Janet")
        screen.saveProfile(shop.app)
        shop.awaitMain { screen.profileSaved.value == true }
        // A new view model has no profile loaded yet, so the name it shows has to come from
        // loadUserProfile and not from the first screen's state.
        val reopened = AccountInformationViewModel(consignment, profile, uiConfig)
        reopened.loadUserProfile()
        shop.awaitMain { reopened.userProfileLiveData.value != null }
        assertEquals("Janet", reopened.userProfileLiveData.value!!.firstName)
    }

    /** A save the server refuses (the first name cleared) ends the saving state and marks nothing saved. */
    @Test
    fun aRefusedSaveEndsSaving() {
        val consignment = ConsignmentRepository(shop.service, shop.config, shop.errorHandler, shop.db.userDao(), shop.db.ticketDraftDao())
        val uiConfig = UIConfig(0, 0, "", "", "", 0, 0, 0, 0, false, "", 0, 0, "", "", "", "Seldetra", 0, true, 0, 0, 0, null, null, null)
        val screen = AccountInformationViewModel(consignment, profile, uiConfig)
        screen.loadUserProfile()
        shop.awaitMain { screen.userProfileLiveData.value != null }
        screen.onSetFirstName("")
        screen.saveProfile(shop.app)
        // A refused save gives no LiveData change to wait for, so the test waits until the
        // viewModelScope has no child jobs left, which means the save coroutine has finished.
        shop.awaitMain { screen.viewModelScope.coroutineContext.job.children.none() }
        assertEquals(listOf(false, false), listOf(screen.profileSaving.value, screen.profileSaved.value))
    }

    /** The two new passwords must match before anything is sent, the server refuses a wrong current one; the new one then signs in. */
    @Test
    fun changePasswordThenSignInWithTheNewOne() {
        val form = ChangePasswordViewModel(login)
        form.onSetCurrentPassword("Password123")
        form.onSetNewPassword("Newpass123")
        // The confirmation differs from the new password by one character, so the form's own check
        // fails and the current password is not tried.
        form.onSetConfirmNewPassword("Newpass124")
        form.submitPasswordChange()
        shop.awaitMain { form.errorMessage.value != null }
        assertEquals("Passwords do not match", form.errorMessage.value)
        assertEquals(false, form.profileSaved.value)

        form.onSetCurrentPassword("Password124")
        form.onSetConfirmNewPassword("Newpass123")
        form.submitPasswordChange()
        // This waits only for the error text to move away from the mismatch message, which it does
        // once the server's refusal arrives.
        shop.awaitMain { form.errorMessage.value != "Passwords do not match" }
        assertEquals("The password doesn't match this account. Verify the password and try again.", form.errorMessage.value)
        assertEquals(false, form.profileSaved.value)

        // Both new-password fields still hold "Newpass123" from earlier in the test, so only the
        // current password has to change for the request to go through.
        form.onSetCurrentPassword("Password123")
        form.submitPasswordChange()
        shop.awaitMain { form.profileSaved.value == true }
        // The fixture's signIn returns a BaseResult, so a Success here shows the server took the
        // new password.
        assertTrue(shop.signIn(password = "Newpass123") is BaseResult.Success)
    }

    /** The newsletter toggle follows the server, and a change is kept there. */
    @Test
    fun newsletterSubscriptionIsKept() {
        val screen = NewsLetterSubscriptionViewModel(profile)
        screen.loadSubscribeStatus("jane@example.com")
        // The status starts out as LOADING, so any other value means the server has answered.
        shop.awaitMain { screen.subscribeStatus.value != SubscribeStatus.LOADING }
        assertEquals(SubscribeStatus.UNSUBSCRIBED, screen.subscribeStatus.value)
        screen.onChangeSubscribeToNewsLetter(true)
        // The toggle sends its change asynchronously, so the predicate asks the service directly,
        // through runBlocking, until the server reports the address as subscribed.
        shop.awaitMain { runBlocking { shop.service.getSubscribeToNewsLetterStatus(null, "jane@example.com").body()!!.subscribed } == true }
        val reopened = NewsLetterSubscriptionViewModel(profile)
        reopened.loadSubscribeStatus("jane@example.com")
        shop.awaitMain { reopened.subscribeStatus.value != SubscribeStatus.LOADING }
        assertEquals(SubscribeStatus.SUBSCRIBED, reopened.subscribeStatus.value)
        assertEquals(true, reopened.isNewLetterSubscribe)
    }

    /** A product saved to the wish list is listed there and goes once its row is removed. */
    @Test
    fun wishListListsAndRemoves() {
        // Trampoline schedulers run subscription and observation on the calling thread, so
        // blockingFirst returns here without handing work to another thread.
        AddToWishlistUseCase(Schedulers.trampoline(), Schedulers.trampoline(), shop.serviceOld).buildUseCaseObservable("101").blockingFirst()
        val list = GetWisListItemUseCase(Schedulers.trampoline(), Schedulers.trampoline(), shop.serviceOld)
        val page = list.buildUseCaseObservable(GetWisListItemUseCase.MagentoWishProductsParam.forParam(20, 1)).blockingFirst()
        assertEquals(listOf(101), page.items!!.map { it.productId })
        assertEquals(1, page.totalCount)
        DeleteProductFromWishListByItemIdUseCase(Schedulers.trampoline(), Schedulers.trampoline(), shop.serviceOld)
            .buildUseCaseObservable(page.items!!.single().wishlistItemId.toString()).blockingFirst()
        // orEmpty counts a null items list as empty, so an empty list and no list both pass.
        assertEquals(0, list.buildUseCaseObservable(GetWisListItemUseCase.MagentoWishProductsParam.forParam(20, 1)).blockingFirst().items.orEmpty().size)
    }

    /** A deleted account can no longer sign in. */
    @Test
    fun deletedAccountCannotSignIn() {
        // The delete screen is built with its own CategoryRepository from the same fixture
        // database and service.
        val screen = DeleteAccountViewModel(CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app), profile)
        screen.deleteUserAccount()
        shop.awaitMain { screen.accountRemoved.value == true }
        // signIn with its default credentials, which worked in @Before, now has to return an
        // Error.
        assertTrue(shop.signIn() is BaseResult.Error)
    }
}
