package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.CouponsRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

import inject.InstanceProvider;

/**
 * Holds providers, not repositories; each get() resolves all three and builds a new view model.
 */
public final class LoyaltyAvailableCouponsViewModel_Factory implements InstanceProvider<LoyaltyAvailableCouponsViewModel> {
    private final InstanceProvider<CategoryRepository> categoryRepositoryProvider;
    private final InstanceProvider<CouponsRepository> couponsRepositoryProvider;
    private final InstanceProvider<ProfileRepository> profileRepositoryProvider;

    /**
     * Field declaration order differs from parameter order; the view model constructor takes
     * coupons, then profile, then category.
     */
    private LoyaltyAvailableCouponsViewModel_Factory(InstanceProvider<CouponsRepository> couponsRepositoryProvider, InstanceProvider<ProfileRepository> profileRepositoryProvider, InstanceProvider<CategoryRepository> categoryRepositoryProvider) {
        this.couponsRepositoryProvider = couponsRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    public static LoyaltyAvailableCouponsViewModel_Factory create(InstanceProvider<CouponsRepository> couponsRepositoryProvider, InstanceProvider<ProfileRepository> profileRepositoryProvider, InstanceProvider<CategoryRepository> categoryRepositoryProvider) {
        return new LoyaltyAvailableCouponsViewModel_Factory(couponsRepositoryProvider, profileRepositoryProvider, categoryRepositoryProvider);
    }

    /**
     * Direct construction without providers, for when the repositories are already in hand.
     */
    public static LoyaltyAvailableCouponsViewModel newInstance(CouponsRepository couponsRepository, ProfileRepository profileRepository, CategoryRepository categoryRepository) {
        return new LoyaltyAvailableCouponsViewModel(couponsRepository, profileRepository, categoryRepository);
    }

    @Override
    public LoyaltyAvailableCouponsViewModel get() {
        // Providers are queried in coupons, profile, category order on every call.
        return newInstance(this.couponsRepositoryProvider.get(), this.profileRepositoryProvider.get(), this.categoryRepositoryProvider.get());
    }
}
