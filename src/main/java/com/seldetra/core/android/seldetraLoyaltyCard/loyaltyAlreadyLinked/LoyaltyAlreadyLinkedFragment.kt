/*
 * Hosts LoyaltyAlreadyLinkedPage in a bottom-sheet dialog. The style is set in onCreate, and
 * onCreateView builds Compose content from the injected uiConfig and a fragment-scoped view model.
 * The page's close callback dismisses the sheet. uiConfig is injected during onAttach by the Hilt
 * base class, so it is set before onCreateView reads it.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Sheet that tells the customer the store card is linked to this account.
 */
@AndroidEntryPoint
class LoyaltyAlreadyLinkedFragment : Hilt_LoyaltyAlreadyLinkedFragment(), LiveDataObserveProtocol {

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Created lazily on first access, through the Hilt factory provided by the base class.
     */
    val viewModel: LoyaltyAlreadyLinkedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why it is done in onCreate.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentComposeUtil.createComposeView(this) {
        AppTheme {
            Surface(color = MaterialTheme.colorScheme.background) {
                LoyaltyAlreadyLinkedPage(
                    Modifier,
                    viewModel,
                    onClose = { dismiss() },
                    uiConfig
                )
            }
        }
    }

    companion object {
        const val TAG = "loyalty_already_linked_fragment"

        /**
         * newInstance sets no arguments, so the sheet depends only on injected values and its view
         * model.
         */
        @JvmStatic
        fun newInstance(): LoyaltyAlreadyLinkedFragment = LoyaltyAlreadyLinkedFragment()
    }
}
