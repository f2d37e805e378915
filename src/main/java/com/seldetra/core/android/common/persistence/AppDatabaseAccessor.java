/*
 * Wraps each DAO factory of AppDatabase_Impl in a Kotlin Function0, so this one class stands in
 * for seventeen lazy suppliers. The kind given at construction picks the factory, and invoke()
 * calls that factory with the stored database. Nothing here caches the result, so whether a DAO is
 * reused across invoke() calls depends on the factory methods.
 */
package com.seldetra.core.android.common.persistence;

import kotlin.jvm.functions.Function0;

public final class AppDatabaseAccessor implements Function0 {
  // Selects which DAO factory invoke() calls.
  public final int kind;

  /**
   * The database passed to whichever factory kind selects; it stays fixed for the accessor's
   * lifetime.
   */
  public final AppDatabase_Impl database;

  public AppDatabaseAccessor(AppDatabase_Impl database, int kind) {
    this.kind = kind;
    this.database = database;
  }

  /**
   * Returns Object because Function0 is used raw, so callers must cast the result to the DAO type
   * they expect.
   */
  @Override
  public final Object invoke() {
    // Kinds 0 through 15 each map to one factory, and any other value, including negatives or 16
    // and up, falls to the default and returns the country DAO. For example, kind 4 calls
    // createStoreDao and kind 99 calls createCountryDao.
    switch (kind) {
      case 0: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createLoqateRetrieveItemDao(database);
      }
      case 1: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createNotificationDao(database);
      }
      case 2: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createRaffleDao(database);
      }
      case 3: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createRaffleEnrolledDao(database);
      }
      case 4: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createStoreDao(database);
      }
      case 5: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createOnlineProductDao(database);
      }
      case 6: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createSalesTokenDao(database);
      }
      case 7: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createSearchHistoryDao(database);
      }
      case 8: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createWishListShortDao(database);
      }
      case 9: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createProductViewedShortDao(database);
      }
      case 10: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createUserDao(database);
      }
      case 11: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createNotifyProductDao(database);
      }
      case 12: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createRafflePushDataDao(database);
      }
      case 13: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createTicketDraftDao(database);
      }
      case 14: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createGreenRewardsDao(database);
      }
      case 15: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createMagentoCategoryDao(database);
      }
      default: {
        final AppDatabase_Impl database = this.database;
        return AppDatabase_Impl.createCountryDao(database);
      }
    }
  }
}
