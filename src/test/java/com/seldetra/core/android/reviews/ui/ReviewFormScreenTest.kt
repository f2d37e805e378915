package com.seldetra.core.android.reviews.ui

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.R
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShopFixture
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/** N2: TR-100's review form, opened from its product page and filled by a finger, as the stand-in takes it. */
@RunWith(AppTestRunner::class)
class ReviewFormScreenTest {
    private val shop = ShopFixture("review-form-test.db").apply { signIn() }
    private val main = MainScreen(shop)
    private val activity = main.activity

    @After
    fun tearDown() {
        main.close()
        shop.close()
    }

    private fun reviews() = JSONObject(URL(shop.backend.baseUrl() + "V1/turnto/reviews?sku=TR-100").readText()).getJSONArray("reviews")

    /** Whether [view] stands whole, laid out, inside [box] (by default its window). */
    private fun inWindow(view: View, box: View = view.rootView): Boolean {
        val at = IntArray(2).also(view::getLocationInWindow)
        val top = IntArray(2).also(box::getLocationInWindow)[1]
        return view.isShown && view.height > 0 && at[1] >= top && at[1] + view.height <= top + box.height
    }

    /** The dialog [tag] once laid out: as wide as the screen, with the views [ids] in its window. */
    private fun dialog(tag: String, vararg ids: Int): View {
        main.await { main.fragment(tag)?.view?.let { it.height > 0 } == true }
        val view = main.fragment(tag)!!.requireView()
        assertEquals(activity.window.decorView.width, view.rootView.width)
        assertTrue(ids.all { inWindow(view.findViewById<View>(it)!!) })
        return view
    }

    /** A finger's tap at [x] across [view] (at its middle's height). */
    private fun tap(view: View, x: Float) {
        val at = IntArray(2).also(view::getLocationInWindow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + view.height / 2f, 0))
        }
    }

    /** Swipes up with a finger, slowly (no fling), until [view] stands whole inside [box]. */
    private fun reach(view: View, box: View = view.rootView) = main.await {
        var t = 0L
        fun send(action: Int, y: Float) = view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, t, action, 160f, y, 0)).also { t += 100 }
        inWindow(view, box) || false.also {
            send(MotionEvent.ACTION_DOWN, 300f)
            (1..10).forEach { send(MotionEvent.ACTION_MOVE, 300f - 20 * it) }
            t += 1000
            send(MotionEvent.ACTION_MOVE, 100f)
            send(MotionEvent.ACTION_UP, 100f)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // where views stand is measured with real text
    fun aReviewFilledByAFingerIsStoredAndWithoutTextRefused() {
        activity.navigation.openProductDetailBySku(activity, "TR-100", false)
        main.await { main.fragment("tag_product_detailTR-100")?.view != null }
        val page = main.fragment("tag_product_detailTR-100")!!.requireView().findViewById<RecyclerView>(R.id.rv_product_page)!!
        // WRITE REVIEW swiped up whole into the list (the page's ADD TO CART bar stands below it).
        val write = AppStart.row(page, R.id.tv_rating_description)
        reach(write, page)
        AppStart.touch(write)
        main.await { main.fragment("tag_review_v2_wr_rev_main")?.view != null }
        val form = main.fragment("tag_review_v2_wr_rev_main")!!.requireView()
        fun <T : View> view(id: Int) = form.findViewById<T>(id)!!

        // The fourth star, a title, a fit and two uses.
        val stars = view<View>(R.id.ratingBar)
        main.await { inWindow(stars) }
        tap(stars, stars.width * 3.7f / 5)
        view<EditText>(R.id.et_review_title).setText("Light and quick")
        for (id in listOf(R.id.ch_center, R.id.cv_athletic_box, R.id.cv_work_box)) {
            reach(view(id))
            AppStart.touch(view(id))
        }
        main.settle()
        assertEquals(listOf(true, true, true, false), listOf(R.id.ch_center_view, R.id.cv_athletic_view, R.id.cv_work_view, R.id.cv_dress_view).map { view<View>(it).isSelected })

        // Add video's two dialogs, whole in the window.
        reach(view(R.id.btn_add_video))
        AppStart.touch(view(R.id.btn_add_video))
        val link = dialog(ReviewV2AddYoutubeLinkDialog.TAG, R.id.et_youtube_link_text, R.id.btn_add, R.id.btn_cancel)
        link.findViewById<EditText>(R.id.et_youtube_link_text)!!.setText("https://youtu.be/abc123")
        AppStart.touch(link.findViewById(R.id.btn_add)!!)
        val caption = dialog(ReviewV2AddCaptionDialog.TAG, R.id.et_caption_text, R.id.btn_next, R.id.btn_cancel)
        caption.findViewById<EditText>(R.id.et_caption_text)!!.setText("On the trail")
        AppStart.touch(caption.findViewById(R.id.btn_next)!!)
        main.await { main.fragment(ReviewV2AddCaptionDialog.TAG) == null }

        // Without a text the stand-in refuses the review, and the form shows why.
        reach(view(R.id.btn_add_submit))
        AppStart.touch(view(R.id.btn_add_submit))
        val refusal = "\"text\" is required. Enter and try again."
        main.await { refusal in main.texts(form.rootView) }
        assertEquals(2, reviews().length())

        // The text typed, and the refusal gone from over Submit, the review is stored with the form's values.
        view<EditText>(R.id.et_review).setText("Grips well on wet rock.")
        main.await { refusal !in main.texts(form.rootView) }
        AppStart.touch(view(R.id.btn_add_submit))
        main.await { main.fragment("tag_review_v2_wr_rev_main") == null }
        val stored = reviews().getJSONObject(0)
        assertEquals(listOf(4, "Light and quick", "Grips well on wet rock.", "[{\"value\":2},{\"value\":5},{\"value\":6}]"),
            listOf(stored.getInt("rating"), stored.getString("title"), stored.getString("text"), stored.getJSONArray("dimensions").toString()))
    }
}
