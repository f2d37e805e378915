/*
 * Lists the user's orders in a pull-to-refresh list and opens an order's detail screen when an
 * item is chosen. initView takes the navigator, builds a MyAccountPresenter given this view, sets
 * up the adapter and starts the first load; the presenter answers through the MyAccountView
 * callbacks, where showOrders fills the adapter and toggles the empty-state view, and showLoading
 * and hideLoading switch the progress bar and pull gesture. The presenter is paused in onPause and
 * destroyed in onDestroyView before the binding is cleared.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.BaseOrdersListAdapter;
import com.seldetra.core.android.base_ui.listener.OrdersListListener;
import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.base_ui.presenter.MyAccountPresenter;
import com.seldetra.core.android.base_ui.view.MyAccountView;
import com.seldetra.core.android.databinding.FragmentMyAccountOrdersBinding;
import com.seldetra.core.android.networks.magento.model.OrderElementDTO;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import java.util.List;

@Deprecated
public class BaseMyAccountMyOrdersFragment extends Hilt_BaseMyAccountMyOrdersFragment implements MyAccountView {

    public static final String TAG = "tag_my_account_my_orders";
    private FragmentMyAccountOrdersBinding binding;
    protected BaseNavigator baseNavigator;
    private MyAccountPresenter myAccountPresenter;

    /**
     * Built in initAdapter; the click listener reads orders from it by position.
     */
    public BaseOrdersListAdapter adapter;

    /**
     * An empty bundle means getArguments returns a bundle rather than null.
     */
    public static BaseMyAccountMyOrdersFragment newInstance() {

        Bundle args = new Bundle();

        BaseMyAccountMyOrdersFragment fragment = new BaseMyAccountMyOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public OrdersListListener ordersListListener = new OrdersListListener() {

        // Ignores NO_POSITION, which RecyclerView gives for an item not bound to a position, and
        // orders without an id; otherwise the numeric id is passed as a string to the detail
        // screen.
        @Override
        public void actionOpenOrderDetail(int position) {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            OrderElementDTO element = adapter.getOrderElement(position);
            if (element.getId() != null) {
                ((BaseActivity) requireActivity()).getNavigation()
                        .openCartOrderDetail((BaseActivity) requireActivity(),
                                String.valueOf(element.getId()));
            }
        }
    };

    @Override
    public void showError(String message) {
        // Anchored on mainView, so it needs a live binding.
        Snackbar.make(binding.mainView, message, Snackbar.LENGTH_SHORT).show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyAccountOrdersBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        initView(view);
        return view;
    }

    @Override
    public void backScreen() {
        // Hides the keyboard first so it does not stay open over the previous screen.
        UtilFunction.hideSoftKeyboard(requireActivity());
        super.backScreen();
    }

    /**
     * Order matters: the presenter must exist before refreshPage uses it, and the adapter before
     * showOrders can fill it. Pull-to-refresh reuses refreshPage, so the first load and later ones
     * go through the same presenter call.
     */
    public void initView(View inflatedView) {
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();
        UtilFunction.setupParent(requireActivity(), inflatedView);

        myAccountPresenter = new MyAccountPresenter(this, (BaseActivity) requireActivity());
        initAdapter();
        refreshPage();
        binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPage();
            }
        });
    }


    public void initAdapter() {

        adapter = new BaseOrdersListAdapter(ordersListListener);
        // Gets the RecyclerView itself plus vertical, non-reversed orientation.
        LinearLayoutManagerWrapContent mLayoutManager = new LinearLayoutManagerWrapContent(binding.rvOrders, LinearLayout.VERTICAL, false);
        binding.rvOrders.addItemDecoration(new DividerItemDecoration(binding.getRoot().getContext()));
        binding.rvOrders.setLayoutManager(mLayoutManager);
        binding.rvOrders.setAdapter(adapter);

    }

    public void refreshPage() {
        // Only starts the load; the presenter was given this view at construction and reports back
        // through its callbacks.
        myAccountPresenter.loadOrders();
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        if (binding.swipe.isRefreshing()) {
            binding.swipe.setRefreshing(false);
        }
        binding.swipe.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        if (binding.swipe.isRefreshing()) {
            binding.swipe.setRefreshing(false);
        }
        binding.swipe.setEnabled(true);
    }

    @Override
    public void showUser(MagentoUser user) {

    }

    @Override
    public void updateProfileUI() {

    }

    @Override
    public void showOrders(List<OrderElementDTO> data) {
        // An empty list shows the empty-state view, yet still goes to the adapter so old rows are
        // replaced.
        if (data.isEmpty()) binding.ordersListEmpty.setVisibility(View.VISIBLE);
        else binding.ordersListEmpty.setVisibility(View.GONE);
        adapter.updateOrdersList(data);
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed while the binding is still set; clearing the binding
        // afterwards leaves the fragment holding no view references.
        myAccountPresenter.destroy();
        super.onDestroyView();
        binding = null;
    }



    @Override
    public void showStoreCreditHistoryList(List<BalanceHistoryItem> data) {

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
    public void onPause() {
        // Pauses the presenter and resets the loading UI, then stops any swipe spinner and
        // animation so none keeps running off screen.
        myAccountPresenter.pause();
        hideLoading();

        if (binding != null) {
            binding.swipe.setRefreshing(false);
            binding.swipe.destroyDrawingCache();
            binding.swipe.clearAnimation();
        }
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int i = item.getItemId();
        if (i == R.id.action_open_cart) {
            UtilFunction.hideSoftKeyboard((BaseActivity) requireActivity());
            BaseActivity activity = (BaseActivity) requireActivity();
            baseNavigator.openCartMainFragment(activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void confirmClearStoreCredit(Boolean isSuccess) {

    }

    @Override
    public void confirmClearRewardPoints(Boolean isSuccess) {

    }
}
