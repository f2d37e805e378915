/*
 * Creates the ProfileRepository, the only repository here that receives the user DAO, by passing
 * the Magento service, main app config, error handler, user DAO and analytics helper to
 * RepositoryModule's provider.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.UserDao;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

public final class RepositoryModule_ProvideProfileRepositoryFactory {
  private RepositoryModule_ProvideProfileRepositoryFactory() {
  }

  public static ProfileRepository provideProfileRepository(MagentoService magentoService, MainAppConfig appConfig, ErrorHandler errorHandler, UserDao userDao, AnalyticsHelper analyticsHelper) {
    // checkNotNullFromProvides turns a null result from the provider into a NullPointerException
    // before anything is returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideProfileRepository(magentoService, appConfig, errorHandler, userDao, analyticsHelper));
  }
}
