/*
 * Builds the presenter, the adapter and the list in onCreateView and starts two loads there, one
 * for the user and one for the credit history. The presenter answers through showUser, which sets
 * the balance text on the adapter, and showStoreCreditHistoryList, which hands it the history
 * rows; the order of the two replies is not fixed here. The presenter is destroyed with the view,
 * and the binding is cleared after it.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.snackbar.Snackbar;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.BaseBalanceHistoryAdapter;
import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.base_ui.presenter.MyAccountPresenter;
import com.seldetra.core.android.base_ui.view.MyAccountView;
import com.seldetra.core.android.databinding.FragmentMyAccountStoreCreditBinding;
import com.seldetra.core.android.networks.magento.model.OrderElementDTO;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Store credit: the balance of the signed-in user and its history, through MyAccountPresenter.
 * Only the user, history and loading callbacks of MyAccountView do anything here.
 */
@AndroidEntryPoint
public class BaseMyAccountStoreCreditFragment extends Hilt_BaseMyAccountStoreCreditFragment implements MyAccountView {

    public static final String TAG = "tag_my_account_store_credit";
    private FragmentMyAccountStoreCreditBinding binding;
    private MyAccountPresenter myAccountPresenter;

    /**
     * Public, and both the balance and the history end up in this one adapter.
     */
    public BaseBalanceHistoryAdapter adapter;

    public static BaseMyAccountStoreCreditFragment newInstance() {
        Bundle args = new Bundle();
        BaseMyAccountStoreCreditFragment fragment = new BaseMyAccountStoreCreditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyAccountStoreCreditBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // The host must be a BaseActivity; any other activity fails the cast here.
        myAccountPresenter = new MyAccountPresenter(this, (BaseActivity) requireActivity());
        adapter = new BaseBalanceHistoryAdapter();
        LinearLayoutManagerWrapContent mLayoutManager = new LinearLayoutManagerWrapContent(binding.rvStoreCredit, LinearLayout.VERTICAL, false);
        // Added once per onCreateView; each new view inflates a new RecyclerView, so decorations
        // do not pile up.
        binding.rvStoreCredit.addItemDecoration(new DividerItemDecoration(binding.getRoot().getContext()));
        binding.rvStoreCredit.setLayoutManager(mLayoutManager);
        binding.rvStoreCredit.setAdapter(adapter);
        myAccountPresenter.loadUser();
        myAccountPresenter.loadStoreCreditHistory();
        return view;
    }

    @Override
    public void showError(String message) {
        // Needs the view; binding is null after onDestroyView.
        Snackbar.make(binding.mainView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showUser(MagentoUser user) {
        // The dollar sign is added here, e.g. store credit text 25.00 shows as $25.00.
        adapter.updateBalanceAmount("$" + user.getStoreCreditText());
    }

    @Override
    public void updateProfileUI() {

    }

    @Override
    public void showOrders(List<OrderElementDTO> data) {

    }

    @Override
    public void showStoreCreditHistoryList(List<BalanceHistoryItem> data) {
        // Rows are passed straight through, and an empty list reaches the adapter as is.
        adapter.updateBalanceHistoryItems(data);
    }

    @Override
    public void setupToolbar() {
        ((BaseActivity) requireActivity()).setupBackToolbarDefaults(binding.sstoolbar, this, true, true, true);
    }

    @Override
    public void openLogin() {
        ((BaseActivity) requireActivity()).showLoginDialog((BaseActivity) requireActivity(), getString(R.string.error_401_unauthorized), 226);
    }

    @Override
    public void confirmClearStoreCredit(Boolean isSuccess) {

    }

    @Override
    public void confirmClearRewardPoints(Boolean isSuccess) {

    }

    @Override
    public void onDestroyView() {
        // Destroyed before super and before binding is cleared, while the view still exists.
        myAccountPresenter.destroy();
        super.onDestroyView();
        binding = null;
    }
}
