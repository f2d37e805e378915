/*
 * Dagger factory that builds a SearchSpringRepository from three providers: a SearchSpringClient,
 * a SearchHistoryDao and a ProductViewedShortDao. The constructor is private, so instances come
 * from create. Each get call asks every provider again and constructs a new repository; this class
 * keeps none.
 */
package com.seldetra.core.android.search.repo;

import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;
import com.seldetra.core.android.common.persistence.SearchHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSpringRepository_Factory implements Factory<SearchSpringRepository> {
    private final Provider spClientProvider;
    private final Provider searchHistoryDaoProvider;
    private final Provider viewedProductDaoProvider;

    private SearchSpringRepository_Factory(Provider spClientProvider, Provider searchHistoryDaoProvider, Provider viewedProductDaoProvider) {
        this.spClientProvider = spClientProvider;
        this.searchHistoryDaoProvider = searchHistoryDaoProvider;
        this.viewedProductDaoProvider = viewedProductDaoProvider;
    }

    @Override
    public SearchSpringRepository get() {
        // The raw providers are cast to their expected types here, so a provider wired with the
        // wrong type fails on the first get, not at create.
        return SearchSpringRepository_Factory.newInstance((SearchSpringClient) this.spClientProvider.get(), (SearchHistoryDao) this.searchHistoryDaoProvider.get(), (ProductViewedShortDao) this.viewedProductDaoProvider.get());
    }

    public static SearchSpringRepository_Factory create(Provider spClientProvider, Provider searchHistoryDaoProvider, Provider viewedProductDaoProvider) {
        return new SearchSpringRepository_Factory(spClientProvider, searchHistoryDaoProvider, viewedProductDaoProvider);
    }

    /**
     * Skips the providers entirely and can be called directly when the three dependencies are
     * already at hand.
     */
    public static SearchSpringRepository newInstance(SearchSpringClient searchSpringClient, SearchHistoryDao searchHistoryDao, ProductViewedShortDao productViewedShortDao) {
        return new SearchSpringRepository(searchSpringClient, searchHistoryDao, productViewedShortDao);
    }
}
