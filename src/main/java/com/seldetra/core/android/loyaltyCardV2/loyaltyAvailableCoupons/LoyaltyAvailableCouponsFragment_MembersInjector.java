/*
 * Assigns a LoyaltyAvailableCouponsFragment's UIConfig and eventBus fields from two providers.
 * create wraps the providers. injectMembers pulls one value from each provider and hands them to
 * the static setters, which a component can also call directly.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoyaltyAvailableCouponsFragment_MembersInjector implements MembersInjector<LoyaltyAvailableCouponsFragment> {
    private final Provider<LoyaltyEventBus> eventBusProvider;
    private final Provider<UIConfig> uIConfigProvider;

    private LoyaltyAvailableCouponsFragment_MembersInjector(Provider<UIConfig> uIConfigProvider, Provider<LoyaltyEventBus> eventBusProvider) {
        this.uIConfigProvider = uIConfigProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<LoyaltyAvailableCouponsFragment> create(Provider<UIConfig> uIConfigProvider, Provider<LoyaltyEventBus> eventBusProvider) {
        return new LoyaltyAvailableCouponsFragment_MembersInjector(uIConfigProvider, eventBusProvider);
    }

    /**
     * Overwrites any earlier value, and makes no null check on the bus.
     */
    public static void injectEventBus(LoyaltyAvailableCouponsFragment loyaltyAvailableCouponsFragment, LoyaltyEventBus loyaltyEventBus) {
        loyaltyAvailableCouponsFragment.eventBus = loyaltyEventBus;
    }

    public static void injectUIConfig(LoyaltyAvailableCouponsFragment loyaltyAvailableCouponsFragment, UIConfig uIConfig) {
        loyaltyAvailableCouponsFragment.UIConfig = uIConfig;
    }

    @Override
    public void injectMembers(LoyaltyAvailableCouponsFragment loyaltyAvailableCouponsFragment) {
        // Each call asks the providers again, so whether fragments share a UIConfig or an event
        // bus depends on how those bindings are scoped. UIConfig is set before eventBus.
        injectUIConfig(loyaltyAvailableCouponsFragment, this.uIConfigProvider.get());
        injectEventBus(loyaltyAvailableCouponsFragment, this.eventBusProvider.get());
    }
}
