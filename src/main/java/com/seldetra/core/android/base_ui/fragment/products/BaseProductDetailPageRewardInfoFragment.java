/*
 * Shows a product's reward-info text as formatted HTML. newInstance puts the
 * ProductDetailRewardInfo in the argument bundle, onCreateView reads it back, inflates the binding
 * and fills the text, and onDestroyView drops the binding once the view is gone.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.model.product.ProductDetailRewardInfo;
import com.seldetra.core.android.databinding.BaseFragmentProductDetailPageRewardInfoBinding;

@Deprecated
public class BaseProductDetailPageRewardInfoFragment extends BaseFragment {

    public static final String TAG = "tg_dtl_rewards_in";
    public static final String ARG_REWARD_INFO = "arg_reward_info";
    private ProductDetailRewardInfo rewardInfo;
    private BaseFragmentProductDetailPageRewardInfoBinding binding;

	/**
	 * Leaves the text view as inflated when there is no currency balance; otherwise parses the
	 * string as HTML so its markup shows as styled text. Needs rewardInfo and binding, so it runs
	 * from onCreateView after both are set.
	 */
	private void initView() {
        if(rewardInfo.getCurrencyBalance() != null) {
            binding.tvInfo.setText(Html.fromHtml(rewardInfo.getCurrencyBalance()));
        }
    }

    /**
     * Storing the value in arguments lets it come back when the framework recreates the fragment.
     */
    public static BaseProductDetailPageRewardInfoFragment newInstance(ProductDetailRewardInfo rewardInfo) {

        Bundle args = new Bundle();
        args.putParcelable(ARG_REWARD_INFO, rewardInfo);

        BaseProductDetailPageRewardInfoFragment fragment = new BaseProductDetailPageRewardInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on every view creation, so a recreated fragment picks the value up from its saved
        // arguments.
        rewardInfo = getArguments().getParcelable(ARG_REWARD_INFO);
        binding = BaseFragmentProductDetailPageRewardInfoBinding.inflate(inflater, container, false);
        LinearLayout view = binding.getRoot();
        initView();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
