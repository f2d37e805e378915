/*
 * Supplies a LoqateRepository by calling RepositoryModule's provider with the Loqate client, the
 * main app config, the DAO for stored Loqate retrieve items and the error handler.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.addressBook.repo.LoqateRepository;
import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.loqate.LoqateClient;
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao;

public final class RepositoryModule_ProvideLoqateRepositoryFactory {
  private RepositoryModule_ProvideLoqateRepositoryFactory() {
  }

  public static LoqateRepository provideLoqateRepository(LoqateClient loqateClient, MainAppConfig appConfig, LoqateRetrieveItemDao loqateRetrieveItemDao, ErrorHandler errorHandler) {
    // A null from the provider becomes a NullPointerException here rather than reaching the code
    // that injects the repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLoqateRepository(loqateClient, appConfig, loqateRetrieveItemDao, errorHandler));
  }
}
