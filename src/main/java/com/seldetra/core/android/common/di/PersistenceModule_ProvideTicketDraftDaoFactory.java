/*
 * Provides a TicketDraftDao. get() takes the AppDatabase from the stored provider, casts it, and
 * routes it through provideTicketDraftDao to PersistenceModule.INSTANCE. Because the constructor
 * is private, instances come from create() alone. Each holds one provider and keeps no DAO between
 * calls.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.TicketDraftDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideTicketDraftDaoFactory implements Provider {
  private final Provider appDatabaseProvider;

  private PersistenceModule_ProvideTicketDraftDaoFactory(
      Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TicketDraftDao get() {
    // ClassCastException is thrown here if the provider yields something other than an
    // AppDatabase.
    return provideTicketDraftDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideTicketDraftDaoFactory create(
      Provider appDatabaseProvider) {
    return new PersistenceModule_ProvideTicketDraftDaoFactory(appDatabaseProvider);
  }

  // Static and usable without a factory instance. The DAO passes through Preconditions.c before return.
  public static TicketDraftDao provideTicketDraftDao(AppDatabase appDatabase) {
    TicketDraftDao dao = PersistenceModule.INSTANCE.provideTicketDraftDao(appDatabase);
    // A null DAO throws NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
