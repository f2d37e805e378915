/*
 * Fills the add-to-cart progress dialog's uiConfig and cartEventBus fields from two providers.
 * create stores the providers; each injectMembers call fetches one value from each and writes it
 * through the static setters, which can also be called with ready values.
 */
package com.seldetra.core.android.product.ui;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddToCartProgressDialog_MembersInjector implements MembersInjector {
    private final Provider uiConfigProvider;

    private final Provider cartEventBusProvider;

    private AddToCartProgressDialog_MembersInjector(Provider uiConfigProvider,
                                                   Provider cartEventBusProvider) {
        this.uiConfigProvider = uiConfigProvider;
        this.cartEventBusProvider = cartEventBusProvider;
    }

    /**
     * Creates a new instance of this injector.
     */
    public static MembersInjector create(
            Provider uiConfigProvider, Provider cartEventBusProvider) {
        return new AddToCartProgressDialog_MembersInjector(uiConfigProvider, cartEventBusProvider);
    }

    public void injectMembers(Object instance) {
        // Any object that is not an AddToCartProgressDialog makes this cast throw
        // ClassCastException.
        injectMembers((AddToCartProgressDialog) instance);
    }

    public void injectMembers(AddToCartProgressDialog instance) {
        // The UI config is set before the cart event bus; each provider is asked once per
        // injection, so a provider that builds new values gives each dialog its own.
        injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
        injectCartEventBus(instance, (CartEventBus) cartEventBusProvider.get());
    }

    public static void injectUiConfig(AddToCartProgressDialog instance, UIConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }

    public static void injectCartEventBus(AddToCartProgressDialog instance,
                                          CartEventBus cartEventBus) {
        instance.cartEventBus = cartEventBus;
    }
}
