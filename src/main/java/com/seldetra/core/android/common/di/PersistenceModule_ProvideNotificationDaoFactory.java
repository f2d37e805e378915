/*
 * Provides a NotificationDao. get() casts its provider's value to AppDatabase and routes it
 * through provideNotificationDao to PersistenceModule.INSTANCE. Instances are built through
 * create(), since the constructor is private, and each one wraps a single database provider and
 * caches nothing.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.NotificationDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideNotificationDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideNotificationDaoFactory(Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationDao get() {
    // A wrongly typed provider value fails this cast with ClassCastException.
    return provideNotificationDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideNotificationDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideNotificationDaoFactory(appDatabaseProvider);
  }

  // Static, so it works without a factory. The DAO passes through Preconditions.c first.
  public static NotificationDao provideNotificationDao(AppDatabase appDatabase) {
    NotificationDao dao = PersistenceModule.INSTANCE.provideNotificationDao(appDatabase);
    // On a null DAO this throws NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
