/*
 * Supplies a UserDao. get() casts the provider's value to AppDatabase and passes it to
 * provideUserDao, which asks PersistenceModule.INSTANCE for the DAO and rejects a null one. No DAO
 * is stored, so each get() repeats the lookup.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.UserDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideUserDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideUserDaoFactory(Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    // A provider value of the wrong type fails here with ClassCastException.
    return provideUserDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideUserDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideUserDaoFactory(appDatabaseProvider);
  }

  public static UserDao provideUserDao(AppDatabase appDatabase) {
    UserDao dao = PersistenceModule.INSTANCE.provideUserDao(appDatabase);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
