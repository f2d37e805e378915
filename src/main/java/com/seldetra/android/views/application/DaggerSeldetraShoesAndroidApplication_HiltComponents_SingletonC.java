package com.seldetra.android.views.application;

import app.compose.ContextChecks;
import context.ContextHolder;
import fragments.FragmentConstants;
import fragments.FragmentFlags;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.seldetra.android.di.SeldetraModule;
import com.seldetra.core.android.common.di.CommonModule;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;
import java.util.Objects;
import java.util.Set;

import builders.ActivityRetainedComponentBuilder;
import builders.ServiceComponentBuilder;

import providers.InstanceProvider;
import providers.ProviderHolder;

/**
 * Entry point for building the application-wide component; the private constructor below means
 * instances come only from builder().
 */
public final class DaggerSeldetraShoesAndroidApplication_HiltComponents_SingletonC {
  private DaggerSeldetraShoesAndroidApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    // The 0 is not read by the Builder constructor.
    return new Builder(0);
  }

  /**
   * Collects the three modules for SingletonCImpl. Each setter rejects null at once with a
   * NullPointerException rather than failing later in build().
   */
  public static final class Builder {
    private ContextHolder applicationContextModule;

    private CommonModule commonModule;

    private SeldetraModule seldetraModule;

    /**
     * The value of i is never read; this constructor just forwards to the private no-argument one.
     */
    public Builder(int i) {
      this();
    }

    private Builder() {
    }

    public Builder applicationContextModule(ContextHolder applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    /**
     * The context module has no default and must be set through applicationContextModule before
     * calling this. The other two modules fall back to fresh instances only when the caller
     * supplied none, so a module passed in earlier is never replaced.
     */
    public SeldetraShoesAndroidApplication_HiltComponents.SingletonC build() {
      ContextChecks.checkRequired(ContextHolder.class, applicationContextModule);
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (seldetraModule == null) {
        this.seldetraModule = new SeldetraModule();
      }
      return new SingletonCImpl(applicationContextModule, commonModule, seldetraModule);
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Objects.requireNonNull(commonModule);
      return this;
    }

    public Builder seldetraModule(SeldetraModule seldetraModule) {
      this.seldetraModule = Objects.requireNonNull(seldetraModule);
      return this;
    }
  }

  /**
   * Holds the modules and one provider per binding. Each provider field is keyed by a
   * SwitchingProvider id, and ids 0 to 64 are each used exactly once across the three initialize
   * methods.
   */
  public static final class SingletonCImpl extends SeldetraShoesAndroidApplication_HiltComponents.SingletonC {
    private final ContextHolder applicationContextModule;

    private final SeldetraModule seldetraModule;

    private final CommonModule commonModule;

    /**
     * A field initializer runs before the constructor body, so this reference is already set when
     * initialize hands it to every SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    InstanceProvider provideFlipperNetworkProvider;

    InstanceProvider provideFirebaseAnalyticsProvider;

    InstanceProvider provideAppEventsLoggerProvider;

    InstanceProvider provideMixpanelAPiProvider;

    InstanceProvider provideAnalyticsHelperProvider;

    InstanceProvider provideOkHttpClientProvider;

    InstanceProvider provideMoshiProvider;

    InstanceProvider provideSeldetraModuleProvider;

    InstanceProvider provideRetrofitProvider;

    InstanceProvider provideMagentoServiceOldProvider;

    InstanceProvider provideNetworkErrorHandlerProvider;

    InstanceProvider provideUIConfigProvider;

    InstanceProvider providePrivacyConfigProvider;

    InstanceProvider provideLoginModuleProvider;

    InstanceProvider provideProductConfigProvider;

    InstanceProvider provideCartBusProvider;

    InstanceProvider provideLoyaltyEventBusProvider;

    InstanceProvider provideRewardConfigProvider;

    InstanceProvider provideRaffleConfigProvider;

    InstanceProvider provideRetrofitProvider2;

    InstanceProvider provideMagentoServiceProvider;

    InstanceProvider provideUserDaoProvider;

    InstanceProvider provideAppDatabaseProvider;

    InstanceProvider provideTicketDraftDaoProvider;

    InstanceProvider provideProfileRepositoryProvider;

    InstanceProvider provideMagentoCategoriesDaoProvider;

    InstanceProvider provideAddressBookRepositoryProvider;

    InstanceProvider provideCountryDaoProvider;

    InstanceProvider provideLoqateRepositoryProvider;

    InstanceProvider provideOkHttpClientProvider2;

    InstanceProvider provideLoqateClientProvider;

    InstanceProvider provideRetrofitProvider3;

    InstanceProvider provideLoqateServiceProvider;

    InstanceProvider provideLoqateRetrieveItemDaoProvider;

    InstanceProvider provideTurnToReviewRepositoryProvider;

    InstanceProvider provideTurnToClientProvider;

    InstanceProvider provideTurnToServiceProvider;

    InstanceProvider provideNextopiaClientProvider;

    InstanceProvider provideNextopiaServiceProvider;

    InstanceProvider provideRetrofitProvider4;

    InstanceProvider provideOkHttpClientProvider3;

    InstanceProvider provideNotifyProductDaoProvider;

    InstanceProvider provideRaffleRepositoryProvider;

    InstanceProvider provideRaffleDaoProvider;

    InstanceProvider provideRaffleEnrolledDaoProvider;

    InstanceProvider provideStoreDaoProvider;

    InstanceProvider provideOnlineProductDaoProvider;

    InstanceProvider provideRafflePushDataDaoProvider;

    InstanceProvider provideSalesTokenDaoProvider;

    InstanceProvider provideNotificationRepositoryProvider;

    InstanceProvider provideNotificationDaoProvider;

    InstanceProvider provideWishListShortDaoProvider;

    InstanceProvider provideSearchSpringRepositoryProvider;

    InstanceProvider provideSPClientProvider;

    InstanceProvider provideSPServiceProvider;

    InstanceProvider provideRetrofitProvider5;

    InstanceProvider provideOkHttpClientProvider4;

    InstanceProvider provideSearchHistoryDaoProvider;

    InstanceProvider provideProductViewedShortProvider;

    InstanceProvider provideCartRepositoryProvider;

    InstanceProvider provideStoreRepositoryProvider;

    InstanceProvider provideUserConsentDataStoreProvider;

    InstanceProvider provideGreenRewardsDaoProvider;

    InstanceProvider provideCommonEventBusProvider;

    InstanceProvider provideOrderRepositoryProvider;

    /**
     * The modules are stored before any initialize call. The three initialize methods assign
     * disjoint sets of provider fields, so together they fill every provider before the
     * constructor returns.
     */
    public SingletonCImpl(ContextHolder applicationContextModuleParam,
        CommonModule commonModuleParam, SeldetraModule seldetraModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.seldetraModule = seldetraModuleParam;
      this.commonModule = commonModuleParam;
      initialize(applicationContextModuleParam, commonModuleParam, seldetraModuleParam);
      initialize2(applicationContextModuleParam, commonModuleParam, seldetraModuleParam);
      initialize3(applicationContextModuleParam, commonModuleParam, seldetraModuleParam);

    }

    /**
     * These static accessors expose the private module fields to code that holds only a
     * SingletonCImpl reference.
     */
    public static ContextHolder applicationContextModuleOf(SingletonCImpl impl) {
      return impl.applicationContextModule;
    }

    public static CommonModule commonModuleOf(SingletonCImpl impl) {
      return impl.commonModule;
    }

    public static SeldetraModule seldetraModuleOf(SingletonCImpl impl) {
      return impl.seldetraModule;
    }

    /**
     * Ids follow neither declaration nor assignment order. For example,
     * provideAnalyticsHelperProvider gets id 1 but is assigned after ids 2 to 4, and
     * provideUserDaoProvider gets 21 after provideAppDatabaseProvider takes 22. A new binding
     * needs an id not already taken, and 65 is the next free one.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ContextHolder applicationContextModuleParam,
        final CommonModule commonModuleParam, final SeldetraModule seldetraModuleParam) {
      // SwitchingProvider stores only the component and the id at construction, so the order of
      // these assignments does not matter for building them.
      this.provideFlipperNetworkProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 0));
      this.provideFirebaseAnalyticsProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 2));
      this.provideAppEventsLoggerProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 3));
      this.provideMixpanelAPiProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 4));
      this.provideAnalyticsHelperProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 1));
      this.provideOkHttpClientProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 7));
      this.provideMoshiProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 8));
      this.provideSeldetraModuleProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 9));
      this.provideRetrofitProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 6));
      this.provideMagentoServiceOldProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 5));
      this.provideNetworkErrorHandlerProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 10));
      this.provideUIConfigProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 11));
      this.providePrivacyConfigProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 13));
      this.provideLoginModuleProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 12));
      this.provideProductConfigProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 14));
      this.provideCartBusProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 15));
      this.provideLoyaltyEventBusProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 16));
      this.provideRewardConfigProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 17));
      this.provideRaffleConfigProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 18));
      this.provideRetrofitProvider2 = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 20));
      this.provideMagentoServiceProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 19));
      this.provideAppDatabaseProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 22));
      this.provideUserDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 21));
      this.provideTicketDraftDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 23));
      this.provideProfileRepositoryProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 24));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ContextHolder applicationContextModuleParam,
        final CommonModule commonModuleParam, final SeldetraModule seldetraModuleParam) {
      // Id 49 is skipped here and used in initialize3, while 50 is assigned here. Each id still
      // appears once across the three methods.
      this.provideMagentoCategoriesDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 25));
      this.provideCountryDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 27));
      this.provideAddressBookRepositoryProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 26));
      this.provideOkHttpClientProvider2 = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 32));
      this.provideRetrofitProvider3 = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 31));
      this.provideLoqateServiceProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 30));
      this.provideLoqateClientProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 29));
      this.provideLoqateRetrieveItemDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 33));
      this.provideLoqateRepositoryProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 28));
      this.provideTurnToServiceProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 36));
      this.provideTurnToClientProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 35));
      this.provideTurnToReviewRepositoryProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 34));
      this.provideOkHttpClientProvider3 = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 40));
      this.provideRetrofitProvider4 = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 39));
      this.provideNextopiaServiceProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 38));
      this.provideNextopiaClientProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 37));
      this.provideNotifyProductDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 41));
      this.provideRaffleDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 43));
      this.provideRaffleEnrolledDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 44));
      this.provideStoreDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 45));
      this.provideOnlineProductDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 46));
      this.provideRafflePushDataDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 47));
      this.provideSalesTokenDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 48));
      this.provideRaffleRepositoryProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 42));
      this.provideNotificationDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 50));
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final ContextHolder applicationContextModuleParam,
        final CommonModule commonModuleParam, final SeldetraModule seldetraModuleParam) {
      this.provideNotificationRepositoryProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 49));
      this.provideWishListShortDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 51));
      this.provideOkHttpClientProvider4 = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 56));
      this.provideRetrofitProvider5 = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 55));
      this.provideSPServiceProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 54));
      this.provideSPClientProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 53));
      this.provideSearchHistoryDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 57));
      this.provideProductViewedShortProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 58));
      this.provideSearchSpringRepositoryProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 52));
      this.provideCartRepositoryProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 59));
      this.provideStoreRepositoryProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 60));
      this.provideUserConsentDataStoreProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 61));
      this.provideGreenRewardsDaoProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 62));
      this.provideCommonEventBusProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 63));
      this.provideOrderRepositoryProvider = ProviderHolder.wrap(new SwitchingProvider<Object>(singletonCImpl, 64));
    }

    /**
     * The casts rely on the ids behind these two providers yielding exactly these types. A
     * mismatch would throw ClassCastException at injection time, not when the component is built.
     * The same application object is returned after both fields are set.
     */
    private SeldetraShoesAndroidApplication injectSeldetraShoesAndroidApplication2(SeldetraShoesAndroidApplication application) {
      SeldetraShoesAndroidApplication_MembersInjector.injectNetworkFlipperPlugin(application,
          (NetworkFlipperPlugin) provideFlipperNetworkProvider.get());
      SeldetraShoesAndroidApplication_MembersInjector.injectAnalyticsHelper(application,
          (AnalyticsHelper) provideAnalyticsHelperProvider.get());
      return application;
    }

    @Override
    public void injectSeldetraShoesAndroidApplication(SeldetraShoesAndroidApplication arg0) {
      injectSeldetraShoesAndroidApplication2(arg0);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      int flags = FragmentFlags.initFlag;
      return FragmentConstants.defaultSet;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl, 0);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl, 0);
    }

    /**
     * Holds only the owning component and its id, with no other state. Two instances with the same
     * id would be separate objects, so each provider field must keep its own single instance.
     */
    public static final class SwitchingProvider<T> implements InstanceProvider {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

    }
  }
}
