/*
 * Exercises the review view models against a review repository built through the same providers as
 * the app, over the fixture's backend. The tests cover loading reviews and then voting, adding a
 * review and then reloading the list, and sending a review with empty text and reading the
 * server's message. Each test waits on the main looper until a LiveData is set before asserting.
 */
package com.seldetra.core.android.reviews.ui

import android.app.Application
import com.seldetra.core.android.common.di.NetworkModule
import com.seldetra.core.android.common.di.RepositoryModule
import com.seldetra.core.android.common.di.TurnToModule
import com.seldetra.core.android.reviews.model.BestUses
import com.seldetra.core.android.reviews.model.FitSize
import com.seldetra.core.android.reviews.model.PostReview
import com.seldetra.core.android.reviews.model.ReviewUser
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2AddReviewViewModel
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2ReviewsViewModel
import com.seldetra.core.android.testing.ShopFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product's TurnTo reviews as the review screens load them, a vote, and a new review stored. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ReviewV2ViewModelTest {
    /**
     * The fixture is not signed in at construction, because the read test signs in only before
     * voting and the write tests sign in first.
     */
    private val shop = ShopFixture("reviews-test.db")
    private val repository = RepositoryModule.provideTurnToReviewRepository(
        TurnToModule.provideTurnToClient(TurnToModule.provideTurnToService(NetworkModule.provideRetrofit(
            NetworkModule.provideOkHttpClient(NetworkModule.provideFlipperNetwork()), shop.moshi, shop.config))),
        shop.config, shop.moshi, shop.errorHandler
    )

    @After
    fun tearDown() = shop.close()

    @Test
    fun reviewsListShowsTheRatingAndAVoteCounts() {
        val vm = ReviewV2ReviewsViewModel(repository)
        vm.getUserReviews("TR-100")
        // The screen starts from an empty error state until the reviews arrive.
        shop.awaitMain { vm.reviewsLIveData.value?.errorView == false }
        // Once errorView is false the model holds the loaded reviews, ordered as the titles
        // assert.
        val model = vm.reviewsLIveData.value!!
        assertEquals("2 ratings", model.ratingsSummaryTitle)
        assertEquals(listOf("Runs small", "Great grip"), model.reviewsList.map { it.reviewTitle })
        // starCount is the scale of the rating display, which is five stars.
        assertEquals(5, model.starCount)

        val voted = model.reviewsList.first()
        // Reviews load without signing in, and sign-in comes only before the vote.
        shop.signIn()
        vm.upVoteReview(voted.id)
        // upVoted is a string, so the test waits for it to change and then checks that it rose by
        // one, for example from "1" to "2".
        shop.awaitMain { vm.reviewsLIveData.value!!.reviewsList.first().upVoted != voted.upVoted }
        assertEquals((voted.upVoted.toInt() + 1).toString(), vm.reviewsLIveData.value!!.reviewsList.first().upVoted)
    }

    @Test
    fun newReviewIsStoredAndListed() {
        shop.signIn()
        val add = ReviewV2AddReviewViewModel(repository)
        // The review has rating 3, a title, text, a reviewer, TRUE_TO_SIZE fit, one best use and
        // no media.
        add.addNewReview(PostReview("TR-100", 3, "Solid", "Good for daily runs.",
            ReviewUser("Jane", "Doe", "jane@example.com", null), FitSize.TRUE_TO_SIZE, listOf(BestUses.ATHLETIC), emptyList()))
        // reviewIsUploaded stays null until the server answers, then becomes true on success or
        // false on refusal.
        shop.awaitMain { add.reviewIsUploaded.value != null }
        assertEquals(true, add.reviewIsUploaded.value)

        // A fresh view model reloads the list, so the new review must come back from the server
        // rather than from the add model.
        val vm = ReviewV2ReviewsViewModel(repository)
        vm.getUserReviews("TR-100")
        shop.awaitMain { vm.reviewsLIveData.value?.errorView == false }
        assertTrue(vm.reviewsLIveData.value!!.reviewsList.any { it.reviewTitle == "Solid" })
    }

    /** A review without text is refused by the review service, and its message is shown. */
    @Test
    fun emptyReviewShowsTheServersMessage() {
        shop.signIn()
        val add = ReviewV2AddReviewViewModel(repository)
        // The text is empty and the fit is null, with no uses and no media.
        add.addNewReview(PostReview("TR-100", 4, "Nice", "", ReviewUser("Jane", "Doe", "jane@example.com", null), null, emptyList(), emptyList()))
        shop.awaitMain { add.reviewIsUploaded.value != null }
        assertEquals(false, add.reviewIsUploaded.value)
        // The server's refusal text reaches errorMessage unchanged.
        assertEquals("\"text\" is required. Enter and try again.", add.errorMessage.value)
    }
}
