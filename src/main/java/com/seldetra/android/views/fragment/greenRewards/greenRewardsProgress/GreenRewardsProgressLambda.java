/*
 * Adapts one of seventeen screen-rendering functions to Function2 so it can be stored and invoked
 * later with two arguments. The constructor captures a scope, two loosely typed values and two
 * integer flags, and kind picks the target function. invoke casts the captured values to the types
 * that function expects and forwards the two call-time arguments after casting them. Every branch
 * uses the same argument order: scope, target, callback, changed, changed1, composer, flags. This
 * lets one class serve renderers from the rewards, authentication, product, checkout, loyalty,
 * profile and catalog screens.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress;

import M0.m;

import Z0.s_2;

import com.seldetra.core.android.auth.AuthComponentsKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductCustomerPhotosUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductErrorUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductGiftDescriptionUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductReviewsUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductRewardsPointsUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductSizeChartUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterPageKt;
import com.seldetra.core.android.base_ui.listener.ProductPageListener;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.product.ProductDetailRewardInfo;
import com.seldetra.core.android.base_ui.presenter.BaseAuthenticationPresenter;
import com.seldetra.core.android.cart.model.RewardsEarn;
import com.seldetra.core.android.checkout.CheckoutUIKt;
import com.seldetra.core.android.checkout.ShippingType;
import com.seldetra.core.android.groupProduct.ui.GroupProductUIKt;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationPageKt;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel;
import com.seldetra.core.android.networks.magento.model.product.GroupProductItem;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderPageKt;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel;
import com.seldetra.core.android.product.model.Category;
import com.seldetra.core.android.product.model.GiftCardDescriptionMV;
import com.seldetra.core.android.product.ui.ProductsUIKt;
import com.seldetra.core.android.profile.changePassword.ChangePasswordUIKt;
import com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.reviews.model.ReviewsModelView;
import com.seldetra.core.android.shopCatalog.ShopCatalogPageKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GreenRewardsProgressLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 15 each map to one function, and any other value,
     * negatives included, falls through to the shop category image row.
     */
    public final int kind;
    /**
     * Passed as the first argument of every target function under its declared type s_2, never
     * cast.
     */
    public final s_2 scope;
    /**
     * Held as Object and cast per kind inside invoke. A value of the wrong type for the chosen
     * kind therefore fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object target;
    /**
     * Second per-kind value, cast like target; depending on kind it holds an action, a listener, a
     * string, a user or a shipping type.
     */
    public final Object callback;
    /**
     * changed and changed1 are forwarded untouched as the fourth and fifth arguments of every
     * target function.
     */
    public final int changed;
    public final int changed1;

    /**
     * General constructor. Callers must pair kind with target and callback values whose types
     * match that branch's casts; for example, kind 3 needs a ProductItem target and a String
     * callback.
     */
    public GreenRewardsProgressLambda(s_2 modifier, Object target, Object callback, int changed, int changed1, int kind) {
        this.kind = kind;
        this.scope = modifier;
        this.target = target;
        this.callback = callback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            // Renders the green rewards progress page from its view model and a no-argument
            // action.
            case 0: {
                GreenRewardsProgressViewModel viewModel = (GreenRewardsProgressViewModel) this.target;
                Function0 action = (Function0) this.callback;
                return GreenRewardsProgressPageKt.renderPage(this.scope, viewModel, action, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            case 1: {
                Function0 action = (Function0) this.callback;
                BaseAuthenticationPresenter presenter = (BaseAuthenticationPresenter) this.target;
                return AuthComponentsKt.recomposeSocialButtons(this.scope, action, presenter, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            case 2: {
                List items = (List) this.target;
                ProductPageListener listener = (ProductPageListener) this.callback;
                return ProductCustomerPhotosUIKt.callProductCustomerPhotosUI(this.scope, items, listener, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            // Unlike the other product branches, the second value here is a String rather than a
            // listener.
            case 3: {
                ProductItem productItem = (ProductItem) this.target;
                String text = (String) this.callback;
                return ProductErrorUIKt.callProductErrorUI(this.scope, productItem, text, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            case 4: {
                GiftCardDescriptionMV description = (GiftCardDescriptionMV) this.target;
                ProductPageListener listener = (ProductPageListener) this.callback;
                return ProductGiftDescriptionUIKt.recomposeProductGiftDescriptionUI(this.scope, description, listener, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            case 5: {
                ReviewsModelView reviews = (ReviewsModelView) this.target;
                ProductPageListener listener = (ProductPageListener) this.callback;
                return ProductReviewsUIKt.recomposeProductReviewsUI(this.scope, reviews, listener, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            case 6: {
                ProductDetailRewardInfo rewardInfo = (ProductDetailRewardInfo) this.target;
                ProductPageListener listener = (ProductPageListener) this.callback;
                return ProductRewardsPointsUIKt.recomposeProductRewardsPointsUI(this.scope, rewardInfo, listener, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            case 7: {
                ProductItem productItem = (ProductItem) this.target;
                ProductPageListener listener = (ProductPageListener) this.callback;
                return ProductSizeChartUIKt.sizeChartUI(this.scope, productItem, listener, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            case 8: {
                String text = (String) this.target;
                Function0 action = (Function0) this.callback;
                return ProductCategoryFilterPageKt.recomposeSelectedFilterOption(this.scope, text, action, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            // Both captured values are data here, the rewards earned and the user, with no
            // handler.
            case 9: {
                RewardsEarn rewardsEarn = (RewardsEarn) this.target;
                MagentoUser user = (MagentoUser) this.callback;
                return CheckoutUIKt.rewardsMessages(this.scope, rewardsEarn, user, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            // The handler arrives in target and the shipping type in callback, the reverse of the
            // value-then-handler order most branches use.
            case 10: {
                Function1 handler = (Function1) this.target;
                ShippingType shippingType = (ShippingType) this.callback;
                return CheckoutUIKt.invokeShippingSelector(this.scope, handler, shippingType, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            case 11: {
                GroupProductItem groupProductItem = (GroupProductItem) this.target;
                Function1 handler = (Function1) this.callback;
                return GroupProductUIKt.showGroupProductCatalogItem(this.scope, groupProductItem, handler, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            case 12: {
                LoyaltyRewardsInformationViewModel viewModel = (LoyaltyRewardsInformationViewModel) this.target;
                Function0 action = (Function0) this.callback;
                return LoyaltyRewardsInformationPageKt.renderLoyaltyRewardsInformationPage(this.scope, viewModel, action, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            case 13: {
                FullScreenSliderViewModel viewModel = (FullScreenSliderViewModel) this.target;
                Function0 action = (Function0) this.callback;
                return FullScreenSliderPageKt.renderFullScreenSliderPage(this.scope, viewModel, action, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            // callback here is a two-argument Function2 handler rather than a Function0 or
            // Function1.
            case 14: {
                List items = (List) this.target;
                Function2 handler = (Function2) this.callback;
                return ProductsUIKt.productVideoSliderBuilder(this.scope, items, handler, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            case 15: {
                ChangePasswordViewModel viewModel = (ChangePasswordViewModel) this.target;
                Function1 handler = (Function1) this.callback;
                return ChangePasswordUIKt.recomposeChangePasswordScreen(this.scope, viewModel, handler, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
            // Reached by kind 16 and by any value outside 0 to 15.
            default: {
                Category category = (Category) this.target;
                Function1 handler = (Function1) this.callback;
                return ShopCatalogPageKt.recomposeShopCategoryImageRow(this.scope, category, handler, this.changed, this.changed1, (m) composer, ((Integer) flags).intValue());
            }
        }
    }

    /**
     * Shortcut for kind 1 that takes the action before the presenter, the reverse of the general
     * constructor's target-then-callback order. new GreenRewardsProgressLambda(s, action,
     * presenter, a, b) equals new GreenRewardsProgressLambda(s, presenter, action, a, b, 1).
     */
    public GreenRewardsProgressLambda(s_2 modifier, Function0 callback, BaseAuthenticationPresenter target, int changed, int changed1) {
        this.kind = 1;
        this.scope = modifier;
        this.callback = callback;
        this.target = target;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
