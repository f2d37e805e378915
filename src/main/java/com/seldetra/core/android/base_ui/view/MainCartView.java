/*
 * Callbacks that the cart and checkout flow delivers to its screen: store choice, add-to-cart
 * state, guest cart creation, saved cards, shipping methods, totals, coupon, gift card, reward
 * point and store credit results, payment nonce, the created order and pickup stock status. It
 * extends the load and error contract, so every cart screen also shows progress and errors.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.FinalConfirmationModel;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO;
import com.seldetra.core.android.base_ui.model.product.ProductAddState;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import java.util.List;

/**
 * Cart screens: the answers of the cart presenter's requests.
 */
public interface MainCartView extends BaseLoadDataView {
    void startRefreshPage();

    void showMyFavoriteStore(StoreLocatorItems storeLocatorItem, List<StoreLocatorItems> magentoStoreList);

    void showProductAddingState(ProductAddState result);

    void showSuccesfullAddToMineCart(ProductItem item);

    void confirmCreateGuestCart(String mail);

    void showCreditCardList(List<SubscriptionCardsDTO> cardList);

    void showShippingMethods(List<ShippingMethodItem> shippingMethodItems);

    void actionEstimateDelivery();

    void showConfirmUpdateCartProduct(ProductItem productItem);

    /**
     * Boxed Boolean parameters here and in the credit and reward callbacks can carry null as well
     * as true or false, unlike the primitive boolean results of the coupon and gift card
     * callbacks.
     */
    void confirmClearRewardPoints(Boolean clear);

    void showConfirmResetCart();

    void showConfirmApplyRewardsPoint(Boolean applied);

    void showConfirmApplyStoreCredit(Boolean applied);

    void confirmClearStoreCredit(Boolean clear);

    void showRecoveryCartTotal(CartTotal cartTotal);

    /**
     * Takes the same CartTotal type as showRecoveryCartTotal, which is a separate entry point.
     */
    void showCartTotal(CartTotal cartTotal);

    void showCouponsCodeResult(boolean success);

    void showCouponstCodeDeleteResult(boolean success);

    void showNeedToUpgradeDialog(String message);

    void showCreatedOrder(FinalConfirmationModel finalConfirmationModel);

    void showPaymentNonce(PaymentNonceDTO paymentNonceDTO);

    void showGiftCardCodeResult(boolean success);

    void showSavedBillingAddress();

    void showPickUpProductsStatus(List<MagentoQtyjsonDTO> pickupProductsStatus);
}
