/*
 * newInstance drops null items and stores the list and the result key in the arguments.
 * onViewCreated copies both into the view model, and the Compose page built in onCreateView
 * renders from it. On close, the result is built from the view model's current key, items and
 * selectedPosition, sent to the parent fragment manager, and the dialog is dismissed.
 */
package com.seldetra.core.android.product.fullScreenProductSlider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.seldetra.core.android.R
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.ProductSliderItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Full-screen gallery of a product's images and videos. On close it hands the items back under
 * the caller's result key, with the page the user ended on marked as selected.
 */
@AndroidEntryPoint
class FullScreenSliderFragment : Hilt_FullScreenSliderFragment() {

    companion object {
        private const val ARG_SLIDER_ITEMS = "arg_slider_items"
        private const val ARG_RESULT_KEY = "arg_result_key"

        @JvmStatic
        fun newInstance(sliderList: List<ProductSliderItem?>, resultKey: String): FullScreenSliderFragment =
            FullScreenSliderFragment().apply {
                arguments = bundleOf(
                    ARG_SLIDER_ITEMS to ArrayList(sliderList.filterNotNull()),
                    ARG_RESULT_KEY to resultKey
                )
            }
    }

    @Inject lateinit var uiConfig: UIConfig

    private val viewModel: FullScreenSliderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A DialogFragment's style must be set before its dialog is created, which is why this
        // sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogFullscreenStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentComposeUtil.createComposeView(this) {
            AppTheme {
                FullScreenSliderPage(viewModel = viewModel, onClose = { closeSlider() })
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // If the key is missing, the view model's key stays unset and closeSlider then sends no
        // result.
        args.getString(ARG_RESULT_KEY)?.let { viewModel.setResultKey(it) }
        // getParcelableArrayList(String) is deprecated on newer API levels, and the suppression
        // keeps this form.
        @Suppress("DEPRECATION")
        args.getParcelableArrayList<ProductSliderItem>(ARG_SLIDER_ITEMS)?.let {
            viewModel.setProductSlideItems(it)
        }
    }

    private fun closeSlider() {
        val key = viewModel.filterResultKey.value
        val items = viewModel.productSlideItems.value
        // Without both a key and items nothing is posted, but the dialog is still dismissed.
        if (key != null && items != null) {
            val selected = viewModel.selectedPosition
            // Each item is copied with selectedPosition true only at the index equal to selected.
            // With three items and selected 1, the flags become false, true, false.
            val result = ArrayList(items.mapIndexed { index, item -> item.copy(selectedPosition = index == selected) })
            // The listener must be registered on parentFragmentManager under key and must read the
            // list from bkey_fullscreen_slider.
            parentFragmentManager.setFragmentResult(key, bundleOf("bkey_fullscreen_slider" to result))
        }
        dismiss()
    }
}
