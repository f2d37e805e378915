package com.seldetra.android.views.application;

import com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestFragment;
import com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestFragment_MembersInjector;
import com.seldetra.android.views.fragment.greenRewards.onboarding.detail.OnBoardingGreenRewardsFragment;
import com.seldetra.android.views.fragment.greenRewards.onboarding.detail.OnBoardingGreenRewardsFragment_MembersInjector;
import com.seldetra.android.views.fragment.greenRewards.selectStepSource.SelectStepSourceFragment;
import com.seldetra.android.views.fragment.greenRewards.selectStepSource.SelectStepSourceFragment_MembersInjector;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordFragment;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordFragment_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.products.myStoreProductSelector.ProductMyStoreSelectorDialog;
import com.seldetra.core.android.base_ui.fragment.products.myStoreProductSelector.ProductMyStoreSelectorDialog_MembersInjector;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailFragment;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailFragment_MembersInjector;
import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.RaffleConfig;
import com.seldetra.core.android.common.config.RewardsConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsFragment_MembersInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryFragment_MembersInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainFragment_MembersInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationFragment_MembersInjector;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2Fragment;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2Fragment_MembersInjector;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptFragment;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptFragment_MembersInjector;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailFragment;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailFragment_MembersInjector;
import com.seldetra.core.android.order.ordersMain.OrdersMainFragment;
import com.seldetra.core.android.order.ordersMain.OrdersMainFragment_MembersInjector;
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogWithProductFragment;
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogWithProductFragment_MembersInjector;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsFragment;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsFragment_MembersInjector;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionFragment;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionFragment_MembersInjector;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationDialog;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationDialog_MembersInjector;
import com.seldetra.core.android.profile.rewardsRules.RewardsRulesFragment;
import com.seldetra.core.android.profile.rewardsRules.RewardsRulesFragment_MembersInjector;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveNewFragment;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveNewFragment_MembersInjector;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailFragment;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailFragment_MembersInjector;
import com.seldetra.core.android.raffle.raffleList.RaffleListFragment;
import com.seldetra.core.android.raffle.raffleList.RaffleListFragment_MembersInjector;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteFragment;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteFragment_MembersInjector;
import com.seldetra.core.android.search.search.SPSearchFragment;
import com.seldetra.core.android.search.search.SPSearchFragment_MembersInjector;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailFragment;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailFragment_MembersInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedFragment_MembersInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountFragment_MembersInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginFragment_MembersInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingFragment_MembersInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterFragment;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterFragment_MembersInjector;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

public final class DaggerSeldetraShoesAndroidApplication_HiltComponents_SingletonC {
  // Fragment-scoped component: fills the fragments' and dialogs' injected fields from the
  // singleton component's providers.
  public static final class FragmentCImpl extends SeldetraShoesAndroidApplication_HiltComponents.FragmentC {
    /**
     * The only state this component holds, so every field it fills comes from a singleton-level
     * provider and none is created per fragment here.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Keeps the parent reference as given; a null parent would only fail later, on the first
     * inject call that reads a provider.
     */
    FragmentCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Sets the UIConfig field on an existing fragment and hands the same object back, so a caller
     * can inject and use it in one expression; no new fragment is created.
     */
    private HealthConnectRequestFragment injectHealthConnectRequestFragment2(
        HealthConnectRequestFragment instance) {
      // Each call asks the provider again; whether fragments share one UIConfig depends on that
      // provider's scope, not on this code. The cast is checked at run time, so a provider
      // yielding another type throws ClassCastException before the field is set.
      HealthConnectRequestFragment_MembersInjector.injectUiConfig(instance,
          (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Two fields are set in sequence, UIConfig first; if the RewardsConfig provider throws, the
     * fragment is left with UIConfig set and RewardsConfig unset.
     */
    private LegacyRewardsFragment injectLegacyRewardsFragment2(LegacyRewardsFragment instance) {
      LegacyRewardsFragment_MembersInjector.injectUIConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      LegacyRewardsFragment_MembersInjector.injectRewardsConfig(instance, (RewardsConfig) singletonCImpl.provideRewardConfigProvider.get());
      return instance;
    }

    private LoyaltyAlreadyLinkedFragment injectLoyaltyAlreadyLinkedFragment2(
        LoyaltyAlreadyLinkedFragment instance) {
      LoyaltyAlreadyLinkedFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Besides UIConfig, this fragment takes the LoyaltyEventBus, so it can exchange events with
     * other holders of that bus, such as LoyaltyCardMainFragment.
     */
    private LoyaltyAvailableCouponsFragment injectLoyaltyAvailableCouponsFragment2(
        LoyaltyAvailableCouponsFragment instance) {
      LoyaltyAvailableCouponsFragment_MembersInjector.injectUIConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      // The bus is read from the singleton component, not from anything fragment-scoped, so its
      // lifetime is not tied to this fragment.
      LoyaltyAvailableCouponsFragment_MembersInjector.injectEventBus(instance, (LoyaltyEventBus) singletonCImpl.provideLoyaltyEventBusProvider.get());
      return instance;
    }

    private LoyaltyBalanceHistoryFragment injectLoyaltyBalanceHistoryFragment2(
        LoyaltyBalanceHistoryFragment instance) {
      LoyaltyBalanceHistoryFragment_MembersInjector.injectUIConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * The widest loyalty injection: UIConfig, RewardsConfig and LoyaltyEventBus, set in that
     * order; a failure in a later provider leaves the earlier fields already assigned.
     */
    private LoyaltyCardMainFragment injectLoyaltyCardMainFragment2(LoyaltyCardMainFragment instance) {
      LoyaltyCardMainFragment_MembersInjector.injectUIConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      LoyaltyCardMainFragment_MembersInjector.injectRewardsConfig(instance, (RewardsConfig) singletonCImpl.provideRewardConfigProvider.get());
      LoyaltyCardMainFragment_MembersInjector.injectEventBus(instance, (LoyaltyEventBus) singletonCImpl.provideLoyaltyEventBusProvider.get());
      return instance;
    }

    private LoyaltyChangeAccountFragment injectLoyaltyChangeAccountFragment2(
        LoyaltyChangeAccountFragment instance) {
      LoyaltyChangeAccountFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * LoginConfig is taken from provideLoginModuleProvider; RestorePasswordFragment and
     * LoyaltyRegisterFragment read the same provider, so changing what it supplies affects all
     * three screens.
     */
    private LoyaltyLoginFragment injectLoyaltyLoginFragment2(LoyaltyLoginFragment instance) {
      LoyaltyLoginFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      LoyaltyLoginFragment_MembersInjector.injectLoginConfig(instance, (LoginConfig) singletonCImpl.provideLoginModuleProvider.get());
      return instance;
    }

    private LoyaltyOnBoardingFragment injectLoyaltyOnBoardingFragment2(
        LoyaltyOnBoardingFragment instance) {
      LoyaltyOnBoardingFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private LoyaltyRegisterFragment injectLoyaltyRegisterFragment2(LoyaltyRegisterFragment instance) {
      LoyaltyRegisterFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      LoyaltyRegisterFragment_MembersInjector.injectLoginConfig(instance, (LoginConfig) singletonCImpl.provideLoginModuleProvider.get());
      return instance;
    }

    private LoyaltyRewardsInformationFragment injectLoyaltyRewardsInformationFragment2(
        LoyaltyRewardsInformationFragment instance) {
      LoyaltyRewardsInformationFragment_MembersInjector.injectUIConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      LoyaltyRewardsInformationFragment_MembersInjector.injectRewardsConfig(instance, (RewardsConfig) singletonCImpl.provideRewardConfigProvider.get());
      return instance;
    }

    private NewReleasesMainV2Fragment injectNewReleasesMainV2Fragment2(
        NewReleasesMainV2Fragment instance) {
      NewReleasesMainV2Fragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * The MainAppConfig field comes from provideSeldetraModuleProvider rather than a config-named
     * provider; only this fragment in this component reads it.
     */
    private NewsLetterSubscriptionFragment injectNewsLetterSubscriptionFragment2(
        NewsLetterSubscriptionFragment instance) {
      NewsLetterSubscriptionFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      // Runs after the UIConfig assignment above, so a throwing provideSeldetraModuleProvider leaves
      // UIConfig set and the app config unset.
      NewsLetterSubscriptionFragment_MembersInjector.injectAppConfig(instance, (MainAppConfig) singletonCImpl.provideSeldetraModuleProvider.get());
      return instance;
    }

    private OnBoardingGreenRewardsFragment injectOnBoardingGreenRewardsFragment2(
        OnBoardingGreenRewardsFragment instance) {
      OnBoardingGreenRewardsFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private OrderReceiptFragment injectOrderReceiptFragment2(OrderReceiptFragment instance) {
      OrderReceiptFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private OrderStoreDetailFragment injectOrderStoreDetailFragment2(
        OrderStoreDetailFragment instance) {
      OrderStoreDetailFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private OrdersMainFragment injectOrdersMainFragment2(OrdersMainFragment instance) {
      OrdersMainFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Sets three fields: UIConfig, ProductConfig and AnalyticsHelper. Only this fragment and
     * RaffleDetailFragment receive AnalyticsHelper here.
     */
    private ProductDetailFragment injectProductDetailFragment2(ProductDetailFragment instance) {
      ProductDetailFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      ProductDetailFragment_MembersInjector.injectProductConfig(instance, (ProductConfig) singletonCImpl.provideProductConfigProvider.get());
      // AnalyticsHelper is set last, so it is the field left unset if any provider in this method
      // throws.
      ProductDetailFragment_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
      return instance;
    }

    private ProductMyStoreSelectorDialog injectProductMyStoreSelectorDialog2(
        ProductMyStoreSelectorDialog instance) {
      ProductMyStoreSelectorDialog_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private ProductSelectSizeDialogWithProductFragment injectProductSelectSizeDialogWithProductFragment2(
        ProductSelectSizeDialogWithProductFragment instance) {
      ProductSelectSizeDialogWithProductFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Takes RaffleConfig alongside UIConfig; RaffleListFragment, by contrast, receives UIConfig
     * alone.
     */
    private RaffleArchiveNewFragment injectRaffleArchiveNewFragment2(
        RaffleArchiveNewFragment instance) {
      RaffleArchiveNewFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      RaffleArchiveNewFragment_MembersInjector.injectRaffleConfig(instance, (RaffleConfig) singletonCImpl.provideRaffleConfigProvider.get());
      return instance;
    }

    /**
     * Takes UIConfig, RaffleConfig and AnalyticsHelper, in that order.
     */
    private RaffleDetailFragment injectRaffleDetailFragment2(RaffleDetailFragment instance) {
      RaffleDetailFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      RaffleDetailFragment_MembersInjector.injectRaffleConfig(instance, (RaffleConfig) singletonCImpl.provideRaffleConfigProvider.get());
      RaffleDetailFragment_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
      return instance;
    }

    private RaffleListFragment injectRaffleListFragment2(RaffleListFragment instance) {
      RaffleListFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Shares LoginConfig with the loyalty login and register screens through
     * provideLoginModuleProvider.
     */
    private RestorePasswordFragment injectRestorePasswordFragment2(
        RestorePasswordFragment instance) {
      RestorePasswordFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      RestorePasswordFragment_MembersInjector.injectLoginConfig(instance, (LoginConfig) singletonCImpl.provideLoginModuleProvider.get());
      return instance;
    }

    private RewardsInformationDialog injectRewardsInformationDialog2(
        RewardsInformationDialog instance) {
      RewardsInformationDialog_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Same pair as LegacyRewardsFragment and LoyaltyRewardsInformationFragment: UIConfig, then
     * RewardsConfig from provideRewardConfigProvider.
     */
    private RewardsRulesFragment injectRewardsRulesFragment2(RewardsRulesFragment instance) {
      RewardsRulesFragment_MembersInjector.injectUIConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      RewardsRulesFragment_MembersInjector.injectRewardsConfig(instance, (RewardsConfig) singletonCImpl.provideRewardConfigProvider.get());
      return instance;
    }

    private SPAutocompleteFragment injectSPAutocompleteFragment2(SPAutocompleteFragment instance) {
      SPAutocompleteFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private SPCatalogDetailFragment injectSPCatalogDetailFragment2(SPCatalogDetailFragment instance) {
      SPCatalogDetailFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    private SPSearchFragment injectSPSearchFragment2(SPSearchFragment instance) {
      SPSearchFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    /**
     * Sets UIConfig only; the other single-field methods in this class follow the same pattern,
     * differing only in which MembersInjector they call.
     */
    private SelectStepSourceFragment injectSelectStepSourceFragment2(
        SelectStepSourceFragment instance) {
      SelectStepSourceFragment_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }
  }

}
