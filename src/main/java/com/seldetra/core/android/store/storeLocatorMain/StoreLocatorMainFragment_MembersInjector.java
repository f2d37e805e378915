/*
 * Injects the fragment's two fields. The create method stores one provider for each field, and
 * injectMembers asks each provider for a value and assigns it directly to the instance. The static
 * inject methods also let a caller set a single field without going through providers.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StoreLocatorMainFragment_MembersInjector implements MembersInjector<StoreLocatorMainFragment> {
  private final Provider<UIConfig> uiConfigProvider;

  private final Provider<LoyaltyEventBus> eventBusProvider;

  private StoreLocatorMainFragment_MembersInjector(Provider<UIConfig> uiConfigProvider,
      Provider<LoyaltyEventBus> eventBusProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<StoreLocatorMainFragment> create(
      Provider<UIConfig> uiConfigProvider,
      Provider<LoyaltyEventBus> eventBusProvider) {
    return new StoreLocatorMainFragment_MembersInjector(uiConfigProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(StoreLocatorMainFragment instance) {
    // The UI config is set before the event bus; get is called on every injection, so any sharing
    // of instances is decided by the providers.
    injectUiConfig(instance, uiConfigProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(StoreLocatorMainFragment instance, LoyaltyEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectUiConfig(StoreLocatorMainFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
