/*
 * Builds GreenRewardsSettingViewModel instances from two repository providers. It works either as
 * a Provider whose get resolves both dependencies on each call, or through the static newInstance
 * when the repositories are already at hand.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings;

import com.seldetra.core.android.main.MainRepository;
import com.seldetra.core.android.stepRewards.GreenRewardsRepository;

import javax.inject.Provider;

public final class GreenRewardsSettingViewModel_Factory implements Provider {
    private final Provider greenRewardsRepositoryProvider;
    private final Provider mainRepositoryProvider;

    /**
     * Private, so instances come only from create; the argument order is the main repository
     * first, then the green rewards repository.
     */
    private GreenRewardsSettingViewModel_Factory(Provider mainRepositoryProvider, Provider greenRewardsRepositoryProvider) {
        this.mainRepositoryProvider = mainRepositoryProvider;
        this.greenRewardsRepositoryProvider = greenRewardsRepositoryProvider;
    }

    public static GreenRewardsSettingViewModel_Factory create(Provider mainRepositoryProvider, Provider greenRewardsRepositoryProvider) {
        return new GreenRewardsSettingViewModel_Factory(mainRepositoryProvider, greenRewardsRepositoryProvider);
    }

    public static GreenRewardsSettingViewModel newInstance(MainRepository mainRepository, GreenRewardsRepository greenRewardsRepository) {
        return new GreenRewardsSettingViewModel(mainRepository, greenRewardsRepository);
    }

    @Override
    public GreenRewardsSettingViewModel get() {
        return newInstance((MainRepository) this.mainRepositoryProvider.get(), (GreenRewardsRepository) this.greenRewardsRepositoryProvider.get());
    }
}
