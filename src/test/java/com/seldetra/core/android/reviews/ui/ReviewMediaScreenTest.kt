package com.seldetra.core.android.reviews.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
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
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** N2: a review's YouTube video and library photo, each with its caption, are listed on the form and go with it. */
@RunWith(AppTestRunner::class)
class ReviewMediaScreenTest {
    private val shop = ShopFixture("review-media-screen-test.db").apply { signIn() }
    private val main = MainScreen(shop)
    private val activity = main.activity

    @After
    fun tearDown() {
        main.close()
        shop.close()
    }

    private fun shown(tag: String): View? = main.fragment(tag)?.view

    /** Opens a media dialog from the form's button and waits for the dialog. */
    private fun open(form: View, button: Int, tag: String): View {
        form.findViewById<View>(button)!!.performClick()
        main.await { shown(tag) != null }
        return shown(tag)!!
    }

    private fun caption(text: String) {
        main.await { shown(ReviewV2AddCaptionDialog.TAG) != null }
        shown(ReviewV2AddCaptionDialog.TAG)!!.findViewById<EditText>(R.id.et_caption_text)!!.setText(text)
        shown(ReviewV2AddCaptionDialog.TAG)!!.findViewById<View>(R.id.btn_next)!!.performClick()
    }

    private fun addVideo(form: View) {
        val dialog = open(form, R.id.btn_add_video, ReviewV2AddYoutubeLinkDialog.TAG)
        dialog.findViewById<EditText>(R.id.et_youtube_link_text)!!.setText(VIDEO)
        dialog.findViewById<View>(R.id.btn_add)!!.performClick()
        caption("On the trail")
    }

    private fun captions(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_caption_label)!!.text.toString() }

    @Test
    fun aVideoAndAPhotoWithTheirCaptionsGoWithTheReview() {
        activity.navigation.openProductDetailBySku(activity, "TR-100", false)
        main.await { shown("tag_product_detailTR-100") != null }
        val list = shown("tag_product_detailTR-100")!!.findViewById<RecyclerView>(R.id.rv_product_page)!!
        // The page rebuilds its rows as its answers come in, so the link is looked up anew.
        val write = { AppStart.row(list, R.id.tv_rating_description, 15_000) as TextView }
        main.await { write().text.toString() == "WRITE REVIEW" }
        // Scrolled up into the list's window, as a finger does.
        write().let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        main.settle()
        AppStart.touch(write())
        main.await { shown(ReviewV2AddReviewDialogFragment.TAG) != null }
        val form = shown(ReviewV2AddReviewDialogFragment.TAG)!!
        val medias = form.findViewById<RecyclerView>(R.id.rv_medias)!!

        addVideo(form)
        open(form, R.id.btn_add_photo, ReviewV2AddPhotoDialog.TAG).findViewById<View>(R.id.btn_choose_from_lib)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", picker.action to picker.type)
        val picked = File(activity.filesDir, "picked.jpg").also { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        caption("Side view")
        main.await { captions(medias) == listOf("On the trail", "Side view") }

        // A finger drags the sheet up, scrolls to the video's row and taps its close icon: it goes, and can be added again.
        ((main.fragment(ReviewV2AddReviewDialogFragment.TAG) as DialogFragment).requireDialog() as BottomSheetDialog).behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
        main.settle()
        val close = medias.getChildAt(0).findViewById<View>(R.id.iv_close)!!
        close.requestRectangleOnScreen(Rect(0, 0, close.width, close.height), true)
        main.settle()
        AppStart.touch(close)
        main.await { captions(medias) == listOf("Side view") }
        addVideo(form)
        main.await { captions(medias) == listOf("Side view", "On the trail") }

        form.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 4f
        form.findViewById<EditText>(R.id.et_review_title)!!.setText("Trail ready")
        form.findViewById<EditText>(R.id.et_review)!!.setText("Grippy and light.")
        form.findViewById<View>(R.id.btn_add_submit)!!.performClick()
        main.await { main.fragment(ReviewV2AddReviewDialogFragment.TAG) == null }

        val review = JSONObject(URL(shop.backend.baseUrl() + "V1/turnto/reviews?sku=TR-100").readText()).getJSONArray("reviews").getJSONObject(0)
        assertEquals("Trail ready", review.getString("title"))
        val photo = review.getJSONObject("media").getJSONArray("photo").getJSONObject(0)
        assertEquals("Side view", photo.getString("caption"))
        val (type, data) = photo.getString("normalUrl").split(",", limit = 2)
        val jpeg = Base64.decode(data, 0)
        assertTrue(type == "data:image/jpeg;base64" && jpeg[0] == 0xFF.toByte() && jpeg[1] == 0xD8.toByte())
        assertEquals("""[{"caption":"On the trail","url":"$VIDEO"}]""", review.getJSONObject("media").getJSONArray("video").toString().replace("\\/", "/"))
    }

    private companion object {
        const val VIDEO = "https://www.youtube.com/watch?v=dQw4w9WgXcQ"
    }
}
