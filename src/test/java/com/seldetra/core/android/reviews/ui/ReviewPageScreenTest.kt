package com.seldetra.core.android.reviews.ui

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.fragment.products.BaseProductsListFragment
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShadowFirebaseMessaging
import com.seldetra.core.android.testing.ShopFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** TR-100's reviews page, opened from its product page's "2 ratings" in the booted app, as Jane. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class ReviewPageScreenTest {
    private val shop = ShopFixture("review-page-test.db").apply { signIn() }
    private val main = MainScreen(shop)
    private val activity = main.activity

    @After
    fun tearDown() {
        main.close()
        shop.close()
    }

    private val top = { view: View -> IntArray(2).also(view::getLocationInWindow)[1] }

    /** The stand-in's TR-100 reviews, newest first as the page lists them: each one's up and down votes. */
    private fun votes() = shop.reviews("TR-100")
        .let { r -> (0 until r.length()).map { listOf(r.getJSONObject(it).getInt("upVotes"), r.getJSONObject(it).getInt("downVotes")) } }

    /** TR-100's reviews page, reached by a finger's tap on its product page's "2 ratings", with both reviews listed. */
    private fun openReviews(): View {
        activity.navigation.openProductCatalogByCategory(activity, 11, "Men's Shoes")
        activity.supportFragmentManager.executePendingTransactions()
        val list = main.fragment("tag_products_main_listMen's Shoes") as BaseProductsListFragment
        val row = { (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { list.adapter!!.getProductItem(it)?.sku == "TR-100" } }
        main.await { row() != null }
        list.productClickListener.openProduct(row()!!)
        main.await { main.fragment("tag_product_detailTR-100")?.view != null }
        val rows = main.viewsOf(main.fragment("tag_product_detailTR-100")!!.requireView()).filterIsInstance<RecyclerView>().first()
        // The page rebuilds its rows as its answers come in: "2 ratings" is looked up anew once scrolled to.
        main.await { main.texts(AppStart.row(rows, R.id.tv_rating_title)) == listOf("2 ratings") }
        rows.scrollBy(0, top(AppStart.row(rows, R.id.tv_rating_title)) - top(rows))
        main.settle()
        AppStart.touch(AppStart.row(rows, R.id.tv_rating_title))
        main.await { main.fragment("tag_review_v2_list_large")?.view != null }
        val page = main.fragment("tag_review_v2_list_large")!!.requireView()
        val reviews = page.findViewById<RecyclerView>(R.id.rv_product_page)!!
        main.await { reviews.adapter!!.itemCount == 2 && !reviews.isLayoutRequested }
        return page
    }

    /** The list scrolls through both reviews, each with five stars of its own rating, and Add new review opens the form. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theReviewsPageShowsBothReviewsAndOpensTheForm() {
        val page = openReviews()
        val reviews = page.findViewById<RecyclerView>(R.id.rv_product_page)!!
        val add = page.findViewById<View>(R.id.btn_add_new_review)!!
        val seen = (0..1).map { i ->
            reviews.scrollToPosition(i)
            main.settle()
            val review = reviews.findViewHolderForAdapterPosition(i)!!.itemView
            // Scrolled to, each review stands whole between the rating header and Add new review.
            assertTrue(top(review) >= top(reviews) && top(review) + review.height <= top(add))
            // Its bar is five square stars wide, well inside the page, lit to the review's rating.
            val bar = review.findViewById<RatingBar>(R.id.ratingBar)!!
            assertTrue(bar.numStars == 5 && bar.width == 5 * bar.height && bar.width < page.width / 2)
            // It stands at the review's top with its date, above the review's text.
            assertTrue(top(bar) < top(review.findViewById(R.id.tv_review_text)!!))
            review.findViewById<TextView>(R.id.tv_review_text)!!.text.toString() to bar.rating
        }
        assertEquals(listOf("Comfortable, but order half a size up." to 4f, "Held up well on muddy trails." to 5f), seen)
        assertTrue(top(add) + add.height <= page.rootView.height)
        AppStart.touch(add)
        main.await { main.fragment("tag_review_v2_wr_rev_main")?.view != null }
    }

    /** A finger's tap on the first review's up count raises it on the stand-in and on screen; its down count and the other review stay. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTapOnAReviewsUpCountRaisesIt() {
        val reviews = openReviews().findViewById<RecyclerView>(R.id.rv_product_page)!!
        fun shown() = (0..1).map { i ->
            reviews.scrollToPosition(i)
            main.settle()
            val review = reviews.findViewHolderForAdapterPosition(i)!!.itemView
            listOf(R.id.tv_vote_like_value, R.id.tv_vote_dislike_value).map { review.findViewById<TextView>(it)!!.text.filter(Char::isDigit).toString().toInt() }
        }
        assertEquals(listOf(listOf(1, 1), listOf(3, 0)), votes())
        assertEquals(votes(), shown())
        reviews.scrollToPosition(0)
        main.settle()
        AppStart.touch(reviews.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_vote_like_value)!!)
        main.await { votes()[0][0] == 2 }
        assertEquals(listOf(listOf(2, 1), listOf(3, 0)), votes())
        main.await { shown() == votes() }
    }
}
