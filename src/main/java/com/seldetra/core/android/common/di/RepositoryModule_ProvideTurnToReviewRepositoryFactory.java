/*
 * Creates the reviews repository by calling RepositoryModule's provideTurnToReviewRepository with
 * the TurnTo client, main app config, a Moshi instance and the error handler. It is the only
 * repository factory here that takes Moshi.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.turnto.TurnToClient;
import com.seldetra.core.android.reviews.repo.ReviewsRepository;
import com.squareup.moshi.Moshi;

public final class RepositoryModule_ProvideTurnToReviewRepositoryFactory {
  private RepositoryModule_ProvideTurnToReviewRepositoryFactory() {
  }

  public static ReviewsRepository provideTurnToReviewRepository(TurnToClient turnToClient, MainAppConfig appConfig, Moshi moshi, ErrorHandler errorHandler) {
    // A null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTurnToReviewRepository(turnToClient, appConfig, moshi, errorHandler));
  }
}
