/*
 * Wires the feature repositories from network services, the error handler, analytics, config
 * objects and DAOs supplied by other modules. Each provider only calls a constructor, so the care
 * needed is in matching each repository's constructor order. For several providers that order
 * differs from the order the parameters arrive in. All providers are unscoped, so every injection
 * point gets a new repository instance. Repositories share only their dependencies, such as the
 * singleton AppDatabase behind the DAOs.
 */
package com.seldetra.core.android.common.di

import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.addressBook.repo.LoqateRepository
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.loqate.LoqateClient
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient
import com.seldetra.core.android.common.network.turnto.TurnToClient
import com.seldetra.core.android.common.persistence.CountryDao
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao
import com.seldetra.core.android.common.persistence.NotificationDao
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.ProductViewedShortDao
import com.seldetra.core.android.common.persistence.RaffleDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.common.persistence.SalesTokenDao
import com.seldetra.core.android.common.persistence.SearchHistoryDao
import com.seldetra.core.android.common.persistence.StoreDao
import com.seldetra.core.android.common.persistence.UserDao
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.seldetra.core.android.reviews.repo.ReviewsRepository
import com.seldetra.core.android.search.repo.SearchSpringRepository
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.trackingOrders.repo.OrderRepository
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides

@Module
object RepositoryModule {

    /**
     * This provider declares its return type explicitly, while the later providers let the binding
     * type be inferred from the constructor call.
     */
    @Provides
    fun provideAddressBookRepository(
        magentoService: MagentoService,
        errorHandler: ErrorHandler,
        countryDao: CountryDao
    ): AddressBookRepository {
        return AddressBookRepository(magentoService, errorHandler, countryDao)
    }

    @Provides
    fun provideCartRepository(
        magentoService: MagentoService,
        errorHandler: ErrorHandler,
        productConfig: ProductConfig,
        analyticsHelper: AnalyticsHelper
    ) = CartRepository(
        magentoService,
        errorHandler,
        productConfig,
        analyticsHelper
    )

    @Provides
    fun provideLoqateRepository(
        loqateClient: LoqateClient,
        appConfig: MainAppConfig,
        loqateRetrieveItemDao: LoqateRetrieveItemDao,
        errorHandler: ErrorHandler
    ) = LoqateRepository(loqateClient, appConfig, loqateRetrieveItemDao, errorHandler)

    /**
     * The constructor takes the DAOs first, then the network, error and analytics objects, then
     * the two raffle DAOs last. Every argument has a distinct type, so passing them in the wrong
     * order fails to compile rather than silently swapping values.
     */
    @Provides
    fun provideNotificationRepository(
        magentoService: MagentoService,
        errorHandler: ErrorHandler,
        analyticsHelper: AnalyticsHelper,
        notificationDao: NotificationDao,
        salesTokenDao: SalesTokenDao,
        productDao: OnlineProductDao,
        rafflePushDataDao: RafflePushDataDao,
        raffleEnrolledDao: RaffleEnrolledDao
    ) = NotificationRepository(
        notificationDao,
        salesTokenDao,
        productDao,
        magentoService,
        errorHandler,
        analyticsHelper,
        rafflePushDataDao,
        raffleEnrolledDao
    )

    @Provides
    fun provideOrderRepository(
        magentoService: MagentoService,
        appConfig: MainAppConfig,
        errorHandler: ErrorHandler
    ) = OrderRepository(magentoService, appConfig, errorHandler)

    /**
     * Arguments pass straight through in the order the parameters are declared, so a new
     * constructor parameter needs a matching provider parameter here.
     */
    @Provides
    fun provideProfileRepository(
        magentoService: MagentoService,
        appConfig: MainAppConfig,
        errorHandler: ErrorHandler,
        userDao: UserDao,
        analyticsHelper: AnalyticsHelper
    ) = ProfileRepository(magentoService, appConfig, errorHandler, userDao, analyticsHelper)

    /**
     * The arguments are reordered for the constructor, which starts with storeDao. No two of the
     * ten share a type, so a misplaced argument is a compile error. This provider and
     * NotificationRepository both receive RaffleEnrolledDao and RafflePushDataDao, each through
     * its own injection.
     */
    @Provides
    fun provideRaffleRepository(
        magentoService: MagentoService,
        errorHandler: ErrorHandler,
        analyticsHelper: AnalyticsHelper,
        raffleDao: RaffleDao,
        raffleEnrolledDao: RaffleEnrolledDao,
        storeDao: StoreDao,
        raffleConfig: RaffleConfig,
        onlineProductDao: OnlineProductDao,
        rafflePushDataDao: RafflePushDataDao,
        salesTokenDao: SalesTokenDao
    ) = RaffleRepository(
        storeDao,
        raffleDao,
        raffleEnrolledDao,
        rafflePushDataDao,
        onlineProductDao,
        salesTokenDao,
        magentoService,
        errorHandler,
        analyticsHelper,
        raffleConfig
    )

    /**
     * The nullable SearchSpringClient lets this provider accept the null that SearchSpringModule
     * returns when no Retrofit could be built from the stored search URL. In that case
     * SearchSpringRepository is constructed with a null client.
     */
    @Provides
    fun provideSearchSpringRepository(
        client: SearchSpringClient?,
        searchHistoryDao: SearchHistoryDao,
        viewedShortDao: ProductViewedShortDao
    ) = SearchSpringRepository(
        client,
        searchHistoryDao,
        viewedShortDao
    )

    @Provides
    fun provideStoreRepository(
        magentoService: MagentoService,
        errorHandler: ErrorHandler,
        analyticsHelper: AnalyticsHelper,
        storeDao: StoreDao
    ) = StoreRepository(
        storeDao,
        magentoService,
        errorHandler,
        analyticsHelper
    )

    /**
     * Dagger binds by return type, so this provides ReviewsRepository whatever the method is
     * called. It is built from TurnToClient, the app config, Moshi and the error handler.
     */
    @Provides
    fun provideTurnToReviewRepository(
        turnToClient: TurnToClient,
        appConfig: MainAppConfig,
        moshi: Moshi,
        errorHandler: ErrorHandler
    ) = ReviewsRepository(
        turnToClient,
        appConfig,
        moshi,
        errorHandler
    )

}
