package com.seldetra.android.views.application;

import R2.h_2;
import com.seldetra.android.views.fragment.greenRewards.onboarding.repo.OnBoardingRepository;
import com.seldetra.core.android.auth.LoginRepository;
import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.network.nextopia.NextopiaClient;
import com.seldetra.core.android.common.persistence.GreenRewardsDao;
import com.seldetra.core.android.common.persistence.NotifyProductDao;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;
import com.seldetra.core.android.common.persistence.WishListShortDao;
import com.seldetra.core.android.data_store.repository.UserConsentDSRepository;
import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.product.repo.WishListRepository;
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import vd.c_2;

/**
 * Outer component class; the view model scope reaches its singleton bindings through the nested
 * implementation's singletonCImpl field.
 */
public final class DaggerSeldetraShoesAndroidApplication_HiltComponents_SingletonC {
  // View model component: builds the repositories that view models need from the singleton's providers.
  public static final class ViewModelCImpl extends SeldetraShoesAndroidApplication_HiltComponents.ViewModelC {
    /**
     * Self-reference kept so it can be handed to each SwitchingProvider alongside the parent
     * components.
     */
    private final ViewModelCImpl viewModelCImpl = this;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Each call builds a fresh LoginRepository; only its dependencies are fetched from the
     * singleton component's providers.
     */
    public LoginRepository loginRepository() {
      // Arguments follow the constructor's parameter order. The casts mean a provider bound to the
      // wrong type fails with ClassCastException here, on first use.
      return new LoginRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
    }

    public GreenRewardsRepository greenRewardsRepository() {
      // Order differs from LoginRepository: the DAO comes first, then the network service, error
      // handler and analytics.
      return new GreenRewardsRepository((GreenRewardsDao) singletonCImpl.provideGreenRewardsDaoProvider.get(), (MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
    }

    public MainRepository mainRepository() {
      // Both DAOs go last, after analytics, matching this constructor's parameter order.
      return new MainRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get(), (ProductViewedShortDao) singletonCImpl.provideProductViewedShortProvider.get(), (GreenRewardsDao) singletonCImpl.provideGreenRewardsDaoProvider.get());
    }

    public OnBoardingRepository onBoardingRepository() {
      return new OnBoardingRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (MainAppConfig) singletonCImpl.provideSeldetraModuleProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get());
    }

    public ProductRepository productRepository() {
      return new ProductRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (NextopiaClient) singletonCImpl.provideNextopiaClientProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (NotifyProductDao) singletonCImpl.provideNotifyProductDaoProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
    }

    public LoyaltyRepository loyaltyRepository() {
      return new LoyaltyRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
    }

    public WishListRepository wishListRepository() {
      return new WishListRepository((WishListShortDao) singletonCImpl.provideWishListShortDaoProvider.get(), (MagentoService) singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
    }

    public UserConsentDSRepository userConsentDSRepository() {
      // The data store argument is cast to h_2, so its provider must yield that type.
      return new UserConsentDSRepository((h_2) singletonCImpl.provideUserConsentDataStoreProvider.get());
    }

    /**
     * One provider class serves many bindings; the id field alone distinguishes instances built
     * with the same components.
     */
    public static final class SwitchingProvider<T> implements c_2 {
      private final SingletonCImpl singletonCImpl;
      private final ActivityRetainedCImpl activityRetainedCImpl;
      private final ViewModelCImpl viewModelCImpl;
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        // The id is stored as given and not checked here.
        this.id = id;
      }
    }
  }
}
