/*
 * Assembles a NotificationRepository from eight dependencies: the Magento service, error handler,
 * analytics helper and five DAOs for notifications, sales tokens, online products, raffle push
 * data and raffle enrollment. It forwards all of them to RepositoryModule's provider and returns
 * the provider's non-null result.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.NotificationDao;
import com.seldetra.core.android.common.persistence.OnlineProductDao;
import com.seldetra.core.android.common.persistence.RaffleEnrolledDao;
import com.seldetra.core.android.common.persistence.RafflePushDataDao;
import com.seldetra.core.android.common.persistence.SalesTokenDao;
import com.seldetra.core.android.notifications.repo.NotificationRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

public final class RepositoryModule_ProvideNotificationRepositoryFactory {
  private RepositoryModule_ProvideNotificationRepositoryFactory() {
  }

  /**
   * productDao has the type OnlineProductDao, and the raffle push data and enrollment DAOs are the
   * same types the raffle repository factory takes.
   */
  public static NotificationRepository provideNotificationRepository(MagentoService magentoService, ErrorHandler errorHandler, AnalyticsHelper analyticsHelper, NotificationDao notificationDao, SalesTokenDao salesTokenDao, OnlineProductDao productDao, RafflePushDataDao rafflePushDataDao, RaffleEnrolledDao raffleEnrolledDao) {
    // A null result from the provider throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNotificationRepository(magentoService, errorHandler, analyticsHelper, notificationDao, salesTokenDao, productDao, rafflePushDataDao, raffleEnrolledDao));
  }
}
