/*
 * Reads UserStore once in onCreateView to fill the information text, so the sheet does not change
 * while it is open; the close button dismisses it and the binding is dropped with the view.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seldetra.core.android.R;
import com.seldetra.core.android.databinding.FragmentMyAccountRewardMoreBinding;
import com.seldetra.core.android.utils.UserStore;

/**
 * Sheet with more information on the customer's reward points: the balance and what it is worth.
 */
public class BaseMyAccountRewardPointMoreFragment extends BottomSheetDialogFragment {

    public static final String TAG = "tag_my_account_reward_point_more";
    private FragmentMyAccountRewardMoreBinding binding;

    public static BaseMyAccountRewardPointMoreFragment newInstance() {
        BaseMyAccountRewardPointMoreFragment fragment = new BaseMyAccountRewardPointMoreFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the sheet picks up
        // BaseBottomSheetDialogTheme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyAccountRewardMoreBinding.inflate(inflater, container, false);
        binding.btnClose.setOnClickListener(v -> dismiss());
        // Plain concatenation: a balance of 150 and a currency value of 1.50 read "Available
        // points: 150 ($1.50)".
        binding.rewardPointMoreInformation.setText("Available points: " + UserStore.getUserRewardsPointBalance()
                + " ($" + UserStore.getUserRewardsCurrency() + ")");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the sheet keeps no views after they are destroyed.
        binding = null;
    }
}
