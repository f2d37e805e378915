package com.seldetra.core.android.search.repo;

import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;
import com.seldetra.core.android.common.persistence.SearchHistoryDao;

import vd.c_2;

/**
 * Every get() builds a new SearchSpringRepository; this factory never caches one.
 */
public final class SearchSpringRepository_Factory implements c_2 {
    private final c_2 spClientProvider;
    private final c_2 searchHistoryDaoProvider;
    private final c_2 viewedProductDaoProvider;

    private SearchSpringRepository_Factory(c_2 spClientProvider, c_2 searchHistoryDaoProvider, c_2 viewedProductDaoProvider) {
        this.spClientProvider = spClientProvider;
        this.searchHistoryDaoProvider = searchHistoryDaoProvider;
        this.viewedProductDaoProvider = viewedProductDaoProvider;
    }

    @Override
    public SearchSpringRepository get() {
        return SearchSpringRepository_Factory.newInstance((SearchSpringClient) this.spClientProvider.get(), (SearchHistoryDao) this.searchHistoryDaoProvider.get(), (ProductViewedShortDao) this.viewedProductDaoProvider.get());
    }

    public static SearchSpringRepository_Factory create(c_2 spClientProvider, c_2 searchHistoryDaoProvider, c_2 viewedProductDaoProvider) {
        return new SearchSpringRepository_Factory(spClientProvider, searchHistoryDaoProvider, viewedProductDaoProvider);
    }

    /**
     * This is static so callers with ready dependencies can skip providers. The argument order
     * mirrors the SearchSpringRepository constructor.
     */
    public static SearchSpringRepository newInstance(SearchSpringClient searchSpringClient, SearchHistoryDao searchHistoryDao, ProductViewedShortDao productViewedShortDao) {
        return new SearchSpringRepository(searchSpringClient, searchHistoryDao, productViewedShortDao);
    }
}
