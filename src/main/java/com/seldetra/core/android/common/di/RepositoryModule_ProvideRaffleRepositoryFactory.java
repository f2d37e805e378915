/*
 * Builds the RaffleRepository, which takes more inputs than any other factory here: ten in all,
 * including the raffle, enrollment, store, online product, push data and sales token DAOs. It also
 * receives the RaffleConfig singleton from CommonModule, so the repository reads the same error
 * texts as every other holder of that config.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.config.RaffleConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.OnlineProductDao;
import com.seldetra.core.android.common.persistence.RaffleDao;
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao;
import com.seldetra.core.android.common.persistence.RafflePushDataDao;
import com.seldetra.core.android.common.persistence.SalesTokenDao;
import com.seldetra.core.android.common.persistence.StoreDao;
import com.seldetra.core.android.raffle.repo.RaffleRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

public final class RepositoryModule_ProvideRaffleRepositoryFactory {
  private RepositoryModule_ProvideRaffleRepositoryFactory() {
  }

  /**
   * The call forwards all ten arguments in this exact order, with raffleConfig seventh, and
   * rejects a null result.
   */
  public static RaffleRepository provideRaffleRepository(MagentoService magentoService, ErrorHandler errorHandler, AnalyticsHelper analyticsHelper, RaffleDao raffleDao, RaffleEnrolledDao raffleEnrolledDao, StoreDao storeDao, RaffleConfig raffleConfig, OnlineProductDao onlineProductDao, RafflePushDataDao rafflePushDataDao, SalesTokenDao salesTokenDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRaffleRepository(magentoService, errorHandler, analyticsHelper, raffleDao, raffleEnrolledDao, storeDao, raffleConfig, onlineProductDao, rafflePushDataDao, salesTokenDao));
  }
}
