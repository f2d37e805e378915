package com.seldetra.android.views.application;

import builders.MapBuilder;

import collect.MapPreconditions;
import collect.ReadOnlyMap;
import com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards.GreenRewardsAwardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail.GreenRewardsAwardsDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress.GreenRewardsProgressViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings.GreenRewardsSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.onboarding.detail.OnBoardingGreenRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.android.views.fragment.greenRewards.selectStepSource.SelectStepSourceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.android.views.fragment.raffle.RaffleWinDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.addressBook.ui.AddressBookListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.auth.SocialLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.auth.loginActivity.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.auth.signIn.SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.auth.signUp.SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.base_ui.fragment.profile.NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.cart.CartViewModelNew_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.cart.legacy.CartViewModelLegacy_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.checkout.CheckoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.cms.cmsPages.CMSPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.consignment.searchProduct.SearchProductViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore.LoyaltyUseRewardsInStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.main.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.main.commonDialog.CommonOptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.order.model.OrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.order.ordersMain.OrdersMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.product.ProductListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.accountMainList.AccountMainListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.rewardsRules.RewardsRulesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.profile.wishList.WishListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.raffle.raffleList.RaffleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationSuggestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.reviews.ui.ReviewV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2AddReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2ReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.search.search.SPSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.search.search.sorting.SPSearchSortingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.shopCatalog.ShopCatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.seldetra.core.android.trackingOrders.ui.TrackingOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;

import java.util.Map;

import di.ClassKeyMap;
import di.InstanceProvider;

import provider.ObjectProvider;

// The nested view-model component class holds a provider field for each view model
// and builds the map from view-model keys to those providers.
public final class DaggerSeldetraShoesAndroidApplication_HiltComponents_SingletonC {

  /**
   * This class keeps one InstanceProvider field per view model, 88 in total. getHiltViewModelMap
   * is the only place shown where those fields are read. A field that has no matching put never
   * reaches the returned map, and a put that names the wrong field pairs a key with another view
   * model's provider.
   */
  public static final class ViewModelCImpl extends SeldetraShoesAndroidApplication_HiltComponents.ViewModelC {
    /**
     * The builder and the read-only map are raw types, while the method returns Map<Class<?>,
     * ObjectProvider>. The unchecked conversion happens when the map is handed to ClassKeyMap and
     * returned, and that is what this annotation silences.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map<Class<?>, ObjectProvider> getHiltViewModelMap() {
        // The 88 here must equal the number of put calls below, which run one per line from
        // AccountInformation through WishList and come to 88. It must also equal the number of
        // provider fields in this class, which is also 88. When a view model is added or removed,
        // change this literal, the put and the field together. The literal is repeated in the
        // MapBuilder constructor on the next line, so both copies have to change as a pair.
        MapPreconditions.checkNonNegative(88, "expectedSize");
        // The builder is sized for exactly the entries put below and is filled in one pass before
        // build. The entries are listed in alphabetical order of their provider field names, and
        // new ones should be placed the same way so the list can be checked against the field
        // declarations line by line.
        MapBuilder builder = new MapBuilder(88);
        // Most keys come from the lazyClassKeyName constant of each view model's LazyMapKey class
        // rather than from the view model class itself. The map is therefore keyed by strings, and
        // ClassKeyMap is what turns those into class lookups. Each key is paired with the provider
        // field of the same view model, so a key paired with the wrong field would hand out the
        // wrong view model for that class.
        builder.put(AccountInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, accountInformationViewModelProvider);
        builder.put(AccountMainListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, accountMainListViewModelProvider);
        builder.put(AddressBookListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, addressBookListViewModelProvider);
        builder.put(AddressNewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, addressNewViewModelProvider);
        builder.put(BalanceHistoryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, balanceHistoryDetailViewModelProvider);
        builder.put(BaseProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, baseProductDetailViewModelProvider);
        builder.put(CMSPageByUrlKeyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, cMSPageByUrlKeyViewModelProvider);
        builder.put(CMSPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, cMSPageViewModelProvider);
        builder.put(CartViewModelLegacy_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, cartViewModelLegacyProvider);
        builder.put(CartViewModelNew_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, cartViewModelNewProvider);
        builder.put(ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, changePasswordViewModelProvider);
        builder.put(CheckoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, checkoutViewModelProvider);
        builder.put(CommonFilterDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, commonFilterDialogViewModelProvider);
        builder.put(CommonOptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, commonOptionViewModelProvider);
        // This key and the next two are string literals rather than a lazyClassKeyName constant,
        // so nothing links them to a class at compile time. Each must stay character for character
        // equal to the key that the class-keyed lookup expects for that view model, because no
        // compiler check will catch a mismatch. They sit at the places where their provider field
        // names fall in the sorted order, between commonOption and couponsCancel.
        builder.put("Wc.n", consentLargeViewModelProvider);
        builder.put("Wc.t", consentSmallViewModelProvider);
        builder.put("Pc.j", contentInfoBlockViewModelProvider);
        builder.put(CouponsCancelViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, couponsCancelViewModelProvider);
        builder.put(CreateCouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, createCouponsViewModelProvider);
        builder.put(DeleteAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, deleteAccountViewModelProvider);
        builder.put(FullScreenSliderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, fullScreenSliderViewModelProvider);
        builder.put(GoogleFitRequestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, googleFitRequestViewModelProvider);
        builder.put(GreenRewardsAwardsDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, greenRewardsAwardsDetailViewModelProvider);
        builder.put(GreenRewardsAwardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, greenRewardsAwardsViewModelProvider);
        builder.put(GreenRewardsProgressViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, greenRewardsProgressViewModelProvider);
        builder.put(GreenRewardsSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, greenRewardsSettingViewModelProvider);
        builder.put(GreenRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, greenRewardsViewModelProvider);
        builder.put(GroupProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, groupProductDetailViewModelProvider);
        builder.put(GroupProductViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, groupProductViewModelProvider);
        builder.put(HealthConnectRequestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, healthConnectRequestViewModelProvider);
        // This is another literal string key, like the three consent and content entries above.
        // Nothing but this text ties it to infoBlockCMSViewModelProvider, so it must be kept in
        // step by hand.
        builder.put("Qc.h", infoBlockCMSViewModelProvider);
        builder.put(LegacyRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, legacyRewardsViewModelProvider);
        builder.put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginViewModelProvider);
        builder.put(LoyaltyAlreadyLinkedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyAlreadyLinkedViewModelProvider);
        builder.put(LoyaltyAvailableCouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyAvailableCouponsViewModelProvider);
        builder.put(LoyaltyBalanceHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyBalanceHistoryViewModelProvider);
        builder.put(LoyaltyCardMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyCardMainViewModelProvider);
        builder.put(LoyaltyCardSharedView_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyCardSharedViewProvider);
        builder.put(LoyaltyChangeAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyChangeAccountViewModelProvider);
        builder.put(LoyaltyLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyLoginViewModelProvider);
        builder.put(LoyaltyOnBoardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyOnBoardingViewModelProvider);
        builder.put(LoyaltyRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyRegisterViewModelProvider);
        builder.put(LoyaltyRewardsInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyRewardsInformationViewModelProvider);
        builder.put(LoyaltyUseRewardsInStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loyaltyUseRewardsInStoreViewModelProvider);
        builder.put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainViewModelProvider);
        builder.put(NewReleasesMainV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newReleasesMainV2ViewModelProvider);
        builder.put(NewsLetterSubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newsLetterSubscriptionViewModelProvider);
        builder.put(NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, notificationsViewModelProvider);
        builder.put(OnBoardingGreenRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, onBoardingGreenRewardsViewModelProvider);
        builder.put(OrderReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, orderReceiptViewModelProvider);
        builder.put(OrderStoreDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, orderStoreDetailViewModelProvider);
        builder.put(OrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, orderViewModelProvider);
        builder.put(OrdersMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ordersMainViewModelProvider);
        // This is a literal string key for pickupInfoBlockViewModelProvider. Like the other
        // literal keys, it is matched only by its text, so the compiler cannot check it.
        builder.put("Sc.g", pickupInfoBlockViewModelProvider);
        builder.put(ProductCategoryFilterNextopiaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, productCategoryFilterNextopiaViewModelProvider);
        builder.put(ProductCategoryFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, productCategoryFilterViewModelProvider);
        builder.put(ProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, productDetailViewModelProvider);
        builder.put(ProductListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, productListViewModelProvider);
        builder.put(RaffleArchiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, raffleArchiveViewModelProvider);
        builder.put(RaffleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, raffleDetailViewModelProvider);
        builder.put(RaffleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, raffleListViewModelProvider);
        builder.put(RaffleLocationSuggestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, raffleLocationSuggestionViewModelProvider);
        builder.put(RaffleWinDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, raffleWinDetailViewModelProvider);
        builder.put(RestorePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, restorePasswordViewModelProvider);
        builder.put(ReviewV2AddReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, reviewV2AddReviewViewModelProvider);
        builder.put(ReviewV2OrderReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, reviewV2OrderReviewsViewModelProvider);
        builder.put(ReviewV2ReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, reviewV2ReviewsViewModelProvider);
        builder.put(ReviewV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, reviewV2ViewModelProvider);
        builder.put(RewardsInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, rewardsInformationViewModelProvider);
        builder.put(RewardsRulesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, rewardsRulesViewModelProvider);
        builder.put(SPAutocompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sPAutocompleteViewModelProvider);
        builder.put(SPCatalogDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sPCatalogDetailViewModelProvider);
        builder.put(SPSearchFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sPSearchFilterViewModelProvider);
        builder.put(SPSearchSortingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sPSearchSortingViewModelProvider);
        builder.put(SPSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sPSearchViewModelProvider);
        builder.put(SearchCriteriaProductsFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, searchCriteriaProductsFilterViewModelProvider);
        builder.put(SearchProductViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, searchProductViewModelProvider);
        builder.put(SelectStepSourceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, selectStepSourceViewModelProvider);
        builder.put(ShopCatalogDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, shopCatalogDetailViewModelProvider);
        builder.put(ShopCatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, shopCatalogViewModelProvider);
        builder.put(SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, signInViewModelProvider);
        builder.put(SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, signUpViewModelProvider);
        builder.put(SocialLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, socialLoginViewModelProvider);
        builder.put(StoreLocatorDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, storeLocatorDetailViewModelProvider);
        builder.put(StoreLocatorMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, storeLocatorMainViewModelProvider);
        builder.put(SunbitMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sunbitMainViewModelProvider);
        builder.put(TrackingOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, trackingOrderViewModelProvider);
        builder.put(WishListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, wishListViewModelProvider);
        // A new map is built on every call to this method, so each call pays for 88 puts. Each
        // entry holds whatever the provider field referenced when this method ran. Assigning a
        // field later does not change the entry in a map that was already returned.
        ReadOnlyMap map = builder.build();
        // Wraps the string-keyed map so it can be looked up by view-model class
        return new ClassKeyMap(map);
      }

    /**
     * These fields are package-private and not final. getHiltViewModelMap reads all 88 of them
     * each time it runs, so each one has to be assigned before the first call. Whatever a field
     * holds at that moment, including null, is what goes into the builder for its key.
     */
    InstanceProvider accountInformationViewModelProvider;

    InstanceProvider accountMainListViewModelProvider;

    InstanceProvider addressBookListViewModelProvider;

    InstanceProvider addressNewViewModelProvider;

    InstanceProvider balanceHistoryDetailViewModelProvider;

    InstanceProvider baseProductDetailViewModelProvider;

    InstanceProvider cMSPageByUrlKeyViewModelProvider;

    InstanceProvider cMSPageViewModelProvider;

    InstanceProvider cartViewModelLegacyProvider;

    InstanceProvider cartViewModelNewProvider;

    InstanceProvider changePasswordViewModelProvider;

    InstanceProvider checkoutViewModelProvider;

    InstanceProvider commonFilterDialogViewModelProvider;

    InstanceProvider commonOptionViewModelProvider;

    InstanceProvider consentLargeViewModelProvider;

    InstanceProvider consentSmallViewModelProvider;

    InstanceProvider contentInfoBlockViewModelProvider;

    InstanceProvider couponsCancelViewModelProvider;

    InstanceProvider createCouponsViewModelProvider;

    InstanceProvider deleteAccountViewModelProvider;

    InstanceProvider fullScreenSliderViewModelProvider;

    InstanceProvider googleFitRequestViewModelProvider;

    InstanceProvider greenRewardsAwardsDetailViewModelProvider;

    InstanceProvider greenRewardsAwardsViewModelProvider;

    InstanceProvider greenRewardsProgressViewModelProvider;

    InstanceProvider greenRewardsSettingViewModelProvider;

    InstanceProvider greenRewardsViewModelProvider;

    InstanceProvider groupProductDetailViewModelProvider;

    InstanceProvider groupProductViewModelProvider;

    InstanceProvider healthConnectRequestViewModelProvider;

    InstanceProvider infoBlockCMSViewModelProvider;

    InstanceProvider legacyRewardsViewModelProvider;

    InstanceProvider loginViewModelProvider;

    InstanceProvider loyaltyAlreadyLinkedViewModelProvider;

    InstanceProvider loyaltyAvailableCouponsViewModelProvider;

    InstanceProvider loyaltyBalanceHistoryViewModelProvider;

    InstanceProvider loyaltyCardMainViewModelProvider;

    InstanceProvider loyaltyCardSharedViewProvider;

    InstanceProvider loyaltyChangeAccountViewModelProvider;

    InstanceProvider loyaltyLoginViewModelProvider;

    InstanceProvider loyaltyOnBoardingViewModelProvider;

    InstanceProvider loyaltyRegisterViewModelProvider;

    InstanceProvider loyaltyRewardsInformationViewModelProvider;

    InstanceProvider loyaltyUseRewardsInStoreViewModelProvider;

    InstanceProvider mainViewModelProvider;

    InstanceProvider newReleasesMainV2ViewModelProvider;

    InstanceProvider newsLetterSubscriptionViewModelProvider;

    InstanceProvider notificationsViewModelProvider;

    InstanceProvider onBoardingGreenRewardsViewModelProvider;

    InstanceProvider orderReceiptViewModelProvider;

    InstanceProvider orderStoreDetailViewModelProvider;

    InstanceProvider orderViewModelProvider;

    InstanceProvider ordersMainViewModelProvider;

    InstanceProvider pickupInfoBlockViewModelProvider;

    InstanceProvider productCategoryFilterNextopiaViewModelProvider;

    InstanceProvider productCategoryFilterViewModelProvider;

    InstanceProvider productDetailViewModelProvider;

    InstanceProvider productListViewModelProvider;

    InstanceProvider raffleArchiveViewModelProvider;

    InstanceProvider raffleDetailViewModelProvider;

    InstanceProvider raffleListViewModelProvider;

    InstanceProvider raffleLocationSuggestionViewModelProvider;

    InstanceProvider raffleWinDetailViewModelProvider;

    InstanceProvider restorePasswordViewModelProvider;

    InstanceProvider reviewV2AddReviewViewModelProvider;

    InstanceProvider reviewV2OrderReviewsViewModelProvider;

    InstanceProvider reviewV2ReviewsViewModelProvider;

    InstanceProvider reviewV2ViewModelProvider;

    InstanceProvider rewardsInformationViewModelProvider;

    InstanceProvider rewardsRulesViewModelProvider;

    InstanceProvider sPAutocompleteViewModelProvider;

    InstanceProvider sPCatalogDetailViewModelProvider;

    InstanceProvider sPSearchFilterViewModelProvider;

    InstanceProvider sPSearchSortingViewModelProvider;

    InstanceProvider sPSearchViewModelProvider;

    InstanceProvider searchCriteriaProductsFilterViewModelProvider;

    InstanceProvider searchProductViewModelProvider;

    InstanceProvider selectStepSourceViewModelProvider;

    InstanceProvider shopCatalogDetailViewModelProvider;

    InstanceProvider shopCatalogViewModelProvider;

    InstanceProvider signInViewModelProvider;

    InstanceProvider signUpViewModelProvider;

    InstanceProvider socialLoginViewModelProvider;

    InstanceProvider storeLocatorDetailViewModelProvider;

    InstanceProvider storeLocatorMainViewModelProvider;

    InstanceProvider sunbitMainViewModelProvider;

    InstanceProvider trackingOrderViewModelProvider;

    InstanceProvider wishListViewModelProvider;
  }
}
