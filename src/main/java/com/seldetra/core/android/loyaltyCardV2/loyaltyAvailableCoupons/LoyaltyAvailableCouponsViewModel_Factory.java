/*
 * Builds LoyaltyAvailableCouponsViewModel from coupons, profile and category repositories. The
 * factory keeps one provider per repository. get() pulls a value from each provider and passes
 * them to newInstance, which calls the constructor, so every get() yields a new view model.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.CouponsRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

import javax.inject.Provider;

public final class LoyaltyAvailableCouponsViewModel_Factory implements Provider<LoyaltyAvailableCouponsViewModel> {
    private final Provider<CategoryRepository> categoryRepositoryProvider;
    private final Provider<CouponsRepository> couponsRepositoryProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;

    /**
     * Parameters arrive in constructor order (coupons, profile, category), which differs from the
     * field declaration order. Only these assignments decide which field gets which provider.
     */
    private LoyaltyAvailableCouponsViewModel_Factory(Provider<CouponsRepository> couponsRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<CategoryRepository> categoryRepositoryProvider) {
        this.couponsRepositoryProvider = couponsRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    /**
     * Returns a new factory on each call because each factory must hold the providers it is given.
     */
    public static LoyaltyAvailableCouponsViewModel_Factory create(Provider<CouponsRepository> couponsRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<CategoryRepository> categoryRepositoryProvider) {
        return new LoyaltyAvailableCouponsViewModel_Factory(couponsRepositoryProvider, profileRepositoryProvider, categoryRepositoryProvider);
    }

    public static LoyaltyAvailableCouponsViewModel newInstance(CouponsRepository couponsRepository, ProfileRepository profileRepository, CategoryRepository categoryRepository) {
        return new LoyaltyAvailableCouponsViewModel(couponsRepository, profileRepository, categoryRepository);
    }

    @Override
    public LoyaltyAvailableCouponsViewModel get() {
        // Providers are read in coupons, profile, category order to match the constructor's
        // parameters. If any provider's get throws, no view model is created.
        return newInstance(this.couponsRepositoryProvider.get(), this.profileRepositoryProvider.get(), this.categoryRepositoryProvider.get());
    }
}
