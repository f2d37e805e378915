/*
 * Bottom sheet that shows a points screen in one RecyclerView. The adapter gets the rules text
 * from RewardsConfig at once, then the balance, pending items and history as the view model's
 * LiveData emit. onViewCreated builds the adapter before registering observers and only then
 * starts both loads, so every emission finds an adapter to update.
 */
package com.seldetra.core.android.profile.legacyRewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseRewardsPointHistoryAdapter
import com.seldetra.core.android.base_ui.listener.RewardPointsListener
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.RewardsConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentLegacyRewardsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Reward points (v1): the balance, the pending points, the rules and the points history.
 */
@AndroidEntryPoint
class LegacyRewardsFragment : Hilt_LegacyRewardsFragment(), LiveDataObserveProtocol {

    @Inject
    lateinit var UIConfig: UIConfig

    @Inject
    lateinit var rewardsConfig: RewardsConfig

    /**
     * Built by the Hilt-aware factory from the base class and scoped to this fragment.
     */
    private val viewModel: LegacyRewardsViewModel by viewModels()

    private var _binding: FragmentLegacyRewardsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: BaseRewardsPointHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the sheet uses this theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLegacyRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { dismiss() }
        adapter = BaseRewardsPointHistoryAdapter(object : RewardPointsListener {
            override fun actionOpenRewardsDetail(position: Int) {
                // The host must be a BaseActivity, or this cast throws ClassCastException;
                // position is not used.
                val baseActivity = activity as BaseActivity
                baseActivity.navigation.openMyAccountRewardsPointMore(baseActivity)
            }
        }, UIConfig)
        binding.rvRewards.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRewards.adapter = adapter
        adapter.updateRewardsRulesText(rewardsConfig.rewardDescription)

        observe(viewModel.isLoading) {
            // A null value counts as not loading, so the spinner is hidden.
            binding.piWaitCoupons.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        observe(viewModel.unauthorized) { (activity as BaseActivity).handleUnauthorized() }
        observe(viewModel.userProfileLiveData) { user ->
            adapter.updateRewardsBalanceAmount("${user.rewardPointBalanceText} (\$${user.rewardCurrencyAmountText})")
            // Passes null when magentoRewardInfoDTO is null.
            adapter.updateRewardsPendingItems(user.magentoRewardInfoDTO?.pendingHistory)
        }
        observe(viewModel.rewardsHistoryLiveData) { adapter.updateRewardsHistoryList(it) }
        viewModel.loadUserProfile()
        viewModel.loadRewardHistory()
    }

    companion object {
        const val TAG = "legacy_rewards_fragment"

        @JvmStatic
        fun newInstance(): LegacyRewardsFragment = LegacyRewardsFragment()
    }
}
