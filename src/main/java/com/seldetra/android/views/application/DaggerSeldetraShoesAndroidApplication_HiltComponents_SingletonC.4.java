package com.seldetra.android.views.application;

import androidx.lifecycle.SavedStateHandle;
import android.content.Context;
import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.MagentoCategoryDao;
import com.seldetra.core.android.common.persistence.TicketDraftDao;
import com.seldetra.core.android.common.persistence.UserDao;
import com.seldetra.core.android.consignment.repo.ConsignmentRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.CouponsRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ViewModelLifecycle;

import java.util.Map;

import app.compose.ContextChecks;

import maps.HiltViewModelAssistedMapHolder;

import providers.InstanceProvider;

public final class DaggerSeldetraShoesAndroidApplication_HiltComponents_SingletonC {
  /**
   * This component holds one provider field per view model and reaches shared dependencies through
   * the singleton and activity-retained components it keeps.
   */
  public static final class ViewModelCImpl extends SeldetraShoesAndroidApplication_HiltComponents.ViewModelC {
    /**
     * Each provider field stays null until initialize3 or initialize4 assigns it.
     */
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

    /**
     * This alias lets every SwitchingProvider be handed this same component instance, along with
     * the singleton and activity-retained ones, when the providers are built.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The constructor is expected to set this before any repository method or provider is used,
     * because all of them reach dependencies through it.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * This sets a batch of provider fields. Nothing here reads the saved state handle or the
     * lifecycle.
     */
    private void initialize3(final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam) {
      // The last argument is the key each provider is built with. Keys run 50 to 74 in field order
      // and must stay distinct, so a new provider takes an unused key rather than shifting these.
      this.orderStoreDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.orderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.ordersMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.pickupInfoBlockViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.productCategoryFilterNextopiaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.productCategoryFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.productDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.productListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.raffleArchiveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.raffleDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.raffleListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.raffleLocationSuggestionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.raffleWinDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.restorePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.reviewV2AddReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.reviewV2OrderReviewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.reviewV2ReviewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
      this.reviewV2ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
      this.rewardsInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
      this.rewardsRulesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
      this.sPAutocompleteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70);
      this.sPCatalogDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71);
      this.sPSearchFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72);
      this.sPSearchSortingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73);
      this.sPSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74);
    }

    private void initialize4(final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam) {
      // This continues the key run from initialize3, using 75 to 87. A provider added here takes
      // 88 or another key not used by any other SwitchingProvider built with this component.
      this.searchCriteriaProductsFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 75);
      this.searchProductViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 76);
      this.selectStepSourceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 77);
      this.shopCatalogDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 78);
      this.shopCatalogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 79);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 80);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 81);
      this.socialLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 82);
      this.storeLocatorDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 83);
      this.storeLocatorMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 84);
      this.sunbitMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 85);
      this.trackingOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 86);
      this.wishListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 87);
    }

    /**
     * Each call builds a new CategoryRepository. Only the DAO, service and Moshi instances come
     * from the singleton providers, so whether those are shared depends on those providers.
     */
    public CategoryRepository categoryRepository() {
      MagentoCategoryDao dao = (MagentoCategoryDao) singletonCImpl.provideMagentoCategoriesDaoProvider.get();
      MagentoService service = (MagentoService) singletonCImpl.provideMagentoServiceProvider.get();
      Moshi moshi = (Moshi) singletonCImpl.provideMoshiProvider.get();
      // The context is taken from the application context module held by the singleton component,
      // so it is the application-wide context rather than one tied to a screen.
      Context context = SingletonCImpl.applicationContextModule(singletonCImpl).applicationContext;
      // The application context is required to be non-null
      ContextChecks.requireNonNull(context);
      return new CategoryRepository(dao, service, moshi, context);
    }

    /**
     * Each call builds a new ConsignmentRepository. The casts narrow each provider's result to the
     * exact parameter type the constructor expects, and the arguments stay in constructor order.
     */
    public ConsignmentRepository consignmentRepository() {
      return new ConsignmentRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(),
          (MainAppConfig) singletonCImpl.provideSeldetraModuleProvider.get(),
          (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(),
          (UserDao) singletonCImpl.provideUserDaoProvider.get(),
          (TicketDraftDao) singletonCImpl.provideTicketDraftDaoProvider.get());
    }

    /**
     * Each call builds a new CouponsRepository from the singleton service, error handler and
     * analytics helper providers.
     */
    public CouponsRepository couponsRepository() {
      return new CouponsRepository((MagentoService) singletonCImpl.provideMagentoServiceProvider.get(),
          (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get(),
          (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
    }

    /**
     * Every ViewModelCImpl returns the same static map from HiltViewModelAssistedMapHolder, so a
     * change to that map affects all of them.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return HiltViewModelAssistedMapHolder.assistedMap;
    }
  }
}
