/*
 * Shows one rewards history item in a dialog-style fragment whose content is built with Compose.
 * newInstance stores the parcelable item in the arguments under ARG_ITEM. onViewCreated reads it
 * back and hands it to the view model, or dismisses the dialog if it is missing. onCreateView runs
 * first and builds a tree that observes viewModel.item, so the text redraws whenever that LiveData
 * emits. Until it does, every field falls back to empty text.
 */
package com.seldetra.core.android.profile.balanceHistoryDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.checkout.compose.AppTheme
import androidx.compose.ui.unit.sp
import app.checkout.compose.FontStyledText
import app.checkout.compose.HeadlineText
import app.checkout.compose.TextWithSpanStyle
import app.checkout.compose.FragmentComposeUtil.createComposeView
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.BundleCompat
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.isSystemInDarkTheme

@AndroidEntryPoint
class BalanceHistoryDetailFragment : Hilt_BalanceHistoryDetailFragment(), LiveDataObserveProtocol {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes.
     */
    private val viewModel: BalanceHistoryDetailViewModel by viewModels()

    @Inject
    lateinit var UIConfig: UIConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style must be set here, before the dialog is created, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no bundle was set at all. An absent item, or one of another
        // type, yields null and closes the dialog instead.
        BundleCompat.getParcelable(requireArguments(), ARG_ITEM, com.seldetra.core.android.base_ui.model.RewardsHistoryItem::class.java)?.let(viewModel::setItem) ?: run { dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = createComposeView {
        AppTheme {
            // observeAsState gives null until the LiveData holds a value, which is why every read
            // below is null-safe.
            val item by viewModel.item.observeAsState()
            // Light text on a dark theme, dark text otherwise
            val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
            Surface(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    // Padding comes after size, so the 35dp box draws the icon in a 27x27dp area.
                    // Because clickable is applied last, only that inner area responds to taps.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Close",
                        modifier = Modifier
                            .size(35.dp)
                            .align(Alignment.End)
                            .padding(top = 8.dp, end = 8.dp)
                            .clickable { dismiss() }
                    )
                    FontStyledText(
                        text = item?.startDateText ?: "",
                        fontSize = 20.sp,
                        color = textColor
                    )
                    FontStyledText(
                        modifier = Modifier
                            .padding(top = 15.dp),
                        text = item?.reason ?: "",
                        fontSize = 17.sp,
                        color = textColor
                    )
                    // The coupon line appears only when couponCode is non-null. An empty code
                    // still shows "Coupon code: ".
                    item?.couponCode?.let { couponCode ->
                        HeadlineText(
                            modifier = Modifier
                                .padding(top = 5.dp),
                            text = "Coupon code: $couponCode",
                            fontSize = 15.sp,
                            color = textColor
                        )
                    }
                    // For example, pointsText "120" shows "120 Points". With no item yet, the text
                    // is " Points" with a leading space.
                    TextWithSpanStyle(
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .padding(end = 8.dp)
                            .align(Alignment.Start),
                        text = (item?.pointsText ?: "") + " Points",
                        fontSize = 16.sp,
                        color = textColor,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(height = 10.dp))
                }
            }
        }
    }

    companion object {

        const val TAG = "tag_rewards_history_detail_item"

        /**
         * newInstance writes under this key and onViewCreated reads it back. Changing only one
         * side makes the dialog dismiss at once.
         */
        const val ARG_ITEM = "arg_item"

        @JvmStatic
        fun newInstance(item: com.seldetra.core.android.base_ui.model.RewardsHistoryItem): BalanceHistoryDetailFragment {
            val args = Bundle()
            // Passing the item through arguments, not a constructor, lets it survive recreation of
            // the fragment, because the framework restores arguments.
            args.putParcelable(ARG_ITEM, item)
            val fragment = BalanceHistoryDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
