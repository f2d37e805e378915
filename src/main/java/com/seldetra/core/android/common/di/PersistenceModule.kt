/*
 * Creates the app's one Room database and exposes each of its DAOs as an injectable binding.
 * provideAppDatabase is the only scoped provider, so every DAO provider receives the same
 * AppDatabase and just calls one accessor on it. The database file name comes from MainAppConfig.
 * The registered migrations carry older installs forward one version at a time to the current
 * schema.
 */
package com.seldetra.core.android.common.di

import android.app.Application
import androidx.room.Room
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.persistence.AppDatabase
import com.seldetra.core.android.common.persistence.CountryDao
import com.seldetra.core.android.common.persistence.GreenRewardsDao
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao
import com.seldetra.core.android.common.persistence.MIGRATION_10_11
import com.seldetra.core.android.common.persistence.MIGRATION_11_12
import com.seldetra.core.android.common.persistence.MIGRATION_12_13
import com.seldetra.core.android.common.persistence.MIGRATION_13_14
import com.seldetra.core.android.common.persistence.MIGRATION_14_15
import com.seldetra.core.android.common.persistence.MIGRATION_15_16
import com.seldetra.core.android.common.persistence.MIGRATION_16_17
import com.seldetra.core.android.common.persistence.MIGRATION_17_18
import com.seldetra.core.android.common.persistence.MIGRATION_18_19
import com.seldetra.core.android.common.persistence.MIGRATION_19_20
import com.seldetra.core.android.common.persistence.MIGRATION_1_2
import com.seldetra.core.android.common.persistence.MIGRATION_20_21
import com.seldetra.core.android.common.persistence.MIGRATION_21_22
import com.seldetra.core.android.common.persistence.MIGRATION_22_23
import com.seldetra.core.android.common.persistence.MIGRATION_23_24
import com.seldetra.core.android.common.persistence.MIGRATION_24_25
import com.seldetra.core.android.common.persistence.MIGRATION_25_26
import com.seldetra.core.android.common.persistence.MIGRATION_26_27
import com.seldetra.core.android.common.persistence.MIGRATION_2_3
import com.seldetra.core.android.common.persistence.MIGRATION_3_4
import com.seldetra.core.android.common.persistence.MIGRATION_4_5
import com.seldetra.core.android.common.persistence.MIGRATION_5_6
import com.seldetra.core.android.common.persistence.MIGRATION_6_7
import com.seldetra.core.android.common.persistence.MIGRATION_7_8
import com.seldetra.core.android.common.persistence.MIGRATION_8_9
import com.seldetra.core.android.common.persistence.MIGRATION_9_10
import com.seldetra.core.android.common.persistence.MagentoCategoryDao
import com.seldetra.core.android.common.persistence.NotificationDao
import com.seldetra.core.android.common.persistence.NotifyProductDao
import com.seldetra.core.android.common.persistence.OnlineProductDao
import com.seldetra.core.android.common.persistence.ProductViewedShortDao
import com.seldetra.core.android.common.persistence.RaffleDao
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao
import com.seldetra.core.android.common.persistence.RafflePushDataDao
import com.seldetra.core.android.common.persistence.SalesTokenDao
import com.seldetra.core.android.common.persistence.SearchHistoryDao
import com.seldetra.core.android.common.persistence.StoreDao
import com.seldetra.core.android.common.persistence.TicketDraftDao
import com.seldetra.core.android.common.persistence.UserDao
import com.seldetra.core.android.common.persistence.WishListShortDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * It is declared as an object, so Dagger calls the providers statically without creating a module
 * instance.
 */
@Module
object PersistenceModule {

    /**
     * Room's build() does not open the file. The first database access opens it and runs, in
     * order, the migrations between the installed version and the version AppDatabase declares.
     * For example, an install at version 24 runs MIGRATION_24_25, then MIGRATION_25_26, then
     * MIGRATION_26_27. No destructive fallback is configured, so a version with no unbroken path
     * through these steps makes opening fail rather than wipe data, and each schema change needs
     * its migration added here. Queries on the main thread throw because allowMainThreadQueries is
     * not set. A different dbName points Room at a new, empty file instead of migrating the old
     * one.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(
        application: Application,
        mainAppConfig: MainAppConfig
    ) = Room
        .databaseBuilder(application, AppDatabase::class.java, mainAppConfig.dbName)
        .addMigrations(
            MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
            MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11,
            MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15,
            MIGRATION_15_16, MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19,
            MIGRATION_19_20, MIGRATION_20_21, MIGRATION_21_22, MIGRATION_22_23,
            MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26, MIGRATION_26_27
        )
        .build()

    /**
     * Dagger keys these bindings by return type, not by method name, so each DAO type can have
     * only one provider. The return types are inferred from the AppDatabase accessors, so changing
     * an accessor's type changes the binding key. The providers are unscoped, so the accessor is
     * called again on every injection.
     */
    @Provides
    fun provideCountryDao(appDatabase: AppDatabase) = appDatabase.countryDao()

    @Provides
    fun provideGreenRewardsDao(appDatabase: AppDatabase) = appDatabase.greenRewardsDao()

    @Provides
    fun provideLoqateRetrieveItemDao(appDatabase: AppDatabase) = appDatabase.loqateRetrieveItemDao()

    @Provides
    fun provideMagentoCategoriesDao(appDatabase: AppDatabase) = appDatabase.magentoCategoryDao()

    @Provides
    fun provideNotificationDao(appDatabase: AppDatabase) = appDatabase.notificationDao()

    @Provides
    fun provideNotifyProductDao(appDatabase: AppDatabase) = appDatabase.notifyProductDao()

    @Provides
    fun provideOnlineProductDao(appDatabase: AppDatabase) = appDatabase.onlineProductDao()

    /**
     * The accessor used here has no Dao suffix. RepositoryModule's ProductViewedShortDao injection
     * still resolves only if productViewedShort() returns that type.
     */
    @Provides
    fun provideProductViewedShort(appDatabase: AppDatabase) = appDatabase.productViewedShort()

    @Provides
    fun provideRaffleDao(appDatabase: AppDatabase) = appDatabase.raffleDao()

    @Provides
    fun provideRaffleEnrolledDao(appDatabase: AppDatabase) = appDatabase.raffleEnrolledDao()

    @Provides
    fun provideRafflePushDataDao(appDatabase: AppDatabase) = appDatabase.rafflePushDataDao()

    @Provides
    fun provideSalesTokenDao(appDatabase: AppDatabase) = appDatabase.salesTokenDao()

    @Provides
    fun provideSearchHistoryDao(appDatabase: AppDatabase) = appDatabase.searchHistoryDao()

    @Provides
    fun provideStoreDao(appDatabase: AppDatabase) = appDatabase.storeDao()

    @Provides
    fun provideTicketDraftDao(appDatabase: AppDatabase) = appDatabase.ticketDraftDao()

    @Provides
    fun provideUserDao(appDatabase: AppDatabase) = appDatabase.userDao()

    /**
     * Like every DAO provider here, this one depends on the singleton AppDatabase, so the first
     * DAO injected builds that database object if nothing has yet.
     */
    @Provides
    fun provideWishListShortDao(appDatabase: AppDatabase) = appDatabase.wishListShortDao()

}
