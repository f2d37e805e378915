/*
 * Shows a loyalty balance history screen in Compose and loads the history that matches a view type
 * passed in through the fragment arguments. newInstance stores the LoyaltyViewType as a
 * serializable argument. onViewCreated reads it back and gives it to the view model, and the
 * observer on rewardsViewType maps it to one of three load calls. The Compose page gets the view
 * model plus callbacks for going back and for opening a history item.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.config.UIConfig
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoyaltyBalanceHistoryFragment : Hilt_LoyaltyBalanceHistoryFragment() {
    private val viewModel: LoyaltyBalanceHistoryViewModel by viewModels()

    @Inject
    lateinit var UIConfig : UIConfig

    companion object {
        const val ARG_VIEW_TYPE = "arg_view_type"
        const val TAG = "tg_loyalty_balance_history_fragment"

        @JvmStatic
        fun newInstance(
            loyaltyViewType : LoyaltyViewType
        ): LoyaltyBalanceHistoryFragment {
            val args = Bundle().apply {
                // The view type must be Serializable for putSerializable, and it is read back
                // under the same key in onViewCreated.
                putSerializable(ARG_VIEW_TYPE, loyaltyViewType)
            }
            return LoyaltyBalanceHistoryFragment().apply {
                arguments = args
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.unauthorized) { }
        observe(viewModel.errorMessage){ (activity as BaseActivity).showErrorSnackBar(it) }
        observe(viewModel.rewardsViewType, ::onRewardsViewTypeChanged)
        requireArguments().apply {
            // From Android 14 on, the typed overload is used. Older versions use the deprecated
            // untyped call with a safe cast, so a missing or wrong-typed value yields null.
            val viewType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                this.getSerializable(ARG_VIEW_TYPE, LoyaltyViewType::class.java)
            } else {
                @Suppress("DEPRECATION")
                this.getSerializable(ARG_VIEW_TYPE) as? LoyaltyViewType
            }
            // If the argument is absent or null, no view type is set, so nothing here starts a
            // load.
            viewType?.let { viewModel.setRewardsViewType(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = createComposeView {
        AppTheme {
            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                LoyaltyBalanceHistoryPage(
                    Modifier.fillMaxSize(),
                    viewModel,
                    ::goBack,
                    UIConfig,
                    ::openRewardsHistoryItem,
                )
            }
        }
    }

    /**
     * Since this when is an expression, the compiler requires a branch for every LoyaltyViewType
     * case. A new case needs its own load call here.
     */
    private fun onRewardsViewTypeChanged(viewType: LoyaltyViewType) = when (viewType) {
        LoyaltyViewType.ALL -> viewModel.loadRewardHistory()
        LoyaltyViewType.GREEN_REWARDS -> viewModel.loadGreenRewardsHistory()
        LoyaltyViewType.SUNBIT -> viewModel.loadSunbitHistory()
    }

    private fun goBack(){
        this.backScreen()
    }


    /**
     * The host activity must be a BaseActivity, since it supplies both the navigation object and
     * the context passed to it.
     */
    private fun openRewardsHistoryItem(item: RewardsHistoryItem) {
        (activity as BaseActivity).navigation.openRewardsHistoryItemDetail(activity as BaseActivity, item)
    }

}
