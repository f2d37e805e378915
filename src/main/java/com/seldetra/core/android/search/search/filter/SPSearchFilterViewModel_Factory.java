/*
 * Builds SPSearchFilterViewModel from three repository providers. create stores the providers.
 * Each get call pulls a category, a search and a store repository and passes them to newInstance,
 * which calls the constructor. Whether repeated get calls share repositories depends on how those
 * providers are scoped.
 */
package com.seldetra.core.android.search.search.filter;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.search.repo.SearchSpringRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

import javax.inject.Provider;

public final class SPSearchFilterViewModel_Factory implements Provider {
    /**
     * The providers are raw, so get casts their results; a provider of the wrong type fails with
     * ClassCastException when the view model is built.
     */
    private final Provider categoryRepositoryProvider;

    private final Provider spRepositoryProvider;

    private final Provider storeRepositoryProvider;

    private SPSearchFilterViewModel_Factory(Provider categoryRepositoryProvider,
                                            Provider spRepositoryProvider, Provider storeRepositoryProvider) {
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.spRepositoryProvider = spRepositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    @Override
    public SPSearchFilterViewModel get() {
        // The order category, search, store must match the view model constructor.
        return newInstance((CategoryRepository) categoryRepositoryProvider.get(),
                (SearchSpringRepository) spRepositoryProvider.get(), (StoreRepository) storeRepositoryProvider.get());
    }

    public static SPSearchFilterViewModel_Factory create(Provider categoryRepositoryProvider,
                                                         Provider spRepositoryProvider, Provider storeRepositoryProvider) {
        return new SPSearchFilterViewModel_Factory(categoryRepositoryProvider, spRepositoryProvider, storeRepositoryProvider);
    }

    /**
     * Static path for callers that already hold the repositories; it bypasses the providers.
     */
    public static SPSearchFilterViewModel newInstance(CategoryRepository categoryRepository,
                                                      SearchSpringRepository spRepository, StoreRepository storeRepository) {
        return new SPSearchFilterViewModel(categoryRepository, spRepository, storeRepository);
    }
}
