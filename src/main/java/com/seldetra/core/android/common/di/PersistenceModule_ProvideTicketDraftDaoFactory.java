package com.seldetra.core.android.common.di;

import A8.I4_2;

import com.seldetra.core.android.common.persistence.AppDatabase;
import com.seldetra.core.android.common.persistence.TicketDraftDao;

import vd.c_2;

/**
 * Every get() resolves the AppDatabase and asks the module for a TicketDraftDao. This class holds
 * only the provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideTicketDraftDaoFactory implements c_2 {
  private final c_2 appDatabaseProvider;

  private PersistenceModule_ProvideTicketDraftDaoFactory(
      c_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TicketDraftDao get() {
    return provideTicketDraftDao((AppDatabase) appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideTicketDraftDaoFactory create(
      c_2 appDatabaseProvider) {
    return new PersistenceModule_ProvideTicketDraftDaoFactory(appDatabaseProvider);
  }

  // Static and usable without a factory instance. The DAO passes through I4_2.c before return.
  public static TicketDraftDao provideTicketDraftDao(AppDatabase appDatabase) {
    TicketDraftDao dao = PersistenceModule.INSTANCE.provideTicketDraftDao(appDatabase);
    I4_2.c(dao);
    return dao;
  }
}
