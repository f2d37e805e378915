package com.seldetra.core.android.reviews.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.android.launch.AppStart
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.R
import com.seldetra.core.android.common.contract.TakePictureWithUriReturnContract
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShopFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** TR-100's review form, opened from its product page and filled by a finger, with its media, as the stand-in takes it. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // where views stand is measured with real text
class ReviewFormScreenTest {
    private val shop = ShopFixture("review-form-test.db").apply { signIn() }
    private val main = MainScreen(shop)
    private val activity = main.activity

    @After
    fun tearDown() {
        main.close()
        shop.close()
    }

    private fun reviews() = shop.reviews("TR-100")

    /** The dialog [tag] once laid out: as wide as the screen, with the views [ids] in its window. */
    private fun dialog(tag: String, vararg ids: Int): View {
        main.await { main.fragment(tag)?.view?.let { it.height > 0 } == true }
        val view = main.fragment(tag)!!.requireView()
        assertEquals(activity.window.decorView.width, view.rootView.width)
        assertTrue(ids.all { main.inWindow(view.findViewById<View>(it)!!) })
        return view
    }

    /**
     * TR-100's product page, its title row's WRITE REVIEW, once shown, swiped up whole into its list (its ADD TO CART bar
     * stands below) and tapped once the list has no layout or adapter update pending: a later answer may put a row in above it.
     */
    private fun openForm(): View {
        activity.navigation.openProductDetailBySku(activity, "TR-100", false)
        main.await { main.fragment("tag_product_detailTR-100")?.view != null }
        val page = main.fragment("tag_product_detailTR-100")!!.requireView().findViewById<RecyclerView>(R.id.rv_product_page)!!
        val write = { (AppStart.row(page, R.id.tv_rating_or).parent as View).findViewById<View>(R.id.tv_rating_description)!! }
        main.await { write().isShown }
        main.await {
            val view = write() // looked up first: the lookup may run the looper
            val settled = !page.isLayoutRequested && !page.hasPendingAdapterUpdates()
            settled && (main.inWindow(view, page) || false.also { main.reach(page, write) })
        }
        AppStart.touch(write())
        main.await { main.fragment("tag_review_v2_wr_rev_main")?.view != null }
        val form = main.fragment("tag_review_v2_wr_rev_main")!!.requireView()
        main.await { main.inWindow(form.findViewById(R.id.ratingBar)!!) }
        return form
    }

    /** Swipes to the form's button [id] and taps it. */
    private fun press(form: View, id: Int) {
        main.reach(form.findViewById(id)!!)
        AppStart.touch(form.findViewById(id)!!)
    }

    /** Add video's two dialogs, whole in the window: the link, then its caption. */
    private fun addVideo(form: View, caption: String) {
        press(form, R.id.btn_add_video)
        val link = dialog(ReviewV2AddYoutubeLinkDialog.TAG, R.id.et_youtube_link_text, R.id.btn_add, R.id.btn_cancel)
        link.findViewById<EditText>(R.id.et_youtube_link_text)!!.setText(VIDEO)
        AppStart.touch(link.findViewById(R.id.btn_add)!!)
        caption(caption)
    }

    /** The caption dialog, whole in the window, given [text] and Next. */
    private fun caption(text: String) {
        val caption = dialog(ReviewV2AddCaptionDialog.TAG, R.id.et_caption_text, R.id.btn_next, R.id.btn_cancel)
        caption.findViewById<EditText>(R.id.et_caption_text)!!.setText(text)
        AppStart.touch(caption.findViewById(R.id.btn_next)!!)
        main.await { main.fragment(ReviewV2AddCaptionDialog.TAG) == null }
    }

    @Test
    fun aReviewFilledByAFingerIsStoredAndWithoutTextRefused() {
        val form = openForm()
        fun <T : View> view(id: Int) = form.findViewById<T>(id)!!

        // The fourth star, a title, a fit and two uses.
        val stars = view<View>(R.id.ratingBar)
        AppStart.touch(stars, stars.width * 3.7f / 5)
        view<EditText>(R.id.et_review_title).setText("Light and quick")
        for (id in listOf(R.id.ch_center, R.id.cv_athletic_box, R.id.cv_work_box)) {
            main.reach(view(id))
            AppStart.touch(view(id))
        }
        main.settle()
        assertEquals(listOf(true, true, true, false), listOf(R.id.ch_center_view, R.id.cv_athletic_view, R.id.cv_work_view, R.id.cv_dress_view).map { view<View>(it).isSelected })

        // Without a text the stand-in refuses the review, and the form shows why.
        press(form, R.id.btn_add_submit)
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

    /** A video and a library photo, each with its caption, are listed; a close icon removes one; both go with the review. */
    @Test
    fun aVideoAndAPhotoWithTheirCaptionsGoWithTheReview() {
        val form = openForm()
        val medias = form.findViewById<RecyclerView>(R.id.rv_medias)!!
        fun captions() = (0 until medias.childCount).map { medias.getChildAt(it).findViewById<TextView>(R.id.tv_caption_label)!!.text.toString() }

        addVideo(form, "On the trail")
        press(form, R.id.btn_add_photo)
        main.await { main.fragment(ReviewV2AddPhotoDialog.TAG)?.view?.isLaidOut == true }
        AppStart.touch(main.fragment(ReviewV2AddPhotoDialog.TAG)!!.requireView().findViewById(R.id.btn_choose_from_lib)!!)
        main.settle()
        val picker = main.startedForResult()!!
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", picker.action to picker.type)
        // The gallery answers with a content URI of a small JPEG.
        val picked = Uri.parse("content://media/external/images/media/1")
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        shadowOf(activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(jpeg.toByteArray()))
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        caption("Side view")
        main.await { captions() == listOf("On the trail", "Side view") }

        // The video's close icon, swiped to and tapped: it goes, and can be added again.
        main.reach(medias.getChildAt(0).findViewById(R.id.iv_close)!!)
        AppStart.touch(medias.getChildAt(0).findViewById(R.id.iv_close)!!)
        main.await { captions() == listOf("Side view") }
        addVideo(form, "On the trail")
        main.await { captions() == listOf("Side view", "On the trail") }

        form.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 4f
        form.findViewById<EditText>(R.id.et_review_title)!!.setText("Trail ready")
        form.findViewById<EditText>(R.id.et_review)!!.setText("Grippy and light.")
        press(form, R.id.btn_add_submit)
        main.await { main.fragment("tag_review_v2_wr_rev_main") == null }
        val media = reviews().getJSONObject(0).getJSONObject("media")
        val photo = media.getJSONArray("photo").getJSONObject(0)
        val (type, data) = photo.getString("normalUrl").split(",", limit = 2)
        val sent = Base64.decode(data, 0)
        assertTrue(photo.getString("caption") == "Side view" && type == "data:image/jpeg;base64" && sent[0] == 0xFF.toByte() && sent[1] == 0xD8.toByte())
        assertEquals("""[{"caption":"On the trail","url":"$VIDEO"}]""", media.getJSONArray("video").toString().replace("\\/", "/"))
    }

    /** A photo the camera took while the add-photo screen was made anew comes back as taken. */
    @Test
    fun aPhotoTakenAcrossARecreationComesBackTaken() {
        assertTrue(TakePictureWithUriReturnContract().parseResult(Activity.RESULT_OK, null).first)
    }

    private companion object {
        const val VIDEO = "https://www.youtube.com/watch?v=dQw4w9WgXcQ"
    }
}
