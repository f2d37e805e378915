package com.seldetra.android.views.application;

import maps.SettingKey;

import collections.HiltViewModelAssistedMapHolder;
import collections.Preconditions;
import com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestViewModel_HiltModules;
import com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsViewModel_HiltModules;
import com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards.GreenRewardsAwardsViewModel_HiltModules;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards.GreenRewardsAwardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail.GreenRewardsAwardsDetailViewModel_HiltModules;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail.GreenRewardsAwardsDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress.GreenRewardsProgressViewModel_HiltModules;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress.GreenRewardsProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings.GreenRewardsSettingViewModel_HiltModules;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings.GreenRewardsSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestViewModel_HiltModules;
import com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.onboarding.detail.OnBoardingGreenRewardsViewModel_HiltModules;
import com.seldetra.android.views.fragment.greenRewards.onboarding.detail.OnBoardingGreenRewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.selectStepSource.SelectStepSourceViewModel_HiltModules;
import com.seldetra.android.views.fragment.greenRewards.selectStepSource.SelectStepSourceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.android.views.fragment.raffle.RaffleWinDetailViewModel_HiltModules;
import com.seldetra.android.views.fragment.raffle.RaffleWinDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel_HiltModules;
import com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.addressBook.ui.AddressBookListViewModel_HiltModules;
import com.seldetra.core.android.addressBook.ui.AddressBookListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.auth.SocialLoginViewModel_HiltModules;
import com.seldetra.core.android.auth.SocialLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.auth.loginActivity.LoginViewModel_HiltModules;
import com.seldetra.core.android.auth.loginActivity.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel_HiltModules;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.auth.signIn.SignInViewModel_HiltModules;
import com.seldetra.core.android.auth.signIn.SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.auth.signUp.SignUpViewModel_HiltModules;
import com.seldetra.core.android.auth.signUp.SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailViewModel_HiltModules;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModel_HiltModules;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterViewModel_HiltModules;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaViewModel_HiltModules;
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.profile.NotificationsViewModel_HiltModules;
import com.seldetra.core.android.base_ui.fragment.profile.NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.cart.CartViewModelNew_HiltModules;
import com.seldetra.core.android.cart.CartViewModelNew_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.cart.legacy.CartViewModelLegacy_HiltModules;
import com.seldetra.core.android.cart.legacy.CartViewModelLegacy_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.checkout.CheckoutViewModel_HiltModules;
import com.seldetra.core.android.checkout.CheckoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel_HiltModules;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.cms.cmsPages.CMSPageViewModel_HiltModules;
import com.seldetra.core.android.cms.cmsPages.CMSPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.consignment.searchProduct.SearchProductViewModel_HiltModules;
import com.seldetra.core.android.consignment.searchProduct.SearchProductViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailViewModel_HiltModules;
import com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductViewModel_HiltModules;
import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel_HiltModules;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel_HiltModules;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainViewModel_HiltModules;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView_HiltModules;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel_HiltModules;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore.LoyaltyUseRewardsInStoreViewModel_HiltModules;
import com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore.LoyaltyUseRewardsInStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.main.MainViewModel_HiltModules;
import com.seldetra.core.android.main.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.main.commonDialog.CommonOptionViewModel_HiltModules;
import com.seldetra.core.android.main.commonDialog.CommonOptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel_HiltModules;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2ViewModel_HiltModules;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.order.model.OrderViewModel_HiltModules;
import com.seldetra.core.android.order.model.OrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptViewModel_HiltModules;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel_HiltModules;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.order.ordersMain.OrdersMainViewModel_HiltModules;
import com.seldetra.core.android.order.ordersMain.OrdersMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.product.ProductListViewModel_HiltModules;
import com.seldetra.core.android.product.ProductListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel_HiltModules;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel_HiltModules;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel_HiltModules;
import com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.accountMainList.AccountMainListViewModel_HiltModules;
import com.seldetra.core.android.profile.accountMainList.AccountMainListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailViewModel_HiltModules;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel_HiltModules;
import com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelViewModel_HiltModules;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsViewModel_HiltModules;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountViewModel_HiltModules;
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsViewModel_HiltModules;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel_HiltModules;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationViewModel_HiltModules;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.rewardsRules.RewardsRulesViewModel_HiltModules;
import com.seldetra.core.android.profile.rewardsRules.RewardsRulesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.profile.wishList.WishListViewModel_HiltModules;
import com.seldetra.core.android.profile.wishList.WishListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveViewModel_HiltModules;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailViewModel_HiltModules;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.raffle.raffleList.RaffleListViewModel_HiltModules;
import com.seldetra.core.android.raffle.raffleList.RaffleListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationSuggestionViewModel_HiltModules;
import com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationSuggestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.reviews.ui.ReviewV2ViewModel_HiltModules;
import com.seldetra.core.android.reviews.ui.ReviewV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2AddReviewViewModel_HiltModules;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2AddReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel_HiltModules;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2ReviewsViewModel_HiltModules;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2ReviewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteViewModel_HiltModules;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.search.search.SPSearchViewModel_HiltModules;
import com.seldetra.core.android.search.search.SPSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel_HiltModules;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel_HiltModules;
import com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.search.search.sorting.SPSearchSortingViewModel_HiltModules;
import com.seldetra.core.android.search.search.sorting.SPSearchSortingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedViewModel_HiltModules;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel_HiltModules;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel_HiltModules;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingViewModel_HiltModules;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterViewModel_HiltModules;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainViewModel_HiltModules;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.shopCatalog.ShopCatalogViewModel_HiltModules;
import com.seldetra.core.android.shopCatalog.ShopCatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailViewModel_HiltModules;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel_HiltModules;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainViewModel_HiltModules;
import com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.seldetra.core.android.trackingOrders.ui.TrackingOrderViewModel_HiltModules;
import com.seldetra.core.android.trackingOrders.ui.TrackingOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import java.util.Map;

import classkeys.ClassNameKeyMap;

/**
 * Generated Dagger component. Builds the map of view model keys for the activity component,
 * keyed by view model class name.
 */
public final class DaggerSeldetraShoesAndroidApplication_HiltComponents_SingletonC {
  /**
   * This is the activity-level component. Of the code shown here, it only supplies the set of view
   * model keys for this activity scope.
   */
  public static final class ActivityCImpl extends SeldetraShoesAndroidApplication_HiltComponents.ActivityC {
    /**
     * A new builder and a new map are created on every call, and nothing is cached in a field. Two
     * calls therefore return separate map instances with the same 88 keys.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The size passed here is a literal, separate from the one given to the builder on the next
      // line, so the two must be kept equal by hand. 88 is the number of put calls below: 83
      // entries keyed by a lazyClassKeyName field plus 5 string-literal keys. Adding or removing
      // an entry means changing both literals and recounting.
      Preconditions.checkNonNegative(88, "expectedSize");
      // The 88 passed here is the expected entry count. Nothing in this method compares it against
      // the number of puts actually made, so a wrong count goes unnoticed at this point.
      SettingKey builder = new SettingKey(88);
      // Each of these entries pairs the key name published by a view model's LazyMapKey class with
      // the value from that view model's KeyModule.provide(). The entries run in alphabetical
      // order of the view model class names. A new view model is added with one put of this form,
      // and the 88 above must then be raised to 89.
      builder.put(AccountInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          AccountInformationViewModel_HiltModules.KeyModule.provide());
      builder.put(AccountMainListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          AccountMainListViewModel_HiltModules.KeyModule.provide());
      builder.put(AddressBookListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          AddressBookListViewModel_HiltModules.KeyModule.provide());
      builder.put(AddressNewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          AddressNewViewModel_HiltModules.KeyModule.provide());
      builder.put(BalanceHistoryDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          BalanceHistoryDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(BaseProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          BaseProductDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(CMSPageByUrlKeyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CMSPageByUrlKeyViewModel_HiltModules.KeyModule.provide());
      builder.put(CMSPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CMSPageViewModel_HiltModules.KeyModule.provide());
      builder.put(CartViewModelLegacy_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CartViewModelLegacy_HiltModules.KeyModule.provide());
      builder.put(CartViewModelNew_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CartViewModelNew_HiltModules.KeyModule.provide());
      builder.put(ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ChangePasswordViewModel_HiltModules.KeyModule.provide());
      builder.put(CheckoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CheckoutViewModel_HiltModules.KeyModule.provide());
      builder.put(CommonFilterDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CommonFilterDialogViewModel_HiltModules.KeyModule.provide());
      builder.put(CommonOptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CommonOptionViewModel_HiltModules.KeyModule.provide());
      // View models whose class names are given directly as keys
      Boolean included = Boolean.TRUE;
      // These keys are fixed string literals rather than a lazyClassKeyName field read from a
      // generated class, so a change to any of those fields does not reach them. They all share
      // the single Boolean.TRUE held in included, and each literal appears only once in this
      // method.
      builder.put("Wc.n", included);
      builder.put("Wc.t", included);
      builder.put("Pc.j", included);
      builder.put(CouponsCancelViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CouponsCancelViewModel_HiltModules.KeyModule.provide());
      builder.put(CreateCouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          CreateCouponsViewModel_HiltModules.KeyModule.provide());
      builder.put(DeleteAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          DeleteAccountViewModel_HiltModules.KeyModule.provide());
      builder.put(FullScreenSliderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          FullScreenSliderViewModel_HiltModules.KeyModule.provide());
      builder.put(GoogleFitRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          GoogleFitRequestViewModel_HiltModules.KeyModule.provide());
      builder.put(GreenRewardsAwardsDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          GreenRewardsAwardsDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(GreenRewardsAwardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          GreenRewardsAwardsViewModel_HiltModules.KeyModule.provide());
      builder.put(GreenRewardsProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          GreenRewardsProgressViewModel_HiltModules.KeyModule.provide());
      builder.put(GreenRewardsSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          GreenRewardsSettingViewModel_HiltModules.KeyModule.provide());
      builder.put(GreenRewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          GreenRewardsViewModel_HiltModules.KeyModule.provide());
      builder.put(GroupProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          GroupProductDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(GroupProductViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          GroupProductViewModel_HiltModules.KeyModule.provide());
      builder.put(HealthConnectRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          HealthConnectRequestViewModel_HiltModules.KeyModule.provide());
      // This is another literal key with the same shared value. It counts toward the 88 just as
      // the lazyClassKeyName entries do.
      builder.put("Qc.h", included);
      builder.put(LegacyRewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LegacyRewardsViewModel_HiltModules.KeyModule.provide());
      builder.put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoginViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyAlreadyLinkedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyAlreadyLinkedViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyAvailableCouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyAvailableCouponsViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyBalanceHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyBalanceHistoryViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyCardMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyCardMainViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyCardSharedView_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyCardSharedView_HiltModules.KeyModule.provide());
      builder.put(LoyaltyChangeAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyChangeAccountViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyLoginViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyOnBoardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyOnBoardingViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyRegisterViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyRewardsInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyRewardsInformationViewModel_HiltModules.KeyModule.provide());
      builder.put(LoyaltyUseRewardsInStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          LoyaltyUseRewardsInStoreViewModel_HiltModules.KeyModule.provide());
      builder.put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          MainViewModel_HiltModules.KeyModule.provide());
      builder.put(NewReleasesMainV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          NewReleasesMainV2ViewModel_HiltModules.KeyModule.provide());
      builder.put(NewsLetterSubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          NewsLetterSubscriptionViewModel_HiltModules.KeyModule.provide());
      builder.put(NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          NotificationsViewModel_HiltModules.KeyModule.provide());
      builder.put(OnBoardingGreenRewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          OnBoardingGreenRewardsViewModel_HiltModules.KeyModule.provide());
      builder.put(OrderReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          OrderReceiptViewModel_HiltModules.KeyModule.provide());
      builder.put(OrderStoreDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          OrderStoreDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(OrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          OrderViewModel_HiltModules.KeyModule.provide());
      builder.put(OrdersMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          OrdersMainViewModel_HiltModules.KeyModule.provide());
      // This is the last of the five literal keys, after Wc.n, Wc.t, Pc.j and Qc.h. Any further
      // literal key raises the expected size above 88.
      builder.put("Sc.g", included);
      builder.put(ProductCategoryFilterNextopiaViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ProductCategoryFilterNextopiaViewModel_HiltModules.KeyModule.provide());
      builder.put(ProductCategoryFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ProductCategoryFilterViewModel_HiltModules.KeyModule.provide());
      builder.put(ProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ProductDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(ProductListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ProductListViewModel_HiltModules.KeyModule.provide());
      builder.put(RaffleArchiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          RaffleArchiveViewModel_HiltModules.KeyModule.provide());
      builder.put(RaffleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          RaffleDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(RaffleListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          RaffleListViewModel_HiltModules.KeyModule.provide());
      builder.put(RaffleLocationSuggestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          RaffleLocationSuggestionViewModel_HiltModules.KeyModule.provide());
      builder.put(RaffleWinDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          RaffleWinDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(RestorePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          RestorePasswordViewModel_HiltModules.KeyModule.provide());
      builder.put(ReviewV2AddReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ReviewV2AddReviewViewModel_HiltModules.KeyModule.provide());
      builder.put(ReviewV2OrderReviewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ReviewV2OrderReviewsViewModel_HiltModules.KeyModule.provide());
      builder.put(ReviewV2ReviewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ReviewV2ReviewsViewModel_HiltModules.KeyModule.provide());
      builder.put(ReviewV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ReviewV2ViewModel_HiltModules.KeyModule.provide());
      builder.put(RewardsInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          RewardsInformationViewModel_HiltModules.KeyModule.provide());
      builder.put(RewardsRulesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          RewardsRulesViewModel_HiltModules.KeyModule.provide());
      builder.put(SPAutocompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SPAutocompleteViewModel_HiltModules.KeyModule.provide());
      builder.put(SPCatalogDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SPCatalogDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(SPSearchFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SPSearchFilterViewModel_HiltModules.KeyModule.provide());
      builder.put(SPSearchSortingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SPSearchSortingViewModel_HiltModules.KeyModule.provide());
      builder.put(SPSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SPSearchViewModel_HiltModules.KeyModule.provide());
      builder.put(SearchCriteriaProductsFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SearchCriteriaProductsFilterViewModel_HiltModules.KeyModule.provide());
      builder.put(SearchProductViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SearchProductViewModel_HiltModules.KeyModule.provide());
      builder.put(SelectStepSourceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SelectStepSourceViewModel_HiltModules.KeyModule.provide());
      builder.put(ShopCatalogDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ShopCatalogDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(ShopCatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          ShopCatalogViewModel_HiltModules.KeyModule.provide());
      builder.put(SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SignInViewModel_HiltModules.KeyModule.provide());
      builder.put(SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SignUpViewModel_HiltModules.KeyModule.provide());
      builder.put(SocialLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SocialLoginViewModel_HiltModules.KeyModule.provide());
      builder.put(StoreLocatorDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          StoreLocatorDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(StoreLocatorMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          StoreLocatorMainViewModel_HiltModules.KeyModule.provide());
      builder.put(SunbitMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          SunbitMainViewModel_HiltModules.KeyModule.provide());
      builder.put(TrackingOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          TrackingOrderViewModel_HiltModules.KeyModule.provide());
      builder.put(WishListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          WishListViewModel_HiltModules.KeyModule.provide());
      // The builder is keyed by name strings, not Class objects. After this point no more entries
      // can be added through this method, so every put must come before build.
      HiltViewModelAssistedMapHolder keysByName = builder.build();
      // The name-keyed map is wrapped so it can be returned as the Map<Class<?>, Boolean> this
      // method declares. Callers only ever see the wrapper, never the builder or its result
      // directly.
      return new ClassNameKeyMap(keysByName);
    }
  }
}
