package com.seldetra.android.views.application;

import android.view.View;

import androidx.fragment.app.Fragment;
import app.consent.ConsentBottomSheetFragment;
import app.consent.ConsentSmallDialog;
import com.seldetra.android.views.activity.LoginSeldetraActivity;
import com.seldetra.android.views.activity.MainSeldetraActivity;
import com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestFragment;
import com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestFragment_MembersInjector;
import com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsFragment;
import com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsFragment_MembersInjector;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsChangeChallengeDialog.GreenRewardsChallengeChangeDialog;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsChangeChallengeDialog.GreenRewardsChallengeChangeDialog_MembersInjector;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress.GreenRewardsProgressFragment;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress.GreenRewardsProgressFragment_MembersInjector;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings.GreenRewardsSettingsFragment;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings.GreenRewardsSettingsFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.cms.BaseBrowserFragment;
import com.seldetra.core.android.base_ui.fragment.cms.BaseBrowserFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.cms.BaseLightBrowserFragment;
import com.seldetra.core.android.base_ui.fragment.cms.BaseLightBrowserFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.products.BaseBrandListFragment;
import com.seldetra.core.android.base_ui.fragment.products.BaseBrandListFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductsListFragment;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductsListFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountInAppMessagesFragment;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountInAppMessagesFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountWishlisFragment;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountWishlisFragment_MembersInjector;
import com.seldetra.core.android.cart.CartFragmentNew;
import com.seldetra.core.android.cart.CartFragmentNew_MembersInjector;
import com.seldetra.core.android.cart.legacy.CartFragmentLegacy;
import com.seldetra.core.android.cart.legacy.CartFragmentLegacy_MembersInjector;
import com.seldetra.core.android.checkout.CheckoutFragment;
import com.seldetra.core.android.checkout.CheckoutFragment_MembersInjector;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyFragment;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyFragment_MembersInjector;
import com.seldetra.core.android.cms.cmsPages.CMSPageNewFragment;
import com.seldetra.core.android.cms.cmsPages.CMSPageNewFragment_MembersInjector;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.main.FullScannerActivity;
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment;
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment_MembersInjector;
import com.seldetra.core.android.order.ui.BaseOrderDetailFragment;
import com.seldetra.core.android.order.ui.BaseOrderDetailFragment_MembersInjector;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderFragment;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderFragment_MembersInjector;
import com.seldetra.core.android.product.ui.AddToCartProgressDialog;
import com.seldetra.core.android.product.ui.AddToCartProgressDialog_MembersInjector;
import com.seldetra.core.android.profile.accountInformation.AccountInformationFragment;
import com.seldetra.core.android.profile.accountInformation.AccountInformationFragment_MembersInjector;
import com.seldetra.core.android.profile.accountMainList.AccountMainListFragment;
import com.seldetra.core.android.profile.accountMainList.AccountMainListFragment_MembersInjector;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailFragment;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailFragment_MembersInjector;
import com.seldetra.core.android.profile.changePassword.ChangePasswordFragment;
import com.seldetra.core.android.profile.changePassword.ChangePasswordFragment_MembersInjector;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelFragment;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelFragment_MembersInjector;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsFragment;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsFragment_MembersInjector;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Holds the dependency containers nested by lifetime: each scope keeps references to its parents,
 * so a fragment or view can reach singleton, retained and activity dependencies without asking the
 * activity for them.
 */
public final class DaggerSeldetraShoesAndroidApplication_HiltComponents_SingletonC {

    public static final class ActivityCImpl extends SeldetraShoesAndroidApplication_HiltComponents.ActivityC {
        /**
         * Self-reference handed to child builders so that views built under this activity are
         * wired to this exact activity container rather than a new one.
         */
        private final ActivityCImpl activityCImpl = this;

        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * The public entry points only forward to the private injectX2 methods; the override must
         * keep its signature, because the activity code calls it through the ActivityC type.
         */
        @Override
        public void injectFullScannerActivity(FullScannerActivity fullScannerActivity) {
            injectFullScannerActivity2(fullScannerActivity);
        }

        @Override
        public void injectLoginSeldetraActivity(LoginSeldetraActivity loginSeldetraActivity) {
            injectLoginSeldetraActivity2(loginSeldetraActivity);
        }

        @Override
        public void injectMainSeldetraActivity(MainSeldetraActivity mainSeldetraActivity) {
            injectMainSeldetraActivity2(mainSeldetraActivity);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // Each call returns a fresh builder, but every builder shares the same singleton,
            // retained and activity containers, so views built from it see the same parent-scoped
            // objects.
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
        }
    }

    /**
     * View-level container: it stores only the parent chain, so anything a view needs from a wider
     * scope is read through these three references.
     */
    public static final class ViewCImpl extends SeldetraShoesAndroidApplication_HiltComponents.ViewC {
        private final ViewCImpl viewCImpl = this;

        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        /**
         * All three parents must be non-null for any later lookup to work; the constructor does
         * not check them.
         */
        public ViewCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                View view) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

    }

    /**
     * Fragment-level container; the fragment-specific inject methods below all read from the
     * singleton container, never from the retained or activity containers.
     */
    public static final class FragmentCImpl extends SeldetraShoesAndroidApplication_HiltComponents.FragmentC {
        private final FragmentCImpl fragmentCImpl = this;

        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        public FragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                Fragment fragment) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Each injectX2 method sets fields on the instance it was given and returns that same
         * instance, so a caller can inject and use the result in one expression.
         */
        private GreenRewardsSettingsFragment injectGreenRewardsSettingsFragment2(
                GreenRewardsSettingsFragment instance) {
            // The value is taken from the provider at injection time; whether two fragments get
            // the same UIConfig depends on how that provider is scoped, not on this method.
            GreenRewardsSettingsFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private GreenRewardsProgressFragment injectGreenRewardsProgressFragment2(
                GreenRewardsProgressFragment instance) {
            GreenRewardsProgressFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private GreenRewardsFragment injectGreenRewardsFragment2(GreenRewardsFragment instance) {
            GreenRewardsFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private GreenRewardsChallengeChangeDialog injectGreenRewardsChallengeChangeDialog2(
                GreenRewardsChallengeChangeDialog instance) {
            GreenRewardsChallengeChangeDialog_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private GoogleFitRequestFragment injectGoogleFitRequestFragment2(
                GoogleFitRequestFragment instance) {
            GoogleFitRequestFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private FullScreenSliderFragment injectFullScreenSliderFragment2(
                FullScreenSliderFragment instance) {
            FullScreenSliderFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private ConsentSmallDialog injectConsentSmallDialog2(ConsentSmallDialog instance) {
            // The UI config is requested but not stored on the dialog
            UIConfig uiConfig = singletonCImpl.provideUIConfigProvider.get();
            // Assigned directly to the field instead of through a MembersInjector, so this field
            // must stay visible to this package-level code or the assignment stops compiling.
            instance.loginConfig = singletonCImpl.provideLoginModuleProvider.get();
            return instance;
        }

        /**
         * This method handles ConsentBottomSheetFragment even though its name says
         * ConsentLargeDialog; look it up by that name when tracing the consent bottom sheet.
         */
        private ConsentBottomSheetFragment injectConsentLargeDialog2(
                ConsentBottomSheetFragment instance) {
            // The UI config is requested but not stored on the dialog
            UIConfig uiConfig = singletonCImpl.provideUIConfigProvider.get();
            // Same login config source as the small consent dialog, so both consent views read the
            // same LoginModule provider.
            instance.loginConfig = singletonCImpl.provideLoginModuleProvider.get();
            return instance;
        }

        /**
         * Checkout needs both the UI config and the cart event bus; dropping the bus injection
         * leaves that field unset while the UI config is still present.
         */
        private CheckoutFragment injectCheckoutFragment2(CheckoutFragment instance) {
            CheckoutFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            // Checkout, both cart fragments and the add-to-cart dialog all take the bus from
            // provideCartBusProvider, so they communicate only if that provider hands out one
            // shared instance.
            CheckoutFragment_MembersInjector.injectCartEventBus(instance, singletonCImpl.provideCartBusProvider.get());
            return instance;
        }

        private ChangePasswordFragment injectChangePasswordFragment2(
                ChangePasswordFragment instance) {
            ChangePasswordFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private CartFragmentNew injectCartFragmentNew2(CartFragmentNew instance) {
            CartFragmentNew_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            CartFragmentNew_MembersInjector.injectCartEventBus(instance, singletonCImpl.provideCartBusProvider.get());
            return instance;
        }

        private CartFragmentLegacy injectCartFragmentLegacy2(CartFragmentLegacy instance) {
            CartFragmentLegacy_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            // Only the legacy cart receives the product config; CartFragmentNew gets UI config and
            // cart bus alone, so moving code between the two carts must account for that field.
            CartFragmentLegacy_MembersInjector.injectProductConfig(instance, singletonCImpl.provideProductConfigProvider.get());
            CartFragmentLegacy_MembersInjector.injectCartEventBus(instance, singletonCImpl.provideCartBusProvider.get());
            return instance;
        }

        private CMSPageNewFragment injectCMSPageNewFragment2(CMSPageNewFragment instance) {
            CMSPageNewFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private CMSPageByUrlKeyFragment injectCMSPageByUrlKeyFragment2(
                CMSPageByUrlKeyFragment instance) {
            CMSPageByUrlKeyFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private BaseProductsListFragment injectBaseProductsListFragment2(
                BaseProductsListFragment instance) {
            BaseProductsListFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private BaseProductDetailFragment injectBaseProductDetailFragment2(
                BaseProductDetailFragment instance) {
            // Three independent fields are set here in sequence; none of these calls reads another
            // injected field, so the order carries no dependency.
            BaseProductDetailFragment_MembersInjector.injectProductConfig(instance, singletonCImpl.provideProductConfigProvider.get());
            BaseProductDetailFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            BaseProductDetailFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.provideAnalyticsHelperProvider.get());
            return instance;
        }

        private BaseOrderDetailFragment injectBaseOrderDetailFragment2(
                BaseOrderDetailFragment instance) {
            BaseOrderDetailFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private BaseMyAccountInAppMessagesFragment injectBaseMyAccountInAppMessagesFragment2(
                BaseMyAccountInAppMessagesFragment instance) {
            BaseMyAccountInAppMessagesFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private BaseMyAccountWishlisFragment injectBaseMyAccountWishlisFragment2(
                BaseMyAccountWishlisFragment instance) {
            BaseMyAccountWishlisFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private BaseLightBrowserFragment injectBaseLightBrowserFragment2(
                BaseLightBrowserFragment instance) {
            BaseLightBrowserFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private BaseCartOrderConfirmationFragment injectBaseCartOrderConfirmationFragment2(
                BaseCartOrderConfirmationFragment instance) {
            BaseCartOrderConfirmationFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            // Moshi is injected only into the order confirmation screen among these fragments, for
            // any JSON handling it does with that instance.
            BaseCartOrderConfirmationFragment_MembersInjector.injectMoshi(instance, singletonCImpl.provideMoshiProvider.get());
            return instance;
        }

        private BaseBrowserFragment injectBaseBrowserFragment2(BaseBrowserFragment instance) {
            BaseBrowserFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        /**
         * The brand list gets only the product config and no UI config, unlike every other
         * fragment in this container.
         */
        private BaseBrandListFragment injectBaseBrandListFragment2(BaseBrandListFragment instance) {
            BaseBrandListFragment_MembersInjector.injectProductConfig(instance, singletonCImpl.provideProductConfigProvider.get());
            return instance;
        }

        private BalanceHistoryDetailFragment injectBalanceHistoryDetailFragment2(
                BalanceHistoryDetailFragment instance) {
            // The injector method name follows the field's name in each class, which is why some
            // fragments use injectUIConfig and others injectUiConfig; renaming the field in a
            // fragment changes which name applies.
            BalanceHistoryDetailFragment_MembersInjector.injectUIConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private AddToCartProgressDialog injectAddToCartProgressDialog2(
                AddToCartProgressDialog instance) {
            AddToCartProgressDialog_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            AddToCartProgressDialog_MembersInjector.injectCartEventBus(instance, singletonCImpl.provideCartBusProvider.get());
            return instance;
        }

        private AccountMainListFragment injectAccountMainListFragment2(
                AccountMainListFragment instance) {
            AccountMainListFragment_MembersInjector.injectUIConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }

        private AccountInformationFragment injectAccountInformationFragment2(
                AccountInformationFragment instance) {
            AccountInformationFragment_MembersInjector.injectUiConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            // The field is called appConfig but is filled from provideSeldetraModuleProvider, so a
            // change to that provider's type must still match this field.
            AccountInformationFragment_MembersInjector.injectAppConfig(instance, singletonCImpl.provideSeldetraModuleProvider.get());
            return instance;
        }

        private CreateCouponsFragment injectCreateCouponsFragment2(CreateCouponsFragment instance) {
            CreateCouponsFragment_MembersInjector.injectUIConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            // Coupon creation depends on both the rewards config and a loyalty-specific event bus,
            // which is a different provider from the cart bus used by the cart screens.
            CreateCouponsFragment_MembersInjector.injectRewardsConfig(instance, singletonCImpl.provideRewardConfigProvider.get());
            // Injected under the plain name eventBus, but the value comes from
            // provideLoyaltyEventBusProvider, not the cart bus.
            CreateCouponsFragment_MembersInjector.injectEventBus(instance, singletonCImpl.provideLoyaltyEventBusProvider.get());
            return instance;
        }

        private CouponsCancelFragment injectCouponsCancelFragment2(CouponsCancelFragment instance) {
            // Coupon cancelling gets only the UI config, not the rewards config or the loyalty bus
            // that coupon creation receives.
            CouponsCancelFragment_MembersInjector.injectUIConfig(instance, singletonCImpl.provideUIConfigProvider.get());
            return instance;
        }
    }
}
