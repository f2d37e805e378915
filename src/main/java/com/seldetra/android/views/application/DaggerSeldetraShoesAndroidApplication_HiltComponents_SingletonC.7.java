package com.seldetra.android.views.application;

import promo.PromoCategoryViewModel;

import app.consent.ConsentViewModel;
import app.consent.ConsentInfoViewModel;
import app.cms.ui.CouponCategoryViewModel;
import legal.LegalCategoryViewModel;
import com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestViewModel;
import com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsViewModel;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards.GreenRewardsAwardsViewModel;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail.GreenRewardsAwardsDetailViewModel;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress.GreenRewardsProgressViewModel;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings.GreenRewardsSettingViewModel;
import com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestViewModel;
import com.seldetra.android.views.fragment.greenRewards.onboarding.detail.OnBoardingGreenRewardsViewModel;
import com.seldetra.android.views.fragment.greenRewards.selectStepSource.SelectStepSourceViewModel;
import com.seldetra.android.views.fragment.raffle.RaffleWinDetailViewModel;
import com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel;
import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.addressBook.repo.LoqateRepository;
import com.seldetra.core.android.addressBook.ui.AddressBookListViewModel;
import com.seldetra.core.android.auth.SocialLoginViewModel;
import com.seldetra.core.android.auth.loginActivity.LoginViewModel;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel;
import com.seldetra.core.android.auth.signIn.SignInViewModel;
import com.seldetra.core.android.auth.signUp.SignUpViewModel;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailViewModel;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModel;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterViewModel;
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaViewModel;
import com.seldetra.core.android.base_ui.fragment.profile.NotificationsViewModel;
import com.seldetra.core.android.cart.CartViewModelNew;
import com.seldetra.core.android.cart.legacy.CartViewModelLegacy;
import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.checkout.CheckoutViewModel;
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel;
import com.seldetra.core.android.cms.cmsPages.CMSPageViewModel;
import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;
import com.seldetra.core.android.common.eventBus.common.CommonEventBus;
import com.seldetra.core.android.common.persistence.UserDao;
import com.seldetra.core.android.consignment.searchProduct.SearchProductViewModel;
import com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailViewModel;
import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductViewModel;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainViewModel;
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView;
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel;
import com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore.LoyaltyUseRewardsInStoreViewModel;
import com.seldetra.core.android.main.MainViewModel;
import com.seldetra.core.android.main.commonDialog.CommonOptionViewModel;
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2ViewModel;
import com.seldetra.core.android.notifications.repo.NotificationRepository;
import com.seldetra.core.android.order.model.OrderViewModel;
import com.seldetra.core.android.order.orderReceipt.OrderReceiptViewModel;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel;
import com.seldetra.core.android.order.ordersMain.OrdersMainViewModel;
import com.seldetra.core.android.product.ProductListViewModel;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel;
import com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel;
import com.seldetra.core.android.profile.accountMainList.AccountMainListViewModel;
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailViewModel;
import com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel;
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelViewModel;
import com.seldetra.core.android.profile.createCoupons.CreateCouponsViewModel;
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountViewModel;
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsViewModel;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationViewModel;
import com.seldetra.core.android.profile.rewardsRules.RewardsRulesViewModel;
import com.seldetra.core.android.profile.wishList.WishListViewModel;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveViewModel;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailViewModel;
import com.seldetra.core.android.raffle.raffleList.RaffleListViewModel;
import com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationSuggestionViewModel;
import com.seldetra.core.android.raffle.repo.RaffleRepository;
import com.seldetra.core.android.reviews.repo.ReviewsRepository;
import com.seldetra.core.android.reviews.ui.ReviewV2ViewModel;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2AddReviewViewModel;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel;
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2ReviewsViewModel;
import com.seldetra.core.android.search.autocomplete.SPAutocompleteViewModel;
import com.seldetra.core.android.search.repo.SearchSpringRepository;
import com.seldetra.core.android.search.search.SPSearchViewModel;
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel;
import com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel;
import com.seldetra.core.android.search.search.sorting.SPSearchSortingViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainViewModel;
import com.seldetra.core.android.shopCatalog.ShopCatalogViewModel;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailViewModel;
import com.seldetra.core.android.store.repo.StoreRepository;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel;
import com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainViewModel;
import com.seldetra.core.android.trackingOrders.repo.OrderRepository;
import com.seldetra.core.android.trackingOrders.ui.TrackingOrderViewModel;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import di.InstanceProvider;

/**
 * Holds the component implementations as nested classes. Only the view-model component and its
 * id-based provider appear here.
 */
public final class DaggerSeldetraShoesAndroidApplication_HiltComponents_SingletonC {

  /**
   * View-model component. It resolves some dependencies through its own methods, such as
   * categoryRepository(). It reads application-wide ones from the parent through singletonCImpl.
   */
  public static final class ViewModelCImpl extends SeldetraShoesAndroidApplication_HiltComponents.ViewModelC {
    /**
     * Alias of this, so this class and the nested provider can name the component the same way. It
     * is the same object, not a copy.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Parent component. Every provide...Provider field read in SwitchingProvider.get() belongs to
     * it. If it is null, every case that reads one of those fields fails with a
     * NullPointerException; cases that take no arguments do not touch it.
     */
    private final SingletonCImpl singletonCImpl;

    // Creates each view model by index, using the repositories and singleton providers of the component.
    public static final class SwitchingProvider<T> implements InstanceProvider {
      /**
       * Used for the provide...Provider fields. Each field is read at the moment a view model is
       * built, not when this provider is created.
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Used for the repositories the view-model component resolves itself. Cases 4, 12, 13, 15,
       * 20, 28 and 71 use neither this reference nor singletonCImpl.
       */
      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the case in get(). Valid values are 0 to 87, and a number means nothing beyond its
       * case label. A provider holding the wrong id builds a different class, and the (T) cast is
       * unchecked. The mismatch only shows as a ClassCastException where the caller uses the
       * result as the expected type.
       */
      private final int id;

      /**
       * Every case calls a constructor, so each call returns a new instance. Any reuse of a view
       * model has to happen in the caller.
       */
      @Override
      public T get() {
        // Ids are positional. A new entry should take the next free number, 88, so the ids already
        // in use keep building the same classes.
        switch (id) {
          // The casts narrow each provider's result to the constructor's parameter type. If a
          // provider field yields another type, the ClassCastException is thrown here, before the
          // constructor runs.
          case 0: // com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel
          return (T) new AccountInformationViewModel(viewModelCImpl.consignmentRepository(), (ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), (UIConfig) singletonCImpl.provideUIConfigProvider.get());

          case 1: // com.seldetra.core.android.profile.accountMainList.AccountMainListViewModel
          return (T) new AccountMainListViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.consignmentRepository(), (UserDao) singletonCImpl.provideUserDaoProvider.get(), viewModelCImpl.categoryRepository());

          case 2: // com.seldetra.core.android.addressBook.ui.AddressBookListViewModel
          return (T) new AddressBookListViewModel((AddressBookRepository) singletonCImpl.provideAddressBookRepositoryProvider.get());

          case 3: // com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel
          return (T) new AddressNewViewModel((LoqateRepository) singletonCImpl.provideLoqateRepositoryProvider.get(), (AddressBookRepository) singletonCImpl.provideAddressBookRepositoryProvider.get());

          // No constructor arguments. The same holds for cases 12, 13, 15, 20, 28 and 71, so these
          // depend on neither component.
          case 4: // com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailViewModel
          return (T) new BalanceHistoryDetailViewModel();

          // Takes eight dependencies. Case 56 builds ProductDetailViewModel from an overlapping
          // set, so changing a shared repository type affects both cases.
          case 5: // com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailViewModel
          return (T) new BaseProductDetailViewModel((ReviewsRepository) singletonCImpl.provideTurnToReviewRepositoryProvider.get(), viewModelCImpl.productRepository(), (RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get(), (NotificationRepository) singletonCImpl.provideNotificationRepositoryProvider.get(), viewModelCImpl.wishListRepository(), (SearchSpringRepository) singletonCImpl.provideSearchSpringRepositoryProvider.get(), viewModelCImpl.categoryRepository(), (CartRepository) singletonCImpl.provideCartRepositoryProvider.get());

          case 6: // com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyViewModel
          return (T) new CMSPageByUrlKeyViewModel(viewModelCImpl.categoryRepository());

          case 7: // com.seldetra.core.android.cms.cmsPages.CMSPageViewModel
          return (T) new CMSPageViewModel(viewModelCImpl.categoryRepository(), viewModelCImpl.productRepository(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get(), (UIConfig) singletonCImpl.provideUIConfigProvider.get());

          // The legacy and new cart view models are both registered here. Both draw on the address
          // book and cart providers, and which one is built depends only on the id the provider
          // carries.
          case 8: // com.seldetra.core.android.cart.legacy.CartViewModelLegacy
          return (T) new CartViewModelLegacy((AddressBookRepository) singletonCImpl.provideAddressBookRepositoryProvider.get(), viewModelCImpl.categoryRepository(), (ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), (CartRepository) singletonCImpl.provideCartRepositoryProvider.get(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get(), viewModelCImpl.productRepository());

          case 9: // com.seldetra.core.android.cart.CartViewModelNew
          return (T) new CartViewModelNew((AddressBookRepository) singletonCImpl.provideAddressBookRepositoryProvider.get(), viewModelCImpl.categoryRepository(), (CartRepository) singletonCImpl.provideCartRepositoryProvider.get(), viewModelCImpl.productRepository(), (UIConfig) singletonCImpl.provideUIConfigProvider.get(), viewModelCImpl.wishListRepository());

          case 10: // com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel
          return (T) new ChangePasswordViewModel(viewModelCImpl.loginRepository());

          // Besides the cart, profile and address book providers, this case reads AnalyticsHelper.
          // Case 56 is the only other case in this switch that reads that provider.
          case 11: // com.seldetra.core.android.checkout.CheckoutViewModel
          return (T) new CheckoutViewModel((AddressBookRepository) singletonCImpl.provideAddressBookRepositoryProvider.get(), viewModelCImpl.categoryRepository(), (CartRepository) singletonCImpl.provideCartRepositoryProvider.get(), (ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get(), (UIConfig) singletonCImpl.provideUIConfigProvider.get());

          case 12: // com.seldetra.core.android.newReleases.filter.CommonFilterDialogViewModel
          return (T) new CommonFilterDialogViewModel();

          case 13: // com.seldetra.core.android.main.commonDialog.CommonOptionViewModel
          return (T) new CommonOptionViewModel();

          // ConsentViewModel and MainViewModel (case 44) both take userConsentDSRepository().
          // ConsentInfoViewModel, in case 15, takes nothing.
          case 14: // app.consent.ConsentViewModel
          return (T) new ConsentViewModel(viewModelCImpl.userConsentDSRepository());

          case 15: // app.consent.ConsentInfoViewModel
          return (T) new ConsentInfoViewModel();

          case 16: // app.cms.ui.CouponCategoryViewModel
          return (T) new CouponCategoryViewModel(viewModelCImpl.categoryRepository());

          case 17: // com.seldetra.core.android.profile.couponsCancel.CouponsCancelViewModel
          return (T) new CouponsCancelViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.couponsRepository(), viewModelCImpl.categoryRepository());

          case 18: // com.seldetra.core.android.profile.createCoupons.CreateCouponsViewModel
          return (T) new CreateCouponsViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.couponsRepository());

          case 19: // com.seldetra.core.android.profile.deleteAccount.DeleteAccountViewModel
          return (T) new DeleteAccountViewModel(viewModelCImpl.categoryRepository(), (ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get());

          case 20: // com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderViewModel
          return (T) new FullScreenSliderViewModel();

          // The green rewards cases (21 to 26, 29 and 77) all pass mainRepository() followed by
          // greenRewardsRepository(). Case 48 adds onBoardingRepository() first and
          // categoryRepository() last.
          case 21: // com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestViewModel
          return (T) new GoogleFitRequestViewModel(viewModelCImpl.mainRepository(), viewModelCImpl.greenRewardsRepository());

          case 22: // com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail.GreenRewardsAwardsDetailViewModel
          return (T) new GreenRewardsAwardsDetailViewModel(viewModelCImpl.mainRepository(), viewModelCImpl.greenRewardsRepository(), viewModelCImpl.categoryRepository());

          case 23: // com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards.GreenRewardsAwardsViewModel
          return (T) new GreenRewardsAwardsViewModel(viewModelCImpl.mainRepository(), viewModelCImpl.greenRewardsRepository());

          case 24: // com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress.GreenRewardsProgressViewModel
          return (T) new GreenRewardsProgressViewModel(viewModelCImpl.mainRepository(), viewModelCImpl.greenRewardsRepository());

          case 25: // com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings.GreenRewardsSettingViewModel
          return (T) new GreenRewardsSettingViewModel(viewModelCImpl.mainRepository(), viewModelCImpl.greenRewardsRepository());

          case 26: // com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsViewModel
          return (T) new GreenRewardsViewModel(viewModelCImpl.mainRepository(), viewModelCImpl.greenRewardsRepository());

          case 27: // com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailViewModel
          return (T) new GroupProductDetailViewModel(viewModelCImpl.productRepository());

          case 28: // com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductViewModel
          return (T) new GroupProductViewModel();

          case 29: // com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestViewModel
          return (T) new HealthConnectRequestViewModel(viewModelCImpl.mainRepository(), viewModelCImpl.greenRewardsRepository());

          case 30: // legal.LegalCategoryViewModel
          return (T) new LegalCategoryViewModel(viewModelCImpl.categoryRepository());

          case 31: // com.seldetra.core.android.profile.legacyRewards.LegacyRewardsViewModel
          return (T) new LegacyRewardsViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get());

          // LoginViewModel takes mainRepository(), not loginRepository(). The other sign-in cases
          // (63 and 80 to 82) and the loyalty account cases take loginRepository() instead.
          case 32: // com.seldetra.core.android.auth.loginActivity.LoginViewModel
          return (T) new LoginViewModel(viewModelCImpl.mainRepository());

          case 33: // com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedViewModel
          return (T) new LoyaltyAlreadyLinkedViewModel(viewModelCImpl.loginRepository());

          case 34: // com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel
          return (T) new LoyaltyAvailableCouponsViewModel(viewModelCImpl.couponsRepository(), (ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.categoryRepository());

          case 35: // com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryViewModel
          return (T) new LoyaltyBalanceHistoryViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.categoryRepository());

          case 36: // com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainViewModel
          return (T) new LoyaltyCardMainViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.couponsRepository(), viewModelCImpl.greenRewardsRepository());

          // Built through the same switch as the view models, so it also keeps a fixed id. It
          // takes the same first two arguments as case 36 but not greenRewardsRepository().
          case 37: // com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView
          return (T) new LoyaltyCardSharedView((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.couponsRepository());

          case 38: // com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountViewModel
          return (T) new LoyaltyChangeAccountViewModel(viewModelCImpl.loginRepository());

          case 39: // com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel
          return (T) new LoyaltyLoginViewModel(viewModelCImpl.loginRepository(), viewModelCImpl.loyaltyRepository());

          case 40: // com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingViewModel
          return (T) new LoyaltyOnBoardingViewModel(viewModelCImpl.loyaltyRepository(), viewModelCImpl.categoryRepository());

          case 41: // com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterViewModel
          return (T) new LoyaltyRegisterViewModel(viewModelCImpl.loginRepository(), viewModelCImpl.loyaltyRepository());

          case 42: // com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationViewModel
          return (T) new LoyaltyRewardsInformationViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.categoryRepository());

          case 43: // com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore.LoyaltyUseRewardsInStoreViewModel
          return (T) new LoyaltyUseRewardsInStoreViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get());

          // Twelve arguments, the most in this switch. Java evaluates them left to right. If any
          // provider or repository method throws, the earlier arguments have already been resolved
          // and no MainViewModel is created.
          case 44: // com.seldetra.core.android.main.MainViewModel
          return (T) new MainViewModel(viewModelCImpl.categoryRepository(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get(), (RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get(), (NotificationRepository) singletonCImpl.provideNotificationRepositoryProvider.get(), viewModelCImpl.mainRepository(), viewModelCImpl.wishListRepository(), viewModelCImpl.productRepository(), (ProductConfig) singletonCImpl.provideProductConfigProvider.get(), (CartEventBus) singletonCImpl.provideCartBusProvider.get(), (CartRepository) singletonCImpl.provideCartRepositoryProvider.get(), (CommonEventBus) singletonCImpl.provideCommonEventBusProvider.get(), viewModelCImpl.userConsentDSRepository());

          case 45: // com.seldetra.core.android.newReleases.main.NewReleasesMainV2ViewModel
          return (T) new NewReleasesMainV2ViewModel(viewModelCImpl.productRepository(), viewModelCImpl.categoryRepository());

          case 46: // com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionViewModel
          return (T) new NewsLetterSubscriptionViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get());

          case 47: // com.seldetra.core.android.base_ui.fragment.profile.NotificationsViewModel
          return (T) new NotificationsViewModel((NotificationRepository) singletonCImpl.provideNotificationRepositoryProvider.get());

          case 48: // com.seldetra.android.views.fragment.greenRewards.onboarding.detail.OnBoardingGreenRewardsViewModel
          return (T) new OnBoardingGreenRewardsViewModel(viewModelCImpl.onBoardingRepository(), viewModelCImpl.mainRepository(), viewModelCImpl.greenRewardsRepository(), viewModelCImpl.categoryRepository());

          case 49: // com.seldetra.core.android.order.orderReceipt.OrderReceiptViewModel
          return (T) new OrderReceiptViewModel(viewModelCImpl.mainRepository());

          // The order cases (50, 51, 52 and 86) read OrderRepository from the singleton
          // component's provider field, not from a viewModelCImpl method.
          case 50: // com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel
          return (T) new OrderStoreDetailViewModel((OrderRepository) singletonCImpl.provideOrderRepositoryProvider.get());

          case 51: // com.seldetra.core.android.order.model.OrderViewModel
          return (T) new OrderViewModel((OrderRepository) singletonCImpl.provideOrderRepositoryProvider.get(), (UIConfig) singletonCImpl.provideUIConfigProvider.get(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get());

          case 52: // com.seldetra.core.android.order.ordersMain.OrdersMainViewModel
          return (T) new OrdersMainViewModel((OrderRepository) singletonCImpl.provideOrderRepositoryProvider.get());

          case 53: // promo.PromoCategoryViewModel
          return (T) new PromoCategoryViewModel(viewModelCImpl.categoryRepository());

          case 54: // com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaViewModel
          return (T) new ProductCategoryFilterNextopiaViewModel(viewModelCImpl.productRepository(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get());

          case 55: // com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterViewModel
          return (T) new ProductCategoryFilterViewModel(viewModelCImpl.productRepository(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get());

          // Differs from case 5: it adds AnalyticsHelper, ProductConfig and UIConfig, and takes
          // neither categoryRepository() nor the cart provider.
          case 56: // com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailViewModel
          return (T) new ProductDetailViewModel((ReviewsRepository) singletonCImpl.provideTurnToReviewRepositoryProvider.get(), viewModelCImpl.productRepository(), (RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get(), (NotificationRepository) singletonCImpl.provideNotificationRepositoryProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get(), viewModelCImpl.wishListRepository(), (SearchSpringRepository) singletonCImpl.provideSearchSpringRepositoryProvider.get(), (ProductConfig) singletonCImpl.provideProductConfigProvider.get(), (UIConfig) singletonCImpl.provideUIConfigProvider.get());

          case 57: // com.seldetra.core.android.product.ProductListViewModel
          return (T) new ProductListViewModel(viewModelCImpl.wishListRepository(), viewModelCImpl.productRepository(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get());

          case 58: // com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveViewModel
          return (T) new RaffleArchiveViewModel((RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get());

          case 59: // com.seldetra.core.android.raffle.raffleDetail.RaffleDetailViewModel
          return (T) new RaffleDetailViewModel((RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get(), viewModelCImpl.categoryRepository());

          case 60: // com.seldetra.core.android.raffle.raffleList.RaffleListViewModel
          return (T) new RaffleListViewModel((RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get(), viewModelCImpl.categoryRepository());

          case 61: // com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationSuggestionViewModel
          return (T) new RaffleLocationSuggestionViewModel((RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get());

          case 62: // com.seldetra.android.views.fragment.raffle.RaffleWinDetailViewModel
          return (T) new RaffleWinDetailViewModel((RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get(), viewModelCImpl.categoryRepository());

          case 63: // com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel
          return (T) new RestorePasswordViewModel(viewModelCImpl.loginRepository());

          // Cases 64 to 67, together with 5 and 56, take their ReviewsRepository from
          // provideTurnToReviewRepositoryProvider. That field is the only source of that type in
          // this switch.
          case 64: // com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2AddReviewViewModel
          return (T) new ReviewV2AddReviewViewModel((ReviewsRepository) singletonCImpl.provideTurnToReviewRepositoryProvider.get());

          case 65: // com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel
          return (T) new ReviewV2OrderReviewsViewModel((ReviewsRepository) singletonCImpl.provideTurnToReviewRepositoryProvider.get());

          case 66: // com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2ReviewsViewModel
          return (T) new ReviewV2ReviewsViewModel((ReviewsRepository) singletonCImpl.provideTurnToReviewRepositoryProvider.get());

          case 67: // com.seldetra.core.android.reviews.ui.ReviewV2ViewModel
          return (T) new ReviewV2ViewModel((ReviewsRepository) singletonCImpl.provideTurnToReviewRepositoryProvider.get());

          // Same three arguments in the same order as case 69, so the two cases change together if
          // that constructor shape changes.
          case 68: // com.seldetra.core.android.profile.rewardsInfo.RewardsInformationViewModel
          return (T) new RewardsInformationViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.categoryRepository(), viewModelCImpl.mainRepository());

          case 69: // com.seldetra.core.android.profile.rewardsRules.RewardsRulesViewModel
          return (T) new RewardsRulesViewModel((ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get(), viewModelCImpl.categoryRepository(), viewModelCImpl.mainRepository());

          // The search cases (70, 72, 74 and 75) read SearchSpringRepository from the singleton
          // component. Case 71 takes no arguments even though it sits in the same search package.
          case 70: // com.seldetra.core.android.search.autocomplete.SPAutocompleteViewModel
          return (T) new SPAutocompleteViewModel((SearchSpringRepository) singletonCImpl.provideSearchSpringRepositoryProvider.get(), viewModelCImpl.categoryRepository());

          case 71: // com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailViewModel
          return (T) new SPCatalogDetailViewModel();

          case 72: // com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel
          return (T) new SPSearchFilterViewModel(viewModelCImpl.categoryRepository(), (SearchSpringRepository) singletonCImpl.provideSearchSpringRepositoryProvider.get(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get());

          case 73: // com.seldetra.core.android.search.search.sorting.SPSearchSortingViewModel
          return (T) new SPSearchSortingViewModel(viewModelCImpl.categoryRepository());

          case 74: // com.seldetra.core.android.search.search.SPSearchViewModel
          return (T) new SPSearchViewModel((SearchSpringRepository) singletonCImpl.provideSearchSpringRepositoryProvider.get(), (StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get());

          case 75: // com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel
          return (T) new SearchCriteriaProductsFilterViewModel(viewModelCImpl.categoryRepository(), (SearchSpringRepository) singletonCImpl.provideSearchSpringRepositoryProvider.get());

          case 76: // com.seldetra.core.android.consignment.searchProduct.SearchProductViewModel
          return (T) new SearchProductViewModel(viewModelCImpl.productRepository());

          case 77: // com.seldetra.android.views.fragment.greenRewards.selectStepSource.SelectStepSourceViewModel
          return (T) new SelectStepSourceViewModel(viewModelCImpl.mainRepository(), viewModelCImpl.greenRewardsRepository());

          case 78: // com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailViewModel
          return (T) new ShopCatalogDetailViewModel(viewModelCImpl.categoryRepository());

          case 79: // com.seldetra.core.android.shopCatalog.ShopCatalogViewModel
          return (T) new ShopCatalogViewModel(viewModelCImpl.categoryRepository());

          case 80: // com.seldetra.core.android.auth.signIn.SignInViewModel
          return (T) new SignInViewModel(viewModelCImpl.loginRepository());

          case 81: // com.seldetra.core.android.auth.signUp.SignUpViewModel
          return (T) new SignUpViewModel(viewModelCImpl.loginRepository());

          case 82: // com.seldetra.core.android.auth.SocialLoginViewModel
          return (T) new SocialLoginViewModel(viewModelCImpl.loginRepository());

          case 83: // com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailViewModel
          return (T) new StoreLocatorDetailViewModel((StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get(), (UIConfig) singletonCImpl.provideUIConfigProvider.get());

          case 84: // com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainViewModel
          return (T) new StoreLocatorMainViewModel((StoreRepository) singletonCImpl.provideStoreRepositoryProvider.get());

          case 85: // com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainViewModel
          return (T) new SunbitMainViewModel(viewModelCImpl.loyaltyRepository(), viewModelCImpl.categoryRepository(), (ProfileRepository) singletonCImpl.provideProfileRepositoryProvider.get());

          case 86: // com.seldetra.core.android.trackingOrders.ui.TrackingOrderViewModel
          return (T) new TrackingOrderViewModel((OrderRepository) singletonCImpl.provideOrderRepositoryProvider.get());

          case 87: // com.seldetra.core.android.profile.wishList.WishListViewModel
          return (T) new WishListViewModel(viewModelCImpl.wishListRepository());

          // Reached for any id outside 0 to 87. AssertionError(Object) uses the boxed id as its
          // message, so an id of 88 fails with the message "88". It is an Error, not an Exception,
          // so a catch (Exception e) block does not intercept it.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
