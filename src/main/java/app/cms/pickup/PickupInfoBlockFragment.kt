/*
 * Bottom sheet showing the fixed pickup and shipping CMS block: once the view exists it has
 * PromoCategoryViewModel fetch that identifier, and the Compose content follows the view model's
 * loading flag and blocks, recomposing on every change.
 */
package app.cms.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import app.cms.pager.renderCmsColumns
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet with one CMS block. Always the pickup and shipping information block.
 */
@AndroidEntryPoint
class PickupInfoBlockFragment : Hilt_PickupInfoBlockFragment() {

    val viewModel: PromoCategoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before the dialog exists, so the sheet gets the base bottom sheet
        // theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentComposeUtil.createComposeView(this) {
            // These casts assume a BaseActivity host and throw ClassCastException otherwise.
            val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
            val cmsPageListener = (activity as BaseActivity).cmsPageListener
            AppTheme {
                val isLoading by viewModel.isLoading.observeAsState()
                val blocks by viewModel.cmsBlock.observeAsState()
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Compared with true because the observed flag starts null; the bar shows
                    // above the blocks while loading.
                    if (isLoading == true) {
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    }
                    // Before any successful load blocks is null; an error only clears the loading
                    // flag and keeps earlier blocks.
                    renderCmsColumns(
                        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                        cmsItemList = blocks,
                        clickableHtmlTextViewListener = htmlTextViewListener,
                        cmspi = cmsPageListener
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs no arguments, and runs again whenever the view is recreated.
        viewModel.fetchCMSBlock("pickup-store-shipping-app")
    }
}
