/*
 * Confirmation screen shown once PayPal returns an account nonce. It reads the nonce from its
 * arguments, loads the cart total held by the activity, and asks CartPresenter for shipping
 * estimates against the nonce's shipping address. As a MainCartView, it gets presenter results
 * back through showShippingMethods, showCartTotal and showSavedBillingAddress, while most other
 * callbacks do nothing. A default choice of shipping method and each tapped row both lead to
 * calculateOrder, which saves shipping or billing details through the presenter. The pay button
 * passes the same nonce on to order confirmation.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.paypal.PayPalAccountNonce;
import com.google.android.material.snackbar.Snackbar;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.BaseCartSecelctShippingMethodAdapter;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.listener.CartSelectShippingMethodListener;
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO;
import com.seldetra.core.android.base_ui.model.product.ProductAddState;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.base_ui.presenter.CartPresenter;
import com.seldetra.core.android.base_ui.view.MainCartView;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.databinding.FragmentConfirmaPaymentPaypalBinding;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import java.util.ArrayList;
import java.util.List;

public class BaseCartPaymentConfirmationPayPalFragment extends BaseFragment implements MainCartView {

    public static final String TAG = "tag_cart_payment_confirmation_paypal";

    public static final String ARG_PAYPAL_NONCE = "arg_paypal_nonce";

    /**
     * Set once in onCreateView from the arguments; its shipping and billing addresses feed the
     * presenter calls below.
     */
    private PayPalAccountNonce paymentMethodNonce;

    private FragmentConfirmaPaymentPaypalBinding binding;

    BaseNavigator baseNavigator;
    CartPresenter cartPresenter;

    CartTotal mCartTotal;
    /**
     * Recomputed from mCartTotal in calculateOrder; when true, refreshPage requests no shipping
     * estimate and only billing information is saved.
     */
    boolean isVirtualProductOnly = false;
    BaseCartSecelctShippingMethodAdapter adapter;
    /**
     * Holds the non-pickup methods from the last showShippingMethods call; while it is null or
     * empty, showCartTotal reveals nothing.
     */
    private ArrayList<ShippingMethodItem> shippingMethodItems;

    /**
     * Null until a method is chosen; calculateOrder saves shipping information only while this is
     * set.
     */
    private ShippingMethodItem selectedShippingMethod;

    /**
     * Row-click handler that selects every method whose code matches the tapped one, ignoring
     * case, and clears the rest. For example, tapping the first row of [flatrate, express] leaves
     * only flatrate selected. If the adapter returns null, the selection field becomes null and no
     * flags change, but the list is still redrawn and calculateOrder then skips the shipping save.
     */
    CartSelectShippingMethodListener listener = new CartSelectShippingMethodListener() {
        @Override
        public void adctionSelectShippingMethod(int adapterPosition) {
            // A row that is no longer bound has no position, so the click is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION)
                return;

            ShippingMethodItem item = adapter.getShippingMethodItem(adapterPosition);
            selectedShippingMethod = item;
            if (item != null) {
                for (ShippingMethodItem shippingMethod : shippingMethodItems) {
                    if (shippingMethod != null) {
                        shippingMethod.setSelected(false);
                        if (shippingMethod.getMethodCode() != null && shippingMethod.getMethodCode().equalsIgnoreCase(item.getMethodCode())) {
                            shippingMethod.setSelected(true);
                        }
                    }
                }
            }
            adapter.updateShippingMethods(shippingMethodItems);
            calculateOrder();
        }
    };


    public BaseCartPaymentConfirmationPayPalFragment() {

    }

    /**
     * The nonce goes in the arguments bundle, so the framework restores it if the fragment is
     * recreated.
     */
    public static BaseCartPaymentConfirmationPayPalFragment newInstance(PayPalAccountNonce nonce) {
        BaseCartPaymentConfirmationPayPalFragment fragment = new BaseCartPaymentConfirmationPayPalFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAYPAL_NONCE, nonce);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConfirmaPaymentPaypalBinding.inflate(inflater, container, false);
        LinearLayout rootView = binding.getRoot();

        UtilFunction.setupParent(requireActivity(), rootView);
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();
        // The presenter must exist before refreshPage calls it; onDestroyView releases it.
        cartPresenter = new CartPresenter(this, (BaseActivity) requireActivity());

        // The shipping divider stays hidden until initMethodsAdapter has methods to show.
        binding.divider4.setVisibility(View.GONE);
        paymentMethodNonce = BundleCompat.getParcelable(requireArguments(), ARG_PAYPAL_NONCE, PayPalAccountNonce.class);
        // Must be loaded before refreshPage, because calculateOrder derives isVirtualProductOnly
        // from it.
        mCartTotal = ((BaseActivity) requireActivity()).loadCartTotal();
        binding.orderView.setupOrderTotalView(mCartTotal);

        refreshPage();

        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseNavigator.openCartOrderConfirmation((BaseActivity) requireActivity(), paymentMethodNonce, false);
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cartPresenter.destroy();
        // Dropping the binding stops the fragment from keeping the destroyed view hierarchy alive.
        binding = null;
    }

    @Override
    public void setupToolbar() {
        ((BaseActivity) requireActivity()).setupBackToolbarDefaults(binding.sstoolbar, this,
                true, true, false, false);
    }

    /**
     * calculateOrder runs first because it sets isVirtualProductOnly, which decides the branch
     * below. For physical goods a missing nonce leaves the screen, since there is no shipping
     * address to estimate against.
     */
    public void refreshPage() {
        calculateOrder();
        if (!isVirtualProductOnly) {
            if (paymentMethodNonce != null) {
                cartPresenter.estimateShipping(paymentMethodNonce.getShippingAddress());
            }
            else{
                backScreen();
            }
        }
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }


    /**
     * MainCartView callbacks that this screen does not act on are left as no-ops.
     */
    @Override
    public void startRefreshPage() {

    }


    @Override
    public void showError(String errorMsg) {
        Snackbar.make(binding.mainView, errorMsg, Snackbar.LENGTH_LONG).show();
    }


    @Override
    public void showMyFavoriteStore(StoreLocatorItems storeLocatorItem, List<StoreLocatorItems> magentoStoreList) {

    }

    @Override
    public void showProductAddingState(ProductAddState result) {

    }

    @Override
    public void showSuccesfullAddToMineCart(ProductItem item) {

    }

    @Override
    public void confirmCreateGuestCart(String mail) {

    }

    @Override
    public void showCreditCardList(List<SubscriptionCardsDTO> cardList) {

    }

    @Override
    public void showShippingMethods(List<ShippingMethodItem> shippingMethodItems) {

        // Only non-pickup methods are kept and shown. For example, [pickup, ground, express] keeps
        // [ground, express] and preselects ground, so an order is calculated without a tap.
        ArrayList<ShippingMethodItem> shippingsList = new ArrayList<>();
        ArrayList<ShippingMethodItem> shippingsListPickup = new ArrayList<>();

        for (ShippingMethodItem item : shippingMethodItems) {
            if (item.isStorePickupMethod())
                shippingsListPickup.add(item);
            else
                shippingsList.add(item);
        }

        if (shippingsList.size() > 0){
            selectedShippingMethod = shippingsList.get(0);
            shippingsList.get(0).setSelected(true);
        }

        this.shippingMethodItems = new ArrayList<>(shippingsList);

        initMethodsAdapter();
        calculateOrder();
    }

    /**
     * Builds a fresh adapter over the current list on each call and shows the divider that
     * onCreateView hid.
     */
    private void initMethodsAdapter() {
        this.adapter = new BaseCartSecelctShippingMethodAdapter(listener, this.shippingMethodItems);
        LinearLayoutManager mLayoutManager = new LinearLayoutManagerWrapContent(binding.rvShipping, LinearLayoutManager.VERTICAL, false);
        binding.rvShipping.addItemDecoration(new DividerItemDecoration(binding.getRoot().getContext()));
        binding.rvShipping.setLayoutManager(mLayoutManager);
        binding.rvShipping.setAdapter(adapter);
        binding.divider4.setVisibility(View.VISIBLE);
    }

    @Override
    public void actionEstimateDelivery() {

    }


    @Override
    public void showConfirmUpdateCartProduct(ProductItem productItem) {

    }

    @Override
    public void confirmClearRewardPoints(Boolean clear) {

    }

    @Override
    public void showConfirmResetCart() {

    }

    @Override
    public void showConfirmApplyRewardsPoint(Boolean applied) {

    }

    @Override
    public void showConfirmApplyStoreCredit(Boolean applied) {

    }

    @Override
    public void confirmClearStoreCredit(Boolean clear) {

    }


    @Override
    public void showRecoveryCartTotal(CartTotal cartTotal) {

    }

    @Override
    public void showCartTotal(CartTotal cartTotal) {

        // The order view takes whatever arrives, even null, but the rest of the page appears only
        // when there is a total and at least one shipping method.
        binding.orderView.setupOrderTotalView(cartTotal);

        if (cartTotal == null || shippingMethodItems == null || shippingMethodItems.isEmpty())
            return;

        // Stores the latest total so the virtual-only check in calculateOrder uses it instead of
        // the one loaded in onCreateView.
        this.mCartTotal = cartTotal;

        binding.divider.setVisibility(View.VISIBLE);
        binding.divider3.setVisibility(View.VISIBLE);
        binding.divider4.setVisibility(View.VISIBLE);

        binding.orderSummaryTitle.setVisibility(View.VISIBLE);
        binding.btnPay.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCouponsCodeResult(boolean success) {

    }

    @Override
    public void showCouponstCodeDeleteResult(boolean success) {

    }

    @Override
    public void showNeedToUpgradeDialog(String name) {

    }

    @Override
    public void showCreatedOrder(FinalConfirmationModel name) {

    }

    @Override
    public void showPaymentNonce(PaymentNonceDTO paymentNonceDTO) {

    }

    @Override
    public void showGiftCardCodeResult(boolean success) {

    }

    @Override
    public void showSavedBillingAddress() {
        // Virtual-only carts get no shipping estimate from refreshPage, so the summary and pay
        // button are revealed here instead, using the stored total.
        if (isVirtualProductOnly) {
            binding.orderView.setupOrderTotalView(mCartTotal);
            binding.orderSummaryTitle.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.divider3.setVisibility(View.VISIBLE);
            binding.btnPay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPickUpProductsStatus(List<MagentoQtyjsonDTO> pickupProductsStatus) {

    }

    /**
     * Saves shipping information when a method is selected, then re-derives isVirtualProductOnly
     * and, for virtual-only carts, saves billing information alone. Runs on load, after the
     * default selection and after each row tap.
     */
    private void calculateOrder() {
        if (selectedShippingMethod != null) {
            cartPresenter.saveShippingInformationUseCase(paymentMethodNonce.getShippingAddress(),
                    paymentMethodNonce.getBillingAddress(),
                    paymentMethodNonce, selectedShippingMethod, 1);
        }

        if (mCartTotal != null) {
            isVirtualProductOnly = mCartTotal.checkIsOnlyVirtualProducts();
            if (isVirtualProductOnly) {
                cartPresenter.saveBillingInformationUseCase(paymentMethodNonce.getBillingAddress(),
                        paymentMethodNonce);
            }
        }

    }


}
