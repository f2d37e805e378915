/*
 * Declares the app's tree of Hilt containers as abstract component classes, each with a nested
 * Builder and, where needed, a module interface that maps that Builder to the library's builder
 * type. SingletonC is the root and hands out builders for the retained-activity and service
 * containers. ActivityRetainedC hands out activity builders, ActivityC hands out fragment and view
 * builders, and FragmentC hands out view-with-fragment builders. Each Builder must receive its
 * Android object before build(). A screen gets an inject method only if its injector interface is
 * listed on the matching component.
 */
package com.seldetra.android.views.application;

import app.cms.ui.CmsBlockBottomSheet;
import app.cms.ui.ContentInfoBlockInjector;

import app.consent.ConsentBottomSheetFragment;
import app.consent.ConsentDialogInjector;
import app.consent.ConsentSmallDialog;
import app.consent.ConsentSmallDialogInjector;

import app.cms.info.InfoBlockCMSFragment;
import app.cms.info.InfoBlockCMSInjector;

import app.cms.pickup.PickupInfoBlockFragment;
import app.cms.pickup.PickupInfoBlockInjector;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.seldetra.android.views.activity.LoginSeldetraActivity_GeneratedInjector;
import com.seldetra.android.views.activity.MainSeldetraActivity_GeneratedInjector;
import com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestFragment_GeneratedInjector;
import com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsFragment_GeneratedInjector;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards.GreenRewardsAwardsFragment_GeneratedInjector;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail.GreenRewardsAwardsDetailFragment_GeneratedInjector;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsChangeChallengeDialog.GreenRewardsChallengeChangeDialog_GeneratedInjector;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress.GreenRewardsProgressFragment_GeneratedInjector;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings.GreenRewardsSettingsFragment_GeneratedInjector;
import com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestFragment_GeneratedInjector;
import com.seldetra.android.views.fragment.greenRewards.onboarding.detail.OnBoardingGreenRewardsFragment_GeneratedInjector;
import com.seldetra.android.views.fragment.greenRewards.selectStepSource.SelectStepSourceFragment_GeneratedInjector;
import com.seldetra.android.views.fragment.raffle.SeldetraRaffleArchiveListFragment_GeneratedInjector;
import com.seldetra.android.views.fragment.raffle.SeldetraRaffleWinDetail_GeneratedInjector;
import com.seldetra.core.android.addressBook.addressBookNew.BaseMyAccountAddressBookNewFragment_GeneratedInjector;
import com.seldetra.core.android.addressBook.ui.AddressBookAddressCorrectionFragment_GeneratedInjector;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordFragment_GeneratedInjector;
import com.seldetra.core.android.auth.signIn.SignInFragment_GeneratedInjector;
import com.seldetra.core.android.auth.signUp.SignUpFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.cms.BaseBrowserFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.cms.BaseLightBrowserFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.products.BaseBrandListFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductsListFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.products.onlineRaffleConfirmation.OnlineRaffleConfirmationFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterDialog_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaDialog_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountAddressBookListFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountInAppMessagesFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountStoreCreditFragment_GeneratedInjector;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountWishlisFragment_GeneratedInjector;
import com.seldetra.core.android.cart.CartFragmentNew_GeneratedInjector;
import com.seldetra.core.android.cart.legacy.CartFragmentLegacy_GeneratedInjector;
import com.seldetra.core.android.checkout.CheckoutFragment_GeneratedInjector;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyFragment_GeneratedInjector;
import com.seldetra.core.android.cms.cmsPages.CMSPageNewFragment_GeneratedInjector;
import com.seldetra.core.android.consignment.searchProduct.SearchProductFragment_GeneratedInjector;
import com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailFragment_GeneratedInjector;
import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductFilterFragment_GeneratedInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsFragment_GeneratedInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryFragment_GeneratedInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainFragment_GeneratedInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationFragment_GeneratedInjector;
import com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore.LoyaltyUseRewardsInStoreFragment_GeneratedInjector;
import com.seldetra.core.android.main.FullScannerActivity_GeneratedInjector;
import com.seldetra.core.android.main.commonDialog.CommonOptionDialog_GeneratedInjector;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogFragment_GeneratedInjector;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2Fragment_GeneratedInjector;
import com.seldetra.core.android.notifications.service.BaseFirebaseNotificationService_GeneratedInjector;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptFragment_GeneratedInjector;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailFragment_GeneratedInjector;
import com.seldetra.core.android.order.ordersMain.OrdersMainFragment_GeneratedInjector;
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment_GeneratedInjector;
import com.seldetra.core.android.order.ui.BaseOrderDetailFragment_GeneratedInjector;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderFragment_GeneratedInjector;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterFragment_GeneratedInjector;
import com.seldetra.core.android.product.ui.AddToCartProgressDialog_GeneratedInjector;
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogFragment_GeneratedInjector;
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogWithProductFragment_GeneratedInjector;
import com.seldetra.core.android.profile.accountInformation.AccountInformationFragment_GeneratedInjector;
import com.seldetra.core.android.profile.accountMainList.AccountMainListFragment_GeneratedInjector;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailFragment_GeneratedInjector;
import com.seldetra.core.android.profile.changePassword.ChangePasswordFragment_GeneratedInjector;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelFragment_GeneratedInjector;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsFragment_GeneratedInjector;
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountFragment_GeneratedInjector;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsFragment_GeneratedInjector;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionFragment_GeneratedInjector;
import com.seldetra.core.android.profile.notificationSettings.NotificationSettingsFragment_GeneratedInjector;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationDialog_GeneratedInjector;
import com.seldetra.core.android.profile.rewardsRules.RewardsRulesFragment_GeneratedInjector;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveNewFragment_GeneratedInjector;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailFragment_GeneratedInjector;
import com.seldetra.core.android.raffle.raffleList.RaffleListFragment_GeneratedInjector;
import com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationsSuggestionFragment_GeneratedInjector;
import com.seldetra.core.android.raffle.raffleWinConfirmDialog.RaffleWinConfirmationFragment_GeneratedInjector;
import com.seldetra.core.android.reviews.ui.ReviewV2AddOrderReviewFragment_GeneratedInjector;
import com.seldetra.core.android.reviews.ui.ReviewV2AddReviewDialogFragment_GeneratedInjector;
import com.seldetra.core.android.reviews.ui.ReviewV2LargeFragment_GeneratedInjector;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteFragment_GeneratedInjector;
import com.seldetra.core.android.search.search.SPSearchFragment_GeneratedInjector;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailFragment_GeneratedInjector;
import com.seldetra.core.android.search.search.filter.SPSearchFilterDialog_GeneratedInjector;
import com.seldetra.core.android.search.search.sorting.SPSearchSortingDialog_GeneratedInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedFragment_GeneratedInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountFragment_GeneratedInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginFragment_GeneratedInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingFragment_GeneratedInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterFragment_GeneratedInjector;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainFragment_GeneratedInjector;
import com.seldetra.core.android.shopCatalog.ShopCatalogMainFragment_GeneratedInjector;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailFragment_GeneratedInjector;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailFragmentDialog_GeneratedInjector;
import com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainFragment_GeneratedInjector;
import com.seldetra.core.android.trackingOrders.ui.ShippingOrderFragment_GeneratedInjector;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The outer class holds no state or behavior; all use goes through its nested static types, such
 * as SeldetraShoesAndroidApplication_HiltComponents.SingletonC.
 */
public final class SeldetraShoesAndroidApplication_HiltComponents {
  /**
   * Private so the holder itself can never be instantiated.
   */
  private SeldetraShoesAndroidApplication_HiltComponents() {
  }

  /**
   * Each of these module interfaces has a single bind method that maps a component's own Builder
   * to the library builder interface. Code that asks for the library type, such as
   * ServiceComponentBuilder, then receives the matching nested Builder.
   */
  public interface ServiceCBuilderModule {
    /**
     * ServiceC.Builder is the source type; the return type is what callers request, for example
     * through SingletonC.serviceComponentBuilder().
     */
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    /**
     * Backs the ActivityRetainedComponentBuilder that SingletonC.retainedComponentBuilder()
     * returns.
     */
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    /**
     * Backs the ActivityComponentBuilder that ActivityRetainedC.activityComponentBuilder()
     * returns.
     */
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    /**
     * Backs ViewModelComponentBuilder, whose Builder needs both a SavedStateHandle and a
     * ViewModelLifecycle before it can build (see ViewModelC.Builder).
     */
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  public interface ViewCBuilderModule {
    /**
     * Backs the ViewComponentBuilder that ActivityC.viewComponentBuilder() returns.
     */
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    /**
     * Backs the FragmentComponentBuilder that ActivityC.fragmentComponentBuilder() returns.
     */
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    /**
     * Backs the ViewWithFragmentComponentBuilder that FragmentC.viewWithFragmentComponentBuilder()
     * returns.
     */
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Container for a View that sits inside a fragment, reached through FragmentC so it lives under
   * that fragment's container. It implements no injector interfaces, so no view gets an inject
   * method here until one is added to its list.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Call view(...) before build(); that view is the bound instance this container is created
     * for.
     */
    public interface Builder extends ViewWithFragmentComponentBuilder {
      /**
       * Returns the library interface type, so callers never depend on ViewWithFragmentC directly.
       */
      ViewWithFragmentComponent build();

      /**
       * Returns a builder so the call can be chained straight into build().
       */
      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Per-fragment container. Each injector interface in this long list adds one inject method for a
   * single fragment or dialog type, so a screen can be injected here only if its interface appears
   * in the list. DefaultViewModelFactories.FragmentEntryPoint lets the library build the
   * fragment's default view-model factory from this container.
   */
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      GoogleFitRequestFragment_GeneratedInjector, GreenRewardsFragment_GeneratedInjector,
      GreenRewardsAwardsFragment_GeneratedInjector,
      GreenRewardsAwardsDetailFragment_GeneratedInjector,
      GreenRewardsChallengeChangeDialog_GeneratedInjector,
      GreenRewardsProgressFragment_GeneratedInjector,
      GreenRewardsSettingsFragment_GeneratedInjector,
      HealthConnectRequestFragment_GeneratedInjector,
      OnBoardingGreenRewardsFragment_GeneratedInjector,
      SelectStepSourceFragment_GeneratedInjector,
      SeldetraRaffleArchiveListFragment_GeneratedInjector, SeldetraRaffleWinDetail_GeneratedInjector,
      ContentInfoBlockInjector, InfoBlockCMSInjector, PickupInfoBlockInjector,
      ConsentDialogInjector, ConsentSmallDialogInjector,
      BaseMyAccountAddressBookNewFragment_GeneratedInjector,
      AddressBookAddressCorrectionFragment_GeneratedInjector,
      RestorePasswordFragment_GeneratedInjector, SignInFragment_GeneratedInjector,
      SignUpFragment_GeneratedInjector, BaseBrowserFragment_GeneratedInjector,
      BaseLightBrowserFragment_GeneratedInjector, BaseBrandListFragment_GeneratedInjector,
      BaseProductDetailFragment_GeneratedInjector, BaseProductsListFragment_GeneratedInjector,
      OnlineRaffleConfirmationFragment_GeneratedInjector,
      ProductCategoryFilterDialog_GeneratedInjector,
      ProductCategoryFilterNextopiaDialog_GeneratedInjector,
      BaseMyAccountAddressBookListFragment_GeneratedInjector,
      BaseMyAccountInAppMessagesFragment_GeneratedInjector,
      BaseMyAccountStoreCreditFragment_GeneratedInjector,
      BaseMyAccountWishlisFragment_GeneratedInjector, CartFragmentNew_GeneratedInjector,
      CartFragmentLegacy_GeneratedInjector, CheckoutFragment_GeneratedInjector,
      CMSPageByUrlKeyFragment_GeneratedInjector, CMSPageNewFragment_GeneratedInjector,
      SearchProductFragment_GeneratedInjector, GroupProductDetailFragment_GeneratedInjector,
      GroupProductFilterFragment_GeneratedInjector,
      LoyaltyAvailableCouponsFragment_GeneratedInjector,
      LoyaltyBalanceHistoryFragment_GeneratedInjector,
      LoyaltyCardMainFragment_GeneratedInjector,
      LoyaltyRewardsInformationFragment_GeneratedInjector,
      LoyaltyUseRewardsInStoreFragment_GeneratedInjector, CommonOptionDialog_GeneratedInjector,
      CommonFilterDialogFragment_GeneratedInjector, NewReleasesMainV2Fragment_GeneratedInjector,
      OrderReceiptFragment_GeneratedInjector, OrderStoreDetailFragment_GeneratedInjector,
      OrdersMainFragment_GeneratedInjector, BaseCartOrderConfirmationFragment_GeneratedInjector,
      BaseOrderDetailFragment_GeneratedInjector, FullScreenSliderFragment_GeneratedInjector,
      SearchCriteriaProductsFilterFragment_GeneratedInjector,
      AddToCartProgressDialog_GeneratedInjector,
      ProductSelectSizeDialogFragment_GeneratedInjector,
      ProductSelectSizeDialogWithProductFragment_GeneratedInjector,
      AccountInformationFragment_GeneratedInjector, AccountMainListFragment_GeneratedInjector,
      BalanceHistoryDetailFragment_GeneratedInjector, ChangePasswordFragment_GeneratedInjector,
      CouponsCancelFragment_GeneratedInjector, CreateCouponsFragment_GeneratedInjector,
      DeleteAccountFragment_GeneratedInjector, LegacyRewardsFragment_GeneratedInjector,
      NewsLetterSubscriptionFragment_GeneratedInjector,
      NotificationSettingsFragment_GeneratedInjector,
      RewardsInformationDialog_GeneratedInjector, RewardsRulesFragment_GeneratedInjector,
      RaffleArchiveNewFragment_GeneratedInjector, RaffleDetailFragment_GeneratedInjector,
      RaffleListFragment_GeneratedInjector, RaffleLocationsSuggestionFragment_GeneratedInjector,
      RaffleWinConfirmationFragment_GeneratedInjector,
      ReviewV2AddOrderReviewFragment_GeneratedInjector,
      ReviewV2AddReviewDialogFragment_GeneratedInjector, ReviewV2LargeFragment_GeneratedInjector,
      SPAutocompleteFragment_GeneratedInjector, SPSearchFragment_GeneratedInjector,
      SPCatalogDetailFragment_GeneratedInjector, SPSearchFilterDialog_GeneratedInjector,
      SPSearchSortingDialog_GeneratedInjector, LoyaltyAlreadyLinkedFragment_GeneratedInjector,
      LoyaltyChangeAccountFragment_GeneratedInjector, LoyaltyLoginFragment_GeneratedInjector,
      LoyaltyOnBoardingFragment_GeneratedInjector, LoyaltyRegisterFragment_GeneratedInjector,
      SunbitMainFragment_GeneratedInjector, ShopCatalogMainFragment_GeneratedInjector,
      ShopCatalogDetailFragment_GeneratedInjector,
      StoreLocatorDetailFragmentDialog_GeneratedInjector,
      StoreLocatorMainFragment_GeneratedInjector, ShippingOrderFragment_GeneratedInjector,
      GeneratedComponent {
    // Supplies the object that DefaultViewModelFactories uses to wrap the fragment's default
    // ViewModelProvider.Factory, so view models the fragment requests can be created with injected
    // dependencies.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Injects a ConsentBottomSheetFragment. @Override ties this signature to a method declared on
    // one of the implemented interfaces, so renaming or retyping it here alone breaks compilation.
    @Override
    public abstract void injectConsentLargeDialog(ConsentBottomSheetFragment dialog);

    // Injects a ConsentSmallDialog; the same override rule applies, and the signature must match
    // the interface exactly.
    @Override
    public abstract void injectConsentSmallDialog(ConsentSmallDialog dialog);

    // The parameter type is CmsBlockBottomSheet, so only instances of that type or its subtypes
    // can be passed here.
    @Override
    public abstract void injectContentInfoBlockFragment(CmsBlockBottomSheet fragment);

    // Injects an InfoBlockCMSFragment; like the others it must keep the exact signature of the
    // interface method it overrides.
    @Override
    public abstract void injectInfoBlockCMSFragment(InfoBlockCMSFragment fragment);

    // Injects a PickupInfoBlockFragment. This is the last of the five inject methods redeclared in
    // this class; every other inject method on FragmentC comes only from the inherited interfaces.
    @Override
    public abstract void injectPickupInfoBlockFragment(PickupInfoBlockFragment fragment);

    // Not marked @Override, so it is this class's own accessor rather than an interface contract.
    // It hands out the builder for ViewWithFragmentC containers under this fragment.
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // Call fragment(...) with the fragment before build(); that fragment becomes the bound
    // instance for this container.
    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Per-view container for views not tied to a fragment, reached through
   * ActivityC.viewComponentBuilder(). Like ViewWithFragmentC, it implements no injector
   * interfaces.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Needs view(...) to be called before build().
     */
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * Per-view-model container. HiltViewModelFactory looks up how to create a requested view model
   * in its two maps: one for plain view models and one for view models built through assisted
   * factories. Because the maps are raw Map types, their entries are unchecked and the caller
   * casts them.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Map for view models created through assisted factories, kept separate from the plain map
     * below.
     */
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    /**
     * Map for ordinary injected view models; if it is empty, the factory has nothing of this kind
     * to create.
     */
    @Override
    public abstract Map getHiltViewModelMap();

    /**
     * Both savedStateHandle(...) and viewModelLifecycle(...) are supplied before build(), so each
     * view-model container carries its own handle and lifecycle.
     */
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      /**
       * Binds the SavedStateHandle of the view model being created, which makes that handle
       * injectable into it.
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      /**
       * Binds the ViewModelLifecycle, so objects in this container can register to be told when
       * the view model is cleared.
       */
      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
    }
  }

  /**
   * This injects only the three listed activities; another activity needs its injector interface
   * added here. FragmentComponentManager.FragmentComponentBuilderEntryPoint lets code that holds only this component fetch
   * a fragment builder.
   */
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, LoginSeldetraActivity_GeneratedInjector,
      MainSeldetraActivity_GeneratedInjector, FullScannerActivity_GeneratedInjector,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * This overrides FragmentComponentManager.FragmentComponentBuilderEntryPoint, so callers can get the fragment builder
     * without knowing the type ActivityC.
     */
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * Same role as FragmentC's method of this name, but for the activity's default view-model
     * factory.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * This is the class's own accessor, not an override; it creates ViewC containers for views
     * attached directly to the activity.
     */
    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * activity(...) supplies the Activity instance and must be called before build().
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Container that outlives a single activity instance across configuration changes. It exposes
   * activity builders and its own lifecycle through two entry-point interfaces.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Activity containers are children of this one, so objects scoped here are shared by
     * successive instances of the same activity.
     */
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Exposes the retained lifecycle so callers can register cleanup that runs when this container
     * is finally discarded.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * savedStateHandleHolder(...) must be set before build(); the holder gives the retained
     * container access to saved state.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();

      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
    }
  }

  /**
   * Per-service container. BaseFirebaseNotificationService is the only service type it can inject,
   * because that is its only injector interface.
   */
  public abstract static class ServiceC implements ServiceComponent,
      BaseFirebaseNotificationService_GeneratedInjector, GeneratedComponent {
    /**
     * service(...) must receive the Service before build().
     */
    public interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      @Override
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Application-wide root container. It injects the application itself, supplies the
   * fragment-context flag, and hands out builders for its two exposed child kinds:
   * retained-activity containers and service containers.
   */
  public abstract static class SingletonC implements SeldetraShoesAndroidApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * Returned as a set so that having no contribution at all is valid; an empty set leaves the
     * library's default behavior for the fix in place.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    /**
     * Entry point used to start an ActivityRetainedC container for an activity.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Entry point used to start a ServiceC container for an injected service.
     */
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }
}
