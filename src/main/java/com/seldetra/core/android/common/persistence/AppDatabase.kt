/*
 * Room database base class whose abstract accessors each return a DAO, covering users, countries,
 * catalogue, wish list, search history, notifications, raffles, stores and rewards. Room generates
 * the concrete subclass and every DAO implementation. Callers therefore get the database instance
 * and ask it for the DAO they need instead of building DAOs themselves.
 */
package com.seldetra.core.android.common.persistence

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun countryDao(): CountryDao
    abstract fun magentoCategoryDao(): MagentoCategoryDao
    abstract fun onlineProductDao(): OnlineProductDao
    abstract fun wishListShortDao(): WishListShortDao
    abstract fun productViewedShort(): ProductViewedShortDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun salesTokenDao(): SalesTokenDao
    abstract fun notificationDao(): NotificationDao
    abstract fun loqateRetrieveItemDao(): LoqateRetrieveItemDao
    abstract fun ticketDraftDao(): TicketDraftDao
    abstract fun raffleDao(): RaffleDao
    abstract fun raffleEnrolledDao(): RaffleEnrolledDao
    abstract fun rafflePushDataDao(): RafflePushDataDao
    abstract fun storeDao(): StoreDao
    abstract fun notifyProductDao(): NotifyProductDao
    abstract fun greenRewardsDao(): GreenRewardsDao
}
