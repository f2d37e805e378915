/*
 * Shows the add-to-cart progress content as a dialog and dismisses it when the cart event bus
 * emits CloseAddToCartDialog. Hilt injects cartEventBus before the lifecycle callbacks use it.
 * onCreate sets the bottom-sheet theme, and onCreateView returns a ComposeView built from
 * themedSurface. onViewCreated then starts listening for the close event, so the dialog only goes
 * away on that event or on an ordinary dismissal.
 */
package com.seldetra.core.android.product.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope

import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.cartBus.CartBusEvent
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import app.checkout.compose.FragmentComposeUtil.createComposeView

@AndroidEntryPoint
class AddToCartProgressDialog(
) :
    Hilt_AddToCartProgressDialog(),
    LiveDataObserveProtocol {

    @Inject
    lateinit var cartEventBus: CartEventBus

    @Inject
    lateinit var uiConfig: UIConfig


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style in onCreate, before the dialog is built, is what applies
        // BaseBottomSheetDialogTheme to it.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription is given the fragment's lifecycleScope rather than the view's
        // lifecycle, and every event other than CloseAddToCartDialog falls through to the empty
        // branch.
        cartEventBus.subscribe(lifecycleScope) { event ->

            when (event) {
                is CartBusEvent.CloseAddToCartDialog -> {
                    dismiss()
                }

                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {

        // The content is themedSurface, which wraps the progress column.
        return createComposeView(
            ComposableSingletonsAddToCartProgressDialog.themedSurface
        )
    }

    companion object {

        const val TAG = "tg_dialog_add_to_cart_progress"

        @JvmStatic
        fun newInstance() =
            AddToCartProgressDialog().apply {
                // An empty Bundle is set so arguments is non-null even though nothing is passed.
                arguments = Bundle()
            }
    }
}
