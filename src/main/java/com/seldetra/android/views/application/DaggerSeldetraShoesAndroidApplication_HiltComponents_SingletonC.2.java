package com.seldetra.android.views.application;

import A8.E3;
import A8.I4_2;

import Af.J_2;

import Qb.p_2;
import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.seldetra.android.di.SeldetraModule;
import com.seldetra.android.di.SeldetraModule_ProvideLoginModuleFactory;
import com.seldetra.android.di.SeldetraModule_ProvideMixpanelAPiFactory;
import com.seldetra.android.di.SeldetraModule_ProvidePrivacyConfigFactory;
import com.seldetra.android.di.SeldetraModule_ProvideProductConfigFactory;
import com.seldetra.android.di.SeldetraModule_ProvideRewardConfigFactory;
import com.seldetra.android.di.SeldetraModule_ProvideSeldetraModuleFactory;
import com.seldetra.android.di.SeldetraModule_ProvideUIConfigFactory;
import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.config.PrivacyConfig;
import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.RaffleConfig;
import com.seldetra.core.android.common.di.AnalyticsModule_ProvideAnalyticsHelperFactory;
import com.seldetra.core.android.common.di.AnalyticsModule_ProvideAppEventsLoggerFactory;
import com.seldetra.core.android.common.di.AnalyticsModule_ProvideFirebaseAnalyticsFactory;
import com.seldetra.core.android.common.di.CommonModule_ProvideCartBusFactory;
import com.seldetra.core.android.common.di.CommonModule_ProvideCommonEventBusFactory;
import com.seldetra.core.android.common.di.CommonModule_ProvideLoyaltyEventBusFactory;
import com.seldetra.core.android.common.di.CommonModule_ProvideRaffleConfigFactory;
import com.seldetra.core.android.common.di.LegacyNetworkModule_ProvideMagentoServiceOldFactory;
import com.seldetra.core.android.common.di.LegacyNetworkModule_ProvideRetrofitFactory;
import com.seldetra.core.android.common.di.LoqateModule_ProvideLoqateClientFactory;
import com.seldetra.core.android.common.di.LoqateModule_ProvideLoqateServiceFactory;
import com.seldetra.core.android.common.di.LoqateModule_ProvideOkHttpClientFactory;
import com.seldetra.core.android.common.di.LoqateModule_ProvideRetrofitFactory;
import com.seldetra.core.android.common.di.NetworkModule_ProvideFlipperNetworkFactory;
import com.seldetra.core.android.common.di.NetworkModule_ProvideMagentoServiceFactory;
import com.seldetra.core.android.common.di.NetworkModule_ProvideMoshiFactory;
import com.seldetra.core.android.common.di.NetworkModule_ProvideNetworkErrorHandlerFactory;
import com.seldetra.core.android.common.di.NetworkModule_ProvideOkHttpClientFactory;
import com.seldetra.core.android.common.di.NetworkModule_ProvideRetrofitFactory;
import com.seldetra.core.android.common.di.NextopiaModule_ProvideNextopiaClientFactory;
import com.seldetra.core.android.common.di.NextopiaModule_ProvideNextopiaServiceFactory;
import com.seldetra.core.android.common.di.NextopiaModule_ProvideOkHttpClientFactory;
import com.seldetra.core.android.common.di.NextopiaModule_ProvideRetrofitFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideAppDatabaseFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideCountryDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideGreenRewardsDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideLoqateRetrieveItemDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideMagentoCategoriesDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideNotificationDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideNotifyProductDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideOnlineProductDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideProductViewedShortFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideRaffleDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideRaffleEnrolledDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideRafflePushDataDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideSalesTokenDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideSearchHistoryDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideStoreDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideTicketDraftDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideUserDaoFactory;
import com.seldetra.core.android.common.di.PersistenceModule_ProvideWishListShortDaoFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideAddressBookRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideCartRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideLoqateRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideNotificationRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideOrderRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideProfileRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideRaffleRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideSearchSpringRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideStoreRepositoryFactory;
import com.seldetra.core.android.common.di.RepositoryModule_ProvideTurnToReviewRepositoryFactory;
import com.seldetra.core.android.common.di.SearchSpringModule;
import com.seldetra.core.android.common.di.SearchSpringModule_ProvideOkHttpClientFactory;
import com.seldetra.core.android.common.di.TurnToModule_ProvideTurnToClientFactory;
import com.seldetra.core.android.common.di.TurnToModule_ProvideTurnToServiceFactory;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.loqate.LoqateClient;
import com.seldetra.core.android.common.network.loqate.LoqateService;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.network.nextopia.NextopiaService;
import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient;
import com.seldetra.core.android.common.network.searchSpring.SearchSpringService;
import com.seldetra.core.android.common.network.turnto.TurnToClient;
import com.seldetra.core.android.common.network.turnto.TurnToService;
import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.CountryDao;
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao;
import com.seldetra.core.android.common.persistence.NotificationDao;
import com.seldetra.core.android.common.persistence.OnlineProductDao;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;
import com.seldetra.core.android.common.persistence.RaffleDao;
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao;
import com.seldetra.core.android.common.persistence.RafflePushDataDao;
import com.seldetra.core.android.common.persistence.SalesTokenDao;
import com.seldetra.core.android.common.persistence.SearchHistoryDao;
import com.seldetra.core.android.common.persistence.StoreDao;
import com.seldetra.core.android.common.persistence.UserDao;
import com.seldetra.core.android.data_store.module.UserConsentDSModule_ProvideUserConsentDataStoreFactory;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import retrofit2.Retrofit;

import vd.c_2;

public final class DaggerSeldetraShoesAndroidApplication_HiltComponents_SingletonC {

    /**
     * Hilt singleton component. Each binding is reached through a field of this class that later
     * code reads by name, so a field's name, its index below and the type other cases cast it to
     * must stay in step.
     */
    public static final class SingletonCImpl extends SeldetraShoesAndroidApplication_HiltComponents.SingletonC {

        /**
         * Lets the nested SwitchingProvider and code in this class refer to the component the same
         * way whether they hold it through a field or through `this`.
         */
        private final SingletonCImpl singletonCImpl = this;

        /**
         * These provider fields are neither final nor set in the code shown. A case in
         * SwitchingProvider.get() that reads a field still unassigned at call time fails with a
         * NullPointerException.
         */
        c_2 provideFlipperNetworkProvider;

        c_2 provideLoqateServiceProvider;

        c_2 provideFirebaseAnalyticsProvider;

        c_2 provideAppEventsLoggerProvider;

        c_2 provideMixpanelAPiProvider;

        c_2 provideMagentoServiceProvider;

        c_2 provideOkHttpClientProvider;

        /**
         * Five Retrofit fields exist, numbered without a suffix and 2 to 5. Cases 5, 19, 30, 36,
         * 38 and 54 each pick one, so swapping a number points a service at another Retrofit.
         */
        c_2 provideRetrofitProvider;

        c_2 provideAppDatabaseProvider;

        c_2 provideRetrofitProvider3;

        c_2 provideOkHttpClientProvider2;

        c_2 provideLoqateClientProvider;

        c_2 provideAnalyticsHelperProvider;

        /**
         * The "SP" fields are read as SearchSpringService in case 53 and SearchSpringClient in
         * case 52.
         */
        c_2 provideSPServiceProvider;

        c_2 provideRetrofitProvider5;

        c_2 provideRetrofitProvider4;

        c_2 provideOkHttpClientProvider3;

        c_2 provideNextopiaServiceProvider;

        c_2 provideSPClientProvider;

        c_2 provideOkHttpClientProvider4;

        c_2 provideTurnToServiceProvider;

        c_2 provideRetrofitProvider2;

        c_2 provideTurnToClientProvider;

        c_2 provideUserDaoProvider;

        c_2 provideLoqateRetrieveItemDaoProvider;

        c_2 provideCountryDaoProvider;

        c_2 provideStoreDaoProvider;

        c_2 provideOnlineProductDaoProvider;

        c_2 provideRafflePushDataDaoProvider;

        c_2 provideSalesTokenDaoProvider;

        c_2 provideNotificationDaoProvider;

        c_2 provideRaffleDaoProvider;

        c_2 provideRaffleEnrolledDaoProvider;

        c_2 provideSearchHistoryDaoProvider;

        c_2 provideProductViewedShortProvider;

        c_2 provideMoshiProvider;

        c_2 provideNetworkErrorHandlerProvider;

        /**
         * Despite its name, every case that reads this field casts the value to MainAppConfig.
         * Case 9's factory result must therefore be a MainAppConfig.
         */
        c_2 provideSeldetraModuleProvider;

        c_2 providePrivacyConfigProvider;

        c_2 provideProductConfigProvider;

        c_2 provideRaffleConfigProvider;

        // Builds the singleton binding selected by its id.
        public static final class SwitchingProvider<T> implements c_2 {
            /**
             * The component whose fields every case reads its dependencies from. Each instance
             * serves exactly one binding.
             */
            private final SingletonCImpl singletonCImpl;

            /**
             * Fixed at construction and selects the case in get(). Valid values are 0 to 64; any
             * other value reaches the AssertionError.
             */
            private final int id;

            /**
             * The (T) casts are unchecked and erased. A caller whose T does not match the binding
             * for this id gets a ClassCastException where it uses the value, not here.
             */
            @Override
            public T get() {
                // Every case returns, so control passes the switch only for an id with no case.
                // Ids run 0 to 64 without gaps, so a new binding needs the next unused id, never a
                // reused one.
                switch (this.id) {
                    // The same field supplies the NetworkFlipperPlugin to all four OkHttp clients,
                    // in cases 7, 32, 40 and 56.
                    case 0:
                        return (T) NetworkModule_ProvideFlipperNetworkFactory.provideFlipperNetwork();
                    case 1:
                        // Analytics depends on three other bindings, cases 2, 3 and 4. Cases 10,
                        // 24, 42, 49, 59 and 60 then depend on this one, so a failure here
                        // surfaces in all of them.
                        return (T) AnalyticsModule_ProvideAnalyticsHelperFactory.provideAnalyticsHelper((FirebaseAnalytics) this.singletonCImpl.provideFirebaseAnalyticsProvider.get(), (AppEventsLogger) this.singletonCImpl.provideAppEventsLoggerProvider.get(), (p_2) this.singletonCImpl.provideMixpanelAPiProvider.get());
                    case 2: {
                        // The application context is read from the module on each call and passed
                        // through I4_2.c before the factory sees it. Cases 3, 4, 12 and 61 repeat
                        // this order.
                        Context context = SingletonCImpl.getApplicationContextModule(this.singletonCImpl).a;
                        I4_2.c(context);
                        return (T) AnalyticsModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(context);
                    }
                    case 3: {
                        Context context = SingletonCImpl.getApplicationContextModule(this.singletonCImpl).a;
                        I4_2.c(context);
                        return (T) AnalyticsModule_ProvideAppEventsLoggerFactory.provideAppEventsLogger(context);
                    }
                    // Needs both the SeldetraModule instance and the application context, in that
                    // argument order.
                    case 4: {
                        SeldetraModule module = SingletonCImpl.getSeldetraModule(this.singletonCImpl);
                        Context context = SingletonCImpl.getApplicationContextModule(this.singletonCImpl).a;
                        I4_2.c(context);
                        return (T) SeldetraModule_ProvideMixpanelAPiFactory.provideMixpanelAPi(module, context);
                    }
                    case 5:
                        // Case 5 reads the unsuffixed Retrofit field, while case 19 reads
                        // provideRetrofitProvider2. The two MagentoService bindings therefore come
                        // from different Retrofit fields.
                        return (T) LegacyNetworkModule_ProvideMagentoServiceOldFactory.provideMagentoServiceOld((Retrofit) this.singletonCImpl.provideRetrofitProvider.get());
                    case 6:
                        // Two different types share the simple name J_2: the imported one for the
                        // OkHttp field and id.J_2 for the Moshi field, so the latter is always
                        // written qualified.
                        return (T) LegacyNetworkModule_ProvideRetrofitFactory.provideRetrofit((J_2) this.singletonCImpl.provideOkHttpClientProvider.get(), (id.J_2) this.singletonCImpl.provideMoshiProvider.get(), (MainAppConfig) this.singletonCImpl.provideSeldetraModuleProvider.get());
                    case 7:
                        return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient((NetworkFlipperPlugin) this.singletonCImpl.provideFlipperNetworkProvider.get());
                    case 8:
                        return (T) NetworkModule_ProvideMoshiFactory.provideMoshi();
                    case 9:
                        // Takes the module object itself, not another binding, so it has no field
                        // dependencies and can be built first.
                        return (T) SeldetraModule_ProvideSeldetraModuleFactory.provideSeldetraModule(SingletonCImpl.getSeldetraModule(this.singletonCImpl));
                    case 10:
                        // The error handler needs analytics and Moshi. Every repository case that
                        // takes an ErrorHandler therefore also pulls in cases 1 to 4 and 8 through
                        // it.
                        return (T) NetworkModule_ProvideNetworkErrorHandlerFactory.provideNetworkErrorHandler((AnalyticsHelper) this.singletonCImpl.provideAnalyticsHelperProvider.get(), (id.J_2) this.singletonCImpl.provideMoshiProvider.get());
                    case 11:
                        return (T) SeldetraModule_ProvideUIConfigFactory.provideUIConfig(SingletonCImpl.getSeldetraModule(this.singletonCImpl));
                    case 12: {
                        SeldetraModule module = SingletonCImpl.getSeldetraModule(this.singletonCImpl);
                        Context context = SingletonCImpl.getApplicationContextModule(this.singletonCImpl).a;
                        I4_2.c(context);
                        // The login module needs the PrivacyConfig from case 13, so that field
                        // must be assigned before this case runs.
                        return (T) SeldetraModule_ProvideLoginModuleFactory.provideLoginModule(module, context, (PrivacyConfig) this.singletonCImpl.providePrivacyConfigProvider.get());
                    }
                    case 13:
                        return (T) SeldetraModule_ProvidePrivacyConfigFactory.providePrivacyConfig(SingletonCImpl.getSeldetraModule(this.singletonCImpl));
                    case 14:
                        return (T) SeldetraModule_ProvideProductConfigFactory.provideProductConfig(SingletonCImpl.getSeldetraModule(this.singletonCImpl));
                    case 15:
                        return (T) CommonModule_ProvideCartBusFactory.provideCartBus(SingletonCImpl.getCommonModule(this.singletonCImpl));
                    case 16:
                        return (T) CommonModule_ProvideLoyaltyEventBusFactory.provideLoyaltyEventBus(SingletonCImpl.getCommonModule(this.singletonCImpl));
                    case 17:
                        return (T) SeldetraModule_ProvideRewardConfigFactory.provideRewardConfig(SingletonCImpl.getSeldetraModule(this.singletonCImpl));
                    case 18:
                        return (T) CommonModule_ProvideRaffleConfigFactory.provideRaffleConfig(SingletonCImpl.getCommonModule(this.singletonCImpl));
                    case 19:
                        return (T) NetworkModule_ProvideMagentoServiceFactory.provideMagentoService((Retrofit) this.singletonCImpl.provideRetrofitProvider2.get());
                    case 20:
                        // Unlike Loqate (case 31) and SearchSpring (case 55), this Retrofit also
                        // takes MainAppConfig. Nextopia (case 39) does the same.
                        return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit((J_2) this.singletonCImpl.provideOkHttpClientProvider.get(), (id.J_2) this.singletonCImpl.provideMoshiProvider.get(), (MainAppConfig) this.singletonCImpl.provideSeldetraModuleProvider.get());
                    case 21:
                        return (T) PersistenceModule_ProvideUserDaoFactory.provideUserDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 22:
                        // Here the context goes through E3.b instead of I4_2.c. The database also
                        // needs MainAppConfig, so every DAO case depends on
                        // provideSeldetraModuleProvider as well.
                        return (T) PersistenceModule_ProvideAppDatabaseFactory.provideAppDatabase(E3.b(SingletonCImpl.getApplicationContextModule(this.singletonCImpl).a), (MainAppConfig) this.singletonCImpl.provideSeldetraModuleProvider.get());
                    case 23:
                        return (T) PersistenceModule_ProvideTicketDraftDaoFactory.provideTicketDraftDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 24:
                        // Takes five dependencies in the factory's parameter order. The casts give
                        // distinct types, so a swapped argument fails to compile rather than at
                        // run time.
                        return (T) RepositoryModule_ProvideProfileRepositoryFactory.provideProfileRepository((MagentoService) this.singletonCImpl.provideMagentoServiceProvider.get(), (MainAppConfig) this.singletonCImpl.provideSeldetraModuleProvider.get(), (ErrorHandler) this.singletonCImpl.provideNetworkErrorHandlerProvider.get(), (UserDao) this.singletonCImpl.provideUserDaoProvider.get(), (AnalyticsHelper) this.singletonCImpl.provideAnalyticsHelperProvider.get());
                    case 25:
                        return (T) PersistenceModule_ProvideMagentoCategoriesDaoFactory.provideMagentoCategoriesDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 26:
                        return (T) RepositoryModule_ProvideAddressBookRepositoryFactory.provideAddressBookRepository((MagentoService) this.singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) this.singletonCImpl.provideNetworkErrorHandlerProvider.get(), (CountryDao) this.singletonCImpl.provideCountryDaoProvider.get());
                    case 27:
                        return (T) PersistenceModule_ProvideCountryDaoFactory.provideCountryDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 28:
                        // Loqate is built as a chain: repository (28), client (29), service (30),
                        // Retrofit (31), then an OkHttp client (32) with the shared Flipper plugin
                        // (0). Each step reads the next only through its field.
                        return (T) RepositoryModule_ProvideLoqateRepositoryFactory.provideLoqateRepository((LoqateClient) this.singletonCImpl.provideLoqateClientProvider.get(), (MainAppConfig) this.singletonCImpl.provideSeldetraModuleProvider.get(), (LoqateRetrieveItemDao) this.singletonCImpl.provideLoqateRetrieveItemDaoProvider.get(), (ErrorHandler) this.singletonCImpl.provideNetworkErrorHandlerProvider.get());
                    case 29:
                        return (T) LoqateModule_ProvideLoqateClientFactory.provideLoqateClient((LoqateService) this.singletonCImpl.provideLoqateServiceProvider.get());
                    case 30:
                        return (T) LoqateModule_ProvideLoqateServiceFactory.provideLoqateService((Retrofit) this.singletonCImpl.provideRetrofitProvider3.get());
                    case 31:
                        return (T) LoqateModule_ProvideRetrofitFactory.provideRetrofit((J_2) this.singletonCImpl.provideOkHttpClientProvider2.get(), (id.J_2) this.singletonCImpl.provideMoshiProvider.get());
                    case 32:
                        return (T) LoqateModule_ProvideOkHttpClientFactory.provideOkHttpClient((NetworkFlipperPlugin) this.singletonCImpl.provideFlipperNetworkProvider.get());
                    case 33:
                        return (T) PersistenceModule_ProvideLoqateRetrieveItemDaoFactory.provideLoqateRetrieveItemDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 34:
                        return (T) RepositoryModule_ProvideTurnToReviewRepositoryFactory.provideTurnToReviewRepository((TurnToClient) this.singletonCImpl.provideTurnToClientProvider.get(), (MainAppConfig) this.singletonCImpl.provideSeldetraModuleProvider.get(), (id.J_2) this.singletonCImpl.provideMoshiProvider.get(), (ErrorHandler) this.singletonCImpl.provideNetworkErrorHandlerProvider.get());
                    case 35:
                        return (T) TurnToModule_ProvideTurnToClientFactory.provideTurnToClient((TurnToService) this.singletonCImpl.provideTurnToServiceProvider.get());
                    case 36:
                        return (T) TurnToModule_ProvideTurnToServiceFactory.provideTurnToService((Retrofit) this.singletonCImpl.provideRetrofitProvider2.get());
                    case 37:
                        return (T) NextopiaModule_ProvideNextopiaClientFactory.provideNextopiaClient((NextopiaService) this.singletonCImpl.provideNextopiaServiceProvider.get());
                    case 38:
                        return (T) NextopiaModule_ProvideNextopiaServiceFactory.provideNextopiaService((Retrofit) this.singletonCImpl.provideRetrofitProvider4.get());
                    case 39:
                        return (T) NextopiaModule_ProvideRetrofitFactory.provideRetrofit((J_2) this.singletonCImpl.provideOkHttpClientProvider3.get(), (id.J_2) this.singletonCImpl.provideMoshiProvider.get(), (MainAppConfig) this.singletonCImpl.provideSeldetraModuleProvider.get());
                    case 40:
                        return (T) NextopiaModule_ProvideOkHttpClientFactory.provideOkHttpClient((NetworkFlipperPlugin) this.singletonCImpl.provideFlipperNetworkProvider.get());
                    case 41:
                        return (T) PersistenceModule_ProvideNotifyProductDaoFactory.provideNotifyProductDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 42:
                        // Ten dependencies. This repository reads six DAOs, all from the one
                        // database field, plus the RaffleConfig of case 18 and the store DAO that
                        // case 60 also uses.
                        return (T) RepositoryModule_ProvideRaffleRepositoryFactory.provideRaffleRepository((MagentoService) this.singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) this.singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) this.singletonCImpl.provideAnalyticsHelperProvider.get(), (RaffleDao) this.singletonCImpl.provideRaffleDaoProvider.get(), (RaffleEnrolledDao) this.singletonCImpl.provideRaffleEnrolledDaoProvider.get(), (StoreDao) this.singletonCImpl.provideStoreDaoProvider.get(), (RaffleConfig) this.singletonCImpl.provideRaffleConfigProvider.get(), (OnlineProductDao) this.singletonCImpl.provideOnlineProductDaoProvider.get(), (RafflePushDataDao) this.singletonCImpl.provideRafflePushDataDaoProvider.get(), (SalesTokenDao) this.singletonCImpl.provideSalesTokenDaoProvider.get());
                    case 43:
                        return (T) PersistenceModule_ProvideRaffleDaoFactory.provideRaffleDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 44:
                        return (T) PersistenceModule_ProvideRaffleEnrolledDaoFactory.provideRaffleEnrolledDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 45:
                        return (T) PersistenceModule_ProvideStoreDaoFactory.provideStoreDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 46:
                        return (T) PersistenceModule_ProvideOnlineProductDaoFactory.provideOnlineProductDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 47:
                        return (T) PersistenceModule_ProvideRafflePushDataDaoFactory.provideRafflePushDataDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 48:
                        return (T) PersistenceModule_ProvideSalesTokenDaoFactory.provideSalesTokenDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 49:
                        // Shares the sales-token, online-product, raffle push-data and
                        // raffle-enrolled DAO fields with case 42, so both repositories see the
                        // same DAO bindings.
                        return (T) RepositoryModule_ProvideNotificationRepositoryFactory.provideNotificationRepository((MagentoService) this.singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) this.singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) this.singletonCImpl.provideAnalyticsHelperProvider.get(), (NotificationDao) this.singletonCImpl.provideNotificationDaoProvider.get(), (SalesTokenDao) this.singletonCImpl.provideSalesTokenDaoProvider.get(), (OnlineProductDao) this.singletonCImpl.provideOnlineProductDaoProvider.get(), (RafflePushDataDao) this.singletonCImpl.provideRafflePushDataDaoProvider.get(), (RaffleEnrolledDao) this.singletonCImpl.provideRaffleEnrolledDaoProvider.get());
                    case 50:
                        return (T) PersistenceModule_ProvideNotificationDaoFactory.provideNotificationDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 51:
                        return (T) PersistenceModule_ProvideWishListShortDaoFactory.provideWishListShortDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 52:
                        return (T) RepositoryModule_ProvideSearchSpringRepositoryFactory.provideSearchSpringRepository((SearchSpringClient) this.singletonCImpl.provideSPClientProvider.get(), (SearchHistoryDao) this.singletonCImpl.provideSearchHistoryDaoProvider.get(), (ProductViewedShortDao) this.singletonCImpl.provideProductViewedShortProvider.get());
                    case 53:
                        // SearchSpring bindings call methods on the module's shared INSTANCE
                        // rather than static factory methods. Only the OkHttp client (case 56)
                        // goes through a generated factory.
                        return (T) SearchSpringModule.INSTANCE.provideSPClient((SearchSpringService) this.singletonCImpl.provideSPServiceProvider.get());
                    case 54:
                        return (T) SearchSpringModule.INSTANCE.provideSPService((Retrofit) this.singletonCImpl.provideRetrofitProvider5.get());
                    case 55:
                        // No MainAppConfig here, unlike the Magento and Nextopia Retrofit cases.
                        return (T) SearchSpringModule.INSTANCE.provideRetrofit((J_2) this.singletonCImpl.provideOkHttpClientProvider4.get(), (id.J_2) this.singletonCImpl.provideMoshiProvider.get());
                    case 56:
                        return (T) SearchSpringModule_ProvideOkHttpClientFactory.provideOkHttpClient((NetworkFlipperPlugin) this.singletonCImpl.provideFlipperNetworkProvider.get());
                    case 57:
                        return (T) PersistenceModule_ProvideSearchHistoryDaoFactory.provideSearchHistoryDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 58:
                        return (T) PersistenceModule_ProvideProductViewedShortFactory.provideProductViewedShort((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 59:
                        return (T) RepositoryModule_ProvideCartRepositoryFactory.provideCartRepository((MagentoService) this.singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) this.singletonCImpl.provideNetworkErrorHandlerProvider.get(), (ProductConfig) this.singletonCImpl.provideProductConfigProvider.get(), (AnalyticsHelper) this.singletonCImpl.provideAnalyticsHelperProvider.get());
                    case 60:
                        return (T) RepositoryModule_ProvideStoreRepositoryFactory.provideStoreRepository((MagentoService) this.singletonCImpl.provideMagentoServiceProvider.get(), (ErrorHandler) this.singletonCImpl.provideNetworkErrorHandlerProvider.get(), (AnalyticsHelper) this.singletonCImpl.provideAnalyticsHelperProvider.get(), (StoreDao) this.singletonCImpl.provideStoreDaoProvider.get());
                    case 61: {
                        Context context = SingletonCImpl.getApplicationContextModule(this.singletonCImpl).a;
                        I4_2.c(context);
                        return (T) UserConsentDSModule_ProvideUserConsentDataStoreFactory.provideUserConsentDataStore(context);
                    }
                    case 62:
                        return (T) PersistenceModule_ProvideGreenRewardsDaoFactory.provideGreenRewardsDao((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());
                    case 63:
                        return (T) CommonModule_ProvideCommonEventBusFactory.provideCommonEventBus(SingletonCImpl.getCommonModule(this.singletonCImpl));
                    case 64:
                        return (T) RepositoryModule_ProvideOrderRepositoryFactory.provideOrderRepository((MagentoService) this.singletonCImpl.provideMagentoServiceProvider.get(), (MainAppConfig) this.singletonCImpl.provideSeldetraModuleProvider.get(), (ErrorHandler) this.singletonCImpl.provideNetworkErrorHandlerProvider.get());
                }
                // Reached only for an id outside 0 to 64. The id is carried as the error's detail.
                throw new AssertionError(this.id);
            }

            /**
             * Private, so only code within the outer component class can create one. Whoever
             * creates it chooses both the component and the binding id.
             */
            private SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }
        }
    }

}
