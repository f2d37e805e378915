package com.seldetra.android.views.application;

import app.consent.ConsentSmallDialog;
import app.consent.ConsentBottomSheetFragment;
import app.cms.ui.CmsBlockBottomSheet;
import infoblock.InfoBlockCMSFragment;
import com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestFragment;
import com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsFragment;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards.GreenRewardsAwardsFragment;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail.GreenRewardsAwardsDetailFragment;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsChangeChallengeDialog.GreenRewardsChallengeChangeDialog;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress.GreenRewardsProgressFragment;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings.GreenRewardsSettingsFragment;
import com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestFragment;
import com.seldetra.android.views.fragment.greenRewards.onboarding.detail.OnBoardingGreenRewardsFragment;
import com.seldetra.android.views.fragment.raffle.SeldetraRaffleArchiveListFragment;
import com.seldetra.android.views.fragment.raffle.SeldetraRaffleArchiveListFragment_MembersInjector;
import com.seldetra.core.android.addressBook.addressBookNew.BaseMyAccountAddressBookNewFragment;
import com.seldetra.core.android.addressBook.ui.AddressBookAddressCorrectionFragment;
import com.seldetra.core.android.auth.signIn.SignInFragment;
import com.seldetra.core.android.auth.signIn.SignInFragment_MembersInjector;
import com.seldetra.core.android.auth.signUp.SignUpFragment;
import com.seldetra.core.android.auth.signUp.SignUpFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.cms.BaseBrowserFragment;
import com.seldetra.core.android.base_ui.fragment.cms.BaseLightBrowserFragment;
import com.seldetra.core.android.base_ui.fragment.products.BaseBrandListFragment;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductsListFragment;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountAddressBookListFragment;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountInAppMessagesFragment;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountStoreCreditFragment;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountWishlisFragment;
import com.seldetra.core.android.cart.CartFragmentNew;
import com.seldetra.core.android.cart.legacy.CartFragmentLegacy;
import com.seldetra.core.android.checkout.CheckoutFragment;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyFragment;
import com.seldetra.core.android.cms.cmsPages.CMSPageNewFragment;
import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;
import com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailFragment;
import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductFilterFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore.LoyaltyUseRewardsInStoreFragment;
import com.seldetra.core.android.main.commonDialog.CommonOptionDialog;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogFragment;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2Fragment;
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment;
import com.seldetra.core.android.order.ui.BaseOrderDetailFragment;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderFragment;
import com.seldetra.core.android.product.ui.AddToCartProgressDialog;
import com.seldetra.core.android.profile.accountInformation.AccountInformationFragment;
import com.seldetra.core.android.profile.accountMainList.AccountMainListFragment;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailFragment;
import com.seldetra.core.android.profile.changePassword.ChangePasswordFragment;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelFragment;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsFragment;
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountFragment;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsFragment;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionFragment;
import com.seldetra.core.android.profile.notificationSettings.NotificationSettingsFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainFragment_MembersInjector;
import com.seldetra.core.android.shopCatalog.ShopCatalogMainFragment;
import com.seldetra.core.android.shopCatalog.ShopCatalogMainFragment_MembersInjector;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailFragment;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailFragment_MembersInjector;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailFragmentDialog;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailFragmentDialog_MembersInjector;
import com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainFragment;
import com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainFragment_MembersInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Holds the application-wide singleton component. Fragment-level injection is done by the nested
 * FragmentCImpl, which reaches back into this component for shared objects.
 */
public final class DaggerSeldetraShoesAndroidApplication_HiltComponents_SingletonC {

  /**
   * Fragment-scoped component: one is made per fragment, and each inject method fills a single
   * fragment's members. Every inject method the FragmentC interface declares must be present here,
   * even when it does nothing, or the class no longer satisfies the interface.
   */
  public static final class FragmentCImpl extends SeldetraShoesAndroidApplication_HiltComponents.FragmentC {
    /**
     * Parent component. It supplies application-wide objects such as UIConfig, LoginConfig and
     * LoyaltyEventBus to the helper methods below.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Enclosing activity's component. The view-model factory source comes from here rather than
     * being built per fragment.
     */
    private final ActivityCImpl activityCImpl;

    /**
     * Left empty because this fragment has no members to inject. The entry still has to exist so
     * the fragment's injection call resolves. Adding an injected field to the fragment means
     * routing this method to a helper like the ones below.
     */
    @Override
    public void injectGroupProductDetailFragment(GroupProductDetailFragment groupProductDetailFragment) {
    }

    @Override
    public void injectGroupProductFilterFragment(GroupProductFilterFragment groupProductFilterFragment) {
    }

    /**
     * The public method only forwards to its "2" helper. That helper does the member assignments
     * and returns the same instance it was given.
     */
    @Override
    public void injectBaseProductDetailFragment(
        BaseProductDetailFragment baseProductDetailFragment) {
      injectBaseProductDetailFragment2(baseProductDetailFragment);
    }

    @Override
    public void injectFullScreenSliderFragment(FullScreenSliderFragment fullScreenSliderFragment) {
      injectFullScreenSliderFragment2(fullScreenSliderFragment);
    }

    @Override
    public void injectBaseBrandListFragment(BaseBrandListFragment baseBrandListFragment) {
      injectBaseBrandListFragment2(baseBrandListFragment);
    }

    @Override
    public void injectBaseLightBrowserFragment(BaseLightBrowserFragment baseLightBrowserFragment) {
      injectBaseLightBrowserFragment2(baseLightBrowserFragment);
    }

    @Override
    public void injectBaseBrowserFragment(BaseBrowserFragment baseBrowserFragment) {
      injectBaseBrowserFragment2(baseBrowserFragment);
    }

    /**
     * Empty for the same reason as the other no-op entries: nothing in this fragment is injected.
     */
    @Override
    public void injectInfoBlockCMSFragment(InfoBlockCMSFragment infoBlockCMSFragment) {
    }

    @Override
    public void injectCommonFilterDialogFragment(
        CommonFilterDialogFragment commonFilterDialogFragment) {
    }

    @Override
    public void injectGoogleFitRequestFragment(
        GoogleFitRequestFragment googleFitRequestFragment) {
      injectGoogleFitRequestFragment2(googleFitRequestFragment);
    }

    @Override
    public void injectGreenRewardsFragment(GreenRewardsFragment greenRewardsFragment) {
      injectGreenRewardsFragment2(greenRewardsFragment);
    }

    @Override
    public void injectGreenRewardsAwardsFragment(
        GreenRewardsAwardsFragment greenRewardsAwardsFragment) {
    }

    @Override
    public void injectGreenRewardsAwardsDetailFragment(
        GreenRewardsAwardsDetailFragment greenRewardsAwardsDetailFragment) {
    }

    @Override
    public void injectGreenRewardsChallengeChangeDialog(
        GreenRewardsChallengeChangeDialog greenRewardsChallengeChangeDialog) {
      injectGreenRewardsChallengeChangeDialog2(greenRewardsChallengeChangeDialog);
    }

    @Override
    public void injectGreenRewardsProgressFragment(
        GreenRewardsProgressFragment greenRewardsProgressFragment) {
      injectGreenRewardsProgressFragment2(greenRewardsProgressFragment);
    }

    @Override
    public void injectGreenRewardsSettingsFragment(
        GreenRewardsSettingsFragment greenRewardsSettingsFragment) {
      injectGreenRewardsSettingsFragment2(greenRewardsSettingsFragment);
    }

    @Override
    public void injectAccountInformationFragment(
        AccountInformationFragment accountInformationFragment) {
      injectAccountInformationFragment2(accountInformationFragment);
    }

    @Override
    public void injectAccountMainListFragment(AccountMainListFragment accountMainListFragment) {
      injectAccountMainListFragment2(accountMainListFragment);
    }

    @Override
    public void injectBaseMyAccountStoreCreditFragment(
        BaseMyAccountStoreCreditFragment baseMyAccountStoreCreditFragment) {
    }

    @Override
    public void injectBaseMyAccountAddressBookListFragment(
        BaseMyAccountAddressBookListFragment baseMyAccountAddressBookListFragment) {
    }

    @Override
    public void injectBaseMyAccountAddressBookNewFragment(
        BaseMyAccountAddressBookNewFragment baseMyAccountAddressBookNewFragment) {
    }

    @Override
    public void injectAddressBookAddressCorrectionFragment(
        AddressBookAddressCorrectionFragment addressBookAddressCorrectionFragment) {
    }

    @Override
    public void injectBaseMyAccountWishlisFragment(
        BaseMyAccountWishlisFragment baseMyAccountWishlisFragment) {
      injectBaseMyAccountWishlisFragment2(baseMyAccountWishlisFragment);
    }

    @Override
    public void injectOnBoardingGreenRewardsFragment(
        OnBoardingGreenRewardsFragment onBoardingGreenRewardsFragment) {
      injectOnBoardingGreenRewardsFragment2(onBoardingGreenRewardsFragment);
    }

    @Override
    public void injectBaseMyAccountInAppMessagesFragment(
        BaseMyAccountInAppMessagesFragment baseMyAccountInAppMessagesFragment) {
      injectBaseMyAccountInAppMessagesFragment2(baseMyAccountInAppMessagesFragment);
    }

    @Override
    public void injectBalanceHistoryDetailFragment(
        BalanceHistoryDetailFragment balanceHistoryDetailFragment) {
      injectBalanceHistoryDetailFragment2(balanceHistoryDetailFragment);
    }

    @Override
    public void injectLegacyRewardsFragment(LegacyRewardsFragment legacyRewardsFragment) {
      injectLegacyRewardsFragment2(legacyRewardsFragment);
    }

    @Override
    public void injectLoyaltyAvailableCouponsFragment(
        LoyaltyAvailableCouponsFragment loyaltyAvailableCouponsFragment) {
      injectLoyaltyAvailableCouponsFragment2(loyaltyAvailableCouponsFragment);
    }

    @Override
    public void injectBaseOrderDetailFragment(BaseOrderDetailFragment baseOrderDetailFragment) {
      injectBaseOrderDetailFragment2(baseOrderDetailFragment);
    }

    @Override
    public void injectCartFragmentLegacy(CartFragmentLegacy cartFragmentLegacy) {
      injectCartFragmentLegacy2(cartFragmentLegacy);
    }

    @Override
    public void injectNewsLetterSubscriptionFragment(
        NewsLetterSubscriptionFragment newsletterSubscriptionFragment) {
      injectNewsLetterSubscriptionFragment2(newsletterSubscriptionFragment);
    }

    @Override
    public void injectCartFragmentNew(CartFragmentNew cartFragmentNew) {
      injectCartFragmentNew2(cartFragmentNew);
    }

    @Override
    public void injectBaseCartOrderConfirmationFragment(
        BaseCartOrderConfirmationFragment baseCartOrderConfirmationFragment) {
      injectBaseCartOrderConfirmationFragment2(baseCartOrderConfirmationFragment);
    }

    @Override
    public void injectCheckoutFragment(CheckoutFragment checkoutFragment) {
      injectCheckoutFragment2(checkoutFragment);
    }

    @Override
    public void injectNewReleasesMainV2Fragment(
        NewReleasesMainV2Fragment newReleasesMainV2Fragment) {
      injectNewReleasesMainV2Fragment2(newReleasesMainV2Fragment);
    }

    @Override
    public void injectCommonOptionDialog(CommonOptionDialog commonOptionDialog) {
    }

    @Override
    public void injectAddToCartProgressDialog(
        AddToCartProgressDialog addToCartProgressDialog) {
      injectAddToCartProgressDialog2(addToCartProgressDialog);
    }

    @Override
    public void injectLoyaltyRewardsInformationFragment(
        LoyaltyRewardsInformationFragment loyaltyRewardsInformationFragment) {
      injectLoyaltyRewardsInformationFragment2(loyaltyRewardsInformationFragment);
    }

    @Override
    public void injectLoyaltyBalanceHistoryFragment(
        LoyaltyBalanceHistoryFragment loyaltyBalanceHistoryFragment) {
      injectLoyaltyBalanceHistoryFragment2(loyaltyBalanceHistoryFragment);
    }

    @Override
    public void injectLoyaltyUseRewardsInStoreFragment(
        LoyaltyUseRewardsInStoreFragment loyaltyUseRewardsInStoreFragment) {
    }

    @Override
    public void injectLoyaltyCardMainFragment(LoyaltyCardMainFragment loyaltyCardMainFragment) {
      injectLoyaltyCardMainFragment2(loyaltyCardMainFragment);
    }

    @Override
    public void injectHealthConnectRequestFragment(
        HealthConnectRequestFragment healthConnectRequestFragment) {
      injectHealthConnectRequestFragment2(healthConnectRequestFragment);
    }

    @Override
    public void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment) {
    }

    @Override
    public void injectNotificationSettingsFragment(
        NotificationSettingsFragment notificationSettingsFragment) {
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment2(changePasswordFragment);
    }

    @Override
    public void injectLoyaltyOnBoardingFragment(
        LoyaltyOnBoardingFragment loyaltyOnBoardingFragment) {
      injectLoyaltyOnBoardingFragment2(loyaltyOnBoardingFragment);
    }

    @Override
    public void injectLoyaltyAlreadyLinkedFragment(
        LoyaltyAlreadyLinkedFragment loyaltyAlreadyLinkedFragment) {
      injectLoyaltyAlreadyLinkedFragment2(loyaltyAlreadyLinkedFragment);
    }

    @Override
    public void injectLoyaltyLoginFragment(LoyaltyLoginFragment loyaltyLoginFragment) {
      injectLoyaltyLoginFragment2(loyaltyLoginFragment);
    }

    @Override
    public void injectLoyaltyChangeAccountFragment(
        LoyaltyChangeAccountFragment loyaltyChangeAccountFragment) {
      injectLoyaltyChangeAccountFragment2(loyaltyChangeAccountFragment);
    }

    @Override
    public void injectLoyaltyRegisterFragment(LoyaltyRegisterFragment loyaltyRegisterFragment) {
      injectLoyaltyRegisterFragment2(loyaltyRegisterFragment);
    }

    @Override
    public void injectCMSPageNewFragment(CMSPageNewFragment cMSPageNewFragment) {
      injectCMSPageNewFragment2(cMSPageNewFragment);
    }

    @Override
    public void injectCMSPageByUrlKeyFragment(CMSPageByUrlKeyFragment cMSPageByUrlKeyFragment) {
      injectCMSPageByUrlKeyFragment2(cMSPageByUrlKeyFragment);
    }

    /**
     * Takes a CmsBlockBottomSheet even though the method and parameter are named differently. The
     * binding is made by parameter type, so renaming the method or parameter alone does not change
     * which fragment it serves.
     */
    @Override
    public void injectContentInfoBlockFragment(
        CmsBlockBottomSheet contentInfoBlockFragment) {
    }

    @Override
    public void injectConsentSmallDialog(ConsentSmallDialog consentSmallDialog) {
      injectConsentSmallDialog2(consentSmallDialog);
    }

    /**
     * Receives a ConsentBottomSheetFragment under the "large dialog" name. As with the other
     * entries, the parameter type is what ties this method to its fragment.
     */
    @Override
    public void injectConsentLargeDialog(
        ConsentBottomSheetFragment consentLargeDialog) {
      injectConsentLargeDialog2(consentLargeDialog);
    }

    /**
     * Defers to the activity component, so view models requested by a fragment are created through
     * the same factory source as its host activity. A fragment therefore cannot obtain a
     * view-model factory its activity does not know.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectCouponsCancelFragment(CouponsCancelFragment couponsCancelFragment) {
      injectCouponsCancelFragment2(couponsCancelFragment);
    }

    @Override
    public void injectCreateCouponsFragment(CreateCouponsFragment createCouponsFragment) {
      injectCreateCouponsFragment2(createCouponsFragment);
    }

    @Override
    public void injectBaseProductsListFragment(
        BaseProductsListFragment baseProductsListFragment) {
      injectBaseProductsListFragment2(baseProductsListFragment);
    }

    /**
     * Sets the UI config on the raffle archive list fragment and returns the same instance. The
     * cast restores the type that the provider field does not carry. If the provider yields
     * anything other than a UIConfig, this fails at runtime with a ClassCastException rather than
     * at build time.
     */
    private SeldetraRaffleArchiveListFragment injectSeldetraRaffleArchiveListFragment2(
        SeldetraRaffleArchiveListFragment instance) {
      SeldetraRaffleArchiveListFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Same single-field pattern as the raffle helper: only UIConfig is set on the catalog detail
     * fragment.
     */
    private ShopCatalogDetailFragment injectShopCatalogDetailFragment2(
        ShopCatalogDetailFragment instance) {
      ShopCatalogDetailFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Only UIConfig is injected into the catalog main fragment. Any further member the fragment
     * declares for injection needs a matching setter call here.
     */
    private ShopCatalogMainFragment injectShopCatalogMainFragment2(ShopCatalogMainFragment instance) {
      ShopCatalogMainFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Sign-in needs both the UI config and the login config. Both are set before the instance is
     * returned, so the fragment never sees one without the other once injection completes. The two
     * setters are independent, so their relative order carries no meaning.
     */
    private SignInFragment injectSignInFragment2(SignInFragment instance) {
      SignInFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      // LoginConfig is read from the provider named provideLoginModuleProvider, not from one named
      // after LoginConfig itself. Changing what that provider returns changes the login settings
      // for both sign-in and sign-up.
      SignInFragment_MembersInjector.injectLoginConfig(instance, (LoginConfig) singletonCImpl.provideLoginModuleProvider.get());
      return instance;
    }

    /**
     * Mirrors the sign-in helper. Sign-up takes the same two configs from the same two singleton
     * providers, so both screens always see matching UI and login settings.
     */
    private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      SignUpFragment_MembersInjector.injectLoginConfig(instance, (LoginConfig) singletonCImpl.provideLoginModuleProvider.get());
      return instance;
    }

    /**
     * The store locator detail dialog only receives UIConfig. It gets no event bus, unlike the
     * main store locator fragment.
     */
    private StoreLocatorDetailFragmentDialog injectStoreLocatorDetailFragmentDialog2(
        StoreLocatorDetailFragmentDialog instance) {
      StoreLocatorDetailFragmentDialog_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * The main store locator fragment receives the UI config and the loyalty event bus. Both come
     * from the singleton component, so neither is tied to this fragment's lifetime.
     */
    private StoreLocatorMainFragment injectStoreLocatorMainFragment2(
        StoreLocatorMainFragment instance) {
      StoreLocatorMainFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      // The event bus is taken from the singleton component rather than the activity's. Whatever
      // the fragment subscribes to on it can therefore outlive the fragment, and unsubscribing is
      // the fragment's own responsibility.
      StoreLocatorMainFragment_MembersInjector.injectEventBus(instance, (LoyaltyEventBus) singletonCImpl.provideLoyaltyEventBusProvider.get());
      return instance;
    }

    /**
     * Sunbit's main fragment gets only UIConfig. Like the other helpers, it returns the same
     * instance it was given so callers can chain on it.
     */
    private SunbitMainFragment injectSunbitMainFragment2(SunbitMainFragment instance) {
      SunbitMainFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }
  }
}
