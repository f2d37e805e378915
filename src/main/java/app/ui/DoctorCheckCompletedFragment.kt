/*
 * Builds the screen shown once a doctor check finishes. It takes the test summary, result
 * provider, build variant and image loader from the AppHolder singleton, and that singleton must
 * be set before the view is created. The kind of the current result decides whether the native or
 * the web view summary is judged. The build variant decides which pass flags must all be true. The
 * outcome picks the title text and the result image, and then the two buttons get their labels,
 * click and touch handlers, and background bitmaps.
 */
package app.ui

import testing.ResultProvider
import testing.TestSummary
import results.NativeTestResult
import results.WebViewTestResult
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callbacks2.AppHolder
import app.callbacks2.BuildVariant
import app.util.ImageLoader
import kotlin.NoWhenBranchMatchedException
import res.IdRes
import res.LayoutRes

class DoctorCheckCompletedFragment : Fragment() {

    /** Inflate layout and initialize UI components. **/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment's host adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(LayoutRes.fragment_px_doctor_check_completed, container, false)
        val holder = AppHolder.instance!!
        val testSummary = holder.testSummary as TestSummary

        val titleTextView = rootView.findViewById<TextView>(IdRes.doctor_check_completed_title_text_view)
        val resultsImageView = rootView.findViewById<ImageView>(IdRes.doctor_check_completed_results_image_view)

        // Set title text and results image
        val resultProvider = holder.resultProvider as ResultProvider
        // If the result is neither a NativeTestResult nor a WebViewTestResult, no branch below
        // runs. The title and image then keep whatever the layout defines.
        val result = resultProvider.currentResult()

        if (result is NativeTestResult) {
            val summary = testSummary.nativeSummary
            // passed starts false, so a null native summary shows the failure text and image.
            var passed = false

            if (summary != null) {
                val buildVariant = holder.buildVariant as BuildVariant

                when (buildVariant.ordinal) {
                    0 -> {
                        // Variant 0 passes only when the first through sixth flags are all true.
                        passed = summary.firstTestPassed && summary.secondTestPassed && summary.thirdTestPassed &&
                                summary.fourthTestPassed && summary.fifthTestPassed && summary.sixthTestPassed
                    }
                    1 -> {
                        // The optional test only counts when it was run
                        if (summary.seventhTestPassed && summary.eighthTestPassed && summary.ninthTestPassed) {
                            // If the seventh, eighth or ninth flag is false, this line is skipped
                            // and passed stays false. For example, with those three true: an
                            // optional test that ran and failed gives false, and an optional test
                            // that never ran gives true.
                            passed = !(summary.optionalTestRan && !summary.optionalTestPassed)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            if (passed) {
                titleTextView.text = "You have successfully completed tests for your native framework."
                // Bitmaps are looked up by name, and each branch picks a matching success or
                // failure asset.
                resultsImageView.setImageBitmap((holder.imageLoader as ImageLoader).loadBitmap("native_test_success"))
            } else {
                titleTextView.text = "Your native framework tests failed and were not completed."
                resultsImageView.setImageBitmap((holder.imageLoader as ImageLoader).loadBitmap("native_test_failure"))
            }
        } else if (resultProvider.currentResult() is WebViewTestResult) {
            val summary = testSummary.webViewSummary
            // As on the native path, a null web view summary leaves passed false and leads to the
            // failure branch.
            var passed = false

            if (summary != null) {
                val buildVariant = holder.buildVariant as BuildVariant

                when (buildVariant.ordinal) {
                    0 -> {
                        // Variant 0 needs the first three web view flags, while variant 1 needs
                        // only the first one.
                        passed = summary.firstTestPassed && summary.secondTestPassed && summary.thirdTestPassed
                    }
                    1 -> {
                        passed = summary.firstTestPassed
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            if (passed) {
                titleTextView.text = "You have successfully completed tests for your web view framework."
                resultsImageView.setImageBitmap((holder.imageLoader as ImageLoader).loadBitmap("web_view_test_success"))
            } else {
                titleTextView.text = "Your web view tests failed and were not completed."
                resultsImageView.setImageBitmap((holder.imageLoader as ImageLoader).loadBitmap("web_view_test_failure"))
            }
        }

        // Configure buttons
        val continueTestingButton = rootView.findViewById<Button>(IdRes.doctor_check_completed_continue_testing_button)

        continueTestingButton.text = "Continue testing"
        // Each button gets a click handler and a touch handler built with the same code: 2 for
        // continue and 1 for done.
        continueTestingButton.setOnClickListener(ClickHandler(2))
        continueTestingButton.setOnTouchListener(TouchHandler(2))

        val doneTestingButton = rootView.findViewById<Button>(IdRes.doctor_check_completed_done_testing_button)

        doneTestingButton.text = "Open test results"
        doneTestingButton.setOnClickListener(ClickHandler(1))
        doneTestingButton.setOnTouchListener(TouchHandler(1))

        // Set button backgrounds
        continueTestingButton.background = BitmapDrawable(resources, (holder.imageLoader as ImageLoader).loadBitmap("rectangle_full_regular"))
        // Building each BitmapDrawable with the fragment's resources lets the bitmap scale to the
        // display density.
        doneTestingButton.background = BitmapDrawable(resources, (holder.imageLoader as ImageLoader).loadBitmap("rectangle_empty_regular"))

        return rootView
    }
}
