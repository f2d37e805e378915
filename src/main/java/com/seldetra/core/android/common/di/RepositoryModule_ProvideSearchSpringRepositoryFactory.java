/*
 * Creates the SearchSpringRepository through RepositoryModule's provider from the search client,
 * the search history DAO and the viewed-products DAO. It is the only repository factory here that
 * takes no error handler.
 */
package com.seldetra.core.android.common.di;

import dagger.internal.Preconditions;

import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;
import com.seldetra.core.android.common.persistence.SearchHistoryDao;
import com.seldetra.core.android.search.repo.SearchSpringRepository;

public final class RepositoryModule_ProvideSearchSpringRepositoryFactory {
  private RepositoryModule_ProvideSearchSpringRepositoryFactory() {
  }

  public static SearchSpringRepository provideSearchSpringRepository(SearchSpringClient client, SearchHistoryDao searchHistoryDao, ProductViewedShortDao viewedShortDao) {
    // A null result from the provider throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSearchSpringRepository(client, searchHistoryDao, viewedShortDao));
  }
}
