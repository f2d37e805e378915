/*
 * Builds the search-criteria filter view model from two providers, one for the category repository
 * and one for the search repository. create wraps the providers, and each get() asks both for a
 * value and passes them to newInstance, which constructs a fresh view model.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.search.repo.SearchSpringRepository;

import providers.InstanceProvider;

public final class SearchCriteriaProductsFilterViewModel_Factory implements InstanceProvider {
    private final InstanceProvider categoryRepositoryProvider;

    private final InstanceProvider spRepositoryProvider;

    private SearchCriteriaProductsFilterViewModel_Factory(
        InstanceProvider categoryRepositoryProvider,
        InstanceProvider spRepositoryProvider) {
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.spRepositoryProvider = spRepositoryProvider;
    }

    @Override
    public SearchCriteriaProductsFilterViewModel get() {
        // The casts throw ClassCastException if a provider hands back another type; both providers
        // are queried on every call.
        return newInstance((CategoryRepository) categoryRepositoryProvider.get(), (SearchSpringRepository) spRepositoryProvider.get());
    }

    public static SearchCriteriaProductsFilterViewModel_Factory create(
        InstanceProvider categoryRepositoryProvider,
        InstanceProvider spRepositoryProvider) {
        return new SearchCriteriaProductsFilterViewModel_Factory(categoryRepositoryProvider, spRepositoryProvider);
    }

    /**
     * Lets a caller that already holds both repositories skip the providers.
     */
    public static SearchCriteriaProductsFilterViewModel newInstance(
        CategoryRepository categoryRepository, SearchSpringRepository spRepository) {
        return new SearchCriteriaProductsFilterViewModel(categoryRepository, spRepository);
    }
}
