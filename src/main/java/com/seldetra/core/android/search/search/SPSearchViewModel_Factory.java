/*
 * Builds SPSearchViewModel instances from a SearchSpringRepository provider and a StoreRepository
 * provider.
 */
package com.seldetra.core.android.search.search;

import com.seldetra.core.android.search.repo.SearchSpringRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

import javax.inject.Provider;

public final class SPSearchViewModel_Factory implements Provider {
    private final Provider spRepositoryProvider;
    private final Provider storeRepositoryProvider;

    private SPSearchViewModel_Factory(Provider spRepositoryProvider, Provider storeRepositoryProvider) {
        this.spRepositoryProvider = spRepositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    @Override
    public SPSearchViewModel get() {
        // Each get asks both providers again and constructs a fresh view model; this class keeps
        // no instance of its own.
        return SPSearchViewModel_Factory.newInstance((SearchSpringRepository) this.spRepositoryProvider.get(), (StoreRepository) this.storeRepositoryProvider.get());
    }

    public static SPSearchViewModel_Factory create(Provider spRepositoryProvider, Provider storeRepositoryProvider) {
        return new SPSearchViewModel_Factory(spRepositoryProvider, storeRepositoryProvider);
    }

    /**
     * Used when both repositories are already resolved; it performs no casts and calls no
     * providers.
     */
    public static SPSearchViewModel newInstance(SearchSpringRepository searchSpringRepository, StoreRepository storeRepository) {
        return new SPSearchViewModel(searchSpringRepository, storeRepository);
    }
}
